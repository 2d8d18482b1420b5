package sun.umeox.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import sun.umeox.base.R;
import sun.umeox.base.databinding.DailogPrivacyPolicyBinding;

/**
 * Asks the user to accept the privacy policy. Confirm reports whether the box is ticked and leaves
 * closing to the listener (so the user can still tick it); "not now" closes the dialog; tapping the
 * policy text calls the text listener.
 */
public class PrivacyPolicyDialog extends Dialog implements View.OnClickListener {

	private final DailogPrivacyPolicyBinding binding;

	private OnclickPrivacyTestListener mTextListener;

	private ConfirmOnclickListener mConfirmListener;

	public PrivacyPolicyDialog(Context context) {
		super(context, R.style.SW_Dialog);
		binding = DailogPrivacyPolicyBinding.inflate(LayoutInflater.from(context));
		setContentView(binding.getRoot());
		binding.title.setText(R.string.privacy_policy);
		binding.privacyPolicyTextView.setText(R.string.privacy_policy);
		binding.acceptCheckbox.setText(R.string.agree_to_the_privacy);
		binding.privacyPolicyTextView.setOnClickListener(this);
		binding.confirm.setOnClickListener(this);
		binding.notNow.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == binding.confirm) {
			if (mConfirmListener != null) {
				mConfirmListener.ConfirmOnclickListener(binding.acceptCheckbox.isChecked());
			} else {
				dismiss();
			}
		} else if (v == binding.notNow) {
			dismiss();
		} else if (v == binding.privacyPolicyTextView) {
			if (mTextListener != null) {
				mTextListener.OnclickPrivacyTestListener();
			}
		}
	}

	public void setOnclickTextListener(OnclickPrivacyTestListener listener) {
		this.mTextListener = listener;
	}

	public void setConfirmOnclickListener(ConfirmOnclickListener listener) {
		this.mConfirmListener = listener;
	}

	/** Called when the policy text is tapped. */
	public interface OnclickPrivacyTestListener {
		void OnclickPrivacyTestListener();
	}

	/** Called by the confirm button; isConfirm is whether the accept box is ticked. */
	public interface ConfirmOnclickListener {
		void ConfirmOnclickListener(boolean isConfirm);
	}
}
