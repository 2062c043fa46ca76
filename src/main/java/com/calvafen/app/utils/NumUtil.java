package com.calvafen.app.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumUtil {

    /**
     * 格式化double类型的数字
     * @param d double数字
     * @return      string 小数点后一位 如果为整数则去小数
     */
    public static String formatDouble(double d) {
        BigDecimal bd = BigDecimal.valueOf(d);
        // Rounds away from zero to one decimal, using the shortest decimal text of d. For example,
        // 2.01 gives 2.1 and 2.1 stays 2.1.
        bd = bd.setScale(1, RoundingMode.UP);
        d = bd.doubleValue();
        double temp = d - Math.round(d);
        // Whole results drop the decimal: 3.0 gives "3", while 2.5 stays "2.5".
        if (temp == 0) {
            return String.valueOf((long)d);
        }
        return String.valueOf(d);
    }

}
