/*
 * Holds the reply of the version query. YSLLoginActivity compares data's Version with the
 * installed version and passes DownloadAddr and VersionRemark to GetVersionDialog. The fields have
 * only getters and are filled from the JSON reply.
 */
package com.calvalio.android.yunpu.login.jsonbean;

import com.calvalio.android.yunpu.entity.DataReply;

/** 服务器上最新的 App 版本（SysUpdate/GetNewVersion）：版本号、安装包地址和更新说明。 */
public class AppVersionBean extends DataReply<AppVersionBean.DataBean> {
    public static class DataBean {
        private String Version;
        private String DownloadAddr;
        private String VersionRemark;

        public String getVersion() {
            return Version;
        }

        public String getDownloadAddr() {
            return DownloadAddr;
        }

        public String getVersionRemark() {
            return VersionRemark;
        }
    }
}
