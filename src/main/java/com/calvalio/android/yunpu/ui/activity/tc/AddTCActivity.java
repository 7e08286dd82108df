/*
 * A form that creates a package goods made up of other goods with counts, and that edit subclasses
 * reuse. mGoods holds the chosen goods and is shared with the adapter. Every change to it goes
 * through goodsChanged, which posts a message to ChangeAddHandler, and the handler redraws the
 * list and shows the times-rule section only while a service goods is present. check() validates
 * the fields, and fill(RequestParams) turns the form into request fields, with one indexed
 * ComboList entry per goods. getSaveUrl picks the add or edit endpoint depending on whether
 * mEditGid has been set. loadPackage and fill(JSONObject) load an existing package for the edit
 * screens and set mEditGid. Layouts without the rule views leave tv_jcgz null, and every use of
 * the rule views checks for that first.
 */
package com.calvalio.android.yunpu.ui.activity.tc;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.view.ShapedImageView;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.activity.SaveFormActivity;
import com.calvalio.android.yunpu.ui.activity.good.ChooseGoodsDialog;
import com.calvalio.android.yunpu.ui.activity.recharge.PackageForm;
import com.calvalio.android.yunpu.ui.activity.user.RecordChooser;
import com.calvalio.android.yunpu.ui.adapter.AddTCAdapter;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.ui.view.MyListView;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增套餐：套餐是一件商品（PM_IsService 3），由若干商品按数量组成。含服务商品时可设计次规则和有效期。
 * The edit screens reuse this form for the package whose GID comes as extra "GID".
 */
public class AddTCActivity extends SaveFormActivity implements AddTCAdapter.IItemClick {
    /**
     * The dialog's "which" index selects from this array, and mExpiryUnit starts at its first
     * entry.
     */
    static final String[] EXPIRY_UNITS = {"天", "月", "年"};

    @BindView(R.id.tv_back_activity)
    TextView tvBack;
    @BindView(R.id.tv_add_tc_save)
    TextView tvSave;
    @BindView(R.id.et_add_tc_code)
    EditText etCode;
    @BindView(R.id.iv_add_tc_scan)
    ImageView ivScan;
    @BindView(R.id.et_add_tc_name)
    EditText etName;
    @BindView(R.id.iv_upload_tv_picture)
    ShapedImageView mIvUploadGoodsImage;
    @BindView(R.id.et_add_tc_price)
    EditText etPrice;
    @BindView(R.id.et_add_tc_model)
    EditText etModel;
    @BindView(R.id.et_add_tc_dis)
    EditText etDis;
    @BindView(R.id.et_add_tc_integral)
    EditText etIntegral;
    @BindView(R.id.et_add_tc_remark)
    EditText etRemark;
    @BindView(R.id.lv_add_tc)
    MyListView lvTc;
    /** A LinearLayout here, a Button on the older edit screen. */
    @BindView(R.id.btn_clear)
    View btnClear;
    /** A TextView here, a Button on the older edit screen. */
    @BindView(R.id.btn_add)
    View btnAdd;
    @BindView(R.id.te_tc_type)
    TextView teTcType;
    @BindView(R.id.tv_jcgz)
    TextView tv_jcgz;
    @BindView(R.id.tv_dqsj)
    TextView tv_dqsj;
    @BindView(R.id.et_dqsj)
    EditText et_dqsj;
    @BindView(R.id.ll_jcsp)
    LinearLayout ll_jcsp;

