/*
 * A grid cell whose name, int icon, target screen class and permission flag are all passed to the
 * constructor. Only getters follow, so a cell's values cannot change after it is built.
 */
package com.calvalio.android.yunpu.entity;

/**
 * 一个功能格子：名字、图标、打开的界面，和有没有这项功能的权限。
 */
public class DrawerData {
    private String item;
    private int icon;
    private Class<?> cls;
    private boolean flag;

    public DrawerData(String item, int icon, Class<?> cls, boolean flag) {
        this.item = item;
        this.icon = icon;
        this.cls = cls;
        this.flag = flag;
    }

    public String getItem() {
        return item;
    }

    public int getIcon() {
        return icon;
    }

    public Class<?> getCls() {
        return cls;
    }

    /** 有这项功能的权限时为 true。 */
    public boolean isFlag() {
        return flag;
    }
}
