package com.calvalio.android.yunpu.entity;

import java.util.List;

/** A reply whose data is a list of T. */
public class ListReply<T> extends DataReply<List<T>> {
}
