/*
 * Holds the login reply. YSLLoginActivity copies UserToken to MyApplication.USER_TOKEN, SM_Name to
 * SHOP_NAME and ShopID to the "StoreGid" preference, and reads the end time and function list from
 * the first ShopList entry. DataBean and its nested list types implement Serializable, and the
 * whole reply is cached.
 */
package com.calvalio.android.yunpu.login.jsonbean;

import com.calvalio.android.yunpu.entity.DataReply;

import java.io.Serializable;
import java.util.List;

/** 登录返回的用户与店铺信息，缓存在 CacheData 的 "login" / "LG" 下。 */
public class LoginUpbean extends DataReply<LoginUpbean.DataBean> {
    /**
     * Each field has a plain getter and setter, so values are stored exactly as the server sent
     * them.
     */
    public static class DataBean implements Serializable {
        private String GID; // 用户 GID
        private String UserToken;
        private String CY_GID; // 企业 GID
        private String ShopID;
        private String SM_Name; // 当前店铺名
        private String RoleID;
        /**
         * A primitive int, so a missing value reads as 0, which is not an administrator.
         */
        private int UM_IsAmin; // 1 为超级管理员
        private String UM_OtherShopPower; // 可管理的其他店铺，逗号分隔，或 "全部店铺"
        /**
         * Only the first entry is used on login, and a null or empty list skips the expiry and
         * function checks.
         */
        private List<ShopListBean> ShopList;
        private List<MenuInfoListBean> MenuInfoList;

        public String getGID() {
            return GID;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }

        public String getUserToken() {
            return UserToken;
        }

        public void setUserToken(String UserToken) {
            this.UserToken = UserToken;
        }

        public String getCY_GID() {
            return CY_GID;
        }

        public void setCY_GID(String CY_GID) {
            this.CY_GID = CY_GID;
        }

        public String getShopID() {
            return ShopID;
        }

        public void setShopID(String ShopID) {
            this.ShopID = ShopID;
        }

        public String getSM_Name() {
            return SM_Name;
        }

        public void setSM_Name(String SM_Name) {
            this.SM_Name = SM_Name;
        }

        public String getRoleID() {
            return RoleID;
        }

        public void setRoleID(String RoleID) {
            this.RoleID = RoleID;
        }

        public int getUM_IsAmin() {
            return UM_IsAmin;
        }

        public void setUM_IsAmin(int UM_IsAmin) {
            this.UM_IsAmin = UM_IsAmin;
        }

        public String getUM_OtherShopPower() {
            return UM_OtherShopPower;
        }

        public void setUM_OtherShopPower(String UM_OtherShopPower) {
            this.UM_OtherShopPower = UM_OtherShopPower;
        }

        public List<ShopListBean> getShopList() {
            return ShopList;
        }

        public void setShopList(List<ShopListBean> ShopList) {
            this.ShopList = ShopList;
        }

        public List<MenuInfoListBean> getMenuInfoList() {
            return MenuInfoList;
        }

        public void setMenuInfoList(List<MenuInfoListBean> MenuInfoList) {
            this.MenuInfoList = MenuInfoList;
        }

        public static class ShopListBean implements Serializable {
            /**
             * Read by isPast: empty means no limit, and text that is not a date in the expected
             * form counts as expired.
             */
            private String SM_EndTime;
            /**
             * Parsed by setShopFunctions into the MyApplication flags and sort modes.
             */
            private String SM_FunctionList; // JSON 数组文本

            public String getSM_EndTime() {
                return SM_EndTime;
            }

            public void setSM_EndTime(String SM_EndTime) {
                this.SM_EndTime = SM_EndTime;
            }

            public String getSM_FunctionList() {
                return SM_FunctionList;
            }

            public void setSM_FunctionList(String SM_FunctionList) {
                this.SM_FunctionList = SM_FunctionList;
            }
        }

        /**
         * A menu entry that carries only its display name.
         */
        public static class MenuInfoListBean implements Serializable {
            private String MM_Name;

            public String getMM_Name() {
                return MM_Name;
            }

            public void setMM_Name(String MM_Name) {
                this.MM_Name = MM_Name;
            }
        }
    }
}
