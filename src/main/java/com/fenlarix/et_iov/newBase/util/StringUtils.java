/*
 * String helpers for thousands-separated amounts, rate formatting with trailing zeros removed, and
 * filtering text to ASCII letters and CJK ideographs.
 */
package com.fenlarix.et_iov.newBase.util;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 类  名：StringUtils
 * 类描述：对String类型常用的操作和扩展
 */
public class StringUtils {

    /**
     * 金额加千位符
     *
     * @param s
     * @return
     */
    public static String stringNumberFormat(String s) {
        DecimalFormat df = null;
        // Decimals shown follow the input: "12." keeps a bare dot, one decimal stays one, and two
        // or more are rounded to two, so "1234567.891" gives "1,234,567.89"; a leading dot as in
        // ".5" has index 0 and takes the integer pattern.
        if (s.indexOf(".") > 0) {
            switch (s.length() - s.indexOf(".") - 1) {
                case 0:
                    df = new DecimalFormat("###,##0.");
                    break;
                case 1:
                    df = new DecimalFormat("###,##0.0");
                    break;
                default:
                    df = new DecimalFormat("###,##0.00");
                    break;
            }
        } else {
            df = new DecimalFormat("###,##0");
        }
        double number = 0.0;
        // Unparseable input is formatted as zero in the chosen pattern.
        try {
            number = Double.parseDouble(s);
        } catch (Exception e) {
            number = 0.0;
        }
        return df.format(number);
    }

    /**
     * 功能说明：
     * 获取由中文或英文组成的字符串
     *
     * @param str
     * @return
     */
    public static String getChineseOrEnglish(String str) {
        // Removes each character outside a-z, A-Z and U+4E00 to U+9FA5, so "ab 1中" becomes "ab中".
        Pattern p = Pattern.compile("[^a-zA-Z\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        String s = m.replaceAll("").trim();
        return s;
    }

    /**
     * 功能说明：
     * 判断是否是以中文或英文组成
     *
     * @param str
     * @return
     */
    public static boolean isAllChineseOrEnglish(String str) {
        Pattern p = Pattern.compile("[^a-zA-Z\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        String s = m.replaceAll("").trim();
        // True only when nothing was removed; an empty string also passes.
        return (s.length() == str.length());
    }

    /**
     * 格式化利率
     * @param rate
     * @return
     */
    public static String formateRate(String rate) {
        return  replace(new DecimalFormat("#.##").format(Double.parseDouble(rate)));
    }

    /**
     * 去掉字符串中“0”字符  1.5200→1.52；1.0000→1
     * @param content
     * @return
     */
    public static String replace(String content) {
        // The dot check keeps integers such as "100" from losing their zeros, while "10.50"
        // becomes "10.5".
        if (null != content && content.indexOf(".") > 0) {
            content = content.replaceAll("0+?$", "");//去掉多余的0
            content = content.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return content;
    }
}
