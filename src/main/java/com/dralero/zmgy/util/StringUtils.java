/*
 * Validates password strings by regex and formats doubles to two decimal places.
 */
package com.dralero.zmgy.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * 密码验证 由6-12位数长度的数字字母组合，不符合时返回 true
     *
     * @param inputStr
     * @return
     */
    public static boolean regx(String inputStr) {
        // The result is inverted: true means invalid, and null or empty counts as invalid.
        if (inputStr == null || "".equals(inputStr)) {
            return true;
        } else {
            // Requires 6 to 12 non-space characters that are not all digits, all letters or all
            // symbols and contain no CJK ideographs; 'abc123' matches and returns false, '123456'
            // returns true.
            String regx = "^(?!^\\d+$)(?!^[A-Za-z]+$)(?!^[^A-Za-z0-9]+$)(?!^.*[\\u4E00-\\u9FA5].*$)^\\S{6,12}$";
            Pattern pattern = Pattern.compile(regx);
            Matcher matcher = pattern.matcher(inputStr);
            return !matcher.matches();
        }
    }

    /**
     * 保留两位小数
     *
     * @param value
     * @return
     */
    public static String formatDoubleScale(double value) {
        // Going through Double.toString keeps the decimal as printed, so 2.345 rounds half-up to
        // 2.35 instead of 2.34 from its binary value.
        BigDecimal bd = new BigDecimal(Double.toString(value));
        BigDecimal bd2 = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        String result = new DecimalFormat("0.00").format(bd2.doubleValue());
        if (result.endsWith(".0")) {
            result = result.replace(".0", ".00");
        }
        return result;
    }
}
