package sun.umeox.base.widget.popupmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The view of one {@link OptionMenu} in an {@link OptionMenuView} (layout menuitem_default): its
 * title, with its icon on the left when it has one.
 */
public class OptionItemView extends AppCompatTextView {

    private OptionMenu menu;

    public OptionItemView(Context context) {
        this(context, null);
    }

    public OptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getPaddingLeft() == 0 && getPaddingTop() == 0) {
            int h = dp(16);
            int v = dp(10);
            setPadding(h, v, h, v);
        }
        setGravity(Gravity.CENTER_VERTICAL);
        setCompoundDrawablePadding(dp(8));
        setSingleLine(true);
        if (getBackground() == null) {
            TypedValue value = new TypedValue();
            if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true)) {
                setBackgroundResource(value.resourceId);
            }
        }
    }

    public OptionMenu getOptionMenu() {
        return menu;
    }

    public void setOptionMenu(OptionMenu menu) {
        this.menu = menu;
        setText(menu.getTitle());
        setCompoundDrawablesRelativeWithIntrinsicBounds(menu.getIcon(), null, null, null);
        setEnabled(menu.isEnabled());
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
