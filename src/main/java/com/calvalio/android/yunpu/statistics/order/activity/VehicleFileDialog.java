/*
 * Collects one vehicle record (plate, brand, colour, mileage and insurance date) in a dialog and
 * posts it to either the add endpoint or the edit endpoint. The constructor stores the mode flag,
 * the record to prefill, the member card and the owning screen's handler. onCreate then binds the
 * views, sets the title by mode, prefills from the record and wires the buttons. On confirm the
 * plate is validated, form parameters are built and posted. On success a confirmation alert is
 * shown, and only when that alert is dismissed is message 1 sent to the handler and this dialog
 * closed.
 */
package com.calvalio.android.yunpu.statistics.order.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.liangmutian.mypicker.DatePickerDialog;
import com.example.liangmutian.mypicker.DateUtil;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.login.jsonbean.ReportMessageBean;
import com.calvalio.android.yunpu.statistics.order.bean.VehicleFileBean;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.DateTimeUtil;
import com.calvalio.android.yunpu.utils.TextChange;
import com.calvalio.android.yunpu.utils.TransInformation;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class VehicleFileDialog extends Dialog {

    private Context context;
    private EditText etNub;
    private EditText etPp;
    private EditText etYs;
    private EditText etLc;
    private TextView etRq;
    private TextView tvTitle;

    private List<ReportMessageBean.DataBean.GetSysSwitchListBean> mSwitchEntity;
    VehicleFileBean.Data.DataList dataList;
    String type;//类型（1.添加 其他.修改）
/**
 * Shared by the prefill and the date field click. Parsing and then formatting with the same
 * pattern normalises stored text to the year-month-day form, and any trailing text after the date
 * part is dropped, because parse(String) stops where the pattern ends.
 */
DateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Card sent only by the add request. Edit mode sends the record's own card instead, so callers
     * opening an edit may pass an empty string here.
     */
    String VIP_Card;


    /**
     * Holds the most recently shown picker; each click on the date field builds a new one.
     */
    private Dialog datesDialog;
    private VehicleFilesActivity.ChangeHandler changeHandler;

    /**
     * type must not be null, because onCreate and the confirm click call equals on it. dataList
     * may be null only in add mode ("1"), since setData reads the card and GID from it.
     */
    public VehicleFileDialog(String VIP_Card,String type, VehicleFileBean.Data.DataList dataList, Context context, VehicleFilesActivity.ChangeHandler changeHandler) {

        super(context, R.style.mdialog);
        this.context = context;
this.dataList=dataList;
this.type=type;
        this.VIP_Card=VIP_Card;
this.changeHandler=changeHandler;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //让dialog背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_vehicle_file);
        etNub=findViewById(R.id.et_nub);
        etPp=findViewById(R.id.et_pp);
        etYs=findViewById(R.id.et_ys);
        etLc=findViewById(R.id.et_lc);
        etRq=findViewById(R.id.et_rq);
        tvTitle=findViewById(R.id.tv_title);
if(type.equals("1")){
    tvTitle.setText("添加档案");
}else{
    tvTitle.setText("编辑档案");
}
        // The transformation only changes how the plate is displayed. Validation and upload read
        // the field's actual text.
        etNub.setTransformationMethod(new TransInformation());
        getWindow().findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
if(type.equals("1")){
    addData();
}else{
    setData();
}
            }
        });
        getWindow().findViewById(R.id.bt_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getWindow().findViewById(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
// Prefill happens only when a record is given. The mileage is concatenated onto an empty string so
// that setText receives text; an int argument would be read as a resource id.
if(dataList!=null){
    etNub.setText(dataList.getCD_NumberPlate());
    etPp.setText(dataList.getCD_Brand());
    etYs.setText(dataList.getCD_Color());
    etLc.setText(""+dataList.getCD_Mileage());
    try {
        // A null date leaves the field empty. Text that fails to parse is only logged, which also
        // leaves the field empty.
        if(dataList.getCD_InsureDate()!=null){
           etRq.setText(dateFormat.format(dateFormat.parse(dataList.getCD_InsureDate())));
        }

    } catch (ParseException e) {
        e.printStackTrace();
    }
}
        etRq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field opens the picker at today's date. Otherwise the current text is
                // normalised and used as the starting point; if it fails to parse, the exception
                // is logged and no picker opens.
                if(etRq.getText().toString().isEmpty()){
                    showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()),etRq);
                }else {

                    try {
                        showDateDialog(DateUtil.getDateForString(dateFormat.format(dateFormat.parse(etRq.getText().toString()))),etRq);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    public static boolean isCarNo(String carNo) {
        return TextChange.isCarNo(carNo);
    }
    /**
     * The plate is rejected before any request is built. All other fields are sent exactly as
     * typed, even when empty, together with the card given to the constructor.
     */
    private void addData() {
        if(!isCarNo(etNub.getText().toString())){
            CustomToast.makeText(context, "车牌号有误或车牌号码大小写不正确", 0).show();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("VIP_Card",VIP_Card);
        params.put("CD_NumberPlate",etNub.getText().toString());
        params.put("CD_Brand",etPp.getText().toString());
        params.put("CD_Color",etYs.getText().toString());
        params.put("CD_Mileage",etLc.getText().toString());
        params.put("CD_InsureDate",etRq.getText().toString());
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                dialog.setTitleText("添加车辆成功!");
                dialog.setConfirmText("确认");
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The handler treats what == 1 as a request to refetch the list, so the
                        // new record appears once the alert is dismissed.
                        Message message=Message.obtain();
                        message.what=1;
                        changeHandler.sendMessage(message);
                       dismiss();
                    }
                });
                dialog.show();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(context, msg, 0).show();
            }
        };
        HttpHelper.post(context, HttpAPI.API().ADDCARDOC, params, callBack);
    }
    /**
     * Same flow as addData, but posts to the edit endpoint. The card and GID are taken from the
     * prefilled record so the request names the record being changed.
     */
    private void setData() {
        if(!isCarNo(etNub.getText().toString())){
            CustomToast.makeText(context, "车牌号有误", 0).show();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("VIP_Card",dataList.getVIP_Card());
        params.put("CD_NumberPlate",etNub.getText().toString());
        params.put("CD_Brand",etPp.getText().toString());
        params.put("CD_Color",etYs.getText().toString());
        params.put("CD_Mileage",etLc.getText().toString());
        params.put("CD_InsureDate",etRq.getText().toString());
        params.put("GID",dataList.getGID());
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                dialog.setTitleText("编辑车辆成功!");
                dialog.setConfirmText("确认");
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Message message=Message.obtain();
                        message.what=1;
                        changeHandler.sendMessage(message);
                        dismiss();
                    }
                });
                dialog.show();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(context, msg, 0).show();
            }
        };
        HttpHelper.post(context, HttpAPI.API().EDITCARDOC, params, callBack);
    }
    /**
     * date must hold at least three entries, read as year, month and day, and each one is passed
     * to the builder reduced by one.
     */
    private void showDateDialog(List<Integer> date, final TextView mTextView) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(context);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dates) {
                // Month and day are zero-padded to two digits, so 3 becomes "03" while 12 stays
                // "12". This matches the yyyy-MM-dd pattern that later parses this field.
                mTextView.setText(dates[0] + "-" + (dates[1] > 9 ? dates[1] : "0" + dates[1]) + "-" + (dates[2] > 9 ? dates[2] : ("0" + dates[2])));
            }

            @Override
            public void onCancel() {

            }
        }).setSelectYear(date.get(0) - 1).setSelectMonth(date.get(1) - 1).setSelectDay(date.get(2) - 1);
        datesDialog = builder.create();
        datesDialog.show();
    }
}
