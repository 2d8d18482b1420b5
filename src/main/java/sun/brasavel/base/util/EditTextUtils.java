package sun.brasavel.base.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Input limits for text fields.
 */
public class EditTextUtils {

    /**
     * Drops every typed or pasted character that matches regex (a pattern of forbidden
     * characters, e.g. "[，,#]") and caps the text at maxLength characters.
     */
    public static void limitInput(EditText editText, String regex, int maxLength) {
        final Pattern pattern = Pattern.compile(regex);
        InputFilter forbidden = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String text = source.subSequence(start, end).toString();
                String cleaned = pattern.matcher(text).replaceAll("");
                return cleaned.equals(text) ? null : cleaned;
            }
        };
        editText.setFilters(new InputFilter[]{forbidden, new InputFilter.LengthFilter(maxLength)});
    }
}
