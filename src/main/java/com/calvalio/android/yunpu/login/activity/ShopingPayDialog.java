/*
 * Shows a payment QR code built from the string passed in and keeps asking the server whether the
 * order given by GID has been paid. createBarcode turns the string into a QR bitmap and uses
 * deleteWhite to crop the margin ZXing leaves around the code. onCreate shows the bitmap, blocks
 * cancelling and sends the first order-state query. Each reply that says unpaid sends the next
 * query, but only while the dialog is showing. A paid reply shows a toast, dismisses the dialog
 * and calls exit on ActivityManager.
 */
package com.calvalio.android.yunpu.login.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.bean.QueryOrderStateBean;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.ActivityManager;
import com.calvalio.android.yunpu.utils.CommonFun;

/**
 * 我的购物支付等待对话框
 */
public class ShopingPayDialog extends Dialog {
    private Context context;
    private ImageView tvCont;//支付二维码
    private TextView tvVersion;//购买版本
    private ImageView iv_close;//关闭弹窗
    private String mVersion;//二维码内容
    /**
     * Sent as the "GID" parameter of every order-state query.
     */
    private String GID;
    private QueryOrderStateBean queryOrderStateBean;

    public ShopingPayDialog(Context context, String pVersion, String GID) {
        super(context, R.style.mdialog);
        this.context = context;
        this.mVersion = pVersion;
        this.GID = GID;
    }

    /**
     * 生成二维码图片
     */
    public static Bitmap createBarcode(String contents) {
        Bitmap bitmap = null;
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            // ZXing fits the code into 650 by 650 pixels with a white quiet zone around it, so
            // deleteWhite is what makes the bitmap run edge to edge and come out smaller than 650.
            BitMatrix bitMatrix = multiFormatWriter.encode(contents,BarcodeFormat.QR_CODE ,650, 650);
            bitMatrix = deleteWhite(bitMatrix);
            int bitMatrixWidth = bitMatrix.getWidth();
            int bitMatrixHeight = bitMatrix.getHeight();
            int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];
            int colorB = 0xff000000;
            int colorW = 0xffffffff;
            for (int y = 0; y < bitMatrixHeight; y++) {
                int offset = y * bitMatrixWidth;
                for (int x = 0; x < bitMatrixWidth; x++) {
                    // Pixels are stored row after row, so (x, y) lands at y * width + x; with a
                    // width of 600, the point (3, 2) goes to index 1203.
                    pixels[offset + x] = bitMatrix.get(x, y) ? colorB : colorW;
                }
            }
            bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_8888);
            // The stride equals the width because the rows in pixels are packed with no padding.
            bitmap.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * getEnclosingRectangle gives left, top, width and height of the black area. The copy is one
     * pixel wider and taller than that and reads the column and row just past it from the source;
     * for example, {40, 40, 570, 570} gives a 571 by 571 matrix taken from source columns and rows
     * 40 to 610.
     */
    private static BitMatrix deleteWhite(BitMatrix matrix) {
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2] + 1;
        int resHeight = rec[3] + 1;

        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rec[0], j + rec[1]))
                    resMatrix.set(i, j);
            }
        }
        return resMatrix;
    }

    /**
     * 查询订单 是否支付
     */
    private void queryOrderState() {
        RequestParams params = new RequestParams();
        params.put("GID", GID);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String res, Gson gson) {
                queryOrderStateBean = CommonFun.JsonToObj(res, QueryOrderStateBean.class);
                // A true data flag means the order is paid; any other reply is treated as still
                // waiting.
                if (queryOrderStateBean.getData()) {
                    CustomToast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                    dismiss();
                    ActivityManager.getInstance().exit();
                } else if (isShowing()) {
                    // 未支付：对话框还开着就接着问，关掉后不再问
                    queryOrderState();
                }
            }
            @Override
            public void onFailure(String msg) {
                // A failed request only shows its message and does not queue another query, so
                // polling stops here.
                CustomToast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        };
        // Queries are chained, not timed: the next request goes out only from onSuccess, so there
        // is at most one in flight and no pause between them.
        HttpHelper.post(context, HttpAPI.API().QUERYORDERSTATE, params, callBack);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fully transparent window background lets the dialog layout draw its own shape.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_shoping_pay);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        tvCont = (ImageView) findViewById(R.id.tv_cont);
        tvVersion = (TextView) findViewById(R.id.tv_version);
        tvCont.setImageBitmap(createBarcode(mVersion));
        // The back key and outside touches can't close the dialog, so the close icon is the only
        // way out before payment.
        setCancelable(false);
        // Polling starts only after the views exist, since a paid reply calls dismiss.
        queryOrderState();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After dismiss, isShowing is false, so a reply still in flight won't send another
                // query.
                dismiss();
            }
        });
    }
}
