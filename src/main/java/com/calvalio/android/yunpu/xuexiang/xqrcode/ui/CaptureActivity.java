/*
 * The surface callbacks own the camera: surfaceCreated opens it and streams preview frames to
 * onPreviewFrame, surfaceDestroyed releases it. A frame is skipped while another is being decoded;
 * otherwise it goes to a single worker thread, and the outcome is posted back to the main thread,
 * which clears the busy flag and, on success, returns the text.
 */
package com.calvalio.android.yunpu.xuexiang.xqrcode.ui;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 扫码：相机预览的画面交给 ZXing 识别，识别出的文字以结果码 7777、键 "result" 交回打开它的界面
 * （startActivityForResult 打开，调用方在 onActivityResult 里读）。
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /** 扫到结果时的结果码。 */
    public static final int RESULT_SCANNED = 7777;
    /** 结果里扫到的文字的键。 */
    public static final String KEY_RESULT = "result";

    private SurfaceView sv_capture_preview;
    private TextView tv_capture_back;
    private Camera mCamera;
    private final MultiFormatReader mReader = new MultiFormatReader();
    private final ExecutorService mDecoder = Executors.newSingleThreadExecutor();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /** 一帧还在识别时，后来的帧不再排队。 */
    private volatile boolean mDecoding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        sv_capture_preview = (SurfaceView) findViewById(R.id.sv_capture_preview);
        tv_capture_back = (TextView) findViewById(R.id.tv_capture_back);
        sv_capture_preview.getHolder().addCallback(this);
        tv_capture_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** 识别出一段文字：交回给打开扫码的界面并关闭。 */
    public void onScanned(String text) {
        Intent data = new Intent();
        data.putExtra(KEY_RESULT, text);
        setResult(RESULT_SCANNED, data);
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera = Camera.open();
            // Only the on-screen preview is rotated for portrait; frame bytes keep the sensor
            // orientation, and decode reads them unrotated.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (Exception e) {
            releaseCamera();
            CustomToast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (mDecoding || data == null) {
            return;
        }
        // The size is read here so the worker never touches the camera, which may already be
        // released when it runs.
        final Camera.Size size = camera.getParameters().getPreviewSize();
        // Set before the task is queued, so frames that arrive meanwhile return at the check above
        // instead of piling up in the executor.
        mDecoding = true;
        mDecoder.execute(new Runnable() {
            @Override
            public void run() {
                final String text = decode(data, size.width, size.height);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared on the main thread after each attempt; a frame with no code
                        // leaves the screen open and lets the next frame be tried.
                        mDecoding = false;
                        if (text != null && !isFinishing()) {
                            onScanned(text);
                        }
                    }
                });
            }
        });
    }

    /** 预览帧（NV21）里的码，没有时为 null。 */
    private String decode(byte[] data, int width, int height) {
        // The first width×height bytes of an NV21 frame are luminance, which is all ZXing needs;
        // the crop covers the whole frame and is not mirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            Result result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        } finally {
            // Resetting after every attempt keeps decoder state from one frame out of the next;
            // mReader is only used on the single decoder thread.
            mReader.reset();
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // The callback is cleared first so no frame reaches onPreviewFrame while the camera is
            // being stopped and released.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdownNow drops queued frames and interrupts a running decode.
        mDecoder.shutdownNow();
    }
}
