/*
 * Second step of a multi-screen form. It shows, checks and fills the static
 * QrPayOneActivity.qrPayRequestBean with contact text and four uploaded image URLs, then opens
 * QrPayThreeActivity. Tapping an image records its slot in sts and shows a popup. The popup starts
 * the camera or the gallery, each result goes through the system crop activity, and the cropped
 * file is Base64-encoded and posted. The upload callback writes the returned URL into the slot
 * named by sts and reloads every image that is set. One sts and one mCropFile serve all four
 * slots, so a tap must set sts before that slot's upload returns.
 */
package com.calvalio.android.yunpu.qrpay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.member.jsonbean.MemberPhotoBean;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomPopWindow;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.ActivityManager;
import com.calvalio.android.yunpu.utils.Base64Encoder;
import com.calvalio.android.yunpu.utils.CheckPromiss;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.CommonLogUtils;
import com.calvalio.android.yunpu.utils.GetImagePath;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class QrPayTwoActivity extends BaseActivity implements CustomPopWindow.OnItemClickListener {
    /**
     * Request codes passed to startActivityForResult; each is distinct so onActivityResult can
     * tell which step returned.
     */
    private static final int RESULT_REQUEST_CODE = 1001;//裁剪
    private static final int IMAGE_REQUEST_CODE = 1002;//相册
    private static final int SELECT_PIC_KITKAT = 1003;//相册7.0及以上
    private static final int CAMERA_REQUEST_CODE = 1004;//相机
    private static String IMAGE_FILE_NAME = "vip_photo.png";//原照片名称
    private static String CROP_IMAGE_FILE_NAME = "vip_photo_temp.png";//裁剪后照片名称
    private static String IMAGE_GALLERY_NAME = "image/*";//图库
    /**
     * Fixed paths under the external Pictures directory, so each new capture or crop overwrites
     * the previous file of the same name.
     */
    File mCameraFile = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES, IMAGE_FILE_NAME);
    File mCropFile = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES, CROP_IMAGE_FILE_NAME);
    /**
     * mGalleryFile is used only as the EXTRA_OUTPUT of the gallery pick intent on Android 7.0 and
     * above.
     */
    File mGalleryFile = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES, IMAGE_GALLERY_NAME);
    private SweetAlertDialog mSweetAlertDialog;
    private CustomPopWindow mCustomPopWindow;
    private Uri mUri;
    private MemberPhotoBean memberPhotoBean;
    private TextView tv_save;//下一步
    @BindView(R.id.tv_back_activity)
    TextView tvBackActivity;//返回
    @BindView(R.id.iv_sfz)
    ImageView iv_sfz;//身份证
    @BindView(R.id.iv_mt)
    ImageView iv_mt;//门头照
    @BindView(R.id.iv_dlcj)
    ImageView iv_dlcj;//店内场景
    @BindView(R.id.et_contacts_name)
    EditText et_contacts_name;//联系人
    @BindView(R.id.et_contacts_phone)
    EditText et_contacts_phone;//电话
    @BindView(R.id.et_contacts_email)
    EditText et_contacts_email;//邮箱
    @BindView(R.id.ll_sfz)
    LinearLayout ll_sfz;
    @BindView(R.id.ll_yyzz)
    LinearLayout ll_yyzz;
    @BindView(R.id.iv_yyzz)
    ImageView iv_yyzz;//营业执照
    @BindView(R.id.tv_cksl)
    TextView tv_cksl;//查看示例
    /**
     * Holds one of "iv_sfz", "iv_yyzz", "iv_mt", "iv_dlcj" after an image tap; while it is still
     * "", an upload result matches no slot, but the images are still reloaded.
     */
    private String sts = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen with the shared ActivityManager instance.
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_qrpay_two);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // Binding must come before initData and initListener, because both use the bound view
        // fields straight away.
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    /**
     * Fills the screen from the shared bean, so anything entered earlier in the flow reappears
     * when this step is reopened.
     */
    private void initData() {
        mCustomPopWindow = new CustomPopWindow(this);
        mCustomPopWindow.setOnItemClickListener(this);
        tv_save = (TextView)findViewById(R.id.tv_save);
        // An rb_goods value of "3" shows the ll_sfz panel and flags that image as needed; any
        // other value shows ll_yyzz instead, and the two boolean flags are set to match.
        if(QrPayOneActivity.qrPayRequestBean.getRb_goods().equals("3")){
            ll_sfz.setVisibility(View.VISIBLE);
            ll_yyzz.setVisibility(View.GONE);
            QrPayOneActivity.qrPayRequestBean.setbImgSfz(true);
            QrPayOneActivity.qrPayRequestBean.setbImgYyzz(false);
        }else{
            ll_yyzz.setVisibility(View.VISIBLE);
            ll_sfz.setVisibility(View.GONE);
            QrPayOneActivity.qrPayRequestBean.setbImgSfz(false);
            QrPayOneActivity.qrPayRequestBean.setbImgYyzz(true);
        }
        // Only images that already have a URL are loaded, so empty slots keep their layout
        // placeholder.
        if(QrPayOneActivity.qrPayRequestBean.getImgSfz()!=null)
            Glide.with(this).load(QrPayOneActivity.qrPayRequestBean.getImgSfz()).into(iv_sfz);
        if(QrPayOneActivity.qrPayRequestBean.getImgYyzz()!=null)
            Glide.with(this).load(QrPayOneActivity.qrPayRequestBean.getImgYyzz()).into(iv_yyzz);
        et_contacts_name.setText(QrPayOneActivity.qrPayRequestBean.getEt_contacts_name());
        et_contacts_phone.setText(QrPayOneActivity.qrPayRequestBean.getEt_contacts_phone());
        et_contacts_email.setText(QrPayOneActivity.qrPayRequestBean.getEt_contacts_email());
        if(QrPayOneActivity.qrPayRequestBean.getImgMt()!=null)
            Glide.with(this).load(QrPayOneActivity.qrPayRequestBean.getImgMt()).into(iv_mt);
        if(QrPayOneActivity.qrPayRequestBean.getImgDlcj()!=null)
            Glide.with(this).load(QrPayOneActivity.qrPayRequestBean.getImgDlcj()).into(iv_dlcj);
    }

    private void initListener() {
        tvBackActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Each image tap records its slot name and then shows the same popup at the bottom centre
        // of the activity_two_qr root view.
        iv_sfz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sts = "iv_sfz";
                mCustomPopWindow.showAtLocation(findViewById(R.id.activity_two_qr), Gravity
                        .BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        iv_yyzz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sts = "iv_yyzz";
                mCustomPopWindow.showAtLocation(findViewById(R.id.activity_two_qr), Gravity
                        .BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        iv_mt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sts = "iv_mt";
                mCustomPopWindow.showAtLocation(findViewById(R.id.activity_two_qr), Gravity
                        .BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        iv_dlcj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sts = "iv_dlcj";
                mCustomPopWindow.showAtLocation(findViewById(R.id.activity_two_qr), Gravity
                        .BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        // Opens QrPayDialog, a dialog created afresh on each tap.
        tv_cksl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QrPayDialog qrPayDialog = new QrPayDialog(QrPayTwoActivity.this);
                qrPayDialog.show();
            }
        });
        // Runs the checks in a fixed order and stops at the first failure with a toast. Example:
        // rb_goods "2", a yyzz URL already set and an empty name shows only "联系人不能为空". An rb_goods
        // value other than "1", "2" or "3" skips both document-image checks.
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is built up front but started only after every check below passes.
                Intent intent = new Intent(QrPayTwoActivity.this, QrPayThreeActivity.class);
                if(QrPayOneActivity.qrPayRequestBean.getRb_goods().equals("3")&&QrPayOneActivity.qrPayRequestBean.getImgSfz()==null){
                    CustomToast.makeText(QrPayTwoActivity.this,"请上传身份证",Toast.LENGTH_SHORT).show();
                }else {
                    if((QrPayOneActivity.qrPayRequestBean.getRb_goods().equals("1")||QrPayOneActivity.qrPayRequestBean.getRb_goods().equals("2"))
                            &&QrPayOneActivity.qrPayRequestBean.getImgYyzz()==null){
                        CustomToast.makeText(QrPayTwoActivity.this,"请上传营业执照",Toast.LENGTH_SHORT).show();
                    }else{
                        if(et_contacts_name.getText().toString().equals("")){
                            CustomToast.makeText(QrPayTwoActivity.this,"联系人不能为空",Toast.LENGTH_SHORT).show();
                        }else{
                            if(et_contacts_phone.getText().toString().equals("")){
                                CustomToast.makeText(QrPayTwoActivity.this,"联系电话不能为空",Toast.LENGTH_SHORT).show();
                            }else{
                                if(et_contacts_email.getText().toString().equals("")){
                                    CustomToast.makeText(QrPayTwoActivity.this,"联系邮箱不能为空",Toast.LENGTH_SHORT).show();
                                }else{
                                    if(QrPayOneActivity.qrPayRequestBean.getImgMt()==null){
                                        CustomToast.makeText(QrPayTwoActivity.this,"请上传门头照片",Toast.LENGTH_SHORT).show();
                                    }else{
                                        if(QrPayOneActivity.qrPayRequestBean.getImgDlcj()==null){
                                            CustomToast.makeText(QrPayTwoActivity.this,"请上传店内场景照",Toast.LENGTH_SHORT).show();
                                        }else{
                                            // The typed contact text is copied into the shared
                                            // bean only at this point, once all checks have
                                            // passed, just before moving on.
                                            QrPayOneActivity.qrPayRequestBean.setEt_contacts_name(""+et_contacts_name.getText().toString());
                                            QrPayOneActivity.qrPayRequestBean.setEt_contacts_phone(""+et_contacts_phone.getText().toString());
                                            QrPayOneActivity.qrPayRequestBean.setEt_contacts_email(""+et_contacts_email.getText().toString());
                                            startActivity(intent);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void setOnItemClick(View v) {
        switch (v.getId()) {
            case R.id.tv_popwindow_cancel:
                mCustomPopWindow.dismiss();
                break;
            case R.id.tv_popwindow_photo:
                jump2Caramel();
                mCustomPopWindow.dismiss();
                break;
            case R.id.tv_popwindow_select:
                jump2Album();
                mCustomPopWindow.dismiss();
                break;
        }
    }

    // 检查该设备上是否安装有摄像头
    public static boolean hasCamera() {
        // True if at least one camera faces back or front.
        return hasBackFacingCamera() || hasFrontFacingCamera();
    }

    //检查是否支持后置摄像头
    public static boolean hasBackFacingCamera() {
        // The literals 0 and 1 equal Camera.CameraInfo.CAMERA_FACING_BACK and CAMERA_FACING_FRONT.
        final int CAMERA_FACING_BACK = 0;
        return checkCameraFacing(CAMERA_FACING_BACK);
    }

    //检查是否支持前置摄像头
    public static boolean hasFrontFacingCamera() {
        final int CAMERA_FACING_FRONT = 1;
        return checkCameraFacing(CAMERA_FACING_FRONT);
    }

    // 检查是否支持需要的摄像头前置或后置.
    private static boolean checkCameraFacing(final int facing) {
        // Walks every camera index and returns on the first match. With zero cameras the loop does
        // not run and the result is false.
        final int cameraCount = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, info);
            if (facing == info.facing) {
                return true;
            }
        }
        return false;
    }

    //调相机
    private void jump2Caramel() {
        // Launching needs camera hardware first and then the permission check. A missing
        // permission shows the warning dialog, and missing hardware shows a toast.
        if (hasCamera()) {
            if (CheckPromiss.checkPermission(this)) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, MyApplication.FILE_ADDRESS, mCameraFile));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCameraFile));
                }
                startActivityForResult(intent, CAMERA_REQUEST_CODE);
            } else {
                warnDialog("未获取到相机权限，请确认后尝试！");
            }
        } else {
            CustomToast.makeText(this, "未获取到相机，请确认后再尝试！", Toast.LENGTH_SHORT).show();
        }
    }

    //相册
    private void jump2Album() {
        // On 7.0 and above the pick uses SELECT_PIC_KITKAT, so the result goes through path
        // resolution and a FileProvider URI before cropping.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, MyApplication.FILE_ADDRESS, mGalleryFile));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, SELECT_PIC_KITKAT);
        } else {
            startActivityForResult(intent, IMAGE_REQUEST_CODE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery cases check only for non-null data, while the camera and crop cases need
        // RESULT_OK.
        switch (requestCode) {
            //相册返回,裁剪图片
            case IMAGE_REQUEST_CODE:
                if (data != null) {
                    startPhotoZoom(data.getData());
                }
                break;
            case SELECT_PIC_KITKAT:
                if (data != null) {
                    // Turns the picked content URI into a file path. If no path is found, nothing
                    // happens and no crop starts.
                    String path = GetImagePath.getPath(getApplicationContext(), data.getData());//获取到的图片路径
                    if (path != null) {
                        File file = new File(path);                                              //根据路径获取数据
                        Uri inputUri = FileProvider.getUriForFile(QrPayTwoActivity.this, MyApplication.FILE_ADDRESS, file);//通过FileProvider创建一个content类型的Uri
                        startPhotoZoom(inputUri);
                    }
                }
                break;
            //拍照返回
            case CAMERA_REQUEST_CODE:
                // The capture returns no image in data; the photo is read back from mCameraFile,
                // through a content URI on 7.0 and above or a file URI below.
                if (resultCode == RESULT_OK) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        Uri inputUri = FileProvider.getUriForFile(this, MyApplication.FILE_ADDRESS, mCameraFile);//通过FileProvider创建一个content类型的Uri
                        mUri = inputUri;
                        startPhotoZoom(inputUri);
                    } else {
                        Uri uri = Uri.fromFile(mCameraFile);
                        mUri = uri;
                        startPhotoZoom(uri);
                    }
                }
                break;
            //裁剪后返回
            case RESULT_REQUEST_CODE:
                // The crop activity wrote its output to mCropFile, which postUploadMemberPhoto
                // reads directly.
                if (resultCode == RESULT_OK) {
                    mUri = FileProvider.getUriForFile(this, MyApplication.FILE_ADDRESS, mCropFile);
                    postUploadMemberPhoto();//执行上传照片操作
                }
                break;
        }
    }

    /**
     * 上传照片
     */
    private void postUploadMemberPhoto() {
        // A read failure gives null, which shows a toast and sends no request.
        String dataBase64 = imageToBase64(mCropFile);
        if (dataBase64 == null) {
            CustomToast.makeText(QrPayTwoActivity.this, "图片读取失败，请重试", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        // The image goes as the DataBase64 form field, next to an empty ZIP field.
        params.put("DataBase64", dataBase64);
        params.put("ZIP", "");
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // The returned data string is stored in the slot chosen by sts. All four images
                // are then reloaded from the bean, not just the one that changed.
                memberPhotoBean = CommonFun.JsonToObj(responseString, MemberPhotoBean.class);
                String newImageUrl = memberPhotoBean.getData();
                if(sts.equals("iv_sfz")){
                    QrPayOneActivity.qrPayRequestBean.setImgSfz(newImageUrl);
                }
                if(sts.equals("iv_yyzz")){
                    QrPayOneActivity.qrPayRequestBean.setImgYyzz(newImageUrl);
                }
                if(sts.equals("iv_mt")){
                    QrPayOneActivity.qrPayRequestBean.setImgMt(newImageUrl);
                }
                if(sts.equals("iv_dlcj")){
                    QrPayOneActivity.qrPayRequestBean.setImgDlcj(newImageUrl);
                }
                if(QrPayOneActivity.qrPayRequestBean.getImgSfz()!=null)
                    Glide.with(QrPayTwoActivity.this).load(QrPayOneActivity.qrPayRequestBean.getImgSfz()).into(iv_sfz);
                if(QrPayOneActivity.qrPayRequestBean.getImgYyzz()!=null)
                    Glide.with(QrPayTwoActivity.this).load(QrPayOneActivity.qrPayRequestBean.getImgYyzz()).into(iv_yyzz);
                if(QrPayOneActivity.qrPayRequestBean.getImgMt()!=null)
                    Glide.with(QrPayTwoActivity.this).load(QrPayOneActivity.qrPayRequestBean.getImgMt()).into(iv_mt);
                if(QrPayOneActivity.qrPayRequestBean.getImgDlcj()!=null)
                    Glide.with(QrPayTwoActivity.this).load(QrPayOneActivity.qrPayRequestBean.getImgDlcj()).into(iv_dlcj);
            }

            @Override
            public void onFailure(String msg) {
                // On failure the message from the HTTP layer is shown, and the bean is left
                // unchanged.
                CustomToast.makeText(QrPayTwoActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "正在上传头像...", false);
        // Posts the form to the UPLOAD_GIFT_IMAGE endpoint; the callback runs when the response
        // arrives.
        HttpHelper.post(this, HttpAPI.API().UPLOAD_GIFT_IMAGE, params, callBack);
    }



    /**
     * 将图片转换成Base64编码
     * 用于将图片进行上传
     *
     * @param imageFile 传入需要转码的file
     * @return 返回String型编码图片
     */
    public static String imageToBase64(File imageFile) {
        InputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(imageFile);
            //创建一个字节数组
            data = new byte[is.available()];
            //将图片文件中的内容读到字节数组中
            is.read(data);
            //关闭输入流
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        //对字节数组base64编码
        Base64Encoder base64 = new Base64Encoder();
        result = base64.encode(data);
        return result;
    }

    /**
     * Builds the system crop intent for inputUri with its output set to mCropFile. A null inputUri
     * is only logged, and no crop starts.
     */
    public void startPhotoZoom(Uri inputUri) {
        if (inputUri == null) {
            CommonLogUtils.i("TAG", "The uri is not exist.");
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        // On 7.0 and above the input is a content URI, so read and write grant flags are added for
        // the crop app.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Uri outputUri = Uri.fromFile(mCropFile);
            intent.setDataAndType(inputUri, "image/*");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            intent.putExtra("noFaceDetection", false);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            Uri outputUri = Uri.fromFile(mCropFile);
            // On 4.4 up to 7.0, a resolvable path is passed as a file URI; otherwise the original
            // URI is kept.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                String url = GetImagePath.getPath(getApplicationContext(), inputUri);//这个方法是处理4.4以上图片返回的Uri对象不同的处理方法

                if (url != null) {
                    intent.setDataAndType(Uri.fromFile(new File(url)), "image/*");
                } else {
                    intent.setDataAndType(inputUri, "image/*");
                }
            } else {
                intent.setDataAndType(inputUri, "image/*");
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        }
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX,aspectY为宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY为裁剪后的宽高
        intent.putExtra("outputX", 640);
        intent.putExtra("outputY", 640);
        // return-data为false时图片写入输出文件，不随intent返回
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // The result comes back to onActivityResult as RESULT_REQUEST_CODE, which triggers the
        // upload.
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }

    /**
     * 警示对话框
     *
     * @param msg 描述
     */
    private void warnDialog(String msg) {
        // Each call creates a new dialog and replaces the stored reference. It cannot be dismissed
        // by back or outside touch, only by the confirm button.
        mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        mSweetAlertDialog.setTitleText("提示");
        mSweetAlertDialog.setContentText(msg);
        mSweetAlertDialog.setCancelable(false);
        mSweetAlertDialog.setConfirmText("确定");
        mSweetAlertDialog.show();
    }
}
