/*
 * Shows a dialog where the user picks a challenge duration from nine numbered check boxes or from
 * a SeekBar. Choosing a box highlights it, greys the other eight, and copies the box's number into
 * the SeekBar progress and currentProgressBar. Save hands the SeekBar progress to the registered
 * SaveOnclickListener and closes the dialog, while notNow only closes it. The listener has to be
 * set before Save is tapped, or the value is not reported.
 */
package sun.umeox.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import java.util.ArrayList;
import java.util.List;

import sun.umeox.base.R;

/**
 * 挑战的时间设置Dialog
 */
public class AmigoChallengeTimeDialog extends Dialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener , SeekBar.OnSeekBarChangeListener{
  private SeekBar mProgressBar;
  //每个checkBox的list
  private List<AppCompatCheckBox> mCheckBoxList;

  private Context mContext;

  public SaveOnclickListener mSaveOnclickListener;

  /**
   * Holds the number of the most recently chosen box, which setTimeSelected writes back into the
   * SeekBar for the boxes it does not select.
   */
  private int currentProgressBar;

  public AmigoChallengeTimeDialog(Context context) {
    super(context, R.style.SW_Dialog);
    setContentView(R.layout.amigo_dialog_challenge_time);
    this.mContext = context;
    mCheckBoxList = new ArrayList<>();
    for (int i = 1; i <= 9; i++) {
      // The views checkBox1 to checkBox9 are looked up by name at runtime, and each tag stores the
      // box's 1-based number for onCheckedChanged to use, so a missing ID gives a null box and
      // fails on setTag.
      AppCompatCheckBox checkBox = findViewById(this.mContext.getResources().getIdentifier(String.format("checkBox%d", i), "id", mContext.getPackageName()));
      checkBox.setTag(i);
      checkBox.setOnCheckedChangeListener(this);
      mCheckBoxList.add(checkBox);
    }
    mProgressBar = findViewById(R.id.timeProgressBar );
    mProgressBar.setOnSeekBarChangeListener(this);
    TextView saveBtn = findViewById(R.id.save);
    TextView nowBtn = findViewById(R.id.notNow);

    saveBtn.setOnClickListener(this);
    nowBtn.setOnClickListener(this);
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    // This runs on both checking and unchecking because b is ignored, and the tag is 1-based,
    // which is why the match below compares against position - 1.
    int position = Integer.parseInt(compoundButton.getTag().toString());
    for (int i = 0; i < mCheckBoxList.size(); i++) {
      if (i == position - 1) {
        mCheckBoxList.get(i).setTextColor(mContext.getResources().getColor(R.color.input_edittext_color));
        // Each box's text must parse as an int or NumberFormatException is thrown; for example, a
        // box reading "30" sets the progress to 30.
        mProgressBar.setProgress(Integer.parseInt(mCheckBoxList.get(i).getText().toString()));
        currentProgressBar = Integer.parseInt(mCheckBoxList.get(i).getText().toString());
      } else {
        mCheckBoxList.get(i).setTextColor(mContext.getResources().getColor(R.color.gray_d8));
      }
    }
  }


  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.save) {
      if (mSaveOnclickListener != null) {
        mSaveOnclickListener.saveValue(mProgressBar.getProgress());
      }
      dismiss();
    } else if (id == R.id.notNow) {
      dismiss();
    }
  }

  /**
   * Here time is a 0-based list index, unlike the tags. The loop writes the chosen box's number
   * into currentProgressBar, and every later unselected box resets the progress to that same
   * number, so the SeekBar ends on the chosen value. If time is outside 0 to 8, no box is
   * highlighted and the progress falls back to the previous currentProgressBar.
   */
  public void setTimeSelected(int time) {
    for (int i = 0; i < mCheckBoxList.size(); i++) {
      if (i == time) {
        mCheckBoxList.get(i).setTextColor(mContext.getResources().getColor(R.color.input_edittext_color));
        mProgressBar.setProgress(Integer.parseInt(mCheckBoxList.get(i).getText().toString()));
        currentProgressBar = Integer.parseInt(mCheckBoxList.get(i).getText().toString());
      } else {
        mCheckBoxList.get(i).setTextColor(mContext.getResources().getColor(R.color.gray_d8));
        mProgressBar.setProgress(currentProgressBar);

      }
    }
  }

  /**
   * Drags are not tracked because Save reads the SeekBar progress directly when tapped.
   */
  @Override
  public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {

  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {

  }

  public interface SaveOnclickListener {
    void saveValue(int value);
  }

  /**
   * Only the SeekBar moves here, so box colours and currentProgressBar stay as they were, and Save
   * reports currentTime unless the user changes it.
   */
  public void setCurrentTime(int currentTime) {
    mProgressBar.setProgress(currentTime);
  }

  public void setSaveOnclickListener(SaveOnclickListener mSaveOnclickListener) {
    this.mSaveOnclickListener = mSaveOnclickListener;
  }
}
