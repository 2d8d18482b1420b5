package sun.umeox.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import sun.umeox.base.R;
import sun.umeox.base.databinding.DialogCustomAlertBinding;

/**
 * Asks the user to confirm a deletion. The delete button hands over to the {@link Delete}
 * listener, the cancel button only closes the dialog.
 */
public class DeleteDialog extends Dialog implements View.OnClickListener {

	private final DialogCustomAlertBinding binding;

	private Delete mDelete;

	public DeleteDialog(Context context) {
		super(context, R.style.SW_Dialog);
		binding = DialogCustomAlertBinding.inflate(LayoutInflater.from(context));
		setContentView(binding.getRoot());
		binding.tvTitle.setText(R.string.confirm_Delete);
		binding.btnAlertLeft.setText(R.string.cancel);
		binding.btnAlertRight.setText(R.string.delete);
		binding.btnAlertLeft.setOnClickListener(this);
		binding.btnAlertRight.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The dialog closes first, so the listener may show a loading dialog of its own.
		dismiss();
		if (v == binding.btnAlertRight && mDelete != null) {
			mDelete.setDelete();
		}
	}

	public void setDelete(Delete delete) {
		this.mDelete = delete;
	}

	/**
	 * Called once the user has confirmed the deletion.
	 */
	public interface Delete {
		void setDelete();
	}
}
