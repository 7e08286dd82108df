/*
 * A menu entry whose name, int icon and target class are final fields set once in the constructor,
 * so an entry never changes after it is built.
 */
package com.calvalio.android.yunpu.entity;

/**
 * 菜单界面里的一个入口：名字、图标和它打开的界面。
 */
public class ItemDrawable {
    private final String name;
    private final int icon;
    private final Class<?> cls;

    public ItemDrawable(String name, int icon, Class<?> cls) {
        this.name = name;
        this.icon = icon;
        this.cls = cls;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public Class<?> getCls() {
        return cls;
    }
}
