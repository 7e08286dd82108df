/*
 * Holds the gift category list reply; each Type pairs a GID with the display name used by the
 * category chooser.
 */
package com.calvalio.android.yunpu.gift.bean;

import java.io.Serializable;
import java.util.List;

/** 礼品分类列表。 */
public class GiftTypeBean implements Serializable {
    private List<Type> data;

    public List<Type> getData() {
        return data;
    }

    public static class Type implements Serializable {
        private String GID;
        private String GT_Name;

        public String getGID() {
            return GID;
        }

        public String getGT_Name() {
            return GT_Name;
        }
    }
}
