package sun.umeox.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import sun.umeox.base.R;
import sun.umeox.base.databinding.DialogEmptyDeviceBinding;

/**
 * Tells the user that no watch is bound yet, so the feature just tapped cannot be used. Its only
 * button closes it.
 */
public class EmptyDeviceDialog extends Dialog {

	public EmptyDeviceDialog(Context context) {
		super(context, R.style.SW_Dialog);
		DialogEmptyDeviceBinding binding = DialogEmptyDeviceBinding.inflate(LayoutInflater.from(context));
		setContentView(binding.getRoot());
		binding.tvTitle.setText(R.string.no_device_bound);
		binding.tvContent.setText(R.string.please_pair_a_device_first);
		binding.btnAlertRight.setText(R.string.ok);
		binding.btnAlertRight.setOnClickListener(v -> dismiss());
	}
}
