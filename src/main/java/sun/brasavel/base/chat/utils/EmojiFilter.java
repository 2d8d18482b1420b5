/*
 * Detects and strips emoji-like characters in text by examining UTF-16 chars one at a time.
 * containsEmoji flags surrogate pairs that decode into a fixed supplementary range, various BMP
 * symbol ranges and keycap sequences. filterEmoji keeps only chars from an allowed set, which
 * drops every surrogate half. isWherecomEmoji checks a separate comma-terminated numeric format.
 */
package sun.brasavel.base.chat.utils;

import java.util.regex.Pattern;

import sun.umeox.base.chat.utils.StringUtil;

public class EmojiFilter {

    /**
     * 检测是否有emoji字符
     *
     * @return 含有则返回true
     */
    public static boolean containsEmoji(String source) {
        // A null source throws NullPointerException here; an empty one returns false.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (codePoint >= 0xD800 && codePoint <= 0xDBFF) {
                // 高代理项，与下一个字符组合成完整码点
                if (source.length() > 1 && i < source.length() - 1) {
                    // Standard surrogate decoding: 0xD83D followed by 0xDE00 gives 0x200 + 61*1024
                    // + 0x10000 = 0x1F600, which is inside the range, so the method returns true.
                    // The low half is not skipped and is tested again as the next char.
                    int unicode = source.charAt(i + 1) - 0xDC00 + (codePoint - 0xD800) * 1024 + 0x10000;
                    if (unicode >= 0x1D000 && unicode <= 0x1FAFF) {
                        return true;
                    }
                }
            } else {
                if (codePoint >= 0x2100 && codePoint <= 0x27FF && codePoint != 0x263B) {
                    return true;
                }
                if (codePoint >= 0x2B05 && codePoint <= 0x2B07) {
                    return true;
                }
                if (codePoint >= 0x2934 && codePoint <= 0x2935) {
                    return true;
                }
                if (codePoint >= 0x3297 && codePoint <= 0x3299) {
                    return true;
                }
                if (codePoint == 0xA9 || codePoint == 0xAE || codePoint == 0x303D || codePoint == 0x3030
                        || codePoint == 0x2B55 || codePoint == 0x2B1C || codePoint == 0x2B1B || codePoint == 0x2B50
                        || codePoint == 0x231A) {
                    return true;
                }
                // A following 0x20E3 (combining enclosing keycap) makes any char count, such as
                // '1' followed by 0x20E3.
                if (source.length() > 1 && i < source.length() - 1 && source.charAt(i + 1) == 0x20E3) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否为普通（非emoji）字符，过滤时保留这些字符
     */
    private static boolean isEmojiCharacter(char codePoint) {
        return codePoint == 0x0 || codePoint == '\t' || codePoint == '\n' || codePoint == '\r'
                || (codePoint >= 0x20 && codePoint <= 0xD7FF)
                || (codePoint >= 0xE000 && codePoint <= 0xFFFD)
                || (codePoint >= 0x10000 && codePoint <= 0x10FFFF);
    }

    /**
     * 过滤所有emoji字符
     */
    public static String filterEmoji(String source) {
        if (StringUtil.isEmpty(source)) {
            return source;
        }
        StringBuilder buf = null;
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            // Surrogate halves fail this test, so a pair such as 0xD83D 0xDE00 is dropped
            // entirely, as is every control char other than 0, tab, LF and CR.
            if (isEmojiCharacter(codePoint)) {
                if (buf == null) {
                    buf = new StringBuilder(source.length());
                }
                buf.append(codePoint);
            }
        }
        // Returns the original instance when nothing was removed; a string whose chars are all
        // removed gives an empty string, because buf stays null.
        if (buf == null) {
            return "";
        } else {
            if (buf.length() == len) {
                return source;
            } else
                return buf.toString();
        }
    }

    /**
     * True only when the whole string is one or more groups of 10x or 11x, each followed by a
     * comma; for example, "101,115," matches, but "101,115" and "120," do not.
     */
    public static boolean isWherecomEmoji(String source) {
        String eTail = "^(1(0|1)\\d,)+$";
        Pattern pattern = Pattern.compile(eTail);
        return pattern.matcher(source).matches();
    }
}
