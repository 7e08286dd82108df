/*
 * Base Activity for the app's screens. It registers each instance with ActivityCollector and
 * cancels that screen's HTTP requests on destroy. While the screen is resumed, it takes NFC tag
 * reads through foreground dispatch, using a PendingIntent back to the same activity with
 * SINGLE_TOP, so each tag arrives in onNewIntent. There the tag id is hex-encoded, left-padded to
 * 10 characters and handed to the searchByNfcCard hook. It also throttles search input: a call
 * within one second of the previous one is queued on a Handler and retried after a one-second
 * delay. Subclasses override the three empty hooks to do the real work.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.utils.ByteArrayToHexString;
import com.calvalio.android.yunpu.utils.PermissionManager;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

/**
 * 所有Activity的父类，管理所有的Activity
 */

public class BaseActivity extends AppCompatActivity{
    public static final String TAG = "TAG";
    /**
     * Null on devices without NFC, which is why onResume and onPause check it before use.
     */
    protected NfcAdapter mNFCAdapter;
    protected PendingIntent mPendingIntent;
    /**
     * Millisecond timestamp of the last member search that ran at once. A value of 0 makes the
     * next call run immediately.
     */
    private long pretime = 0;
    private long preSearchTime = 0;
    private SearchHandler searchHandler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        mNFCAdapter = NfcAdapter.getDefaultAdapter(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From API 31 a PendingIntent must declare its mutability, and it must be mutable so
            // the system can add the tag extras to the delivered intent.
            mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
        }else {
            mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        }
        searchHandler = new SearchHandler(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        // Cancels the async HTTP requests tagged with this context. Passing true allows requests
        // that are already running to be interrupted.
        HttpHelper.getmClient().cancelRequests(this, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Tag tagFromIntent = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tagFromIntent != null) {
            //卡号
            String cardID = ByteArrayToHexString.ByteArrayToHex(tagFromIntent.getId());

            if (cardID != null) {
                // The unpadded hex id is kept in a static field that the rest of the app can read.
                MyApplication.VIP_CARD = cardID; //保存最新读到的卡号
                String nfcCardNo = cardID;
                // Example: "A1B2C3" (6 characters) gets four zeros and becomes "0000A1B2C3". Ids
                // of 10 or more characters pass through unchanged.
                for (int i = nfcCardNo.length(); i < 10; i++) {  //卡号不足10位时前面补零
                    nfcCardNo = "0" + nfcCardNo;
                }
                searchByNfcCard(nfcCardNo);
            }

        }
    }

    /**
     * 在Activity开启时，需要建立一个NFC消息监听窗口
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mNFCAdapter != null) {
            // With null filters and tech lists, every tag goes to this activity while it is
            // resumed. This must be paired with the disable call in onPause.
            mNFCAdapter.enableForegroundDispatch(this, mPendingIntent, null, null);
        }
    }

    /**
     * 在Activity关闭时，结束NFC消息监听窗口
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mNFCAdapter != null)
            mNFCAdapter.disableForegroundDispatch(this);

    }

    /**
     * 动态申请NFC权限
     */
    private void setPermission() {
        // Requests the NFC permissions through PermissionManager. On grant, the callback rebuilds
        // the adapter and the pending intent.
        List<String> permissionsList = Arrays.asList(
                Manifest.permission.NFC,
                Manifest.permission.BIND_NFC_SERVICE);

        PermissionManager.setPermission(this, permissionsList, onPermissionCallback);
    }

    /**
     * 动态申请权限的回调
     */
    private OnPermissionCallback onPermissionCallback = new OnPermissionCallback() {
        @Override
        public void onGranted(List<String> permissions, boolean all) {
            mNFCAdapter = NfcAdapter.getDefaultAdapter(BaseActivity.this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                mPendingIntent = PendingIntent.getActivity(BaseActivity.this, 0, new Intent(BaseActivity.this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
            }else {
                mPendingIntent = PendingIntent.getActivity(BaseActivity.this, 0, new Intent(BaseActivity.this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
            }
        }
    };


    /**
     * @description 添加查询生效
     */
    protected void registerDoQuery(EditText inputText, final int searchType) {
        // Only the keyboard's search action is handled. Any other action returns false, so the
        // default handling still applies.
        inputText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        inputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchType == 0) {
                        // The timestamp is reset so searchMember's one-second check passes and the
                        // search runs immediately instead of being queued.
                        pretime = 0;
                        searchMember(v.getText().toString());
                        return true;
                    } else if (searchType == 1) {
                        preSearchTime = 0;
                        // The content hook is called directly here, without the throttling in
                        // searchContentInfo.
                        searchContent(v.getText().toString());
                        return true;
                    }
                }
                return false;

            }
        });

    }

    private void setPretime() {
        pretime = 0;
    }

    private void setPreSearchTime() {
        preSearchTime = 0;
    }

    private void searchContentInfo(String msg) {
        // Removes any queued content search so only the latest text is retried. Example: a call at
        // t=0 runs at once, a call at t=400 queues a retry for t=1400, and a call at t=700
        // replaces it with t=1700.
        searchHandler.removeMessages(2);

        if (System.currentTimeMillis() - preSearchTime > 1000) {
            preSearchTime = System.currentTimeMillis();
            searchContent(msg);
        } else {
            Message message = Message.obtain();
            message.obj = msg;
            message.what = 2;
            searchHandler.sendMessageDelayed(message, 1000);
        }
    }

    private void searchMember(String msg) {
        searchHandler.removeMessages(1);

        if (System.currentTimeMillis() - pretime > 1000) {
            pretime = System.currentTimeMillis();
            // Empty text is never searched, but pretime is still updated.
            if (!TextUtils.isEmpty(msg))
                searchVipMember(msg);
        } else {
            // The what code tells the handler which path to retry: 1 means member search, 2 means
            // content search.
            Message message = Message.obtain();
            message.obj = msg;
            message.what = 1;
            searchHandler.sendMessageDelayed(message, 1000);
        }
    }






    protected void searchByNfcCard(String cardNo) {

    }

    /**
     * @description 查询会员信息
     */
    protected void searchVipMember(String phoneNumber) {

    }

    /**
     * 内容查询
     */
    protected void searchContent(String content){

    }

    /**
     * Static and holding only a weak reference, so delayed messages do not keep a destroyed
     * activity alive. If the activity has been collected, the message is dropped.
     */
    private static class SearchHandler extends Handler {
        private WeakReference<BaseActivity> activityWeakReference;
        public SearchHandler(BaseActivity baseActivity) {
            this.activityWeakReference = new WeakReference<>(baseActivity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            BaseActivity activity=activityWeakReference.get();
            if(activity!=null) {
                // Messages whose obj is not a String are ignored.
                if (msg.obj instanceof String) {
                    if(msg.what==1) {
                        // The timestamp is reset before the retry so the throttle check passes and
                        // the search runs instead of being queued again.
                        activity.setPretime();
                        activity.searchMember((String) msg.obj);
                    } else if(msg.what==2){
                        activity.setPreSearchTime();
                        activity.searchContentInfo((String) msg.obj);
                    }
                }
            }
        }
    }
}
