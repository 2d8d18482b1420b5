/*
 * Lets the user pick a reminder time of day on two cyclic wheels, one for hours 00 to 23 and one
 * for minutes 00 to 59. Both lists start at 0, so each wheel's item index equals the value it
 * shows. That is why Save passes the two current indexes straight to SaveOnclickListener as hour
 * and minute, and setCurrentRemindTime places the wheels using the same numbers.
 */
package sun.umeox.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import sun.umeox.base.R;
import sun.umeox.base.chat.utils.ScreenUtils;
import sun.umeox.base.widget.wheel.ArrayWheelAdapter;
import sun.umeox.base.widget.wheel.OnWheelScrollListener;
import sun.umeox.base.widget.wheel.WheelView;

/**
 * 设置挑战的提醒时间Dialog
 */
public class ChallengeReminderDialog extends Dialog implements View.OnClickListener{

  /**
   * These two values are updated whenever a scroll ends, but Save reads the wheels directly
   * instead of using them.
   */
  private int currentHourValue;
  private int currentMinValue;
  private final WheelView hourWheelView;
  private final WheelView minWheelView;

  public SaveOnclickListener mSaveOnclickListener;

  public ChallengeReminderDialog(Context context) {
    super(context, R.style.SW_Dialog);
    setContentView(R.layout.dialog_challenge_reminder);
    hourWheelView = findViewById(R.id.hourWheelView);
    minWheelView = findViewById(R.id.minWheelView);
    TextView saveBtn = findViewById(R.id.save);
    TextView nowBtn = findViewById(R.id.notNow);

    saveBtn.setOnClickListener(this);
    nowBtn.setOnClickListener(this);

    // Two text sizes, 25dp and 20dp, are converted to pixels and given to both wheels.
    int textSize = ScreenUtils.dpToPxInt(context, 25f);
    int textSize2 = ScreenUtils.dpToPxInt(context, 20f);
    hourWheelView.setAdapter(new ArrayWheelAdapter<>(getHourDataSource()));
    hourWheelView.setTextSize(textSize, textSize2);
    // Cyclic mode lets the wheel wrap around, from 23 back to 00 and from 59 back to 00.
    hourWheelView.setCyclic(true);
    hourWheelView.setVisibleItems(5);
    // Index 2 is the starting position, so both wheels show 02 until setCurrentRemindTime is
    // called.
    hourWheelView.setCurrentItem(2, false);
    hourWheelView.addScrollingListener(new OnWheelScrollListener() {
      @Override
      public void onScrollingStarted(WheelView wheel) {

      }

      @Override
      public void onScrollingFinished(WheelView wheel) {
        currentHourValue = wheel.getCurrentItem();
      }
    });

    minWheelView.setAdapter(new ArrayWheelAdapter<>(getMinDataSource()));
    minWheelView.setTextSize(textSize, textSize2);
    minWheelView.setCyclic(true);
    minWheelView.setVisibleItems(5);
    minWheelView.setCurrentItem(2, false);
    minWheelView.addScrollingListener(new OnWheelScrollListener() {
      @Override
      public void onScrollingStarted(WheelView wheel) {

      }

      @Override
      public void onScrollingFinished(WheelView wheel) {
        currentMinValue = wheel.getCurrentItem();

      }
    });

  }

  private String[] getHourDataSource(){
    String[] dataSource = new String[24];
    for (int i = 0; i < 24; i++) {
      if(i<10){
        // Values below 10 are zero-padded, so 7 is shown as "07".
        dataSource[i] = "0"+i;
      }else {
        dataSource[i] = String.valueOf(i);
      }
    }
    return dataSource;
  }

  private String[] getMinDataSource(){
    String[] dataSource = new String[60];
    for (int i = 0; i < 60; i++) {
      if(i<10){
        dataSource[i] = "0"+i;
      }else {
        dataSource[i] = String.valueOf(i);
      }
    }
    return dataSource;
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.save) {
      if (mSaveOnclickListener != null) {
        mSaveOnclickListener.saveValue(hourWheelView.getCurrentItem(),minWheelView.getCurrentItem());
      }
      dismiss();
    } else if (id == R.id.notNow) {
      dismiss();
    }
  }

  public void setCurrentRemindTime(int hour, int minute){
    // An hour from 0 to 23 and a minute from 0 to 59 select the item at that same index.
    hourWheelView.setCurrentItem(hour, false);
    minWheelView.setCurrentItem(minute, false);
  }

  public interface SaveOnclickListener {
    void saveValue(int hour, int min);

  }

  public void setSaveOnclickListener(SaveOnclickListener mSaveOnclickListener) {
    this.mSaveOnclickListener = mSaveOnclickListener;
  }

}
