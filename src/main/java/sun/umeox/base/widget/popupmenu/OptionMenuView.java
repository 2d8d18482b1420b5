package sun.umeox.base.widget.popupmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import sun.umeox.base.R;

/**
 * A row or column (orientation) of {@link OptionItemView}s, one per {@link OptionMenu}; a tap on
 * one is reported to the {@link OnOptionMenuClickListener}.
 */
public class OptionMenuView extends LinearLayout {

    private final List<OptionMenu> menus = new ArrayList<>();
    private OnOptionMenuClickListener listener;

    public OptionMenuView(Context context) {
        this(context, null);
    }

    public OptionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOptionMenus(List<OptionMenu> options) {
        menus.clear();
        menus.addAll(options);
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < menus.size(); i++) {
            final int position = i;
            final OptionMenu menu = menus.get(i);
            OptionItemView item = (OptionItemView) inflater.inflate(R.layout.menuitem_default, this, false);
            item.setOptionMenu(menu);
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onOptionMenuClick(position, menu);
                }
            });
            addView(item, new LayoutParams(
                    getOrientation() == VERTICAL ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
        }
    }

    public List<OptionMenu> getOptionMenus() {
        return menus;
    }

    @Override
    public void setOrientation(int orientation) {
        super.setOrientation(orientation);
        if (!menus.isEmpty()) {
            setOptionMenus(new ArrayList<>(menus));
        }
    }

    public void setOnOptionMenuClickListener(OnOptionMenuClickListener listener) {
        this.listener = listener;
    }

    public interface OnOptionMenuClickListener {
        /** Return true to close the popup the menu is shown in. */
        boolean onOptionMenuClick(int position, OptionMenu menu);
    }
}
