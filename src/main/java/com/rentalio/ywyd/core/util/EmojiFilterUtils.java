/*
 * Scans a string code point by code point and reports whether any falls in a fixed set of symbol
 * ranges or is 0x200D or 0xFE0F; null yields false.
 */
package com.rentalio.ywyd.core.util;

/**
 * 表情符号检查
 */
public class EmojiFilterUtils {

    public static boolean hasEmoji(String source) {
        if (source == null) {
            return false;
        }
        for (int i = 0; i < source.length(); ) {
            int codePoint = source.codePointAt(i);
            if (isEmoji(codePoint)) {
                return true;
            }
            // Advancing by charCount steps over both halves of a surrogate pair, so a code point
            // above 0xFFFF such as 0x1F600 is tested whole.
            i += Character.charCount(codePoint);
        }
        return false;
    }

    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || codePoint == 0x200D || codePoint == 0xFE0F;
    }
}
