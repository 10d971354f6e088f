/*
 * Null-safe string checks; a string of spaces does not count as empty here.
 */
package com.rentalio.ywyd.core.util;

/**
 * 字符串
 */
public class TextUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * null 转为空字符串
     */
    public static String isEmptyConvert(String str) {
        return str == null ? "" : str;
    }
}
