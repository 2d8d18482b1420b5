package sun.umeox.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.Locale;

import sun.umeox.base.R;
import sun.umeox.base.chat.utils.ScreenUtils;
import sun.umeox.base.databinding.DialogChooseBinding;
import sun.umeox.base.widget.wheel.ArrayWheelAdapter;
import sun.umeox.base.widget.wheel.WheelView;

/**
 * Wheel picker for one profile or setting value, by type:
 * {@link #TYPE_HEIGHT} (cm), {@link #TYPE_WEIGHT} (kg), {@link #TYPE_GENDER} (male/female),
 * {@link #TYPE_TIME} (hour and minute on two wheels), {@link #TYPE_HEART_RATE_INTERVAL}
 * (10/30/60 min) and {@link #TYPE_TRACKING_FREQUENCY} (R.array.welcome_page_track_mode).
 * <p>
 * OK hands the choice to both listeners that are set: {@link DialogValue} gets the first wheel's
 * value and index, {@link DialogResultValue} gets both wheels (hour and minute for the time type).
 * Values are the bare item text: the number without unit for height and weight, "HH" and "mm" for
 * the time.
 */
public class InfoDialog extends Dialog implements View.OnClickListener {

	public static final int TYPE_HEIGHT = 1;
	public static final int TYPE_WEIGHT = 2;
	public static final int TYPE_GENDER = 5;
	public static final int TYPE_TIME = 6;
	public static final int TYPE_HEART_RATE_INTERVAL = 7;
	public static final int TYPE_TRACKING_FREQUENCY = 8;

	private static final int HEIGHT_MIN = 30;
	private static final int HEIGHT_MAX = 220;
	private static final int HEIGHT_DEFAULT = 80;
	private static final int WEIGHT_MIN = 1;
	private static final int WEIGHT_MAX = 100;
	private static final int WEIGHT_DEFAULT = 20;

	private final DialogChooseBinding binding;

	private final int type;

	/** Values handed to the listeners, index for index with the first wheel's items. */
	private String[] values;

	/** Minute values of the second wheel (time type only). */
	private String[] secondValues;

	private DialogValue mDialogValue;

	private DialogResultValue mDialogResultValue;

