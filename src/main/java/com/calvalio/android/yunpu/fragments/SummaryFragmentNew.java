/*
 * Builds the report-and-statistics summary screen: a grid of report shortcuts plus a set of fixed
 * text buttons, each opening a report activity. The cached login object drives all of it. Its
 * first shop's function list decides whether the 一键加油 button is visible. Its menu list sets the
 * permission flags that each grid entry is built with. The text buttons instead ask
 * YSLUtils.isOpenActivon at click time. Views must be bound in onCreateView before onViewCreated
 * runs loadData, initData and setLisenter, because all three touch bound views.
 */
package com.calvalio.android.yunpu.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.analysis.activity.GoodHomeAnalysisActivity;
import com.calvalio.android.yunpu.analysis.activity.MemberAnalysisNewActivity;
import com.calvalio.android.yunpu.analysis.activity.StaffHomeAnalysisActivity;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.entity.DrawerData;
import com.calvalio.android.yunpu.goods.consume.activity.BatchAountActivity;
import com.calvalio.android.yunpu.goods.consume.activity.DeliveryRecordActivity;
import com.calvalio.android.yunpu.goods.consume.activity.HandOverReportNewActivity;
import com.calvalio.android.yunpu.goods.consume.activity.ReturnRecordActivity;
import com.calvalio.android.yunpu.goods.consume.activity.SurplusStockActivity;
import com.calvalio.android.yunpu.goods.consume.activity.WarehousRecordActivity;
import com.calvalio.android.yunpu.home.adapter.SurFaceeUtilAdapter;
import com.calvalio.android.yunpu.login.jsonbean.LoginUpbean;
import com.calvalio.android.yunpu.statistics.account.activity.MemberAccountActivity;
import com.calvalio.android.yunpu.statistics.order.activity.FastConsumeActivity;
import com.calvalio.android.yunpu.statistics.order.activity.GoodConsumeActivity;
import com.calvalio.android.yunpu.statistics.order.activity.IntegralExchangeActivity;
import com.calvalio.android.yunpu.statistics.order.activity.LimitedConsumeActivity;
import com.calvalio.android.yunpu.statistics.order.activity.TimesConsumeActivity;
import com.calvalio.android.yunpu.statistics.rebate.activity.RecommendedActivity;
import com.calvalio.android.yunpu.statistics.staff.activity.StaffReportActivity;
import com.calvalio.android.yunpu.ui.activity.BusinessStatisticsActivity;
import com.calvalio.android.yunpu.ui.activity.RechargeMoneryActivity;
import com.calvalio.android.yunpu.ui.activity.RechargeTimesActivity;
import com.calvalio.android.yunpu.ui.activity.SummaryActivity;
import com.calvalio.android.yunpu.ui.activity.YjjyReportActivity;
import com.calvalio.android.yunpu.ui.view.CustomGridView;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CacheData;
import com.calvalio.android.yunpu.utils.CommonLogUtils;
import com.calvalio.android.yunpu.yslutils.YSLUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment whose view fields are injected by ButterKnife and released again in onDestroyView.
 */
public class SummaryFragmentNew extends Fragment {


