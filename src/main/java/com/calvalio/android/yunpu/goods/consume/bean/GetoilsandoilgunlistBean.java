package com.calvalio.android.yunpu.goods.consume.bean;

import java.util.List;

/**
 * The oil products with their oil guns, one row per product and gun (OM_Name, OGM_Name); checked
 * is the row's selection in the single-choice list, kept on the client only.
 */
public class GetoilsandoilgunlistBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String OM_Name;
        private String OGM_Name;
        private boolean checked;

        public String getOM_Name() {
            return OM_Name;
        }

        public void setOM_Name(String OM_Name) {
            this.OM_Name = OM_Name;
        }

        public String getOGM_Name() {
            return OGM_Name;
        }

        public void setOGM_Name(String OGM_Name) {
            this.OGM_Name = OGM_Name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
