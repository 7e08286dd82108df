/*
 * Builds a tab that shows a fixed set of tutorial videos and a few buttons. When the view is
 * created, it checks storage permission and, if read or write access is missing, shows an
 * explanation dialog whose confirm action requests both permissions. It then binds seventeen
 * JCVideoPlayer views from the layout and gives each a video address, a shared thumbnail under
 * MyApplication.HELP_DOMAIN and a title. All four buttons share one click handler. onPause stops
 * every player, and onDestroy unregisters the fragment from the default EventBus.
 */
package com.calvalio.android.yunpu.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.dialog.PermissionTipDialog;
import com.calvalio.android.yunpu.goods.consume.Interface.InterfaceBack;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonLogUtils;
import com.calvalio.android.yunpu.utils.PermissionManager;

import de.greenrobot.event.EventBus;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.Arrays;
import java.util.List;

public class FindFragment extends Fragment implements View.OnClickListener {

    /**
     * Player views for the layout ids videocontroller1 to videocontroller17. They stay null until
     * onViewCreated binds them, so they must not be touched before the view exists.
     */
    JCVideoPlayer videoController1;
    JCVideoPlayer videoController2;
    JCVideoPlayer videoController3;
    JCVideoPlayer videoController4;
    JCVideoPlayer videoController5;
    JCVideoPlayer videoController6;
    JCVideoPlayer videoController7;
    JCVideoPlayer videoController8;
    JCVideoPlayer videoController9;
    JCVideoPlayer videoController10;
    JCVideoPlayer videoController11;
    JCVideoPlayer videoController12;
    JCVideoPlayer videoController13;
    JCVideoPlayer videoController14;
    JCVideoPlayer videoController15;
    JCVideoPlayer videoController16;
    JCVideoPlayer videoController17;
    /**
     * These buttons are bound after the players and all report clicks to onClick, which tells them
     * apart by view id.
     */
    Button btnToList;
    Button btnToListViewpager;
    Button btnToFullscreen;
    Button btnToChangecolor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_* attributes are not measured
        // against the container. The fragment manager still attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_find, null);
        return view;
    }


    /**
     * Posts a fixed "id" parameter to the HELP_DOMAIN "/Index/Video" endpoint through HttpHelper,
     * with a loading animation tied to the current activity. A successful response is received but
     * not processed here.
     */
    private void Video() {
        RequestParams params = new RequestParams();
        params.put("id", 359);
        CallBack back = new CallBack() {

            @Override
            public void onSuccess(String result, Gson gson) {
            }

            @Override
            public void onFailure(String errorStr) {
                // Failures are logged under the "zxxx" tag and then shown to the user. Both steps
                // call getActivity(), so they depend on the fragment still being attached when the
                // callback runs.
                CommonLogUtils.e("zxxx", "find fragment Video = " + errorStr);
                CustomToast.makeText(getActivity(), errorStr, 0).show();
            }

        };
        // The loading animation is set on the callback before the post so that it is in place when
        // the request starts. The false argument is passed straight through to CallBack.
        back.setLoadingAnimation(getActivity(), "加载中...", false);
        FragmentActivity activity = getActivity();
        HttpAPI.API();
        HttpHelper.post(activity, MyApplication.HELP_DOMAIN + "/Index/Video", params, back);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both storage permissions are checked, and the dialog is shown if either one is missing.
        // For example, read granted but write denied still shows it.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The dialog text explains that storage is used for tutorial playback and thumbnail
            // storage. Only its positive response leads to a permission request, and the error
            // response does nothing.
            PermissionTipDialog errorDialog = new PermissionTipDialog(getContext(), "存储权限用于教程播放，视频缩略图存储", new InterfaceBack() {
                @Override
                public void onResponse(Object response) {
                    // Asks for read and write together through PermissionManager. A full or
                    // partial grant needs no action here, because the players are set up whether
                    // or not permission is granted.
                    PermissionManager.setPermission(getActivity(), Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE), new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {

                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // On denial, whether one-off or permanent, a long toast asks the user
                            // to grant storage permission, and nothing else changes.
                            ToastUtils.showLong("请授予存储权限！");
                        }
                    });
                }

                @Override
                public void onErrorResponse(Object msg) {

                }
            });

            // The setup below runs as soon as show() returns, so the players are configured while
            // the dialog may still be open.
            errorDialog.show();
        }

        // Each cast assumes the layout holds a JCVideoPlayer under that id. A missing id yields
        // null, and the matching setUp call below would then throw.
        videoController1 = (JCVideoPlayer) view.findViewById(R.id.videocontroller1);
        videoController2 = (JCVideoPlayer) view.findViewById(R.id.videocontroller2);
        videoController3 = (JCVideoPlayer) view.findViewById(R.id.videocontroller3);
        videoController4 = (JCVideoPlayer) view.findViewById(R.id.videocontroller4);
        videoController5 = (JCVideoPlayer) view.findViewById(R.id.videocontroller5);
        videoController6 = (JCVideoPlayer) view.findViewById(R.id.videocontroller6);
        videoController7 = (JCVideoPlayer) view.findViewById(R.id.videocontroller7);
        videoController8 = (JCVideoPlayer) view.findViewById(R.id.videocontroller8);
        videoController9 = (JCVideoPlayer) view.findViewById(R.id.videocontroller9);
        videoController10 = (JCVideoPlayer) view.findViewById(R.id.videocontroller10);
        videoController11 = (JCVideoPlayer) view.findViewById(R.id.videocontroller11);
        videoController12 = (JCVideoPlayer) view.findViewById(R.id.videocontroller12);
        videoController13 = (JCVideoPlayer) view.findViewById(R.id.videocontroller13);
        videoController14 = (JCVideoPlayer) view.findViewById(R.id.videocontroller14);
        videoController15 = (JCVideoPlayer) view.findViewById(R.id.videocontroller15);
        videoController16 = (JCVideoPlayer) view.findViewById(R.id.videocontroller16);
        videoController17 = (JCVideoPlayer) view.findViewById(R.id.videocontroller17);
        // The setUp arguments are the video address, the thumbnail address and the title. All
        // seventeen players share the same thumbnail path under HELP_DOMAIN, so changing that
        // domain changes every thumbnail.
        videoController1.setUp("https://cloud.video.taobao.com//play/u/47869635/p/2/e/6/t/1/297262983274.mp4", MyApplication.HELP_DOMAIN + "/help/images/tu02.jpg", "新增会员");
        videoController2.setUp("https://cloud.video.taobao.com//play/u/47869635/p/2/e/6/t/1/296964774264.mp4", MyApplication.HELP_DOMAIN + "/help/images/tu02.jpg", "加减积分");
        videoController3.setUp("https://cloud.video.taobao.com//play/u/47869635/p/2/e/6/t/1/296872133613.mp4", MyApplication.HELP_DOMAIN + "/help/images/tu02.jpg", "新增会员等级");
        videoController4.setUp("https://cloud.video.taobao.com//play/u/47869635/p/2/e/6/t/1/297262419595.mp4", MyApplication.HELP_DOMAIN + "/help/images/tu02.jpg", "库存盘点");
        videoController5.setUp("https://cloud.video.taobao.com//play/u/47869635/p/2/e/6/t/1/296672137545.mp4", MyApplication.HELP_DOMAIN + "/help/images/tu02.jpg", "新增商品");
        videoController6.setUp("https://cloud.video.taobao.com//play/u/47869635/p/2/e/6/t/1/296672113308.mp4", MyApplication.HELP_DOMAIN + "/help/images/tu02.jpg", "新增套餐");
        videoController7.setUp("https://cloud.video.taobao.com//play/u/47869635/p/2/e/6/t/1/296668953365.mp4", MyApplication.HELP_DOMAIN + "/help/images/tu02.jpg", "会员充次");
        videoController8.setUp("https://cloud.video.taobao.com//play/u/47869635/p/2/e/6/t/1/296671113794.mp4", MyApplication.HELP_DOMAIN + "/help/images/tu02.jpg", "会员充值");
        videoController9.setUp("https://cloud.video.taobao.com//play/u/47869635/p/2/e/6/t/1/297261803844.mp4", MyApplication.HELP_DOMAIN + "/help/images/tu02.jpg", "计次消费");
        videoController10.setUp("https://cloud.video.taobao.com//play/u/47869635/p/2/e/6/t/1/296965030604.mp4", MyApplication.HELP_DOMAIN + "/help/images/tu02.jpg", "快速消费");
        videoController11.setUp("https://cloud.video.taobao.com//play/u/47869635/p/2/e/6/t/1/296965010476.mp4", MyApplication.HELP_DOMAIN + "/help/images/tu02.jpg", "收银消费");
        videoController12.setUp("https://cloud.video.taobao.com//play/u/47869635/p/2/e/6/t/1/296352340802.mp4", MyApplication.HELP_DOMAIN + "/help/images/tu02.jpg", "新增用户");
        videoController13.setUp("https://cloud.video.taobao.com//play/u/47869635/p/2/e/6/t/1/296352288828.mp4", MyApplication.HELP_DOMAIN + "/help/images/tu02.jpg", "新增员工");
        videoController14.setUp("https://cloud.video.taobao.com//play/u/47869635/p/2/e/6/t/1/297166890079.mp4", MyApplication.HELP_DOMAIN + "/help/images/tu02.jpg", "会员属性");
        videoController15.setUp("https://cloud.video.taobao.com//play/u/47869635/p/2/e/6/t/1/297166926052.mp4", MyApplication.HELP_DOMAIN + "/help/images/tu02.jpg", "商品属性");
        videoController16.setUp("https://cloud.video.taobao.com//play/u/2200653539608/p/2/e/6/t/1/278149741846.mp4", MyApplication.HELP_DOMAIN + "/help/images/tu02.jpg", "加油站扫车牌演示");
        videoController17.setUp("https://cloud.video.taobao.com//play/u/2200653539608/p/2/e/6/t/1/277883316810.mp4", MyApplication.HELP_DOMAIN + "/help/images/tu02.jpg", "加油站刷卡版演示");

        // These four ids must exist in fragment_find, or setOnClickListener below throws on null.
        btnToList = (Button) view.findViewById(R.id.to_list_activity);
        btnToListViewpager = (Button) view.findViewById(R.id.to_list_viewpager_activity);
        btnToFullscreen = (Button) view.findViewById(R.id.to_fullscreen);
        btnToChangecolor = (Button) view.findViewById(R.id.to_changecolor_activity);
        // Registering the fragment itself routes every button to onClick, so a new button needs a
        // case there.
        btnToList.setOnClickListener(this);
        btnToListViewpager.setOnClickListener(this);
        btnToFullscreen.setOnClickListener(this);
        btnToChangecolor.setOnClickListener(this);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // releaseAllVideos is static, so it stops playback in every JCVideoPlayer, not just this
        // fragment's, whenever the fragment leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        // The fragment is removed from the default EventBus as it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, and only the fullscreen button has its own case.
        switch (v.getId()) {
            case R.id.to_fullscreen:
                // Opens the library's fullscreen activity for a fixed video, thumbnail and title,
                // independent of the seventeen inline players.
                JCVideoPlayer.toFullscreenActivity(getActivity(), "http://2449.vod.myqcloud.com/2449_43b6f696980311e59ed467f22794e792.f20.mp4", "http://p.qpic.cn/videoyun/0/2449_43b6f696980311e59ed467f22794e792_1/640", "一行代码实现视频播放");
                break;
            // The list, list-viewpager and change-color buttons land here and do nothing.
            default:
                break;
        }
    }
}
