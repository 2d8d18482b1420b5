/*
 * Collects a tracking schedule: a title, a frequency, a from value, a to value and the days of the
 * week it repeats on. The frequency, from and to rows do not edit anything here; taps on them go
 * to listeners, which can write values back through setFrequencyText, setFromText and setToText.
 * The day checkboxes update the shared repeatWeek flags as they change. The save button joins
 * those flags with the title and the shown texts into one callback, then closes the dialog.
 */
package sun.brasavel.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

import sun.brasavel.base.R;
import sun.brasavel.base.util.ContextHolder;

public class WelcomeTrackingDialog extends Dialog implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener
{
    /**
     * Holds one "1" or "0" per day in the same Sunday-to-Saturday order as weekBoxList, so index i
     * in both refers to the same day. The starting value turns on the five middle entries, Monday
     * to Friday.
     */
    public String[] repeatWeek = {"0", "1", "1", "1", "1", "1", "0"};
    /**
     * Filled in the constructor in Sunday-to-Saturday order, and that order must match repeatWeek
     * and the week name array.
     */
    public List<AppCompatCheckBox> weekBoxList = new ArrayList<>();
    public TrackFrequencyListener mFrequencyListener;
    public SaveButtonListener mSaveButtonListener;
    public TrackFromListener mFromListener;
    public TrackToListener mToListener;

    private EditText titleEditText;
    public AppCompatTextView frequencyText;
    public AppCompatTextView fromText;
    public AppCompatTextView toText;

    public WelcomeTrackingDialog(Context context)
    {
        super(context, R.style.SW_Dialog);
        setContentView(R.layout.dialog_welcome_tracking_setting);

        titleEditText = (EditText) findViewById(R.id.titleEditText);
        findViewById(R.id.trackFrequencyLayout).setOnClickListener(this);
        frequencyText = (AppCompatTextView) findViewById(R.id.trackingFrequencyText);

        fromText = (AppCompatTextView) findViewById(R.id.trackingFromText);
        toText = (AppCompatTextView) findViewById(R.id.trackingToText);
        weekBoxList.clear();
        findViewById(R.id.fromLayout).setOnClickListener(this);
        findViewById(R.id.toLayout).setOnClickListener(this);
        findViewById(R.id.trackReset).setOnClickListener(this);
        findViewById(R.id.trackSave).setOnClickListener(this);

        AppCompatCheckBox sunDayCheckBox = (AppCompatCheckBox) findViewById(R.id.sundayCheckBox);
        AppCompatCheckBox mondayCheckBox = (AppCompatCheckBox) findViewById(R.id.mondayCheckBox);
        AppCompatCheckBox tuesdayCheckBox = (AppCompatCheckBox) findViewById(R.id.tuesdayCheckBox);
        AppCompatCheckBox wednesdayCheckBox = (AppCompatCheckBox) findViewById(R.id.wednesdayCheckBox);
        AppCompatCheckBox thursdayCheckBox = (AppCompatCheckBox) findViewById(R.id.thursdayCheckBox);
        AppCompatCheckBox fridayCheckBox = (AppCompatCheckBox) findViewById(R.id.fridayCheckBox);
        AppCompatCheckBox saturdayCheckBox = (AppCompatCheckBox) findViewById(R.id.saturdayCheckBox);

        weekBoxList.add(sunDayCheckBox);
        weekBoxList.add(mondayCheckBox);
        weekBoxList.add(tuesdayCheckBox);
        weekBoxList.add(wednesdayCheckBox);
        weekBoxList.add(thursdayCheckBox);
        weekBoxList.add(fridayCheckBox);
        weekBoxList.add(saturdayCheckBox);

        // The string array must hold at least seven names, one per box in list order, or the loop
        // goes out of bounds.
        String[] weekNames = context.getResources().getStringArray(R.array.welcome_short_week);
        for (int i = 0; i < weekBoxList.size(); i++)
        {
            weekBoxList.get(i).setOnCheckedChangeListener(this);
            weekBoxList.get(i).setText(weekNames[i]);
        }
    }

