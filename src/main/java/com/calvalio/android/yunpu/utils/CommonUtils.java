package com.calvalio.android.yunpu.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 常用小工具：空串处理、商品图片、生成商品编码。
 */
public class CommonUtils {

    private static final Random RANDOM = new Random();

    /**
     * The text, or "" when it is null or the literal "null".
     */
    public static String convertNullString(String s) {
        if (s == null || "null".equals(s)) {
            return "";
        }
        return s;
    }

    /**
     * Shows a goods image: the default goods picture when url is empty or is the server's
     * default ("gdefault"), the url itself when it is absolute (contains "http"), and otherwise
     * the path under the server address, with leading "../" parts removed.
     */
    public static void setDefaultImage(Context context, ImageView imageView, String url) {
        if (context == null || imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url) || url.contains("gdefault")) {
            imageView.setImageResource(R.drawable.default_goods);
            return;
        }
        String full;
        if (url.contains("http")) {
            full = url;
        } else {
            String path = url;
            while (path.startsWith("../")) {
                path = path.substring(3);
            }
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            full = MyApplication.MAIN_DOMAIN + "/" + path;
        }
        try {
            Glide.with(context).load(full)
                    .placeholder(R.drawable.default_goods)
                    .error(R.drawable.default_goods)
                    .into(imageView);
        } catch (IllegalArgumentException e) {
            // Glide refuses a destroyed activity; the row then keeps the default picture.
            imageView.setImageResource(R.drawable.default_goods);
        }
    }

    /**
     * A new goods code from the current time and a random digit, 13 digits:
     * "yyMMddHHmmss" followed by 0-9, e.g. "2403071405093".
     */
    public static String createProCode() {
        String time = new SimpleDateFormat("yyMMddHHmmss", Locale.CHINA).format(new Date());
        return time + RANDOM.nextInt(10);
    }
}
