/*
 * Plain data holder saved through LitePal's DataSupport base class; its setters do no checking, so
 * any num, including zero or a negative count, is stored as given.
 */
package com.calvalio.android.yunpu.goods.manager.bean;

import org.litepal.crud.DataSupport;

/**
 * 本地（LitePal）保存的已选商品数量，一个商品 GID 一行。
 * 字段即表的列，改名或改类型会改变表结构。
 */
public class GoodsDataBean extends DataSupport {
    private String gid;
    private int num;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
