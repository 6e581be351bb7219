package com.fenlarix.et_iov.newBase.util;

import java.math.BigDecimal;

/**
 * 提供精确的算术运算
 */
public class ArithUtil {
    /**
     * 除法运算精度(默认小数保留位数)
     */
    private static final int DEF_DIV_SCALE = 10;

    private ArithUtil() {}

    /**
     * 加法运算
     *
     * @param augend 被加数
     * @param addend 加数
     * @return
     */
    public static double add(String augend, String addend) {
        // String input makes decimal text such as "0.1" exact; only the final doubleValue rounds.
        // add("0.1","0.2") gives 0.3, where double arithmetic gives 0.30000000000000004. Null or
        // non-numeric text throws.
        BigDecimal b1 = new BigDecimal(augend);
        BigDecimal b2 = new BigDecimal(addend);
        return b1.add(b2).doubleValue();
    }

    /**
     * 减法运算
     * @param minuend 被减数
     * @param subtrahend 减数
     * @return
     */
    public static double sub(String minuend, String subtrahend) {
        BigDecimal b1 = new BigDecimal(minuend);
        BigDecimal b2 = new BigDecimal(subtrahend);
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 乘法运算
     * @param multiplicand 被乘数
     * @param multiplier 乘数
     * @return
     */
    public static double mul(String multiplicand, String multiplier) {
        BigDecimal b1 = new BigDecimal(multiplicand);
        BigDecimal b2 = new BigDecimal(multiplier);
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 乘法运算
     * @param multiplicand 被乘数
     * @param multiplier 乘数
     * @return
     */
    public static double mul(String multiplicand, String multiplier, int scale) {
        BigDecimal b1 = new BigDecimal(multiplicand);
        BigDecimal b2 = new BigDecimal(multiplier);
        // HALF_UP rounding: mul("1.005","1",2) gives 1.01.
        return b1.multiply(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     * @param dividend 被除数
     * @param divisor 除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double div(String dividend, String divisor, int scale) {
        // A scale of 0 is allowed and yields a whole number. Only negative scales are rejected.
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(dividend);
        BigDecimal b2 = new BigDecimal(divisor);
        // A divisor of "0" throws ArithmeticException. div("10","3",2) gives 3.33.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**
     *
     * 功能说明：
     * 比较String字符串大小
     *
     * @param str1
     * @param str2
     * @return
     * ：
     * = 0 等于
     * > 0 大于
     * < 0 小于
     */
    public static int compareString(String str1, String str2) {
        BigDecimal b1 = new BigDecimal(str1);
        BigDecimal b2 = new BigDecimal(str2);
        // Compares by value and ignores scale, so "2.0" against "2.00" returns 0.
        return b1.compareTo(b2);
    }




}