	public InfoDialog(Context context, int type) {
		super(context, R.style.SW_Dialog);
		this.type = type;
		binding = DialogChooseBinding.inflate(LayoutInflater.from(context));
		setContentView(binding.getRoot());

		int curTextSize = ScreenUtils.dpToPxInt(context, 22f);
		int itemTextSize = ScreenUtils.dpToPxInt(context, 18f);
		binding.wvChoose.setTextSize(curTextSize, itemTextSize);
		binding.wvChooseTwo.setTextSize(curTextSize, itemTextSize);
		binding.wvChooseTwo.setVisibility(type == TYPE_TIME ? View.VISIBLE : View.GONE);

		String[] labels;
		int current = 0;
		boolean cyclic = false;
		switch (type) {
			case TYPE_HEIGHT:
				binding.settingTitle.setText(R.string.choose_height);
				values = numbers(HEIGHT_MIN, HEIGHT_MAX, "%d");
				labels = withUnit(values, "cm");
				current = HEIGHT_DEFAULT - HEIGHT_MIN;
				break;
			case TYPE_WEIGHT:
				binding.settingTitle.setText(R.string.choose_weight);
				values = numbers(WEIGHT_MIN, WEIGHT_MAX, "%d");
				labels = withUnit(values, "kg");
				current = WEIGHT_DEFAULT - WEIGHT_MIN;
				break;
			case TYPE_GENDER:
				binding.settingTitle.setText(R.string.gender);
				values = new String[]{context.getString(R.string.male), context.getString(R.string.female)};
				labels = values;
				break;
			case TYPE_TIME:
				binding.settingTitle.setText(R.string.time);
				values = numbers(0, 23, "%02d");
				labels = values;
				secondValues = numbers(0, 59, "%02d");
				cyclic = true;
				setupWheel(binding.wvChooseTwo, secondValues, true, 0);
				break;
			case TYPE_HEART_RATE_INTERVAL:
				binding.settingTitle.setText(R.string.tracking_mode);
				values = new String[]{context.getString(R.string.mins_10), context.getString(R.string.mins_30),
						context.getString(R.string.mins_60)};
				labels = values;
				break;
			case TYPE_TRACKING_FREQUENCY:
				binding.settingTitle.setText(R.string.tracking_mode);
				values = context.getResources().getStringArray(R.array.welcome_page_track_mode);
				labels = values;
				break;
			default:
				values = new String[0];
				labels = values;
				break;
		}
		setupWheel(binding.wvChoose, labels, cyclic, current);

		binding.settingOk.setOnClickListener(this);
		binding.settingCancel.setOnClickListener(this);

		Window window = getWindow();
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(0));
			window.setGravity(Gravity.BOTTOM);
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			window.setAttributes(lp);
		}
	}

	private static void setupWheel(WheelView wheel, String[] items, boolean cyclic, int current) {
		wheel.setAdapter(new ArrayWheelAdapter<>(items));
		wheel.setCyclic(cyclic);
		wheel.setVisibleItems(5);
		if (current >= 0 && current < items.length) {
			wheel.setCurrentItem(current, false);
		}
	}

	private static String[] numbers(int from, int to, String format) {
		String[] items = new String[to - from + 1];
		for (int i = 0; i < items.length; i++) {
			items[i] = String.format(Locale.US, format, from + i);
		}
		return items;
	}

	private static String[] withUnit(String[] values, String unit) {
		String[] labels = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			labels[i] = values[i] + " " + unit;
		}
		return labels;
	}

	/** Index of the value equal to current, read as a number where both are numbers; -1 if none. */
	private static int indexOf(String[] items, String current) {
		if (items == null || current == null) {
			return -1;
		}
		String wanted = current.trim();
		Integer wantedNumber = parseLeadingNumber(wanted);
		for (int i = 0; i < items.length; i++) {
			if (items[i].equals(wanted)) {
				return i;
			}
			Integer number = parseLeadingNumber(items[i]);
			if (wantedNumber != null && wantedNumber.equals(number)) {
				return i;
			}
		}
		return -1;
	}

	/** The whole-number part at the start of text ("80.5 cm" gives 80), or null. */
	private static Integer parseLeadingNumber(String text) {
		int end = 0;
		while (end < text.length() && Character.isDigit(text.charAt(end))) {
			end++;
		}
		if (end == 0) {
			return null;
		}
		try {
			return Integer.parseInt(text.substring(0, end));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Selects the first wheel's item for current (a height, weight, hour or item text). */
	public void setCurrent(String current) {
		int index = indexOf(values, current);
		if (index >= 0) {
			binding.wvChoose.setCurrentItem(index, false);
		}
	}

	/** Selects the minute for the time type. */
	public void setCurrentMin(String current) {
		int index = indexOf(secondValues, current);
		if (index >= 0) {
			binding.wvChooseTwo.setCurrentItem(index, false);
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		binding.settingTitle.setText(title);
	}

	@Override
	public void setTitle(int titleId) {
		binding.settingTitle.setText(titleId);
	}

	@Override
	public void onClick(View v) {
		if (v == binding.settingOk && values.length > 0) {
			int index = clamp(binding.wvChoose.getCurrentItem(), values.length);
			String value = values[index];
			int indexTwo = 0;
			String valueTwo = null;
			if (secondValues != null) {
				indexTwo = clamp(binding.wvChooseTwo.getCurrentItem(), secondValues.length);
				valueTwo = secondValues[indexTwo];
			}
			if (mDialogValue != null) {
				mDialogValue.setValue(value, index);
			}
			if (mDialogResultValue != null) {
				mDialogResultValue.setResultValue(value, valueTwo, index, indexTwo);
			}
		}
		dismiss();
	}

	private static int clamp(int index, int count) {
		return Math.max(0, Math.min(count - 1, index));
	}

	public void setDialogListener(DialogValue dialogValue) {
		this.mDialogValue = dialogValue;
	}

	public void setDialogResultListener(DialogResultValue dialogResultValue) {
		this.mDialogResultValue = dialogResultValue;
	}

	/** The first wheel's value and its index. */
	public interface DialogValue {
		void setValue(String value, int index);
	}

	/** Both wheels: value and value1 (hour and minute for the time type) with their indexes. */
	public interface DialogResultValue {
		void setResultValue(String value, String value1, int index, int index1);
	}
}
