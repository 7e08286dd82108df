/*
 * Groups the sign-in beans. Projects is a list reply of Project items, and Signs is a data reply
 * whose Page holds Sign records together with paging fields. MemberSignBean itself has no fields
 * and serves only as the enclosing name.
 */
package com.calvalio.android.yunpu.member.manager.bean;

import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.entity.ListReply;

import java.io.Serializable;

/** 签到：签到项目列表（data 为项目）和会员的签到记录（data.DataList 为记录）共用的字段。 */
public class MemberSignBean implements Serializable {
    /** 签到项目：名称和签到一次送的积分。 */
    public static class Project implements Serializable {
        private String GID;
        private String SP_Name;
        /**
         * A primitive, so it is 0 when the key is missing.
         */
        private double SP_Integral;

        public String getGID() {
            return GID;
        }

        public String getSP_Name() {
            return SP_Name;
        }

        public double getSP_Integral() {
            return SP_Integral;
        }
    }

    /** 项目列表的回复。 */
    public static class Projects extends ListReply<Project> {
    }

    /** 一次签到。 */
    public static class Sign implements Serializable {
        private String GID;
        private String VIP_GID;
        private String SP_Name;
        /**
         * Also a primitive, so a missing key reads as 0 points.
         */
        private double MCI_Integral;
        private String MCI_UpdateTime; // yyyy-MM-dd HH:mm:ss

        public String getGID() {
            return GID;
        }

        public String getVIP_GID() {
            return VIP_GID;
        }

        public String getSP_Name() {
            return SP_Name;
        }

        public double getMCI_Integral() {
            return MCI_Integral;
        }

        public String getMCI_UpdateTime() {
            return MCI_UpdateTime;
        }
    }

    /** 签到记录的回复（分页）。 */
    public static class Signs extends DataReply<Page> {
    }

    /**
     * Inside this class the simple name Page means this nested type, which is why the superclass
     * is written fully qualified. Signs above refers to this nested type.
     */
    public static class Page extends com.calvalio.android.yunpu.statistics.account.bean.Page<Sign> {
    }
}
