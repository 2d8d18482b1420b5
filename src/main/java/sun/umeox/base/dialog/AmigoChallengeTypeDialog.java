/*
 * Lets the user pick one of seven exercise types from check boxes and reports a numeric type code
 * when Save is tapped. The boxes act as a single-choice group: checking one unchecks the other six
 * and stores that box's code in currentType. Save passes currentType to SaveOnclickListener and
 * closes the dialog, while notNow closes it without reporting anything.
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
 * 挑战的类型选择Dialog
 */
public class AmigoChallengeTypeDialog extends Dialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
  private List<AppCompatCheckBox> boxList;
  /**
   * Defaults to 1, the code used for the walk box, so Save reports 1 if nothing has been checked.
   */
  private int currentType = 1;

  public SaveOnclickListener mSaveOnclickListener;

  public AmigoChallengeTypeDialog(Context context) {
    super(context, R.style.SW_Dialog);
    setContentView(R.layout.amigo_dialog_challenge_type);

    TextView saveBtn = findViewById(R.id.save);
    TextView nowBtn = findViewById(R.id.notNow);

    saveBtn.setOnClickListener(this);
    nowBtn.setOnClickListener(this);
    boxList = new ArrayList<>();
    // The order of this list sets the positions 0 to 6 that onCheckedChanged and setCurrentType
    // rely on.
    boxList.add(findViewById(R.id.typeWalk));
    boxList.add(findViewById(R.id.typeRun));
    boxList.add(findViewById(R.id.typeCycle));
    boxList.add(findViewById(R.id.typeFootball));
    boxList.add(findViewById(R.id.typeDumbbel));
    boxList.add(findViewById(R.id.typeJump));
    boxList.add(findViewById(R.id.typeYoga));

    for (int i = 0; i < boxList.size(); i++) {
      boxList.get(i).setOnCheckedChangeListener(this);
    }
  }

  /**
   * Builds the strings "60" to "120": i runs from 0 to 99, so value runs from 60 to 159, and only
   * values below 121 are kept, which gives 61 entries.
   */
  private String[] getDataSource() {
    List<Integer> array = new ArrayList<>();
    for (int i = 0; i < 100; i++) {
      int value = 60 + i;
      if (value < 121) {
        array.add(value);
      }
    }
    String[] str = new String[array.size()];
    for (int i = 0; i < array.size(); i++) {
      str[i] = array.get(i).toString();
    }
    return str;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    // Only a check does anything, so the unchecks triggered below through setChecked(false) come
    // back into this method with b false and are ignored.
    if(b){
      int position;
      if (compoundButton.getId() == R.id.typeWalk) {
        position = 0;
        currentType = 1;
      } else  if (compoundButton.getId() == R.id.typeRun) {
        position = 1;
        currentType = 11;
      } else  if (compoundButton.getId() == R.id.typeCycle) {
        position = 2;
        currentType = 13;
      } else  if (compoundButton.getId() == R.id.typeFootball) {
        position = 3;
        currentType = 21;
      } else  if (compoundButton.getId() == R.id.typeDumbbel) {
        position = 4;
        currentType = 22;
      } else  if (compoundButton.getId() == R.id.typeJump) {
        position = 5;
        currentType = 23;
      } else {
        position = 6;
        currentType = 24;
      }
      for (int i = 0; i < boxList.size(); i++) {
          if (i != position) {
            boxList.get(i).setChecked(false);
          }
      }
    }

  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.save) {
      if (mSaveOnclickListener != null) {
        mSaveOnclickListener.saveValue(currentType);
      }
      dismiss();
    } else if (id == R.id.notNow) {
      dismiss();
    }
  }

  public interface SaveOnclickListener {
    void saveValue(int value);

  }

  /**
   * The type argument is a list index from 0 to 6, not a saved code; for example, 1 checks
   * typeRun, and onCheckedChanged then sets currentType to 11. A value outside that range throws
   * IndexOutOfBoundsException.
   */
  public void setCurrentType(int type) {
    boxList.get(type).setChecked(true);

  }

  public void setSaveOnclickListener(SaveOnclickListener mSaveOnclickListener) {
    this.mSaveOnclickListener = mSaveOnclickListener;
  }
}
