/*
 * Takes the host activity's widgets and keeps the validity type, the level and shop ids and the
 * chosen coupons as its own state. The constructor wires every validity box to setValidType and
 * every date or day field to a picker; choosers wires the optional level, shop and coupon rows to
 * chooser activities. The host has to forward onActivityResult so the choices come back into this
 * state, call check before saving, and then call put to write the RP_ and SM_ fields. fill does
 * the reverse for a stored package and also records whether it had shops, which changes what put
 * sends.
 */
package com.calvalio.android.yunpu.ui.activity.recharge;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.entity.RechargeBean;
import com.calvalio.android.yunpu.member.manager.bean.ConditionBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.yslutils.DataUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The part that the recharge-discount and store-wide-activity forms share: when the offer is
 * valid (one of the check boxes, with its dates, week days or month days), which member levels
 * and shops it is for (GradeActivity, ShopActivity) and the coupons it gives
 * (ZsYouHuiQuanActivity). Writes and reads the RP_ fields of a recharge package.
 */
public class PackageForm {
    /**
     * These request codes are shared with the host activity, so the host must not use them for its
     * own requests, and it must pass its results on to onActivityResult.
     */
    public static final int REQUEST_GRADE = 1;
    public static final int REQUEST_SHOP = 2;
    public static final int REQUEST_COUPON = 3;

    /** RP_ValidType of each check box: forever, fixed dates, weekly, monthly, birthday, birth month. */
    private static final int[] TYPES = {0, 1, 2, 3, 4, 5};
    /**
     * Index 0 is 一 (Monday), so Monday is saved as 1 and 日 (Sunday) as 7.
     */
    private static final String[] WEEK = {"一", "二", "三", "四", "五", "六", "日"};

    private final Activity mActivity;
    /** Indexed by RP_ValidType; a form without the birth-month box holds null there. */
    private final CheckBox[] mBoxes;
    /**
     * The rows are shown or hidden with the validity type and must all be non-null, since show
     * touches every view it is given.
     */
    private final View mDatesRow, mWeekRow, mMonthRow;
    private final TextView mStart, mEnd, mWeek, mMonth;
    /**
     * Not final because choosers sets them after construction; a row that is null is simply not
     * updated.
     */
    private TextView mGrade, mShop, mCoupon;

    /**
     * The last type passed to setValidType; put sends it as RP_ValidType.
     */
    private int mValidType = 0;
    /**
     * Comma-joined GIDs, where an empty string means every level or every shop.
     */
    private String mGradeIds = "";
    private String mShopIds = "";
    private String mShopNames = "";
    /**
     * Only fill sets this; a form that starts empty keeps it false and never sends the SM_ fields
     * while every shop is meant.
     */
    private boolean mHadShops;
    /**
     * Always an ArrayList, because each assignment creates one, which the Serializable cast in the
     * coupon click depends on.
     */
    private List<ZsyhqBean.Data.DataList> mCoupons = new ArrayList<>();

