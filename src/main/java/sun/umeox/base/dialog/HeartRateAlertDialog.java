package sun.umeox.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import sun.umeox.base.R;
import sun.umeox.base.chat.utils.ScreenUtils;
import sun.umeox.base.databinding.DialogHeartRateAlertBinding;
import sun.umeox.base.widget.wheel.ArrayWheelAdapter;

/**
 * Picks the heart rate above which the watch raises an alert. The wheel lists MIN_BPM to MAX_BPM;
 * save reports the chosen item's offset from MIN_BPM (index 0 is 60 bpm).
 */
public class HeartRateAlertDialog extends Dialog implements View.OnClickListener {

	public static final int MIN_BPM = 60;

	public static final int MAX_BPM = 220;

	/** Item shown first: 120 bpm. */
	private static final int DEFAULT_BPM = 120;

	private final DialogHeartRateAlertBinding binding;

	private SaveOnclickListener saveOnclickListener;

	public HeartRateAlertDialog(Context context) {
		super(context, R.style.SW_Dialog);
		binding = DialogHeartRateAlertBinding.inflate(LayoutInflater.from(context));
		setContentView(binding.getRoot());

		String[] items = new String[MAX_BPM - MIN_BPM + 1];
		for (int i = 0; i < items.length; i++) {
			items[i] = String.valueOf(MIN_BPM + i);
		}
		binding.bpmWheelView.setAdapter(new ArrayWheelAdapter<>(items));
		binding.bpmWheelView.setTextSize(ScreenUtils.dpToPxInt(context, 25f), ScreenUtils.dpToPxInt(context, 20f));
		binding.bpmWheelView.setCyclic(false);
		binding.bpmWheelView.setVisibleItems(5);
		binding.bpmWheelView.setCurrentItem(DEFAULT_BPM - MIN_BPM, false);

		binding.save.setText(R.string.save);
		binding.save.setOnClickListener(this);
		binding.notNow.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == binding.save && saveOnclickListener != null) {
			saveOnclickListener.saveValue(binding.bpmWheelView.getCurrentItem());
		}
		dismiss();
	}

	public SaveOnclickListener getSaveOnclickListener() {
		return saveOnclickListener;
	}

	public void setSaveOnclickListener(SaveOnclickListener saveOnclickListener) {
		this.saveOnclickListener = saveOnclickListener;
	}

	public interface SaveOnclickListener {
		/**
		 * @param value offset of the chosen rate from {@link #MIN_BPM}
		 */
		void saveValue(int value);
	}
}
