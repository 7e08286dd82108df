/*
 * Builds an order number from the given prefix, the current local time as yyMMddHHmmss, and a
 * random four-digit number.
 */
package com.calvalio.android.yunpu.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * 创建订单号
 */

public class CreateOrder {

    public static String createOrder(String orderId) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss");
        String orderNo = orderId + sdf.format(new Date());
        // nextInt(9000) gives 0 to 8999, so adding 1000 gives 1000 to 9999, which is always four
        // digits.
        int num = new Random().nextInt(9000) + 1000;
        String makeupNumber = String.valueOf(num);
        orderNo += makeupNumber;
        return orderNo;
    }

}
