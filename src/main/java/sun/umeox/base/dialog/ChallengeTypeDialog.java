/*
 * Shows eight exercise checkboxes and keeps at most one of them checked, storing a numeric type
 * code for the checked box. Checking a box makes onCheckedChanged record its code and uncheck
 * every other box. The save button passes the stored code to the registered SaveOnclickListener
 * and closes the dialog; the other button only closes it. setCurrentType picks a box by its list
 * position, and the checked-change listener then updates the code.
 */
package sun.umeox.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import java.util.ArrayList;
import java.util.List;

import sun.umeox.base.R;

/**
 * 挑战类型选择对话框
 */
public class ChallengeTypeDialog extends Dialog implements View.OnClickListener,CompoundButton.OnCheckedChangeListener {

	public SaveOnclickListener mSaveOnclickListener;
	/**
	 * Starts at 1, the walk code, so saving before any box is checked reports 1.
	 */
	private int currentType = 1;
	/**
	 * The order here must match the currchecked indexes in onCheckedChanged and the index that
	 * setCurrentType expects.
	 */
	private List<AppCompatCheckBox> boxList;
	public ChallengeTypeDialog(Context context) {
		super(context, R.style.SW_Dialog);
		setContentView(R.layout.dialog_challenge_type);
		TextView save = findViewById(R.id.save);
		TextView notNow = findViewById(R.id.notNow);
		save.setOnClickListener(this);
		notNow.setOnClickListener(this);
		boxList = new ArrayList<>();
		boxList.add(findViewById(R.id.typeWalk));
		boxList.add(findViewById(R.id.typeRun));
		boxList.add(findViewById(R.id.typeSwim));
		boxList.add(findViewById(R.id.typeCycle));
		boxList.add(findViewById(R.id.typeFootball));
		boxList.add(findViewById(R.id.typeDumbbel));
		boxList.add(findViewById(R.id.typeJump));
		boxList.add(findViewById(R.id.typeYoga));
		for (int i = 0;i<boxList.size();i++){
			boxList.get(i).setOnCheckedChangeListener(this);
		}
	}

	/**
	 * 生成 60 到 120 的数值字符串
	 * 
	 * @return
	 */
	private String[] getDataSource() {
		ArrayList<Integer> datas = new ArrayList<Integer>();
		// i runs from 0 to 99, giving 60 to 159; the filter keeps 60 through 120, so the array
		// holds 61 strings, with "60" first.
		for (int i = 0; i < 100; i++) {
			int rate = 60 + i;
			if (rate < 121) {
				datas.add(rate);
			}
		}
		String[] arrays = new String[datas.size()];
		for (int i = 0; i < datas.size(); i++) {
			arrays[i] = datas.get(i).toString();
		}
		return arrays;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only a box being checked acts here. Unchecking a box leaves currentType at its last
		// value. The setChecked(false) calls below re-enter this method with isChecked false, so
		// they do not loop.
		if (isChecked){
			int currchecked = 0;
			if (buttonView.getId() == R.id.typeWalk){
				currentType = 1;
				currchecked = 0;
			} else if (buttonView.getId() == R.id.typeRun){
				currentType = 11;
				currchecked = 1;
			} else if (buttonView.getId() == R.id.typeSwim){
				currentType = 12;
				currchecked = 2;
			} else if (buttonView.getId() == R.id.typeCycle){
				currentType = 13;
				currchecked = 3;
			} else if (buttonView.getId() == R.id.typeFootball){
				currentType = 21;
				currchecked = 4;
			} else if (buttonView.getId() == R.id.typeDumbbel){
				currentType = 22;
				currchecked = 5;
			} else if (buttonView.getId() == R.id.typeJump){
				currentType = 23;
				currchecked = 6;
			} else {
				currentType = 24;
				currchecked = 7;
			}

			for (int i = 0;i<boxList.size();i++){
				if(i != currchecked){
					boxList.get(i).setChecked(false);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Without a listener the dialog still closes and the chosen code is lost.
		if (id == R.id.save) {
			if (mSaveOnclickListener != null) {
				mSaveOnclickListener.saveValue(currentType);
			}
			dismiss();
		} else if (id == R.id.notNow) {
			dismiss();
		}
	}

	/**
	 * type is a position from 0 to 7, not a type code. For example, 1 checks the run box, and the
	 * listener then sets currentType to 11. A value outside 0..7 throws IndexOutOfBoundsException.
	 */
	public void setCurrentType(int type){
		boxList.get(type).setChecked(true);
	}

	/**
	 * 回调接口
	 */
	public interface SaveOnclickListener {
		void saveValue(int type);
	}

	public void setSaveOnclickListener(SaveOnclickListener listener) {
		this.mSaveOnclickListener = listener;
	}

}
