/*
 * A titled dialog with left and right buttons. A click on either button dismisses the dialog first
 * and then passes that button view to its own listener, if one is set. Listeners come from the
 * four-argument constructor or from setNegativeButton and setPositiveButton. The setters return
 * the dialog so calls can be chained.
 */
package sun.umeox.base.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import sun.umeox.base.R;

public class CustomAlertDialog extends Dialog implements View.OnClickListener {

	private TextView titleTV;

	private TextView leftBtn, rightBtn;

	private View.OnClickListener mLeftListener, mRightListener;

	private Context mContext;

	private View diView;

	public CustomAlertDialog(Context context) {
		super(context, R.style.SW_Dialog);
		mContext = context;
		initDialog();
	}

	@SuppressLint("InflateParams")
	private void initDialog() {
		View dialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_custom_alert, null);
		setContentView(dialog);
		titleTV = (TextView) dialog.findViewById(R.id.tv_title);
		leftBtn = (TextView) dialog.findViewById(R.id.btn_alert_left);
		rightBtn = (TextView) dialog.findViewById(R.id.btn_alert_right);
		diView = (View) dialog.findViewById(R.id.di_line);
		leftBtn.setOnClickListener(this);
		rightBtn.setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key dismisses the dialog and consumes the event. Because onBackPressed below is
		// empty, the default cancel path of Dialog does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			event.startTracking();
			dismiss();
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {}

	/**
	 * Both listeners point to rightBtnLr, so either button runs it until setNegativeButton
	 * replaces the left one.
	 */
	public CustomAlertDialog(Context context, int titleId, int leftBtnId, View.OnClickListener rightBtnLr) {
		super(context, R.style.SW_Dialog);
		mContext = context;
		initDialog();
		setTitle(titleId);
		mRightListener = rightBtnLr;
		mLeftListener = mRightListener;
	}

	@Override
	public void setTitle(int resId) {
		// Writes to the layout's title view instead of the window title.
		titleTV.setText(resId);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_alert_left) {
			// The listener runs after dismiss, so it sees the dialog already closed.
			dismiss();
			onLeftBtnClick();
		} else if (id == R.id.btn_alert_right) {
			dismiss();
			onRightBtnClick();
		}
	}

	public void onLeftBtnClick() {
		if (mLeftListener != null) {
			mLeftListener.onClick(leftBtn);
		}
	}

	public void onRightBtnClick() {
		if (mRightListener != null)
			mRightListener.onClick(rightBtn);
	}

	public CustomAlertDialog setCusTitle(int resString) {
		titleTV.setText(resString);
		return this;
	}

	/**
	 * Hiding the left button also hides the divider and gives the right button the bottom-button
	 * background; showing it again does not restore the previous background.
	 */
	public CustomAlertDialog setLeftButtonVisible(boolean visible) {
		leftBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
		diView.setVisibility(visible ? View.VISIBLE : View.GONE);
		if (!visible) {
			rightBtn.setBackgroundResource(R.drawable.btn_dialog_bottom);
		}
		return this;
	}

	public CustomAlertDialog setLeftBtnText(int resString) {
		leftBtn.setText(resString);
		return this;
	}

	public CustomAlertDialog setRightBtnText(int resString) {
		rightBtn.setText(resString);
		return this;
	}

	public CustomAlertDialog setRightBtnColor(int color) {
		rightBtn.setTextColor(color);
		return this;
	}

	public CustomAlertDialog setLeftBtnColor(int color) {
		leftBtn.setTextColor(color);
		return this;
	}

	public CustomAlertDialog setTitleVisible(boolean visible) {
		if (visible)
			titleTV.setVisibility(View.VISIBLE);
		else
			titleTV.setVisibility(View.GONE);
		return this;
	}

	public CustomAlertDialog setNegativeButton(int resString, View.OnClickListener l) {
		leftBtn.setText(resString);
		mLeftListener = l;
		return this;
	}

	public CustomAlertDialog setPositiveButton(int resString, View.OnClickListener l) {
		rightBtn.setText(resString);
		mRightListener = l;
		return this;
	}
}
