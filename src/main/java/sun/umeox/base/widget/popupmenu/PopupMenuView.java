package sun.umeox.base.widget.popupmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup with the visible items of a menu resource, shown under an anchor view (its right edge
 * lined up with the anchor's). A tap goes to the listener; the popup closes when it returns true.
 */
public class PopupMenuView extends PopupWindow {

    private final OptionMenuView menuView;
    private OptionMenuView.OnOptionMenuClickListener listener;

    /** Inflates menuRes into menu (for example a MenuBuilder) and lists its visible items. */
    public PopupMenuView(Context context, int menuRes, Menu menu) {
        super(context);
        new MenuInflater(context).inflate(menuRes, menu);
        List<OptionMenu> options = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                options.add(new OptionMenu(item));
            }
        }
        menuView = new OptionMenuView(context);
        menuView.setOrientation(OptionMenuView.HORIZONTAL);
        menuView.setOptionMenus(options);
        menuView.setOnOptionMenuClickListener((position, option) -> {
            boolean close = listener == null || listener.onOptionMenuClick(position, option);
            if (close) {
                dismiss();
            }
            return close;
        });

        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(6 * density);
        menuView.setBackground(background);
        menuView.setElevation(4 * density);

        setContentView(menuView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /** LinearLayout.HORIZONTAL (0) or VERTICAL (1). */
    public int getOrientation() {
        return menuView.getOrientation();
    }

    public void setOrientation(int orientation) {
        menuView.setOrientation(orientation);
    }

    public void setOnMenuClickListener(OptionMenuView.OnOptionMenuClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        menuView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int xOffset = anchor.getWidth() - menuView.getMeasuredWidth();
        int yOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                anchor.getResources().getDisplayMetrics());
        showAsDropDown(anchor, xOffset, yOffset);
    }
}