    /**
     * This is the list the adapter draws. It is only changed in place and is final, so the
     * adapter's reference stays valid.
     */
    final List<GoodsCheckResponseByType.DataBean.DataListBean> mGoods = new ArrayList<>();
    AddTCAdapter mAdapter;
    ChangeAddHandler mChangeAddHandler;
    /**
     * Empty until a category is chosen or loaded. fill(RequestParams) sends an empty PT_Name while
     * it is empty.
     */
    String mTypeId = "";
    String mRuleId = "";
    String mRuleName = "";
    String mExpiryUnit = EXPIRY_UNITS[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses supply a different layout through getLayoutId, so some views (tv_jcgz,
        // ll_jcsp) may be missing.
        showForm(getLayoutId());
        etCode.setHint("套餐编码");
        etName.setHint("套餐名称");
        etPrice.setHint("套餐售价");
        etModel.setHint("规格");
        etDis.setHint("最低折扣（0-10）");
        etIntegral.setHint("固定积分");
        etRemark.setHint("备注");
        teTcType.setHint("选择分类");
        // The handler is created with no looper argument during onCreate, so its messages are
        // handled on the main thread.
        mChangeAddHandler = new ChangeAddHandler();
        mAdapter = new AddTCAdapter(this, mGoods, this, mChangeAddHandler);
        lvTc.setAdapter(mAdapter);
        // tv_jcgz is treated as the marker for the whole rule section. tv_dqsj and et_dqsj are
        // used without their own null checks, so a layout that has one of these views must have
        // all three.
        if (tv_jcgz != null) {
            tv_jcgz.setHint("选择计次规则");
            tv_dqsj.setText(mExpiryUnit);
            et_dqsj.setHint("有效期");
        }
        // The list starts empty, so this first pass hides the rule section.
        goodsChanged();
        setListener();
    }

    protected int getLayoutId() {
        return R.layout.activity_add_tc;
    }

    private void setListener() {
        setBackAndSave(tvBack, tvSave);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseGoodsDialog.show(AddTCActivity.this, mGoods, new ChooseGoodsDialog.OnChosen() {
                    @Override
                    public void onChosen(List<GoodsCheckResponseByType.DataBean.DataListBean> goods) {
                        for (GoodsCheckResponseByType.DataBean.DataListBean g : goods) {
                            // A goods that comes back with no count starts at 1, while one that
                            // already had a count keeps it. For example, a count of 0 becomes 1
                            // and a count of 3 stays 3.
                            if (g.getNum() <= 0) {
                                g.setNum(1);
                            }
                        }
                        mGoods.clear();
                        mGoods.addAll(goods);
                        goodsChanged();
                    }
                });
            }
        });
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing also hides the rule section once the handler runs.
                mGoods.clear();
                goodsChanged();
            }
        });
        teTcType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseType();
            }
        });
        if (tv_jcgz != null) {
            tv_jcgz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseRule();
                }
            });
            tv_dqsj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(AddTCActivity.this).setItems(EXPIRY_UNITS, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The unit is kept as display text and sent exactly as shown.
                            mExpiryUnit = EXPIRY_UNITS[which];
                            tv_dqsj.setText(mExpiryUnit);
                        }
                    }).show();
                }
            });
        }
    }

    /** The list of goods in the package changed: redraw it. */
    void goodsChanged() {
        // The redraw is posted, not run directly, so it happens after the current callback
        // returns.
        Message message = Message.obtain();
        message.what = 1;
        message.obj = mGoods;
        mChangeAddHandler.sendMessage(message);
    }

    /**
     * Redraws the goods list (what = 1); the times-rule settings show only while the package
     * holds a service goods.
     */
    public class ChangeAddHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1 is the only message code this handler acts on.
            if (msg.what != 1) {
                return;
            }
            mAdapter.notifyDataSetChanged();
            if (ll_jcsp != null) {
                // For example, a package of one retail goods and one goods with PM_IsService 1
                // shows the rule section; if that service goods is deleted, the section hides.
                ll_jcsp.setVisibility(hasService(mGoods) ? View.VISIBLE : View.GONE);
            }
        }
    }

    static boolean hasService(List<GoodsCheckResponseByType.DataBean.DataListBean> goods) {
        for (GoodsCheckResponseByType.DataBean.DataListBean g : goods) {
            // The value is cast to int, and only 1 counts as a service goods. A nested package,
            // which is saved with 3, does not count.
            if ((int) g.getPM_IsService() == 1) {
                return true;
            }
        }
        return false;
    }

    /** Delete, edit the count, minus and plus on a goods row; a count stays at least 1. */
    @Override
    public void itemClick(View v) {
        // The view's tag is read as the position of its row in mGoods.
        final int pos = (int) v.getTag();
        final GoodsCheckResponseByType.DataBean.DataListBean goods = mGoods.get(pos);
        // Removing a row shifts every later row up by one position.
        if (v.getId() == R.id.iv_item_init_delete) {
            mGoods.remove(pos);
        } else if (v.getId() == R.id.iv_add) {
            goods.setNum(goods.getNum() + 1);
        } else if (v.getId() == R.id.iv_reduce && goods.getNum() > 1) {
            goods.setNum(goods.getNum() - 1);
        } else if (v.getId() == R.id.tv_item_bianji) {
            final EditText count = new EditText(this);
            count.setInputType(InputType.TYPE_CLASS_NUMBER);
            count.setText(String.valueOf((int) goods.getNum()));
            new AlertDialog.Builder(this).setTitle("数量").setView(count)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // The typed count is kept at least 1, so "0" becomes 1. Empty
                                // text, non-digit text or a number too large for an int throws
                                // NumberFormatException and leaves the old count unchanged.
                                goods.setNum(Math.max(1, Integer.parseInt(count.getText().toString())));
                            } catch (NumberFormatException ignored) {
                            }
                            goodsChanged();
                        }
                    }).setNegativeButton("取消", null).show();
            // The dialog's confirm button redraws on its own, so the shared redraw below is
            // skipped for this branch.
            return;
        }
        goodsChanged();
    }

    private void chooseType() {
        RecordChooser.choose(this, HttpAPI.API().PRODUCTTYPE, new RequestParams(), "商品分类", "PT_Name", new RecordChooser.OnChosen() {
            @Override
            public void onChosen(JSONObject type) {
                // The category GID is kept for the save, and only its name is shown.
                mTypeId = type.optString("GID");
                teTcType.setText(type.optString("PT_Name"));
            }
        });
    }

    private void chooseRule() {
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        // Page 1 of 99, so the chooser lists at most the first 99 times rules.
        params.put("PageSize", 99);
        params.put("WR_Name", "");
        RecordChooser.choose(this, "WouldRules/QueryPageDataList", params, "计次规则", "WR_Name", new RecordChooser.OnChosen() {
            @Override
            public void onChosen(JSONObject rule) {
                mRuleId = rule.optString("GID");
                mRuleName = rule.optString("WR_Name");
                tv_jcgz.setText(mRuleName);
            }
        });
    }

    /** A message for the first thing missing or wrong, or null when the package can be saved. */
    @Override
    protected String check() {
        // The checks run in order and the first failure is returned. For example, with a name
        // filled in and price "abc", the result is "请输入套餐售价".
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            return "请输入套餐名称";
        }
        if (!PackageForm.isAmount(etPrice.getText().toString())) {
            return "请输入套餐售价";
        }
        String dis = etDis.getText().toString().trim();
        // The discount is optional. When it is filled in, it must pass isAmount and be at most 10,
        // so "12" is rejected whatever isAmount decides.
        if (!dis.isEmpty() && (!PackageForm.isAmount(dis) || Double.parseDouble(dis) > 10)) {
            return "折扣范围为[0,10]";
        }
        if (mGoods.isEmpty()) {
            return "请添加套餐商品";
        }
        return null;
    }

    @Override
    protected String getSaveUrl() {
        // mEditGid stays null on a new form, and fill(JSONObject) sets it, which switches the save
        // to the edit endpoint.
        return mEditGid == null ? HttpAPI.API().ADDGOODS : "Goods/EditGoods";
    }

    @Override
    protected void fill(RequestParams params) {
        // 3 marks the saved goods as a package, unlike the service value 1 that hasService checks
        // for.
        params.put("PM_IsService", 3);
        params.put("PM_Code", etCode.getText().toString().trim());
        params.put("PM_Name", etName.getText().toString().trim());
        params.put("PM_UnitPrice", etPrice.getText().toString().trim());
        params.put("PM_Modle", etModel.getText().toString().trim());
        putNumber(params, "PM_MinDisCountValue", etDis);
        putNumber(params, "PM_FixedIntegralValue", etIntegral);
        params.put("PM_Remark", etRemark.getText().toString().trim());
        params.put("PT_ID", mTypeId);
        // The category name is sent only when a category GID is set, so the two fields always
        // match.
        params.put("PT_Name", mTypeId.isEmpty() ? "" : teTcType.getText().toString());
        // The rule and expiry fields are sent only when the layout has them and the package holds
        // a service goods. Otherwise they are left out.
        if (tv_jcgz != null && hasService(mGoods)) {
            params.put("PM_WRGID", mRuleId);
            params.put("PM_WRName", mRuleName);
            putNumber(params, "PM_ExpireTime", et_dqsj);
            params.put("PM_ExpiryTimeUnit", mExpiryUnit);
        }
        for (int i = 0; i < mGoods.size(); i++) {
            GoodsCheckResponseByType.DataBean.DataListBean goods = mGoods.get(i);
            // Each goods gets keys indexed by its list position. For example, a second goods with
            // count 2 sends "ComboList[1][Num]" = 2.
            String p = "ComboList[" + i + "]";
            params.put(p + "[GID]", goods.getGID());
            params.put(p + "[PM_Name]", goods.getPM_Name());
            // A null model is sent as empty text.
            params.put(p + "[PM_Modle]", goods.getPM_Modle() == null ? "" : goods.getPM_Modle());
            params.put(p + "[PM_UnitPrice]", goods.getPM_UnitPrice());
            params.put(p + "[PM_IsService]", (int) goods.getPM_IsService());
            // The count is sent as a whole number.
            params.put(p + "[Num]", (int) goods.getNum());
        }
    }

    /** A number field left empty is not sent: goods hold numbers there, not empty text. */
    private static void putNumber(RequestParams params, String key, EditText field) {
        // Only trimmed, non-empty text is sent.
        String text = field.getText().toString().trim();
        if (!text.isEmpty()) {
            params.put(key, text);
        }
    }

    /**
     * For the edit screens: loads the package with extra "GID" into the form. Without it, the
     * packages are offered to choose from first.
     */
    protected void loadPackage() {
        // Without a GID the request is not filtered to one package, and up to 200 packages come
        // back to choose from.
        String gid = getIntent().getStringExtra("GID");
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        params.put("PageSize", 200);
        params.put("DataType", 3);
        params.put("PM_CodeOrNameOrSimpleCode", "");
        // 3 limits the results to package goods.
        params.put("PM_IsService", 3);
        if (gid != null) {
            params.put("GID", gid);
        }
        HttpHelper.post(this, HttpAPI.API().GOODS_HOUSE, params, new CallBack() {
            @Override
            public void onSuccess(String responseString, final Gson gson) {
                try {
                    final JSONArray packages = new JSONObject(responseString).getJSONObject("data").getJSONArray("DataList");
                    // No packages closes the screen. Exactly one is loaded straight away. Several
                    // open a dialog that cannot be cancelled, whose "which" index follows the
                    // names array.
                    if (packages.length() == 0) {
                        CustomToast.makeText(AddTCActivity.this, "没有找到套餐", Toast.LENGTH_SHORT).show();
                        finish();
                    } else if (packages.length() == 1) {
                        fill(packages.getJSONObject(0), gson);
                    } else {
                        String[] names = new String[packages.length()];
                        for (int i = 0; i < names.length; i++) {
                            names[i] = packages.getJSONObject(i).optString("PM_Name");
                        }
                        new AlertDialog.Builder(AddTCActivity.this).setTitle("选择套餐").setCancelable(false)
                                .setItems(names, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        fill(packages.optJSONObject(which), gson);
                                    }
                                }).show();
                    }
                } catch (JSONException e) {
                    CustomToast.makeText(AddTCActivity.this, "数据格式错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(AddTCActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Read field by field: a stored number may be an empty text, which a bean would refuse. */
    void fill(JSONObject json, Gson gson) {
        // Setting mEditGid here makes getSaveUrl use the edit endpoint from now on.
        mEditGid = json.optString("GID");
        etCode.setText(json.optString("PM_Code"));
        etName.setText(json.optString("PM_Name"));
        etPrice.setText(Decima2KeeplUtil.convertDoubleToString(json.optString("PM_UnitPrice")));
        etModel.setText(json.optString("PM_Modle"));
        etDis.setText(json.optString("PM_MinDisCountValue"));
        etIntegral.setText(json.optString("PM_FixedIntegralValue"));
        etRemark.setText(json.optString("PM_Remark"));
        mTypeId = json.optString("PT_ID");
        teTcType.setText(json.optString("PT_Name"));
        if (tv_jcgz != null) {
            mRuleId = json.optString("PM_WRGID");
            mRuleName = json.optString("PM_WRName");
            tv_jcgz.setText(mRuleName);
            et_dqsj.setText(json.optString("PM_ExpireTime"));
            // An empty stored unit keeps the current unit, which is the first entry of
            // EXPIRY_UNITS on a fresh form.
            if (!json.optString("PM_ExpiryTimeUnit").isEmpty()) {
                mExpiryUnit = json.optString("PM_ExpiryTimeUnit");
            }
            tv_dqsj.setText(mExpiryUnit);
        }
        mGoods.clear();
        JSONArray combo = json.optJSONArray("ComboList");
        // A missing ComboList leaves the package with no goods, and check() then refuses to save
        // it. Each entry is turned into a bean by Gson, unlike the package's own fields above.
        for (int i = 0; combo != null && i < combo.length(); i++) {
            mGoods.add(gson.fromJson(combo.optJSONObject(i).toString(), GoodsCheckResponseByType.DataBean.DataListBean.class));
        }
        // Redraws the loaded goods and sets the visibility of the rule section for them.
        goodsChanged();
    }
}
