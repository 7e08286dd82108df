/*
 * Uploads a picked image: post reads the whole stream into memory, sends it Base64-encoded to the
 * gift image endpoint, and on a reply whose data is not empty passes that stored path to the
 * Uploaded callback. A read failure only shows a toast and sends nothing.
 */
package com.calvalio.android.yunpu.utils;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.member.jsonbean.MemberPhotoBean;
import com.calvalio.android.yunpu.ui.view.CustomToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** 选中的图片以 Base64 上传（礼品、商品图片共用），把服务器存的路径交给 Uploaded。 */
public final class ImageUpload {
    public interface Uploaded {
        void onUploaded(String path);
    }

    private ImageUpload() {
    }

    public static void post(final Activity activity, Uri uri, final Uploaded uploaded) {
        byte[] bytes;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // A null stream skips the loop, so an empty byte array is still encoded and posted.
            while (in != null && (n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            bytes = out.toByteArray();
        } catch (IOException e) {
            CustomToast.makeText(activity, "读取图片失败", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        // NO_WRAP keeps the Base64 text on one line, with no newline every 76 characters.
        params.put("DataBase64", Base64.encodeToString(bytes, Base64.NO_WRAP));
        params.put("ZIP", "");
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                MemberPhotoBean photo = CommonFun.JsonToObj(responseString, MemberPhotoBean.class);
                // A reply that fails to parse or has empty data is dropped silently: no callback
                // and no toast.
                if (photo != null && !TextUtils.isEmpty(photo.getData())) {
                    uploaded.onUploaded(photo.getData());
                }
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(activity, "正在上传...", false);
        // The request is only started here; the callback runs later when the response arrives.
        HttpHelper.post(activity, HttpAPI.API().UPLOAD_GIFT_IMAGE, params, callBack);
    }
}
