package sun.umeox.base.chat.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static string checks used by the chat and map code.
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** True when str holds something other than blanks and the text "null". */
    public static boolean isValid(String str) {
        return str != null && str.trim().length() > 0 && !"null".equals(str.trim());
    }

    /** str without spaces, tabs and line breaks. */
    public static String replaceBlank(String str) {
        if (str == null) {
            return "";
        }
        Matcher m = Pattern.compile("\\s*|\t|\r|\n").matcher(str);
        return m.replaceAll("");
    }

    public static int toInt(String str, int defaultValue) {
        if (str == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
