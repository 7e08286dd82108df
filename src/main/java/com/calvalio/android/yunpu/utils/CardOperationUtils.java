/*
 * Passes card numbers from the CardReader listener to one input field and one callback held in
 * static fields, so the latest constructor call wins across all instances. Each read is posted to
 * the main looper, and handOn fills the field, then calls the callback. close() clears the static
 * binding and then the reader listener. The fields are read and written under the class lock, and
 * the context and field are held weakly so a bound screen is not kept alive by this class.
 */
package com.calvalio.android.yunpu.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import java.lang.ref.WeakReference;

import devices.CardReader;

/**
 * 刷卡读卡：把读卡器读到的卡号交给当前绑定的输入框和回调。同一时间只绑定一个输入框，
 * 新建实例即替换上一个绑定；close() 解除绑定（可以在任一实例上调用）。
 */
public class CardOperationUtils {

    /**
     * Called with the card number that was read.
     */
    public interface HandlerSearchMemberCallBack {
        void handlerSearchMember(String cardCode);
    }

    private static WeakReference<Context> sContext;
    private static WeakReference<EditText> sEditText;
    private static HandlerSearchMemberCallBack sCallBack;

    /**
     * An instance that only serves to call {@link #close()}.
     */
    public CardOperationUtils() {
    }

    /**
     * Binds editText and callBack as the receivers of card reads, replacing any earlier binding.
     */
    public CardOperationUtils(Context context, EditText editText, HandlerSearchMemberCallBack callBack) {
        synchronized (CardOperationUtils.class) {
            sContext = new WeakReference<>(context);
            sEditText = new WeakReference<>(editText);
            sCallBack = callBack;
        }
        CardReader.listen(new CardReader.Listener() {
            @Override
            public void onCard(final String cardNo) {
                // setText changes a view, so the read is moved onto the main thread before handOn
                // runs.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        handOn(cardNo);
                    }
                });
            }
        });
    }

    /** 读到的卡号填进绑定的输入框，再交给回调。 */
    private static void handOn(String cardNo) {
        EditText editText;
        HandlerSearchMemberCallBack callBack;
        // The fields are copied under the lock and used after it, so the callback runs without
        // holding the class lock, and a concurrent close() cannot clear them halfway.
        synchronized (CardOperationUtils.class) {
            editText = sEditText == null ? null : sEditText.get();
            callBack = sCallBack;
        }
        if (editText != null) {
            editText.setText(cardNo);
        }
        if (callBack != null) {
            callBack.handlerSearchMember(cardNo);
        }
    }

    /**
     * Removes the current binding, whichever instance created it.
     */
    public void close() {
        synchronized (CardOperationUtils.class) {
            sContext = null;
            sEditText = null;
            sCallBack = null;
        }
        // After this, a read already posted to the main thread finds no field or callback, so
        // handOn does nothing with it.
        CardReader.listen(null);
    }
}
