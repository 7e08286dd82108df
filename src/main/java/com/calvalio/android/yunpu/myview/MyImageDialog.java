/*
 * Shows a single image in a centred dialog with a transparent window that closes on an outside
 * touch. The five-argument constructor stores the image path and context, and onCreate then
 * chooses a bundled placeholder, an absolute URL, or a path under the API's main domain and loads
 * it with Glide into the ShapedImageView.
 */
package com.calvalio.android.yunpu.myview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.view.ShapedImageView;
import com.calvalio.android.yunpu.http.HttpAPI;

public class MyImageDialog extends Dialog {
    /**
     * Assigned in windowDeploy, which only the five-argument constructor calls.
     */
    private Window window = null;
    private ShapedImageView iv;
    private String url;
    private Context mContext;

    /**
     * This constructor leaves url null, so onCreate shows the default image.
     */
    public MyImageDialog(Context context) {
        super(context);
    }

    public MyImageDialog(Context context, int theme, int width, int height, String bm) {
        super(context, theme);
        // The window is configured before url and mContext are stored.
        this.windowDeploy(width, height);
        this.url = bm;
        this.mContext = context;
    }

    public MyImageDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater li = LayoutInflater.from(getContext());
        View v = li.inflate(R.layout.imagedialogview, null);
        iv = (ShapedImageView) v.findViewById(R.id.imageview_head_big);
        // A null or empty url, or one containing "gdefault", uses the bundled drawable; this also
        // covers the constructors that leave mContext null, so Glide never receives a null context
        // from them.
        if (TextUtils.isEmpty(url) || url.contains("gdefault")) {
            iv.setImageResource(R.drawable.default_goods);
        } else {
            // Any url containing "http" is treated as absolute and loaded as is.
            if (url.contains("http")) {
                Glide.with(mContext)
                        .load(url)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.ALL) //设置缓存
                        .into(iv);
            } else {
                // The path may start with one or more "../" segments. For example,
                // "../../img/a.jpg" splits into "", "" and "img/a.jpg", so the last element holds the path.
                if (url.contains("../")) {
                    String[] urlSplit = url.split("\\.\\./");
                    url = urlSplit[urlSplit.length - 1];
                }
                // For example "../../img/a.jpg" ends up as MAIN_DOMAIN + "/img/a.jpg".
                Glide.with(mContext)
                        .load(HttpAPI.API().MAIN_DOMAIN + "/" + url)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.ALL) //设置缓存
                        .into(iv);
            }
        }
        // The content view is set before super.onCreate is called.
        setContentView(v);
        super.onCreate(savedInstanceState);
    }

    public void windowDeploy(int x, int y) {
        window = getWindow(); // 得到对话框
        window.setBackgroundDrawableResource(android.R.color.transparent); // 设置对话框背景为透明
        // 居中显示
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void show() {
        // Outside-touch cancelling is switched on again on every show.
        setCanceledOnTouchOutside(true);
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
