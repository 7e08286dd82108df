/*
 * Declares an empty public class with no fields or methods.
 */
package com.calvalio.android.yunpu.ui.fragment;

public class IncrementDetailActivity4{
}
