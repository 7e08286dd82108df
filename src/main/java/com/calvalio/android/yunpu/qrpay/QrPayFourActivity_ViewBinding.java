/*
 * Connects QrPayFourActivity's @BindView fields to views in a layout and later clears them. The
 * constructor looks up each view by ID in a source view, checks its type and assigns it straight
 * into the activity's field, which must therefore be non-private and in this package. unbind later
 * sets the same fields back to null. The object holds the activity only between construction and
 * unbind, so each instance can unbind once.
 */
package com.calvalio.android.yunpu.qrpay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvalio.android.yunpu.R;

public class QrPayFourActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind clears it first, and after that its null
     * value marks the bindings as gone.
     */
    private QrPayFourActivity target;

    /**
     * Searches from the window's decor view, so views installed by setContentView are found. If
     * the content view has not been set yet, the required lookups fail.
     */
    public QrPayFourActivity_ViewBinding(QrPayFourActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. If an ID is absent under source, or the view is not of the
     * requested class, ButterKnife's Utils throws, and the quoted description names the failing
     * field in that error. Fields assigned before the failure stay set.
     */
    public QrPayFourActivity_ViewBinding(QrPayFourActivity target, View source) {
        this.target = target;

        // When a different root is passed as source, every ID below must exist under that root,
        // not just somewhere in the activity.
        target.tvBackActivity = Utils.findRequiredViewAsType(source, R.id.tv_back_activity, "field 'tvBackActivity'", TextView.class);
        target.iv_sfz = Utils.findRequiredViewAsType(source, R.id.iv_sfz, "field 'iv_sfz'", ImageView.class);
        target.iv_yyzz = Utils.findRequiredViewAsType(source, R.id.iv_yyzz, "field 'iv_yyzz'", ImageView.class);
        target.iv_mt = Utils.findRequiredViewAsType(source, R.id.iv_mt, "field 'iv_mt'", ImageView.class);
        target.iv_dlcj = Utils.findRequiredViewAsType(source, R.id.iv_dlcj, "field 'iv_dlcj'", ImageView.class);
        target.iv_yhkzm = Utils.findRequiredViewAsType(source, R.id.iv_yhkzm, "field 'iv_yhkzm'", ImageView.class);
        target.iv_yhkfm = Utils.findRequiredViewAsType(source, R.id.iv_yhkfm, "field 'iv_yhkfm'", ImageView.class);
        target.iv_jsrsfzzm = Utils.findRequiredViewAsType(source, R.id.iv_jsrsfzzm, "field 'iv_jsrsfzzm'", ImageView.class);
        target.iv_jsrsfzfm = Utils.findRequiredViewAsType(source, R.id.iv_jsrsfzfm, "field 'iv_jsrsfzfm'", ImageView.class);
        target.iv_frsfzzm = Utils.findRequiredViewAsType(source, R.id.iv_frsfzzm, "field 'iv_frsfzzm'", ImageView.class);
        target.iv_frsfzfm = Utils.findRequiredViewAsType(source, R.id.iv_frsfzfm, "field 'iv_frsfzfm'", ImageView.class);
        target.iv_jsrffrsqs = Utils.findRequiredViewAsType(source, R.id.iv_jsrffrsqs, "field 'iv_jsrffrsqs'", ImageView.class);
        target.iv_khxkz = Utils.findRequiredViewAsType(source, R.id.iv_khxkz, "field 'iv_khxkz'", ImageView.class);
        target.ll_sfz = Utils.findRequiredViewAsType(source, R.id.ll_sfz, "field 'll_sfz'", LinearLayout.class);
        target.ll_yyzz = Utils.findRequiredViewAsType(source, R.id.ll_yyzz, "field 'll_yyzz'", LinearLayout.class);
        target.ll_yhk = Utils.findRequiredViewAsType(source, R.id.ll_yhk, "field 'll_yhk'", LinearLayout.class);
        target.ll_jsrsfz = Utils.findRequiredViewAsType(source, R.id.ll_jsrsfz, "field 'll_jsrsfz'", LinearLayout.class);
        target.ll_frsfz = Utils.findRequiredViewAsType(source, R.id.ll_frsfz, "field 'll_frsfz'", LinearLayout.class);
        target.ll_jsrsqs = Utils.findRequiredViewAsType(source, R.id.ll_jsrsqs, "field 'll_jsrsqs'", LinearLayout.class);
        target.ll_khxkz = Utils.findRequiredViewAsType(source, R.id.ll_khxkz, "field 'll_khxkz'", LinearLayout.class);
        target.tv_shlx = Utils.findRequiredViewAsType(source, R.id.tv_shlx, "field 'tv_shlx'", TextView.class);
        target.tv_hylb = Utils.findRequiredViewAsType(source, R.id.tv_hylb, "field 'tv_hylb'", TextView.class);
        target.tv_shmc = Utils.findRequiredViewAsType(source, R.id.tv_shmc, "field 'tv_shmc'", TextView.class);
        target.tv_shjc = Utils.findRequiredViewAsType(source, R.id.tv_shjc, "field 'tv_shjc'", TextView.class);
        target.tv_szdq = Utils.findRequiredViewAsType(source, R.id.tv_szdq, "field 'tv_szdq'", TextView.class);
        target.tv_xxdz = Utils.findRequiredViewAsType(source, R.id.tv_xxdz, "field 'tv_xxdz'", TextView.class);
        target.tv_khmc = Utils.findRequiredViewAsType(source, R.id.tv_khmc, "field 'tv_khmc'", TextView.class);
        target.tv_khzh = Utils.findRequiredViewAsType(source, R.id.tv_khzh, "field 'tv_khzh'", TextView.class);
        target.tv_khyy = Utils.findRequiredViewAsType(source, R.id.tv_khyy, "field 'tv_khyy'", TextView.class);
        target.tv_khdz = Utils.findRequiredViewAsType(source, R.id.tv_khdz, "field 'tv_khdz'", TextView.class);
        target.tv_zhdz = Utils.findRequiredViewAsType(source, R.id.tv_zhdz, "field 'tv_zhdz'", TextView.class);
        target.jsrsfz = Utils.findRequiredViewAsType(source, R.id.jsrsfz, "field 'jsrsfz'", TextView.class);
        target.tv_gqsj = Utils.findRequiredViewAsType(source, R.id.tv_gqsj, "field 'tv_gqsj'", TextView.class);
        target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    }

    /**
     * Copies target into a local, clears the field, then nulls each view field in binding order,
     * so the activity keeps no view references. A second call finds target null and throws
     * IllegalStateException before touching any field.
     */
    @Override
    public void unbind() {
        QrPayFourActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBackActivity = null;
        target.iv_sfz = null;
        target.iv_yyzz = null;
        target.iv_mt = null;
        target.iv_dlcj = null;
        target.iv_yhkzm = null;
        target.iv_yhkfm = null;
        target.iv_jsrsfzzm = null;
        target.iv_jsrsfzfm = null;
        target.iv_frsfzzm = null;
        target.iv_frsfzfm = null;
        target.iv_jsrffrsqs = null;
        target.iv_khxkz = null;
        target.ll_sfz = null;
        target.ll_yyzz = null;
        target.ll_yhk = null;
        target.ll_jsrsfz = null;
        target.ll_frsfz = null;
        target.ll_jsrsqs = null;
        target.ll_khxkz = null;
        target.tv_shlx = null;
        target.tv_hylb = null;
        target.tv_shmc = null;
        target.tv_shjc = null;
        target.tv_szdq = null;
        target.tv_xxdz = null;
        target.tv_khmc = null;
        target.tv_khzh = null;
        target.tv_khyy = null;
        target.tv_khdz = null;
        target.tv_zhdz = null;
        target.jsrsfz = null;
        target.tv_gqsj = null;
        target.tv_save = null;
    }
}
