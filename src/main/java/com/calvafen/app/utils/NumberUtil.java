package com.calvafen.app.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberUtil {

    /**
     * double类型截取整型
     */
    public static String getIntString(double d){
        // Takes the plain text before the dot, which truncates toward zero. For example, -1.9 gives
        // "-1" and 1.0E7 gives "10000000".
        return BigDecimal.valueOf(d).toPlainString().split("\\.")[0];
    }

    //数字三成分割符
    // 余额数
    public static String balanceFormat(double amount) {
        // Groups thousands and always shows two decimals. For example, 1234567.891 gives
        // "1,234,567.89" and 0.5 gives "0.50".
        DecimalFormat df = new DecimalFormat("###,##0.00");
        //把格式设置好
        df.setMaximumFractionDigits(2);
        //格式化
        String s = df.format(amount);
        return s;
    }

    //将毫秒转成"时分秒"格式
    public static String formatTime(long time) {
        String mHour = "";
        String mMin = "";
        String mSec = "";
        // Hours are not capped at 24, and only seconds are zero-padded. For example, 3725000 ms
        // gives "1时2分05秒".
        long hour = time / 1000 / 60 / 60;
        long minute = time / 1000 / 60 % 60;
        long second = time / 1000 % 60;
        mHour = hour + "时";
        mMin = minute + "分";
        mSec = String.valueOf(second);
        if (mSec.length() == 1) {
            mSec = "0" + mSec;
        }
        mSec += "秒";
        return mHour + mMin + mSec;
    }
}
