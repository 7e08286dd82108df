package com.calvalio.android.yunpu.entity;

/**
 * The menu list the role edit screen keeps a field for; it reads none of its members (the menus
 * come as ListAppMenuBean).
 */
public class ListMenuBean {
}
