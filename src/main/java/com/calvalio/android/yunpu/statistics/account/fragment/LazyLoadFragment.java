/*
 * Turns the view lifecycle and the user-visible hint into paired lazyLoad and stopLoad calls for a
 * paged fragment. onCreateView inflates the subclass layout and hands it to initView.
 * onViewCreated and setUserVisibleHint both go through isCanLoadData, which acts only once the
 * view exists.
 */
package com.calvalio.android.yunpu.statistics.account.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 懒加载的 Fragment（用于 ViewPager 的分页）：视图建好且本页对用户可见时才调用 lazyLoad()；
 * 可见过的页面变为不可见（或视图销毁）时调用 stopLoad()。每次重新可见都会再调用 lazyLoad()。
 * 子类给出布局（setContentView）并在 initView 里找控件。
 */
public abstract class LazyLoadFragment extends Fragment {
    /** 视图已创建 */
    private boolean isInit = false;
    /** lazyLoad 已调用、stopLoad 尚未调用 */
    private boolean isLoad = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(setContentView(), container, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isInit = true;
        isCanLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    /**
     * A hint that arrives before the view exists is ignored here. onViewCreated calls this again
     * and reads the current hint, so the load is not lost.
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }
        if (getUserVisibleHint()) {
            // isLoad makes lazyLoad and stopLoad strictly alternate. Repeated visible hints load
            // once, until a hidden hint or view destruction clears the flag.
            if (!isLoad) {
                isLoad = true;
                lazyLoad();
            }
        } else if (isLoad) {
            isLoad = false;
            stopLoad();
        }
    }

    @Override
    public void onDestroyView() {
        // A running load is stopped before super.onDestroyView runs. Clearing isInit makes hints
        // that arrive while the view is gone wait for the next onViewCreated.
        if (isLoad) {
            isLoad = false;
            stopLoad();
        }
        isInit = false;
        super.onDestroyView();
    }

    /** 布局资源 id */
    protected abstract int setContentView();

    /** 视图创建后找控件、设监听 */
    protected abstract void initView(View view);

    /** 页面可见时加载数据 */
    protected abstract void lazyLoad();

    /** 页面不可见时停止加载；默认什么都不做 */
    protected void stopLoad() {
    }
}
