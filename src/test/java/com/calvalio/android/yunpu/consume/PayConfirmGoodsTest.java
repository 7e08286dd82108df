package com.calvalio.android.yunpu.consume;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.consume.activity.PayConfirmActivity;
import com.calvalio.android.yunpu.consume.activity.SetGoodsInfomationActivity;
import com.calvalio.android.yunpu.goods.consume.DataHolder;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static com.calvalio.android.yunpu.AppTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** At the pay screen a goods line opens the line editor; a new quantity changes what is due. */
@RunWith(RobolectricTestRunner.class)
public class PayConfirmGoodsTest {
    @BeforeClass
    public static void startServer() throws Exception {
        server();
    }

    @Test
    public void editedQuantityChangesWhatIsDue() throws Exception {
        GoodsCheckResponseByType.DataBean.DataListBean wash = new GoodsCheckResponseByType.DataBean.DataListBean();
        wash.setGID("sg-wash");
        wash.setPM_Name("精洗SG");
        wash.setPM_UnitPrice(30);
        wash.setPM_SpecialOfferMoney(-1);
        wash.setEachMoney(30);
        wash.setNum(2);
        DataHolder.getInstance(RuntimeEnvironment.getApplication()).setData(Collections.singletonList(wash));
        // as the car-beauty screen sends it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayConfirmActivity.class)
                .putExtra("isSPXF", true).putExtra("page_flag", "SPXF").putExtra("card", "00000")
                .putExtra("order_money", "60.00").putExtra("discount_money", "60.00").putExtra("memberName", "散客");
        PayConfirmActivity pay = Robolectric.buildActivity(PayConfirmActivity.class, intent).setup().get();
        shadowOf((ListView) pay.findViewById(R.id.lv_pay_goods)).performItemClick(0);
        Intent toEdit = shadowOf(pay).getNextStartedActivity();
        SetGoodsInfomationActivity edit = Robolectric.buildActivity(SetGoodsInfomationActivity.class, toEdit).setup().get();
        EditText num = edit.findViewById(R.id.et_num);
        // the user taps the quantity (the field takes focus)
        num.getOnFocusChangeListener().onFocusChange(num, true);
        num.setText("3");
        assertEquals("90.0", ((EditText) edit.findViewById(R.id.et_xj)).getText().toString());
        edit.findViewById(R.id.tv_save).performClick();
        shadowOf(pay).receiveResult(toEdit, 1122, shadowOf(edit).getResultIntent());
        assertEquals("90.00", ((TextView) pay.findViewById(R.id.tv_pay_receivable)).getText().toString());
        assertEquals("精洗SG ×3  90.00", ((ListView) pay.findViewById(R.id.lv_pay_goods)).getAdapter().getItem(0));
    }
}
