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

    /** value as an int (a number, or text holding one), or defaultValue when it is neither. */
    public static int toInt(Object value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
