/*
 * Adds a picture round trip on top of the goods host. The hosted page asks by broadcast, this
 * activity opens the gallery picker, uploads the chosen image through ImageUpload, and broadcasts
 * the resulting path back on GOODS_ACTION. The receiver is registered in onCreate and removed in
 * onDestroy, so requests are heard only while this activity exists.
 */
package com.calvalio.android.yunpu.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.calvalio.android.yunpu.utils.ImageUpload;

/**
 * 新增普通商品（OrdinaryGoodsFragment），底部有“保存”“再加一个”。那一页要商品图片时发广播
 * （"msg" 为 "uploadimg"），这里从相册选一张、上传，再把地址（"imges"）交回那一页。
 */
public class OrdinaryGoodsHostActivity extends FragmentHostActivity {
    /** 新增商品页要商品图片的广播。 */
    private static final String IMAGE_ACTION = "android.intent.action.Goods_BROADCAST";
    /**
     * Differs from the base class's goods-type request code, so the two onActivityResult checks
     * never both match one result.
     */
    private static final int REQUEST_GOODS_IMAGE = 56;

    private final BroadcastReceiver imageAsked = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without msg, or with any other text, are ignored; equals on the literal
            // keeps a null extra from throwing.
            if ("uploadimg".equals(intent.getStringExtra("msg"))) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GOODS_IMAGE);
            }
        }
    };

    @Override
    protected Fragment newFragment() {
        return new OrdinaryGoodsFragment();
    }

    @Override
    protected String title() {
        return "新增商品";
    }

    @Override
    protected boolean hasSave() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 33, a receiver registered at runtime must state whether it is exported.
        // RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(imageAsked, new IntentFilter(IMAGE_ACTION), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(imageAsked, new IntentFilter(IMAGE_ACTION));
        }
    }

    @Override
    protected void onDestroy() {
        // Paired with the registration in onCreate. Without it the receiver would outlive the
        // activity and leak.
        unregisterReceiver(imageAsked);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, so the base class still handles its goods-type request. A cancelled or
        // empty pick ends here with nothing sent.
        if (requestCode == REQUEST_GOODS_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Final so the upload callback can still read it after this method has returned.
            final Uri picked = data.getData();
            ImageUpload.post(this, picked, new ImageUpload.Uploaded() {
                @Override
                public void onUploaded(String path) {
                    // The bundle carries both the uploaded path and the local Uri text. It is sent
                    // with the same package limit and goodsclass value as the base class's
                    // broadcasts.
                    Bundle image = new Bundle();
                    image.putString("imgaddress", path);
                    image.putString("imguri", picked.toString());
                    sendBroadcast(new Intent(GOODS_ACTION).setPackage(getPackageName()).putExtra("goodsclass", 90).putExtra("imges", image));
                }
            });
        }
    }
}
