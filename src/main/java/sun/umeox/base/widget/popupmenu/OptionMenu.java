package sun.umeox.base.widget.popupmenu;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

/**
 * One entry of a {@link PopupMenuView}, taken from a menu resource item: its id, title and icon.
 */
public class OptionMenu {

    private final int id;
    private final CharSequence title;
    private final Drawable icon;
    private final boolean enabled;

    public OptionMenu(MenuItem item) {
        this.id = item.getItemId();
        this.title = item.getTitle();
        this.icon = item.getIcon();
        this.enabled = item.isEnabled();
    }

    public int getId() {
        return id;
    }

    public CharSequence getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
