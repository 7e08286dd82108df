/*
 * Edits an SMS signature, made of a name and a business license image, and saves both by posting
 * them to "SignatureManagement/EditSign". The image is taken with the camera or picked from the
 * gallery through a popup. A picked or captured image is sent to a system crop activity that
 * writes to mCropFile. When the crop returns OK, that file is uploaded, and the returned path is
 * kept in mIvUrl and shown. Saving needs a non-empty name and a non-empty mIvUrl. On success it
 * hands the server's SignBean back under "bean" with result code 989 and finishes. The
 * request-code constants pair each startActivityForResult call with its branch in
 * onActivityResult.
 */
package com.calvalio.android.yunpu.sms.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.dialog.PermissionTipDialog;
import com.calvalio.android.yunpu.entity.SignBean;
import com.calvalio.android.yunpu.goods.consume.Interface.InterfaceBack;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.member.jsonbean.MemberPhotoBean;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomPopWindow;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.ActivityManager;
import com.calvalio.android.yunpu.utils.CheckPromiss;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.CommonLogUtils;
import com.calvalio.android.yunpu.utils.GetImagePath;
import com.calvalio.android.yunpu.utils.PermissionManager;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.List;

/**
 * Popup item clicks come back through setOnItemClick.
 */
public class SetSmsSignActivity extends BaseActivity implements CustomPopWindow.OnItemClickListener {


    private TextView tv_back_activity;


    private ImageView add_sign_img;


    private TextView tv_sgin_save;


    /**
     * Popup offering photo, gallery and cancel items; created in initView and never set back to
     * null.
     */
    private CustomPopWindow mCustomPopWindow;

    /**
     * The most recent warning dialog, kept so onDestroy can dismiss it.
     */
    private SweetAlertDialog mSweetAlertDialog;

    /**
     * Signature passed in under the "bean" extra, or null; replaced by the parsed server response
     * after a successful save.
     */
    private SignBean mSignBean;

    /**
     * License image path sent on save; seeded from the passed bean and overwritten by each
     * successful upload, keeping the server's raw value rather than the display URL.
     */
    private String mIvUrl;

    /**
     * URI of the latest camera or crop file, set in onActivityResult.
     */
    private Uri mUri;

    /**
     * 照相
     */
    private static final int CAMERA_REQUEST_CODE = 1004;
    /**
     * Parsed upload response; its data field carries the stored image path.
     */
    private MemberPhotoBean memberPhotoBean;

    private EditText et_name;
    /**
     * GID of the signature being edited, sent with the save; it stays null when no bean was
     * passed.
     */
    private String mSignGid;

    /**
     * 照片文件名*
     */
    private static String IMAGE_FILE_NAME = "vip_photo.png";
    /**
     * 剪切照片文件名*
     */
    private static String CROP_IMAGE_FILE_NAME = "vip_photo_temp.png";
    /**
     * 相册照片文件名
     */
    private static String IMAGE_GALLERY_NAME = "image/*";
    /**
     * 裁剪*
     */
    private static final int RESULT_REQUEST_CODE = 1001;
    /**
     * 相册*
     */
    private static final int IMAGE_REQUEST_CODE = 1002;
    /**
     * 相册（sdk 24及以上）*
     */
    private static final int SELECT_PIC_KITKAT = 1003;