    public PackageForm(Activity activity, CheckBox forever, CheckBox fixTime, CheckBox byWeek, CheckBox byMonth,
                       CheckBox birthday, CheckBox birthMonth, View datesRow, View weekRow, View monthRow,
                       TextView start, TextView end, TextView week, TextView month) {
        mActivity = activity;
        mBoxes = new CheckBox[]{forever, fixTime, byWeek, byMonth, birthday, birthMonth};
        mDatesRow = datesRow;
        mWeekRow = weekRow;
        mMonthRow = monthRow;
        mStart = start;
        mEnd = end;
        mWeek = week;
        mMonth = month;
        // A null box, such as the missing birth-month box, is skipped; each listener holds its own
        // copy of its type.
        for (int i = 0; i < mBoxes.length; i++) {
            if (mBoxes[i] == null) {
                continue;
            }
            final int type = TYPES[i];
            // A CheckBox toggles before its click listener runs, and setValidType then ticks it
            // again, so tapping a ticked box cannot leave no box ticked.
            mBoxes[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setValidType(type);
                }
            });
        }
        mStart.setHint("开始日期");
        mEnd.setHint("结束日期");
        mWeek.setHint("选择星期");
        mMonth.setHint("选择日期");
        mStart.setOnClickListener(dateClick(mStart));
        mEnd.setOnClickListener(dateClick(mEnd));
        mWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDays("选择星期", WEEK, mWeek);
            }
        });
        mMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Day names are built on each tap: index i is shown as (i + 1) + "号" and saved as
                // i + 1, for example index 14 becomes 15.
                String[] days = new String[31];
                for (int i = 0; i < 31; i++) {
                    days[i] = (i + 1) + "号";
                }
                chooseDays("选择日期", days, mMonth);
            }
        });
        // The form starts as forever, with every date and day row hidden.
        setValidType(0);
    }

    /** The member-level, shop and coupon rows; a row left null is not on the form. */
    public PackageForm choosers(TextView grade, TextView shop, TextView coupon) {
        // A null argument is kept as null; setGrades, setShops and showCoupons then skip updating
        // that row.
        mGrade = grade;
        mShop = shop;
        mCoupon = coupon;
        if (grade != null) {
            grade.setText("全部等级");
            grade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.startActivityForResult(new Intent(mActivity, GradeActivity.class), REQUEST_GRADE);
                }
            });
        }
        if (shop != null) {
            shop.setText("全部店铺");
            shop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.startActivityForResult(new Intent(mActivity, ShopActivity.class), REQUEST_SHOP);
                }
            });
        }
        if (coupon != null) {
            coupon.setHint("选择优惠券");
            coupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, ZsYouHuiQuanActivity.class);
                    // The chooser gets the current coupons under "zsyhqDataList", and
                    // onActivityResult reads its answer from "YHQ".
                    intent.putExtra("zsyhqDataList", (Serializable) mCoupons);
                    mActivity.startActivityForResult(intent, REQUEST_COUPON);
                }
            });
        }
        return this;
    }

    /** Ticks the box of this validity type alone and shows only the rows it needs. */
    public void setValidType(int type) {
        // A type with no box, for example 7, ticks no box and hides every row, and it is still
        // what put sends.
        mValidType = type;
        for (int i = 0; i < mBoxes.length; i++) {
            if (mBoxes[i] != null) {
                mBoxes[i].setChecked(TYPES[i] == type);
            }
        }
        show(type == 1, mDatesRow, mStart, mEnd);
        show(type == 2, mWeekRow, mWeek);
        show(type == 3, mMonthRow, mMonth);
    }

    private static void show(boolean on, View... views) {
        for (View v : views) {
            v.setVisibility(on ? View.VISIBLE : View.GONE);
        }
    }

    public int getValidType() {
        return mValidType;
    }

    private View.OnClickListener dateClick(TextView view) {
        return pickDate(mActivity, view);
    }

    /** A tap opens a date picker that writes "yyyy-MM-dd" into the view. */
    public static View.OnClickListener pickDate(final Activity activity, final TextView view) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataUtils.showDateDialog(null, view, activity);
            }
        };
    }

    /** A tap opens a time picker that writes "HH:mm" into the view. */
    public static View.OnClickListener pickTime(final Activity activity, final TextView view) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens at 9:00 in 24-hour mode, and %02d pads both parts, so 9 and 5
                // give "09:05"; Locale.ROOT keeps the digits ASCII.
                new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker picker, int hour, int minute) {
                        view.setText(String.format(Locale.ROOT, "%02d:%02d", hour, minute));
                    }
                }, 9, 0, true).show();
            }
        };
    }

    /** Several days may be ticked; they are kept as their numbers, "1,3,5" (Monday is 1). */
    private void chooseDays(String title, String[] names, final TextView into) {
        // The boxes are pre-ticked from the text already in the view: "1,3" ticks indexes 0 and 2,
        // while an empty text, a non-number or an out-of-range number ticks nothing.
        final boolean[] checked = new boolean[names.length];
        for (String d : into.getText().toString().split(",")) {
            try {
                int n = Integer.parseInt(d.trim());
                if (n >= 1 && n <= names.length) {
                    checked[n - 1] = true;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        // The dialog changes checked in place, but only "确定" writes it back, so leaving the dialog
        // any other way leaves the text as it was.
        chooseSeveral(mActivity, title, names, checked, new Runnable() {
            @Override
            public void run() {
                into.setText(joinDays(checked));
            }
        }).show();
    }

    /** A dialog of names to tick: the ticks are kept in checked, "确定" runs onOk. */
    public static AlertDialog.Builder chooseSeveral(Activity activity, String title, String[] names,
                                                    final boolean[] checked, final Runnable onOk) {
        // The builder is returned unshown, so the caller can still add to it before calling show.
        return new AlertDialog.Builder(activity).setTitle(title)
                .setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        checked[which] = isChecked;
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onOk.run();
                    }
                });
    }

    /**
     * One-based numbers of the ticked entries, for example {true, false, true} gives "1,3", and
     * nothing ticked gives "".
     */
    static String joinDays(boolean[] checked) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                sb.append(sb.length() > 0 ? "," : "").append(i + 1);
            }
        }
        return sb.toString();
    }

    /**
     * Takes a chooser's result. Returns false when the result is not one of this form's.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent returns false even for this form's own request codes, and the form's state
        // is left unchanged.
        if (data == null) {
            return false;
        }
        // Both the level and the shop chooser reply with code 1100 and a list under
        // "mVipLevelList". For example, with rows [all, A ticked with g1, B, C ticked with g3],
        // the ids become "g1,g3" and the names "A,C".
        if (resultCode == 1100 && (requestCode == REQUEST_GRADE || requestCode == REQUEST_SHOP)) {
            List<ConditionBean> list = (List<ConditionBean>) data.getSerializableExtra("mVipLevelList");
            StringBuilder ids = new StringBuilder();
            StringBuilder names = new StringBuilder();
            if (list != null) {
                // Row 0 is "all"; when it is ticked the others are not, and the ids stay empty.
                for (int i = 1; i < list.size(); i++) {
                    if (list.get(i).isChecked()) {
                        ids.append(ids.length() > 0 ? "," : "").append(list.get(i).getGID());
                        names.append(names.length() > 0 ? "," : "").append(list.get(i).getCondition());
                    }
                }
            }
            if (requestCode == REQUEST_GRADE) {
                setGrades(ids.toString(), names.toString());
            } else {
                setShops(ids.toString(), names.toString());
            }
            return true;
        }
        // The coupon chooser replies with code 77. Its whole list replaces mCoupons, keeping only
        // the ticked coupons, so a null list empties the choice.
        if (resultCode == 77 && requestCode == REQUEST_COUPON) {
            List<ZsyhqBean.Data.DataList> all = (List<ZsyhqBean.Data.DataList>) data.getSerializableExtra("YHQ");
            mCoupons = new ArrayList<>();
            if (all != null) {
                for (ZsyhqBean.Data.DataList coupon : all) {
                    if (coupon.isCheck()) {
                        mCoupons.add(coupon);
                    }
                }
            }
            showCoupons();
            return true;
        }
        return false;
    }

    public void setGrades(String ids, String names) {
        // Empty or null ids show "全部等级". Ids with no names show a count, for example "a,b" gives
        // "已选2个等级"; otherwise the names are shown.
        mGradeIds = ids == null ? "" : ids;
        if (mGrade != null) {
            mGrade.setText(mGradeIds.isEmpty() ? "全部等级" : (TextUtils.isEmpty(names)
                    ? "已选" + mGradeIds.split(",").length + "个等级" : names));
        }
    }

    public void setShops(String ids, String names) {
        mShopIds = ids == null ? "" : ids;
        // The names are dropped when there are no ids, so "全部店铺" is shown and an empty SM_Name is
        // sent.
        mShopNames = mShopIds.isEmpty() || names == null ? "" : names;
        if (mShop != null) {
            mShop.setText(mShopNames.isEmpty() ? "全部店铺" : mShopNames);
        }
    }

    public List<ZsyhqBean.Data.DataList> getCoupons() {
        // This is the form's own list, not a copy.
        return mCoupons;
    }

    private void showCoupons() {
        if (mCoupon == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (ZsyhqBean.Data.DataList coupon : mCoupons) {
            // Each coupon is shown as name×count, for example "A×2,B×1"; no coupons gives an empty
            // text, so the hint shows.
            sb.append(sb.length() > 0 ? "," : "").append(coupon.getEC_Name()).append("×").append(coupon.getNum());
        }
        mCoupon.setText(sb.toString());
    }

    /** A number of 0 or more, as an amount, a count or a discount is typed. */
    public static boolean isAmount(String text) {
        // "0" passes and "-1" fails; isNumber is tested first, so parseDouble only sees text that
        // isNumber has accepted.
        return Decima2KeeplUtil.isNumber(text) && Double.parseDouble(text.trim()) >= 0;
    }

    /** A message for what is missing or wrong, or null when the validity is complete. */
    public String check() {
        // Only the fields of the chosen type are checked; text left in hidden rows is never looked
        // at.
        if (mValidType == 1) {
            String start = mStart.getText().toString();
            String end = mEnd.getText().toString();
            if (start.isEmpty() || end.isEmpty()) {
                return "请选择有效期";
            }
            try {
                // A negative result from DataUtils.compares gives the start-after-end message, and
                // text it cannot parse gives the choose-validity message.
                if (DataUtils.compares(start, end) < 0) {
                    return "开始时间不能晚于结束时间";
                }
            } catch (ParseException e) {
                return "请选择有效期";
            }
        }
        if (mValidType == 2 && mWeek.getText().toString().isEmpty()) {
            return "请选择星期";
        }
        if (mValidType == 3 && mMonth.getText().toString().isEmpty()) {
            return "请选择日期";
        }
        return null;
    }

    /** The validity, levels, shops and coupons as the RP_ fields of a recharge package. */
    public void put(RequestParams params) {
        params.put("RP_ValidType", mValidType);
        params.put("RP_ValidStartTime", mValidType == 1 ? mStart.getText().toString() : "");
        params.put("RP_ValidEndTime", mValidType == 1 ? mEnd.getText().toString() : "");
        // The week or month text is sent exactly as joinDays or fill left it, for example "1,3,5".
        params.put("RP_ValidWeekMonth", mValidType == 2 ? mWeek.getText().toString()
                : mValidType == 3 ? mMonth.getText().toString() : "");
        // An empty RP_VipGrade means every level.
        params.put("RP_VipGrade", mGradeIds);
        // A package for every shop holds no shop; one that had shops is cleared with "".
        if (!mShopIds.isEmpty() || mHadShops) {
            params.put("SM_GID", mShopIds);
            params.put("SM_Name", mShopNames);
        }
        // For example, one coupon sends [{"GID":…,"EC_Name":…,"CouponNum":2}]; no coupons sends ""
        // instead of "[]". A JSONException is rethrown unchecked, so put declares none.
        JSONArray coupons = new JSONArray();
        try {
            for (ZsyhqBean.Data.DataList coupon : mCoupons) {
                JSONObject o = new JSONObject();
                o.put("GID", coupon.getGID());
                o.put("EC_Name", coupon.getEC_Name());
                o.put("CouponNum", coupon.getNum());
                coupons.put(o);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        params.put("RP_CouponList", mCoupons.isEmpty() ? "" : coupons.toString());
    }

    /**
     * Shows a stored package. gradeNames may be null; then the number of levels is shown.
     */
    public void fill(RechargeBean bean, String gradeNames) {
        // setValidType runs first so the right row is visible, and stored times are cut to 10
        // characters by day.
        setValidType(bean.getRP_ValidType());
        if (bean.getRP_ValidType() == 1) {
            mStart.setText(day(bean.getRP_ValidStartTime()));
            mEnd.setText(day(bean.getRP_ValidEndTime()));
        } else if (bean.getRP_ValidType() == 2) {
            mWeek.setText(DataUtils.checkNull(bean.getRP_ValidWeekMonth()));
        } else if (bean.getRP_ValidType() == 3) {
            mMonth.setText(DataUtils.checkNull(bean.getRP_ValidWeekMonth()));
        }
        // A names text of "全部等级" is treated as no names, so stored ids still show their count
        // rather than that label.
        setGrades(bean.getRP_VipGrade(), "全部等级".equals(gradeNames) ? null : gradeNames);
        setShops(bean.getSM_GID(), bean.getSM_Name());
        // This is read after setShops, so it is true only when the stored package had shop ids.
        mHadShops = !mShopIds.isEmpty();
        mCoupons = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.getRP_CouponList())) {
            try {
                // Each stored coupon is marked checked, as onActivityResult and the chooser
                // expect. One bad entry or missing key clears the whole list, so either every
                // coupon is loaded or none is.
                JSONArray array = new JSONArray(bean.getRP_CouponList());
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    ZsyhqBean.Data.DataList coupon = new ZsyhqBean.Data.DataList();
                    coupon.setGID(o.getString("GID"));
                    coupon.setEC_Name(o.getString("EC_Name"));
                    coupon.setNum(o.getInt("CouponNum"));
                    coupon.setCheck(true);
                    mCoupons.add(coupon);
                }
            } catch (JSONException e) {
                mCoupons.clear();
            }
        }
        showCoupons();
    }

    /**
     * The same 10-character cut as EditRechargeActivity.day, for example "yyyy-MM-dd HH:mm:ss"
     * text keeps only its "yyyy-MM-dd" part.
     */
    private static String day(String time) {
        String s = DataUtils.checkNull(time);
        return s.length() > 10 ? s.substring(0, 10) : s;
    }
}
