/*
 * Lets the user pick a challenge duration on a cyclic wheel of eight values from 15 to 120 in
 * steps of 15, and shows the icon and name of the challenge type. An index and its duration relate
 * by duration = (index + 1) * 15. setCurrentTime turns a duration into an index and fills in the
 * type display from a type code. Save, however, passes the raw wheel index to SaveOnclickListener,
 * so the receiver has to convert it back into a duration.
 */
package sun.umeox.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

import sun.umeox.base.R;
import sun.umeox.base.chat.utils.ScreenUtils;
import sun.umeox.base.util.LogUtils;
import sun.umeox.base.widget.wheel.ArrayWheelAdapter;
import sun.umeox.base.widget.wheel.OnWheelScrollListener;
import sun.umeox.base.widget.wheel.WheelView;

/**
 * 挑战的时间设置Dialog
 */
public class ChallengeTimeDialog extends Dialog implements View.OnClickListener{
    private WheelView mWheelView;
    /**
     * This value is updated when a scroll ends, but Save reads the wheel directly instead of using
     * it.
     */
    private int currentValue;
    private Context mContext;
    private TextView mTypeText;
    private AppCompatImageView mTypeImage;

    public SaveOnclickListener mSaveOnclickListener;

    public ChallengeTimeDialog(Context context) {
        super(context, R.style.SW_Dialog);
        setContentView(R.layout.dialog_challenge_time);
        this.mContext = context;

        mWheelView = findViewById(R.id.timeWheelView);
        TextView saveBtn = findViewById(R.id.save);
        TextView nowBtn = findViewById(R.id.notNow);
        mTypeImage = findViewById(R.id.challengeTypeImage);
        mTypeText = findViewById(R.id.challengeTypeText);
        saveBtn.setOnClickListener(this);
        nowBtn.setOnClickListener(this);

        int textSize = ScreenUtils.dpToPxInt(context, 25f);
        int textSize2 = ScreenUtils.dpToPxInt(context, 20f);
        mWheelView.setAdapter(new ArrayWheelAdapter<>(getDataSource()));
        mWheelView.setTextSize(textSize, textSize2);
        mWheelView.setCyclic(true);
        mWheelView.setVisibleItems(5);
        // Index 1 is the starting position, so the wheel shows "30" until setCurrentTime is
        // called.
        mWheelView.setCurrentItem(1, false);
        mWheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                currentValue = wheel.getCurrentItem();
            }
        });
    }

    private String[] getDataSource() {
        List<Integer> array = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            // As i runs from 0 to 7, this gives the values 15, 30, 45, 60, 75, 90, 105 and 120.
            int value = (1 + i) * 15;
            array.add(value);
        }
        String[] str = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            // Each value is logged under the tag "arrayString" as the list is built.
            LogUtils.INSTANCE.d("arrayString", array.get(i));
            str[i] = array.get(i).toString();
        }
        return str;
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.save) {
            if (mSaveOnclickListener != null) {
                // The value passed is the 0-based index, not the duration; for example, index 3
                // stands for 60.
                mSaveOnclickListener.saveValue(mWheelView.getCurrentItem());
            }
            dismiss();
        } else if (id == R.id.notNow) {
            dismiss();
        }
    }

    public interface SaveOnclickListener {
        void saveValue(int value);
    }

    public void setCurrentTime(int currentTime, int currentType) {
        // Maps a duration to its index with integer division: 60 gives (60-15)/15 = 3, which shows
        // "60", and 50 gives 35/15 = 2, which shows "45". Durations below 15 or above 120 produce
        // indexes outside 0 to 7.
        mWheelView.setCurrentItem((currentTime-15)/15, false);
        // The challenge_type array needs at least eight entries, since codes 1, 11, 12, 13, 21,
        // 22, 23 and 24 map in that order to entries 0 through 7. Code 12 is one that
        // AmigoChallengeTypeDialog never produces.
        String [] mChallengeType = mContext.getResources().getStringArray(R.array.challenge_type);
        // A code that matches none of these branches leaves the image and text as they were,
        // whether from the layout or from an earlier call.
        if( currentType == 1){
            mTypeImage.setImageDrawable(mContext.getDrawable(R.drawable.ic_challenge_step_selected));
            mTypeText.setText(mChallengeType[0]);
        }else if( currentType == 11){
            mTypeImage.setImageDrawable(mContext.getDrawable(R.drawable.ic_challenge_run_selected));
            mTypeText.setText(mChallengeType[1]);
        }else if( currentType == 12){
            mTypeImage.setImageDrawable(mContext.getDrawable(R.drawable.ic_challenge_swim_selected));
            mTypeText.setText(mChallengeType[2]);
        }else if( currentType == 13){
            mTypeImage.setImageDrawable(mContext.getDrawable(R.drawable.ic_challenge_cycle_selected));
            mTypeText.setText(mChallengeType[3]);
        }else if( currentType == 21){
            mTypeImage.setImageDrawable(mContext.getDrawable(R.drawable.ic_challenge_football));
            mTypeText.setText(mChallengeType[4]);
        }else if( currentType == 22){
            mTypeImage.setImageDrawable(mContext.getDrawable(R.drawable.ic_challenge_dumbbel_selected));
            mTypeText.setText(mChallengeType[5]);
        }else if( currentType == 23){
            mTypeImage.setImageDrawable(mContext.getDrawable(R.drawable.ic_challenge_jump_selected));
            mTypeText.setText(mChallengeType[6]);
        }else if( currentType == 24){
            mTypeImage.setImageDrawable(mContext.getDrawable(R.drawable.ic_challenge_yoga_selected));
            mTypeText.setText(mChallengeType[7]);
        }
    }

    public void setSaveOnclickListener(SaveOnclickListener mSaveOnclickListener) {
        this.mSaveOnclickListener = mSaveOnclickListener;
    }
}
