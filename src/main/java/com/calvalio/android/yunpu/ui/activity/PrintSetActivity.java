/*
 * Edits the receipt printer settings: whether printing is on, the paired Bluetooth printer, the
 * pause between prints and the paper width. load fetches the current PrintSetting and fills the
 * screen. The printer and paper rows open pickers that write straight into their labels, and save
 * reads those labels and the interval box into request parameters for PrintSetting.save, then
 * reloads on success. The copy-count row only opens PrintSetNumActivity and shows the product-sale
 * count read here.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.suke.widget.SwitchButton;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 小票打印设置：是否打印、蓝牙打印机、连续打印的间隔和纸宽；各类小票的份数在
 * {@link PrintSetNumActivity}。保存到 PrintSet/EditPrintSet，成功后重读并写进 MyApplication。
 */
public class PrintSetActivity extends BaseActivity {

    TextView tvBackActivity;
    TextView rechargeTitle;
    RelativeLayout rlPrintSetTitle;
    SwitchButton switchOpenPrint;
    RelativeLayout rlPrintSetSwitch;
    TextView tvDevice;
    TextView tvPrintSetPrint;
    ImageView tvPrintSetCheckPrint;
    RelativeLayout tvPrintSetConnectBluetooth;
    TextView tvDyjg;
    EditText etDyjg;
    TextView tvJgTime;
    RelativeLayout rlDyjg;
    TextView tvDyz;
    TextView spPrintPaper;
    ImageView imgDyz;
    RelativeLayout rlDyz;
    TextView tvPrintNumTl;
    TextView tvPrintNum;
    ImageView imgPrintNum;
    RelativeLayout rlPrintNum;
    LinearLayout llPrintSet;
    LinearLayout middleView;
    TextView tvPrintSetSave;

    /**
     * Only these two paper widths are offered. A stored width outside this list is shown as the
     * first one.
     */
    static final List<String> PAPERS = Arrays.asList("58mm", "80mm");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_set);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        rechargeTitle.setText("打印设置");
        setListener();
        load();
    }

    private void setListener() {
        tvBackActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        switchOpenPrint.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The other settings are visible only while printing is on, but save still sends
                // their values when it is off.
                llPrintSet.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        tvPrintSetConnectBluetooth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePrinter();
            }
        });
        rlDyz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick(PAPERS, spPrintPaper);
            }
        });
        rlPrintNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PrintSetActivity.this, PrintSetNumActivity.class));
            }
        });
        tvPrintSetSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /** 从已配对的蓝牙设备中选打印机。 */
    private void choosePrinter() {
        // Printer names come only from devices that are already bonded; no discovery is started.
        List<String> names = new ArrayList<>();
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null && adapter.getBondedDevices() != null) {
                for (BluetoothDevice d : adapter.getBondedDevices()) {
                    names.add(d.getName());
                }
            }
        } catch (SecurityException e) {
            // Without Bluetooth permission the list is emptied, which leads to the same toast as
            // having no paired device.
            names.clear();
        }
        if (names.isEmpty()) {
            CustomToast.makeText(this, "没有已配对的蓝牙打印机", Toast.LENGTH_SHORT).show();
            return;
        }
        pick(names, tvPrintSetPrint);
    }

    private void pick(List<String> items, TextView into) {
        Pickers.pick(this, items, into, null);
    }

    private void load() {
        PrintSetting.load(this, new PrintSetting.Listener() {
            @Override
            public void onLoaded(PrintSetting setting) {
                // Only the string "1" counts as enabled; null or any other value turns printing
                // off.
                boolean open = "1".equals(setting.PS_IsEnabled);
                switchOpenPrint.setChecked(open);
                // Visibility is also set directly here so that the panel matches the loaded state.
                llPrintSet.setVisibility(open ? View.VISIBLE : View.GONE);
                tvPrintSetPrint.setText(setting.PS_PrinterName == null ? "" : setting.PS_PrinterName);
                // A missing interval shows as 0, which save accepts.
                etDyjg.setText(setting.PS_IntervalTime == null ? "0" : setting.PS_IntervalTime);
                spPrintPaper.setText(PAPERS.contains(setting.PS_PaperType) ? setting.PS_PaperType : PAPERS.get(0));
                tvPrintNum.setText("商品消费" + PrintSetting.times(setting.PS_SPXF) + "份");
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(PrintSetActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** 开启打印要选了打印机；间隔是 0 到 60 秒的整数（空为 0）。 */
    private void save() {
        // Example: an empty box is saved as "0" and "45" passes. "61" fails the range check and
        // "075" fails the one-or-two-digit pattern, and both show the same toast.
        String interval = etDyjg.getText().toString().trim();
        if (interval.isEmpty()) {
            interval = "0";
        }
        if (!interval.matches("\\d{1,2}") || Integer.parseInt(interval) > 60) {
            CustomToast.makeText(this, "打印间隔请输入0-60的整数", Toast.LENGTH_SHORT).show();
            return;
        }
        // A printer is required only when printing is on. The label text is what gets sent as
        // PS_PrinterName.
        if (switchOpenPrint.isChecked() && TextUtils.isEmpty(tvPrintSetPrint.getText().toString())) {
            CustomToast.makeText(this, "请选择打印机", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("PS_IsEnabled", switchOpenPrint.isChecked() ? "1" : "0");
        params.put("PS_PrinterName", tvPrintSetPrint.getText().toString());
        params.put("PS_IntervalTime", interval);
        params.put("PS_PaperType", spPrintPaper.getText().toString());
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                CustomToast.makeText(PrintSetActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                // Reloading after a successful save shows the values as stored rather than as
                // typed.
                load();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(PrintSetActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "保存设置中...", false);
        PrintSetting.save(this, params, callBack);
    }
}
