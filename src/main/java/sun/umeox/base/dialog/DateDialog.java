package sun.umeox.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.Calendar;
import java.util.Locale;

import sun.umeox.base.R;
import sun.umeox.base.chat.utils.ScreenUtils;
import sun.umeox.base.databinding.DialogDateBinding;
import sun.umeox.base.widget.wheel.ArrayWheelAdapter;
import sun.umeox.base.widget.wheel.OnWheelScrollListener;
import sun.umeox.base.widget.wheel.WheelView;

/**
 * Picks a date on three wheels (year, month, day). The second constructor argument is the number
 * of years the year wheel reaches back from the current year. OK hands the date to the
 * {@link DataListener} as "yyyy-MM-dd" when the language is Chinese and "MM-dd-yyyy" otherwise,
 * or {@link #INVALID_DATE} when the wheels do not make a real date.
 */
public class DateDialog extends Dialog implements View.OnClickListener {

	/** Year range for a child's birthday: the last 100 years. */
	public static final int BIRTHDAY_YEAR_VALUE = 100;

	/** Handed to the listener instead of a date when the picked day does not exist. */
	public static final String INVALID_DATE = "-100";

	private final DialogDateBinding binding;

	private final int startYear;

	private final int endYear;

	private DataListener mDataListener;

	public DateDialog(Context context, int yearCount) {
		super(context, R.style.SW_Dialog);
		binding = DialogDateBinding.inflate(LayoutInflater.from(context));
		setContentView(binding.getRoot());

		endYear = Calendar.getInstance().get(Calendar.YEAR);
		startYear = endYear - Math.max(yearCount, 0);

		int curTextSize = ScreenUtils.dpToPxInt(context, 22f);
		int itemTextSize = ScreenUtils.dpToPxInt(context, 18f);

		initWheel(binding.wvYear, numbers(startYear, endYear, "%d"), false, curTextSize, itemTextSize);
		initWheel(binding.wvMonth, numbers(1, 12, "%02d"), true, curTextSize, itemTextSize);
		initWheel(binding.wvDay, numbers(1, 31, "%02d"), true, curTextSize, itemTextSize);

		// The day wheel follows the month length whenever year or month settle.
		OnWheelScrollListener refreshDays = new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				updateDays();
			}
		};
		binding.wvYear.addScrollingListener(refreshDays);
		binding.wvMonth.addScrollingListener(refreshDays);

		binding.okbtn.setOnClickListener(this);
		binding.cancelbtn.setOnClickListener(this);

		Window window = getWindow();
		if (window != null) {
			window.setGravity(Gravity.BOTTOM);
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			window.setAttributes(lp);
		}
	}

	private static void initWheel(WheelView wheel, String[] items, boolean cyclic, int curTextSize, int itemTextSize) {
		wheel.setAdapter(new ArrayWheelAdapter<>(items));
		wheel.setTextSize(curTextSize, itemTextSize);
		wheel.setCyclic(cyclic);
		wheel.setVisibleItems(5);
	}

	private static String[] numbers(int from, int to, String format) {
		String[] items = new String[to - from + 1];
		for (int i = 0; i < items.length; i++) {
			items[i] = String.format(Locale.US, format, from + i);
		}
		return items;
	}

	private int selectedYear() {
		return startYear + binding.wvYear.getCurrentItem();
	}

	private int selectedMonth() {
		return binding.wvMonth.getCurrentItem() + 1;
	}

	private int selectedDay() {
		return binding.wvDay.getCurrentItem() + 1;
	}

	private static int daysInMonth(int year, int month) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month - 1, 1);
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/** Rebuilds the day wheel for the selected month, keeping the day or the month's last day. */
	private void updateDays() {
		int days = daysInMonth(selectedYear(), selectedMonth());
		int day = Math.min(selectedDay(), days);
		binding.wvDay.setAdapter(new ArrayWheelAdapter<>(numbers(1, days, "%02d")));
		binding.wvDay.setCurrentItem(day - 1, false);
	}

	private boolean isChineseLanguage() {
		Locale locale = getContext().getResources().getConfiguration().locale;
		return locale != null && locale.getLanguage().contains("zh");
	}

	/**
	 * Shows the dialog on the given date: "yyyy-MM-dd" or "MM-dd-yyyy" (also with '/'); anything
	 * that cannot be read shows today. Years outside the wheel are clamped to its ends.
	 */
	public void show(String date) {
		Calendar today = Calendar.getInstance();
		int year = today.get(Calendar.YEAR);
		int month = today.get(Calendar.MONTH) + 1;
		int day = today.get(Calendar.DAY_OF_MONTH);
		if (date != null) {
			String[] parts = date.trim().split("[-/]");
			if (parts.length == 3) {
				try {
					if (parts[0].length() == 4) {
						year = Integer.parseInt(parts[0]);
						month = Integer.parseInt(parts[1]);
						day = Integer.parseInt(parts[2]);
					} else {
						month = Integer.parseInt(parts[0]);
						day = Integer.parseInt(parts[1]);
						year = Integer.parseInt(parts[2]);
					}
				} catch (NumberFormatException e) {
					year = today.get(Calendar.YEAR);
					month = today.get(Calendar.MONTH) + 1;
					day = today.get(Calendar.DAY_OF_MONTH);
				}
			}
		}
		year = Math.max(startYear, Math.min(endYear, year));
		month = Math.max(1, Math.min(12, month));
		binding.wvYear.setCurrentItem(year - startYear, false);
		binding.wvMonth.setCurrentItem(month - 1, false);
		int days = daysInMonth(year, month);
		binding.wvDay.setAdapter(new ArrayWheelAdapter<>(numbers(1, days, "%02d")));
		binding.wvDay.setCurrentItem(Math.max(1, Math.min(days, day)) - 1, false);
		super.show();
	}

	@Override
	public void onClick(View v) {
		if (v == binding.okbtn && mDataListener != null) {
			mDataListener.setData(getSelectedDate());
		}
		dismiss();
	}

	private String getSelectedDate() {
		int year = selectedYear();
		int month = selectedMonth();
		int day = selectedDay();
		if (month < 1 || month > 12 || day < 1 || day > daysInMonth(year, month)) {
			return INVALID_DATE;
		}
		if (isChineseLanguage()) {
			return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
		}
		return String.format(Locale.US, "%02d-%02d-%04d", month, day, year);
	}

	public void setDataListener(DataListener dataListener) {
		this.mDataListener = dataListener;
	}

	/** Receives the picked date, or {@link #INVALID_DATE}. */
	public interface DataListener {
		void setData(String date);
	}
}
