package sun.umeox.base.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import sun.umeox.base.databinding.MenuBabyPictureBinding;

/**
 * Drop-down menu of the photo screen. Its entries (R.id.menu_delete) go to the click listener
 * given by the caller, which tells them apart by view id.
 */
public class MenuBabyPicture extends PopupWindow {

	private final MenuBabyPictureBinding binding;

	public MenuBabyPicture(Activity context, View.OnClickListener itemsOnClick) {
		super(context);
		binding = MenuBabyPictureBinding.inflate(context.getLayoutInflater());
		binding.menuDelete.setOnClickListener(itemsOnClick);
		setContentView(binding.getRoot());
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		measureWidth();
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(0));
	}

	/**
	 * Shows or hides the delete entry (View.VISIBLE / View.GONE); the width follows.
	 */
	public void setDeleteMenuVisible(int visibility) {
		binding.menuDelete.setVisibility(visibility);
		measureWidth();
	}

	/** Sets the window width to the content's measured width, so getWidth() can place the menu. */
	private void measureWidth() {
		int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		binding.getRoot().measure(unspecified, unspecified);
		setWidth(binding.getRoot().getMeasuredWidth());
	}
}