    /**
     * Returns the trimmed title field, or R.string.welcome_track_title when the field is empty or
     * holds only spaces.
     */
    public String getPasswordText()
    {
        String countryNameStr = titleEditText.getText().toString().trim();
        if (countryNameStr.isEmpty())
        {
            countryNameStr = getContext().getString(R.string.welcome_track_title);
        }
        return countryNameStr;
    }

    /**
     * Finds the changed box by view id and updates both its background and the flag at the same
     * index. For example, unchecking the Monday box, at index 1, sets repeatWeek[1] to "0".
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        for (int i = 0; i < weekBoxList.size(); i++)
        {
            if (weekBoxList.get(i).getId() == buttonView.getId())
            {
                if (isChecked)
                {
                    weekBoxList.get(i).setBackgroundResource(R.drawable.welcome_week_selected);
                    repeatWeek[i] = "1";
                }
                else
                {
                    weekBoxList.get(i).setBackgroundResource(R.drawable.welcome_week_unselected);
                    repeatWeek[i] = "0";
                }
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        // Reset only closes the dialog; it does not clear the title, the texts or the day flags.
        if (id == R.id.trackReset)
        {
            dismiss();
        }
        else if (id == R.id.trackSave)
        {
            if (mSaveButtonListener != null)
            {
                // Joins the seven flags in order, so the starting flags give "0111110".
                StringBuilder week = new StringBuilder();
                for (int i = 0; i < repeatWeek.length; i++)
                {
                    week.append(repeatWeek[i]);
                }
                mSaveButtonListener.getTackingMessage(getPasswordText(),
                        frequencyText.getText().toString(), fromText.getText().toString(),
                        toText.getText().toString(), week.toString());
            }
            // Save closes the dialog whether or not a save listener is set.
            dismiss();
        }
        else if (id == R.id.trackFrequencyLayout)
        {
            // The frequency, from and to taps only notify their listeners; if none is set, the tap
            // does nothing.
            if (mFrequencyListener != null)
            {
                mFrequencyListener.showTrackFrequency();
            }
        }
        else if (id == R.id.fromLayout)
        {
            if (mFromListener != null)
            {
                mFromListener.showTrackFrom();
            }
        }
        else if (id == R.id.toLayout)
        {
            if (mToListener != null)
            {
                mToListener.showTrackTo();
            }
        }
    }

    public void setFrequencyText(String frequency)
    {
        // Fills the R.string.track_frequency format with the given value, using the context from
        // ContextHolder instead of the dialog's own.
        String s = String.format(ContextHolder.getContext().getString(R.string.track_frequency), frequency);
        frequencyText.setText(s);
    }

    public void setPasswordText(String passwordText)
    {
        titleEditText.setText(passwordText);
        Editable text = titleEditText.getText();
        Selection.setSelection(text, text.length());
    }

    public void setFrequencyListener(TrackFrequencyListener listener)
    {
        mFrequencyListener = listener;
    }

    public void setFromText(String fromText)
    {
        this.fromText.setText(fromText);
    }

    public void setSaveButtonListener(SaveButtonListener listener)
    {
        mSaveButtonListener = listener;
    }

    public void setToText(String toText)
    {
        this.toText.setText(toText);
    }

    public void setTrackFromListener(TrackFromListener listener)
    {
        mFromListener = listener;
    }

    public void setTrackToListener(TrackToListener listener)
    {
        mToListener = listener;
    }

    public interface SaveButtonListener
    {
        void getTackingMessage(String title, String frequency, String from, String to, String repeatWeek);
    }

    public interface TrackFrequencyListener
    {
        void showTrackFrequency();
    }

    public interface TrackFromListener
    {
        void showTrackFrom();
    }

    public interface TrackToListener
    {
        void showTrackTo();
    }
}
