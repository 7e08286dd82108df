package com.calvalio.android.yunpu.goods.consume.Interface;

/**
 * 商品规格列表的回调。
 */
public interface InterfaceBackType {
    /**
     * 对规格组的操作。
     *
     * @param name 规格组名
     * @param gid  规格组 GID
     * @param type 1 删除规格组，2 修改规格组名
     */
    void onResponse(String name, String gid, int type);

    /**
     * 点击了某个规格组里的一项。
     *
     * @param groupPosition 规格组的位置
     * @param childPosition 组内的位置
     * @param name          规格组名
     * @param gid           规格组 GID
     */
    void onResponse(int groupPosition, int childPosition, String name, String gid);
}