    /**
     * Camera output location under the external Pictures directory; onActivityResult reads it back
     * from here to crop it.
     */
    File mCameraFile = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES, IMAGE_FILE_NAME);

    /**
     * Crop output location; this is the file uploaded in postUploadMemberPhoto.
     */
    File mCropFile = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES, CROP_IMAGE_FILE_NAME);


    /**
     * Passed as EXTRA_OUTPUT with the gallery pick on API 24 and above.
     */
    File mGalleryFile = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES, IMAGE_GALLERY_NAME);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_set_sms_sign);
        // 沉浸式状态栏
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // Views and listeners are only set up inside this branch.
        if (getIntent() != null) {
            // Null when the extra is absent; initView then leaves the fields empty.
            mSignBean = (SignBean) getIntent().getSerializableExtra("bean");
            initView();
        }
    }

    private void initView() {
        //返回button
        tv_back_activity = findViewById(R.id.tv_back_activity);
        tv_back_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        add_sign_img = findViewById(R.id.add_sign_img);
        et_name = findViewById(R.id.et_sms_sign_name);
        tv_sgin_save = findViewById(R.id.tv_sgin_save);
        // Prefills the name and image from the passed signature, so saving without a new upload
        // resends the existing license path.
        if (mSignBean != null) {
            if (!TextUtils.isEmpty(mSignBean.getData().getSM_BusinessLicense()))
                Glide.with(this).load(Uri.parse(mSignBean.getData().getSM_BusinessLicense())).into(add_sign_img);
            et_name.setText(TextUtils.isEmpty(mSignBean.getData().getSM_Name()) ? "" : mSignBean.getData().getSM_Name());
            mSignGid = mSignBean.getData().getGID();
            mIvUrl = mSignBean.getData().getSM_BusinessLicense();
        }
        // Routes popup clicks to setOnItemClick on this activity.
        mCustomPopWindow = new CustomPopWindow(this);
        mCustomPopWindow.setOnItemClickListener(this);
        add_sign_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup opens at once only when camera, read storage and write storage are all
                // granted; otherwise a tip dialog explains the need first and then requests the
                // three permissions.
                if (ContextCompat.checkSelfPermission(SetSmsSignActivity.this, Permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(SetSmsSignActivity.this, Permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(SetSmsSignActivity.this, Permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    if (mCustomPopWindow == null) {
                        mCustomPopWindow = new CustomPopWindow(SetSmsSignActivity.this);
                        mCustomPopWindow.showAtLocation(findViewById(R.id.add_sign_img), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    } else {
                        mCustomPopWindow.showAtLocation(findViewById(R.id.add_sign_img), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                } else {
                    new PermissionTipDialog(SetSmsSignActivity.this, "相机，存储权限用于图片选择和拍摄", new InterfaceBack() {
                        @Override
                        public void onResponse(Object response) {
                            PermissionManager.setPermission(SetSmsSignActivity.this, Arrays.asList(Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE), new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // mCustomPopWindow is created in initView and never cleared,
                                    // so the else branch that shows the popup is the one taken.
                                    if (mCustomPopWindow == null) {
                                        mCustomPopWindow = new CustomPopWindow(SetSmsSignActivity.this);
                                    } else {
                                        mCustomPopWindow.showAtLocation(findViewById(R.id.add_sign_img), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    ToastUtils.showLong("请授予存储权限！");
                                }
                            });
                        }

                        @Override
                        public void onErrorResponse(Object response) {
                        }
                    }).show();
                }
            }
        });
        tv_sgin_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name is rejected first and a missing license path second, so only input
                // that has both reaches saveSign.
                if (et_name.getText().toString().isEmpty() || et_name.getText().toString().equals("")) {
                    CustomToast.makeText(SetSmsSignActivity.this, "签名只能是由3-8个汉字、数字、字母构成", Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isEmpty(mIvUrl))
                        CustomToast.makeText(SetSmsSignActivity.this, "请上传营业执照", Toast.LENGTH_SHORT).show();
                    else
                        saveSign();
                }
            }
        });
    }

    /**
     * Sends the typed name, the GID and the license path in one post, with a loading animation
     * while it runs.
     */
    private void saveSign() {
        RequestParams params = new RequestParams();
        params.put("SM_Name", et_name.getText().toString());
        params.put("GID", mSignGid);
        params.put("SM_BusinessLicense", mIvUrl);
        CallBack back = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // The response replaces mSignBean and is passed back to the caller under "bean".
                mSignBean = (SignBean) CommonFun.JsonToObj(responseString, SignBean.class);
                CustomToast.makeText(SetSmsSignActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", mSignBean);
                intent.putExtras(bundle);
                // The caller tells a completed save by result code 989.
                setResult(989, intent);
                finish();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(SetSmsSignActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        back.setLoadingAnimation(this, "保存中...", false);
        HttpHelper.post(this, "SignatureManagement/EditSign", params, back);
    }


    /**
     * Camera and gallery items launch their flow and then dismiss the popup; cancel only dismisses
     * it.
     */
    @Override
    public void setOnItemClick(View v) {
        switch (v.getId()) {
            case R.id.tv_popwindow_photo:

                jump2Caramel();
                mCustomPopWindow.dismiss();
                break;
            case R.id.tv_popwindow_select:

                jump2Album();
                mCustomPopWindow.dismiss();
                break;
            case R.id.tv_popwindow_cancel:
                mCustomPopWindow.dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * 跳转到手机相册
     */
    private void jump2Album() {
        // ACTION_PICK over the external images collection.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        //判断当前Android版本并做区分处理
        if (Build.VERSION.SDK_INT >= 24) {
            //如果sdk版本高于24-》使用核心库FileProvider内容提供者，获取URI。
            Uri uri = FileProvider.getUriForFile(this, MyApplication.FILE_ADDRESS, mGalleryFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            //赋予临时读写权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            //照片的输出地址为mGalleryFile，用于提供某个应用程序内部的数据给其他应用程序访问，自定义ContentProvider存取uri
            startActivityForResult(intent, SELECT_PIC_KITKAT);
        } else {
            // Below API 24 the pick is answered under IMAGE_REQUEST_CODE, whose handler crops the
            // returned URI as it is. On API 24 and above, SELECT_PIC_KITKAT first resolves the URI
            // to a file path.
            startActivityForResult(intent, IMAGE_REQUEST_CODE);
        }
    }

    /**
     * 跳转到照相
     */
    private void jump2Caramel() {
        // Needs a camera of either facing and CheckPromiss approval. A missing permission shows a
        // warning dialog, and a missing camera shows a toast.
        if (hasCamera()) {
            if (CheckPromiss.checkPermission(this)) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //判断当前Android版本并做区分处理
                if (Build.VERSION.SDK_INT >= 24) {
                    //如果sdk版本高于24-》使用核心库FileProvider内容提供者，获取照相的URI
                    Uri uri = FileProvider.getUriForFile(this, MyApplication.FILE_ADDRESS, mCameraFile);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    //赋予临时读写权限
                    cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } else {
                    //sdk在24版本以下，uri只需要文件就路径即可
                    Uri uri = Uri.fromFile(mCameraFile);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                }
                //照片的输出地址为mCameraFile，用于提供某个应用程序内部的数据给其他应用程序访问，自定义ContentProvider存取uri
                startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);
            } else {
                warnDialog("未获取到相机权限，请确认后尝试！");
            }
        } else {
            CustomToast.makeText(this, "未获取到相机，请确认后再尝试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True when any camera on the device reports back or front facing.
     */
    public static boolean hasCamera() {
        return hasBackFacingCamera() || hasFrontFacingCamera();
    }

    public static boolean hasBackFacingCamera() {
        // 0 and 1 are the values of Camera.CameraInfo.CAMERA_FACING_BACK and CAMERA_FACING_FRONT.
        final int CAMERA_FACING_BACK = 0;
        return checkCameraFacing(CAMERA_FACING_BACK);
    }

    public static boolean hasFrontFacingCamera() {
        final int CAMERA_FACING_FRONT = 1;
        return checkCameraFacing(CAMERA_FACING_FRONT);
    }

    /**
     * Walks every camera id, filling one reused CameraInfo, and returns at the first match. With
     * zero cameras the loop is skipped and the result is false.
     */
    private static boolean checkCameraFacing(final int facing) {
        int cameraCount = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, info);
            if (facing == info.facing) {
                return true;
            }
        }
        return false;
    }


    /**
     * Builds a non-cancelable warning with a single confirm button. Each call replaces the stored
     * reference, so onDestroy only dismisses the latest dialog.
     */
    private void warnDialog(String message) {
        mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        mSweetAlertDialog.setTitleText("提示");
        mSweetAlertDialog.setContentText(message);
        mSweetAlertDialog.setCancelable(false);
        mSweetAlertDialog.setConfirmText("确定");
        mSweetAlertDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still showing so it does not outlive the destroyed activity's window.
        if (mSweetAlertDialog != null) {
            mSweetAlertDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is checked only for the crop and camera branches. The two gallery branches
        // act whenever data is non-null.
        switch (requestCode) {
            case IMAGE_REQUEST_CODE:
                if (data != null) {
                    //当Android sdk在24以下，data不为空，获取相册选择照片的uri，隐式
                    Uri uri = data.getData();
                    //裁剪照片
                    startPhotoZoom(uri);
                }
                break;
            case RESULT_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    //裁剪之后的图片存放在mCropFile里，上传该图片
                    mUri = FileProvider.getUriForFile(this, MyApplication.FILE_ADDRESS, mCropFile);
                    postUploadMemberPhoto();
                }
                break;
            case SELECT_PIC_KITKAT:
                //当Android sdk在24以上，data不为空，获取相册选择照片的uri
                if (data != null) {
                    // GetImagePath turns the picked content URI into a file path. A null path ends
                    // the flow silently; otherwise the file is wrapped again through FileProvider
                    // for the crop.
                    if (GetImagePath.getPath(getApplicationContext(), data.getData()) != null) {
                        File file = new File(GetImagePath.getPath(getApplicationContext(), data.getData()));
                        //裁剪图片*
                        startPhotoZoom(FileProvider.getUriForFile(this, MyApplication.FILE_ADDRESS, file));
                    }
                }
                break;
            //照相
            case CAMERA_REQUEST_CODE:
                // The camera wrote to mCameraFile through EXTRA_OUTPUT, so data is not read. The
                // URI is rebuilt with the same scheme used at launch, FileProvider on 24 and above
                // and a file URI below.
                if (resultCode == RESULT_OK) {
                    //区分sdk版本
                    if (Build.VERSION.SDK_INT >= 24) {
                        //如果sdk版本高于24-》使用核心库FileProvider内容提供者，获取照相的uri，隐式
                        mUri = FileProvider.getUriForFile(this, MyApplication.FILE_ADDRESS, mCameraFile);
                        startPhotoZoom(mUri);
                    } else {
                        //sdk在24版本以下，uri只需要文件就路径即可
                        mUri = Uri.fromFile(mCameraFile);
                        startPhotoZoom(mUri);
                    }
                }
                break;
        }
    }

    /**
     * Start crop the photo according to the uri.
     *
     * @param uri 此uri必须为隐式
     **/
    public void startPhotoZoom(Uri uri) {
        // A null URI is logged and nothing is cropped or uploaded.
        if (null == uri) {
            CommonLogUtils.i("TAG", "The uri is not exist.");
            return;
        }
        // Implicit crop action, answered by whatever app on the device handles it. Both branches
        // point its output at a file URI for mCropFile.
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= 24) {
            Uri imageUri = Uri.fromFile(mCropFile);
            intent.setDataAndType(uri, "image/*");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            intent.putExtra("noFaceDetection", false);//人脸识别
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            Uri imageUri = Uri.fromFile(mCropFile);
            // From KitKat up to API 23, a content URI is swapped for a file URI when GetImagePath
            // can resolve it; otherwise the original URI is kept.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                String url = GetImagePath.getPath(getApplicationContext(), uri);
                intent.setDataAndType(url != null ? Uri.fromFile(new File(url)) : uri, "image/*");
            } else {
                intent.setDataAndType(uri, "image/*");
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        }
        intent.putExtra("crop", "true");
        // With return-data false, the cropped image is written to the EXTRA_OUTPUT file instead of
        // being returned in the result intent, which is why the result handler reads mCropFile.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // An OK result under RESULT_REQUEST_CODE triggers the upload.
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }


    /**
     * Uploads mCropFile as the "photo" part. The response's data is stored in mIvUrl and shown in
     * add_sign_img, so a later save sends it.
     */
    private void postUploadMemberPhoto() {
        RequestParams params = new RequestParams();
        try {
            // If mCropFile cannot be opened, a message is shown and no request is sent.
            params.put("photo", mCropFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            CustomToast.makeText(SetSmsSignActivity.this, "图片读取失败！", Toast.LENGTH_SHORT).show();
            return;
        }
        CallBack back = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                memberPhotoBean = (MemberPhotoBean) CommonFun.JsonToObj(responseString, MemberPhotoBean.class);
                mIvUrl = memberPhotoBean.getData();
                // A value containing "http" is loaded as it is. Any other value is treated as
                // relative, stripped of its "../" prefixes and joined to MAIN_DOMAIN for display
                // only.
                if (mIvUrl.contains("http")) {
                    Glide.with(SetSmsSignActivity.this)
                            .load(mIvUrl)
                            .into(add_sign_img);
                } else {
                    String path = mIvUrl;
                    if (path.contains("../")) {
                        String[] strings = path.split("\\.\\./");
                        // For example, "../../Upload/a.png" splits into ["", "", "Upload/a.png"],
                        // and min(2, 2) picks "Upload/a.png". For "../a.png" the split gives ["",
                        // "a.png"], and min(2, 1) picks "a.png".
                        path = strings[Math.min(2, strings.length - 1)];
                    }
                    // HttpAPI.API() is called before each read of HttpAPIOfficial fields in this
                    // method.
                    HttpAPI.API();
                    Glide.with(SetSmsSignActivity.this)
                            .load(HttpAPI.HttpAPIOfficial.MAIN_DOMAIN + "/" + path)
                            .into(add_sign_img);
                }
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(SetSmsSignActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        back.setLoadingAnimation(this, "正在上传头像...", false);
        HttpAPI.API();
        // Posts the multipart request to the member photo upload endpoint; onSuccess above
        // receives the stored path.
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.UPLOAD_MEMBER_PHOTO, params, back);
    }
}