    @BindView(R.id.summary_zh_tj)
    TextView summaryZhTj;
    @BindView(R.id.summary_spxf)
    TextView summarySpxf;
    @BindView(R.id.summary_jcxf)
    TextView summaryJcxf;
    @BindView(R.id.summary_ksxf)
    TextView summaryKsxf;
    @BindView(R.id.summary_xjxf)
    TextView summaryXjxf;
    @BindView(R.id.summary_lpdh)
    TextView summaryLpdh;
    @BindView(R.id.summary_tjfl)
    TextView summaryTjfl;
    @BindView(R.id.summary_hyzh)
    TextView summaryHyzh;
    @BindView(R.id.summary_czjl)
    TextView summaryCzjl;
    @BindView(R.id.summary_ccjl)
    TextView summaryCcjl;
    @BindView(R.id.summary_sykc)
    TextView summary_sykc;
    /**
     * Grid filled by setAdapter from mMyUtilList. Taps on it go through the listener set in
     * setLisenter, not through onViewClicked.
     */
    @BindView(R.id.gv_my_util)
    CustomGridView surfaceGrid;
    @BindView(R.id.summary_ygtc)
    TextView summaryYgtc;
    @BindView(R.id.summary_yjjy)
    TextView summaryYjjy;
    @BindView(R.id.summary_sp_fx)
    TextView summarySpFx;
    @BindView(R.id.summary_hy_fx)
    TextView summaryHyFx;
    @BindView(R.id.summary_jbjl)
    TextView summary_jbjl;
    @BindView(R.id.summary_plpd)
    TextView summary_plpd;
    @BindView(R.id.summary_rkjl)
    TextView summary_rkjl;
    @BindView(R.id.summary_yy_tj)
    TextView summary_yy_tj;
    @BindView(R.id.summary_ckjl)
    TextView summary_ckjl;
    @BindView(R.id.tv_thjl)
    TextView tv_thjl;
    /**
     * Permission flags for the grid, one per menu name checked in getMenuList. They start false
     * and are only ever set to true, so a flag stays true for the life of this fragment instance
     * once a matching menu entry is seen. ksxfjl is set but is not passed to any grid entry.
     */
    private boolean sykdjl;
    private boolean xpxfjl;
    private boolean jcxfjl;
    private boolean dhjl;
    private boolean xsxfjl;
    private boolean ksxfjl;
    private boolean ygtc;
    private boolean czjl;
    private boolean ccjl;
    private boolean yjjyjl;
    private boolean jbjl;
    private boolean pdjl;
    private boolean thjl;
    private boolean ckjl;
    private boolean rkjl;
    /**
     * Created in setAdapter and dropped in onDestroyView, so it never outlives the grid it was
     * attached to.
     */
    private SurFaceeUtilAdapter surAdapter;
    /**
     * Handle from ButterKnife.bind. Unbinding it clears the injected view fields.
     */
    private Unbinder unbinder;
    /**
     * Restored from the "login" cache entry by both loadData and initData. When it is null, the
     * visibility setup and the menu flags are all skipped.
     */
    private LoginUpbean mLoginBean;
    /**
     * Entries shown in the grid, in display order; a grid position indexes straight into this
     * list. It is not cleared in onDestroyView, so a recreated view reuses the list and the flags
     * it was built with.
     */
    private List<DrawerData> mMyUtilList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root means the layout's own root layout_* attributes are not
        // resolved against the container.
        View view = inflater.inflate(R.layout.fragment_summary_new, null);
        // Binding here must happen before onViewCreated, since loadData and setAdapter dereference
        // the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadData only changes the visibility of the 一键加油 button. initData must run before
        // setLisenter so that the list the listener indexes into exists before any tap.
        loadData();
        initData();
        setLisenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check keeps a second onDestroyView from unbinding twice. After this, the bound
        // view fields must not be used until onCreateView binds again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        surAdapter = null;
    }

    /**
     * Restores the login object, derives the permission flags from it, builds the grid entries on
     * first use and attaches the adapter. The adapter is attached on every call, even when the
     * list is reused.
     */
    private void initData() {
        mLoginBean = (LoginUpbean) CacheData.restoreObject("login");
        getMenuList();
        // The list is built only when it is absent or empty. A list kept from an earlier view of
        // this fragment is not rebuilt, and its flags are not refreshed.
        if (mMyUtilList == null || mMyUtilList.isEmpty()) {
            mMyUtilList = new ArrayList<>();
            // The set of entries depends on application-wide switches. When isQcmrZyb is set, a
            // single 收银开单 entry replaces the 收银消费 and 计次消费 pair. Eleven entries are always
            // present, so the grid holds between 12 and 15. For example, with isQcmrZyb off,
            // IS_YINGXIAO_VERSION off and isOneKey on, the count is 2 + 1 + 11 + 1 = 15.
            if (MyApplication.isQcmrZyb) {
                mMyUtilList.add(new DrawerData("收银开单", R.mipmap.new_summary_spxf,
                        GoodConsumeActivity.class, sykdjl));
            } else {
                mMyUtilList.add(new DrawerData("收银消费", R.mipmap.new_summary_spxf,
                        GoodConsumeActivity.class, xpxfjl));
                mMyUtilList.add(new DrawerData("计次消费", R.mipmap.new_summary_jcxf,
                        TimesConsumeActivity.class, jcxfjl));
            }
            // Entry positions shift with these switches. With isQcmrZyb and IS_YINGXIAO_VERSION
            // both on, position 1 is 礼品兑换 rather than 计次消费.
            if (!MyApplication.IS_YINGXIAO_VERSION) {
                mMyUtilList.add(new DrawerData("限时消费", R.mipmap.new_summary_xsxf,
                        LimitedConsumeActivity.class, xsxfjl));
            }
            mMyUtilList.add(new DrawerData("礼品兑换", R.mipmap.new_summary_lpdh,
                    IntegralExchangeActivity.class, dhjl));
            mMyUtilList.add(new DrawerData("员工提成", R.mipmap.new_summary_ygtc,
                    StaffHomeAnalysisActivity.class, ygtc));
            // 推荐返利 and 会员账户 are built with a literal true, so no menu entry is needed to open them
            // from the grid.
            mMyUtilList.add(new DrawerData("推荐返利", R.mipmap.new_summary_tjfl,
                    RecommendedActivity.class, true));
            mMyUtilList.add(new DrawerData("会员账户", R.mipmap.new_summary_hyzh,
                    MemberAccountActivity.class, true));
            mMyUtilList.add(new DrawerData("充值记录", R.mipmap.new_summary_czjl,
                    RechargeMoneryActivity.class, czjl));
            mMyUtilList.add(new DrawerData("充次记录", R.mipmap.new_summary_ccjl,
                    RechargeTimesActivity.class, ccjl));
            mMyUtilList.add(new DrawerData("交班记录", R.mipmap.new_summary_jbjl,
                    HandOverReportNewActivity.class, jbjl));
            mMyUtilList.add(new DrawerData("入库记录", R.mipmap.new_summary_rkjl,
                    WarehousRecordActivity.class, rkjl));
            mMyUtilList.add(new DrawerData("出库记录", R.mipmap.new_summary_ckjl,
                    DeliveryRecordActivity.class, ckjl));
            mMyUtilList.add(new DrawerData("退货记录", R.mipmap.new_summary_thjl,
                    ReturnRecordActivity.class, thjl));
            mMyUtilList.add(new DrawerData("批量盘点", R.mipmap.new_summary_plpd,
                    BatchAountActivity.class, pdjl));
            // 一键加油 is appended last, and only when isOneKey is set. Its flag comes from the
            // "一键加油记录" menu name.
            if (MyApplication.isOneKey) {
                mMyUtilList.add(new DrawerData("一键加油", R.mipmap.onekey_oil,
                        YjjyReportActivity.class, yjjyjl));
            }

        }
        setAdapter();
    }

    /**
     * Sets the grid permission flags by comparing each menu entry's MM_Name with fixed names. With
     * no cached login, every flag stays false, and only the two entries built with true can be
     * opened from the grid.
     */
    private void getMenuList() {
        if (mLoginBean != null) {
            // Every entry is tested against all the names, so a duplicate name just sets the same
            // flag again. For example, a menu list holding "充值记录" and "盘点记录" sets only czjl and
            // pdjl, which enables the 充值记录 and 批量盘点 grid entries.
            for (int i = 0; i < mLoginBean.getData().getMenuInfoList().size(); i++) {
                LoginUpbean.DataBean.MenuInfoListBean menuInfoBean = mLoginBean.getData().getMenuInfoList().get(i);
                // The 收银开单 and 收银消费 grid entries read different flags: sykdjl from "收银开单记录" and
                // xpxfjl from "商品消费记录".
                if (menuInfoBean.getMM_Name().equals("收银开单记录")) {
                    sykdjl = true;
                }
                if (menuInfoBean.getMM_Name().equals("商品消费记录")) {
                    xpxfjl = true;
                }
                if (menuInfoBean.getMM_Name().equals("计次消费记录")) {
                    jcxfjl = true;
                }
                if (menuInfoBean.getMM_Name().equals("限时消费记录")) {
                    xsxfjl = true;
                }
                if (menuInfoBean.getMM_Name().equals("快速消费记录")) {
                    ksxfjl = true;
                }
                if (menuInfoBean.getMM_Name().equals("兑换记录")) {
                    dhjl = true;
                }
                if (menuInfoBean.getMM_Name().equals("员工提成")) {
                    ygtc = true;
                }
                if (menuInfoBean.getMM_Name().equals("充值记录")) {
                    czjl = true;
                }
                if (menuInfoBean.getMM_Name().equals("充次记录")) {
                    ccjl = true;
                }
                if (menuInfoBean.getMM_Name().equals("一键加油记录")) {
                    yjjyjl = true;
                }
                if (menuInfoBean.getMM_Name().equals("交班记录")) {
                    jbjl = true;
                }
                if (menuInfoBean.getMM_Name().equals("盘点记录")) {
                    pdjl = true;
                }
                if (menuInfoBean.getMM_Name().equals("退货记录")) {
                    thjl = true;
                }
                if (menuInfoBean.getMM_Name().equals("入库记录")) {
                    rkjl = true;
                }
                if (menuInfoBean.getMM_Name().equals("出库记录")) {
                    ckjl = true;
                }

            }
        }
    }

    /**
     * The grid listener checks the flag stored on the tapped entry. It does not call YSLUtils the
     * way the text buttons do.
     */
    private void setLisenter() {
        surfaceGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position comes straight from the grid, so it matches the index in mMyUtilList
                // that the adapter was built from.
                if (mMyUtilList.get(position).isFlag()) {
                    Intent intent = new Intent(getActivity(), mMyUtilList.get(position).getCls());
                    startActivity(intent);
                } else {
                    // The toast message embeds the entry's label, so a denied 充值记录 tap shows
                    // "没有充值记录功能权限".
                    CommonLogUtils.e("zxxx","Summary fragment surfaceGrid 没有功能权限");
                    CustomToast.makeText(getActivity(), "没有" + mMyUtilList.get(position).getItem() + "功能权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * A new adapter replaces any previous one. It reads mMyUtilList, so the list must be populated
     * first, as initData does.
     */
    private void setAdapter() {
        surAdapter = new SurFaceeUtilAdapter(getActivity(), mMyUtilList);
        surfaceGrid.setAdapter(surAdapter);
    }

    /**
     * Reads only the first shop's SM_FunctionList, which is expected to be a JSON array of objects
     * that each have a code and a value.
     */
    private void loadData() {
        mLoginBean = (LoginUpbean) CacheData.restoreObject("login");
        if (mLoginBean != null) {
            try {
                // A null or empty function list skips the parsing, so summaryYjjy keeps the
                // visibility set in the layout.
                if (mLoginBean.getData().getShopList().get(0).getSM_FunctionList() != null && !mLoginBean.getData().getShopList().get(0).getSM_FunctionList().equals("")) {
                    JSONArray array = new JSONArray(mLoginBean.getData().getShopList().get(0).getSM_FunctionList());
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        //一键加油
                        if (object.get("code").equals("1JY")) {
                            if ((int) object.get("value") == 1) {
                                summaryYjjy.setVisibility(View.VISIBLE);
                            } else {
                                summaryYjjy.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds the most recent intent built in onViewClicked. Each case builds a fresh intent before
     * starting it.
     */
    private Intent mIntent;

    /**
     * One handler for all the fixed text buttons. Most cases ask YSLUtils.isOpenActivon with a
     * permission name when tapped, and either start the activity or show a toast naming the
     * missing permission.
     */
    @OnClick({R.id.summary_zh_tj, R.id.summary_spxf, R.id.summary_jcxf, R.id.summary_xjxf, R.id.summary_lpdh, R.id.summary_ygtc, R.id.summary_tjfl, R.id.summary_hyzh,
            R.id.summary_czjl, R.id.summary_ccjl, R.id.summary_yjjy, R.id.summary_sykc, R.id.summary_ksxf,R.id.summary_plpd, R.id.summary_sp_fx,
            R.id.summary_hy_fx,R.id.summary_jbjl,R.id.tv_thjl,R.id.summary_rkjl,R.id.summary_ckjl,R.id.summary_yy_tj})
    public void onViewClicked(View view) {

        // The permission names passed here are separate from the menu flags used by the grid. A
        // change to one path does not affect the other.
        switch (view.getId()) {
            case R.id.summary_zh_tj://综合统计
                // The button reads the permission at the moment of the tap, so it reflects the
                // current answer from YSLUtils rather than a value computed when the view was
                // created.
                if (YSLUtils.isOpenActivon("综合数据统计")) {
                    mIntent = new Intent(getActivity(), SummaryActivity.class);
                    startActivity(mIntent);
                } else {
                    CustomToast.makeText(getContext(), "没有综合数据统计功能权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.summary_spxf://消费记录
                if (YSLUtils.isOpenActivon("商品消费记录")) {
                    mIntent = new Intent(getActivity(), GoodConsumeActivity.class);
                    startActivity(mIntent);
                } else {
                    CustomToast.makeText(getContext(), "没有收银消费记录功能权限", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.summary_jcxf://计次消费
                if (YSLUtils.isOpenActivon("计次消费记录")) {
                    mIntent = new Intent(getActivity(), TimesConsumeActivity.class);
                    startActivity(mIntent);
                } else {
                    CustomToast.makeText(getContext(), "没有计次消费记录功能权限", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.summary_ksxf://快速消费
                if (YSLUtils.isOpenActivon("快速消费记录")) {
                    mIntent = new Intent(getActivity(), FastConsumeActivity.class);
                    startActivity(mIntent);
                } else {
                    CustomToast.makeText(getContext(), "没有快速消费记录功能权限", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.summary_xjxf://限时消费
                if (YSLUtils.isOpenActivon("限时消费记录")) {
                    mIntent = new Intent(getActivity(), LimitedConsumeActivity.class);
                    startActivity(mIntent);
                } else {
                    CustomToast.makeText(getContext(), "没有限时消费记录功能权限", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.summary_lpdh://积分兑换
                if (YSLUtils.isOpenActivon("兑换记录")) {
                    mIntent = new Intent(getActivity(), IntegralExchangeActivity.class);
                    startActivity(mIntent);
                } else {
                    CustomToast.makeText(getContext(), "没有兑换记录功能权限", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.summary_plpd:
                if (YSLUtils.isOpenActivon("盘点记录")) {
                    mIntent = new Intent(getActivity(), BatchAountActivity.class);
                    startActivity(mIntent);
                } else {
                    CustomToast.makeText(getContext(), "没有盘点记录功能权限", Toast.LENGTH_SHORT).show();
                }

                break;
            // This button opens StaffReportActivity, while the grid's 员工提成 entry opens
            // StaffHomeAnalysisActivity. Both depend on the "员工提成" name.
            case R.id.summary_ygtc://员工提成
                if (YSLUtils.isOpenActivon("员工提成")) {
                    mIntent = new Intent(getActivity(), StaffReportActivity.class);
                    startActivity(mIntent);
                } else {
                    CustomToast.makeText(getContext(), "没有员工提成功能权限", Toast.LENGTH_SHORT).show();
                }

                break;
            // 推荐返利 and 会员账户 open without any permission check, the same as their grid entries
            // built with true.
            case R.id.summary_tjfl://推荐返利
                mIntent = new Intent(getActivity(), RecommendedActivity.class);
                startActivity(mIntent);
                break;
            case R.id.summary_hyzh://会员账户
                mIntent = new Intent(getActivity(), MemberAccountActivity.class);
                startActivity(mIntent);
                break;
            case R.id.summary_czjl://充值记录
                if (YSLUtils.isOpenActivon("充值记录")) {
                    mIntent = new Intent(getActivity(), RechargeMoneryActivity.class);
                    startActivity(mIntent);
                } else {
                    CustomToast.makeText(getContext(), "没有充值记录功能权限", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.summary_ccjl://充次记录
                if (YSLUtils.isOpenActivon("充次记录")) {
                    mIntent = new Intent(getActivity(), RechargeTimesActivity.class);
                    startActivity(mIntent);
                } else {
                    CustomToast.makeText(getContext(), "没有充次记录功能权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.summary_yjjy://一键加油
                if (YSLUtils.isOpenActivon("一键加油记录")) {
                    mIntent = new Intent(getActivity(), YjjyReportActivity.class);
                    startActivity(mIntent);
                } else {
                    CustomToast.makeText(getContext(), "没有一键加油记录功能权限", Toast.LENGTH_SHORT).show();
                }

                break;
            // The stock button opens SurplusStockActivity with no permission check.
            case R.id.summary_sykc:
                mIntent = new Intent(getActivity(), SurplusStockActivity.class);
                startActivity(mIntent);
                break;
            // All six statistics permissions are queried before the decision is made.
            case R.id.summary_sp_fx:
                boolean isSpxsOpen = YSLUtils.isOpenActivon("商品销售统计");
                boolean isSpthOpen = YSLUtils.isOpenActivon("商品退货统计");
                boolean isSprkOpen = YSLUtils.isOpenActivon("商品入库统计");
                boolean isSpckOpen = YSLUtils.isOpenActivon("商品出库统计");
                boolean isSppmOpen = YSLUtils.isOpenActivon("商品销售排行");
                boolean isSykcOpen = YSLUtils.isOpenActivon("剩余库存统计");
                // Goods analysis opens when any one of the six is granted. For example, holding
                // only "剩余库存统计" is enough, and the toast appears only when all six are denied.
                if (isSpxsOpen||isSpthOpen||isSprkOpen||isSpckOpen||isSppmOpen||isSykcOpen){
                    mIntent = new Intent(getActivity(), GoodHomeAnalysisActivity.class);
                    startActivity(mIntent);
                }else {
                    CustomToast.makeText(getContext(), "没有商品分析权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.summary_hy_fx:
                if (YSLUtils.isOpenActivon("会员分析")) {
                    mIntent = new Intent(getActivity(), MemberAnalysisNewActivity.class);
                    startActivity(mIntent);
                } else {
                    CustomToast.makeText(getContext(), "没有会员分析功能权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.summary_jbjl:
                if (YSLUtils.isOpenActivon("交班记录")) {
                    mIntent = new Intent(getActivity(), HandOverReportNewActivity.class);
                    startActivity(mIntent);
                } else {
                    CustomToast.makeText(getContext(), "没有交班记录功能权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_thjl:
                if (YSLUtils.isOpenActivon("退货记录")) {
                    mIntent = new Intent(getActivity(), ReturnRecordActivity.class);
                    startActivity(mIntent);
                } else {
                    CustomToast.makeText(getContext(), "没有退货记录功能权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.summary_ckjl:
                if (YSLUtils.isOpenActivon("出库记录")) {
                    mIntent = new Intent(getActivity(), DeliveryRecordActivity.class);
                    startActivity(mIntent);
                } else {
                    CustomToast.makeText(getContext(), "没有出库记录功能权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.summary_rkjl:
                if (YSLUtils.isOpenActivon("入库记录")) {
                    mIntent = new Intent(getActivity(), WarehousRecordActivity.class);
                    startActivity(mIntent);
                } else {
                    CustomToast.makeText(getContext(), "没有入库记录功能权限", Toast.LENGTH_SHORT).show();
                }
                break;
            // The business statistics button opens BusinessStatisticsActivity without a permission
            // check.
            case R.id.summary_yy_tj:
                mIntent = new Intent(getActivity(), BusinessStatisticsActivity.class);
                startActivity(mIntent);
                break;


        }
    }


}
