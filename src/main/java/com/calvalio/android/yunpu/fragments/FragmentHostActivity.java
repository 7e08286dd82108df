/*
 * Hosts one fragment, chosen by the subclass, in a shared layout with a title bar, a back button
 * and two optional bottom buttons. onCreate sets the title from title(), shows the bottom buttons
 * only when hasSave() is true, and adds newFragment() only on a fresh start. Both bottom buttons
 * and a goods-type pick result are forwarded as broadcasts on GOODS_ACTION, limited to this app's
 * package, for the hosted page to receive.
 */
package com.calvalio.android.yunpu.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;

/**
 * 首页打开的一个界面，里面放 fragments 包里的一页（子类给出是哪一页）：报表、新增商品、帮助视频。
 * 新增商品页的“保存”“再加一个”和选好的商品分类经广播交给那一页。
 */
public abstract class FragmentHostActivity extends BaseActivity {
    /** 新增商品页收的广播。 */
    static final String GOODS_ACTION = "android.intent.action.MY_BROADCAST";
    /** 选商品分类的请求码（那一页用宿主的 startActivityForResult 打开）。 */
    private static final int REQUEST_GOODS_TYPE = 55;

    /**
     * Called only when savedInstanceState is null, so it must return a new instance each time.
     */
    protected abstract Fragment newFragment();

    protected abstract String title();

    /** 页面底部要不要“保存”“再加一个”。 */
    protected boolean hasSave() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain tv_title, tv_back_activity, tv_save, tv_add_more and
        // fl_fragment_content, because each is looked up and used without a null check.
        setContentView(R.layout.activity_fragment_host);
        ((TextView) findViewById(R.id.tv_title)).setText(title());
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View save = findViewById(R.id.tv_save);
        View addMore = findViewById(R.id.tv_add_more);
        // Both buttons are always looked up and given listeners; hasSave only decides whether they
        // are visible.
        save.setVisibility(hasSave() ? View.VISIBLE : View.GONE);
        addMore.setVisibility(hasSave() ? View.VISIBLE : View.GONE);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send("save");
            }
        });
        addMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send("addmore");
            }
        });
        // After a restore, the fragment manager re-creates the previous fragment itself, so adding
        // here again would stack a second copy. commitNow makes the fragment present before
        // onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_fragment_content, newFragment())
                    .commitNow();
        }
    }

    /** 只有 key 一项的广播；goodsclass 为 90 表示不改商品类别。 */
    private void send(String key) {
        Intent intent = new Intent(GOODS_ACTION);
        // setPackage keeps the broadcast inside this app, so only receivers in this package get
        // it.
        intent.setPackage(getPackageName());
        intent.putExtra("goodsclass", 90);
        // The key and the value are the same string, so a receiver only needs to test whether save
        // or addmore is present.
        intent.putExtra(key, key);
        sendBroadcast(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and the presence of extras decide here; the result code is not
        // consulted. Other request codes pass through to subclasses.
        if (requestCode == REQUEST_GOODS_TYPE && data != null && data.getExtras() != null) {
            Intent intent = new Intent(GOODS_ACTION);
            intent.setPackage(getPackageName());
            intent.putExtra("goodsclass", 90);
            // The result's whole extras Bundle is forwarded under goodstype as it is.
            intent.putExtra("goodstype", data.getExtras());
            sendBroadcast(intent);
        }
    }
}
