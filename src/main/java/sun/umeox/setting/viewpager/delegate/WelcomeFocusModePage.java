/*
 * Builds the focus-mode welcome page and holds what the user edits on it: a title, a start and end
 * time, and which of the seven weekdays repeat. instantiateItem inflates the page, caches its
 * views in fields and links the weekday boxes to repeatWeek through onCheckedChanged. A tap on
 * either time row is posted on the default EventBus as a WelcomeFocusEvent, and setFocusFromTime
 * or setFocusToTime write a chosen time back into the labels. saveFocusInfo packs the title,
 * repeat string and time range into an AddClassRequest and posts it the same way. Methods that
 * touch the view fields need instantiateItem to have run first.
 */
package sun.umeox.setting.viewpager.delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import sun.umeox.base.R;
import sun.brasavel.base.event.WelcomeFocusEvent;
import sun.brasavel.base.setting.request.AddClassDetailRequest;
import sun.brasavel.base.setting.request.AddClassRequest;
import sun.brasavel.base.util.ContextHolder;
import sun.brasavel.setting.viewpager.viewholder.StepViewHolder;
import sun.brasavel.setting.viewpager.viewmodel.ItemVM;

/**
 * <pre>
 * ClassName    ：WelcomeFocusModePage
 *
 * Description  ：专注模式界面效果显示
 * </pre>
 */
public class WelcomeFocusModePage extends ViewPagerDelegate<ItemVM>
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public static final int STEP_TYPE = 0x04;
    public EditText  focusModeTitle;
    public AppCompatImageView focusDefaultImage; // 显示默认的element图片
    public ConstraintLayout   focusLayout;        // 默认时间选择的最外层布局

    /**
     * One flag per weekday, with index 0 as Sunday to match the order of weekBoxList; "1" means
     * the day repeats, so the default marks Monday to Friday and saveFocusInfo joins it into
     * "0111110".
     */
    public String[]                    repeatWeek = new String[]{"0", "1", "1", "1", "1", "1", "0"};//一周七天
    /**
     * Refilled with seven boxes, Sunday first, on each instantiateItem, so it always refers to the
     * most recently inflated page.
     */
    public List<AppCompatCheckBox> weekBoxList     = new ArrayList<>();
    public AppCompatTextView       fromText;
    public AppCompatTextView       toText;
    /**
     * Initial label text; saveFocusInfo sends whatever the labels show, so these times are sent
     * unless the user picks others.
     */
    public String                  defaultFrom    = "10:00";
    public String                  defaultTo      = "15:00";

    @Override
    public Object instantiateItem(@NonNull List<ItemVM> data,
                                  @NonNull ViewGroup container,
                                  int position) {
        LayoutInflater inflater = (LayoutInflater) container.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(
                sun.umeox.setting.R.layout.item_welcome_focus_mode, container, false);

        focusModeTitle = layout.findViewById(sun.umeox.setting.R.id.titleEditText);
        focusLayout = layout.findViewById(sun.umeox.setting.R.id.focusLayout);
        focusDefaultImage = layout.findViewById(sun.umeox.setting.R.id.focusDefaultImage);
        layout.findViewById(sun.umeox.setting.R.id.focusFromLayout).setOnClickListener(this);
        layout.findViewById(sun.umeox.setting.R.id.focusToLayout).setOnClickListener(this);
        fromText = layout.findViewById(sun.umeox.setting.R.id.focusFromText);
        toText = layout.findViewById(sun.umeox.setting.R.id.focusToText);
        fromText.setText(defaultFrom);
        toText.setText(defaultTo);



        AppCompatCheckBox sundayCheckBox = (AppCompatCheckBox) layout.findViewById(R.id.sundayCheckBox);
        AppCompatCheckBox mondayCheckBox = (AppCompatCheckBox) layout.findViewById(R.id.mondayCheckBox);
        AppCompatCheckBox tuesdayCheckBox = (AppCompatCheckBox) layout.findViewById(R.id.tuesdayCheckBox);
        AppCompatCheckBox wednesdayCheckBox = (AppCompatCheckBox) layout.findViewById(R.id.wednesdayCheckBox);
        AppCompatCheckBox thursdayCheckBox = (AppCompatCheckBox) layout.findViewById(R.id.thursdayCheckBox);
        AppCompatCheckBox fridayCheckBox = (AppCompatCheckBox) layout.findViewById(R.id.fridayCheckBox);
        AppCompatCheckBox saturdayCheckBox = (AppCompatCheckBox) layout.findViewById(R.id.saturdayCheckBox);
        // Cleared first so a second inflation does not keep the old page's boxes at indices 0 to
        // 6, which both loops here index by position.
        weekBoxList.clear();
        weekBoxList.add(sundayCheckBox);
        weekBoxList.add(mondayCheckBox);
        weekBoxList.add(tuesdayCheckBox);
        weekBoxList.add(wednesdayCheckBox);
        weekBoxList.add(thursdayCheckBox);
        weekBoxList.add(fridayCheckBox);
        weekBoxList.add(saturdayCheckBox);

        // The loop reads days[0] to days[6], so this array needs at least seven entries in
        // Sunday-first order.
        String[] days  =  ContextHolder.getContext().getResources().getStringArray(R.array.welcome_short_week);
        // The check listener is set before setText, and each box is then checked from repeatWeek
        // so the shown days match the saved ones.
        for(int i = 0; i < weekBoxList.size(); i++) {
            weekBoxList.get(i).setOnCheckedChangeListener(this);
            weekBoxList.get(i).setText(days[i]);
            boolean checked = "1".equals(repeatWeek[i]);
            weekBoxList.get(i).setChecked(checked);
            // setChecked calls the listener only when the state actually changes, so this direct
            // call applies the background drawable even to boxes whose inflated state already
            // matches repeatWeek.
            onCheckedChanged(weekBoxList.get(i), checked);
        }


        container.addView(layout);
        onCreateViewHolder(layout, position, data.get(position));
        return layout;
    }

    @Override
    public void onBindViewHolder(ItemVM data, Object viewHolder) {
        StepViewHolder holder = (StepViewHolder) viewHolder;
        holder.setValues(data);
    }

    @Override
    public Object buildViewHolder(@NonNull View view) {
        return new StepViewHolder(view);
    }

    @Override
    public int getDelegateType() {
        return STEP_TYPE;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Finds the changed box by view id, then keeps its background and its repeatWeek slot in
        // step; for example, unchecking Wednesday (index 3) turns "0111110" into "0110110".
        for(int i = 0; i < weekBoxList.size(); i++) {
            if (weekBoxList.get(i).getId() == buttonView.getId() ){
                if (isChecked) {
                    weekBoxList.get(i).setBackgroundResource(R.drawable.welcome_week_selected);
                    repeatWeek[i] = "1";
                } else {
                    weekBoxList.get(i).setBackgroundResource(R.drawable.welcome_week_unselected);
                    repeatWeek[i] = "0";
                }
            }
        }
    }

    /**
     * @Description : 专注模式页面的点击事件
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the event type is set here, naming the tapped row; a view with any other id still
        // posts an event, with no type set.
        WelcomeFocusEvent welcomeFocusEvent = new WelcomeFocusEvent();
        if (id == sun.umeox.setting.R.id.focusFromLayout) {
            welcomeFocusEvent.setEventType("fromTime");

        } else if (id == sun.umeox.setting.R.id.focusToLayout) {
            welcomeFocusEvent.setEventType("toTime");
        }
        EventBus.getDefault().post(welcomeFocusEvent);
    }

    /**
     * Collects the current inputs into one request and posts it on the bus; reads focusModeTitle,
     * fromText and toText, so instantiateItem must have run.
     */
    public void saveFocusInfo() {
        AddClassRequest addFocusHttpRequest = new AddClassRequest();
        StringBuffer stringRepeat = new StringBuffer();
        for(int i=0; i<repeatWeek.length; i++) {
            stringRepeat.append(repeatWeek[i]);
        }

        addFocusHttpRequest.setRepeatExpression(stringRepeat.toString());
        addFocusHttpRequest.setStatus(1);
        // An empty title falls back to the class_time_format string resource.
        if (focusModeTitle.getText().toString().isEmpty()) {
            addFocusHttpRequest.setName(ContextHolder.getContext().getString(sun.umeox.setting.R.string.class_time_format));
        } else {
            addFocusHttpRequest.setName(focusModeTitle.getText().toString());
        }
        // The request carries exactly one detail entry, named from the time_one resource, with the
        // start and end text exactly as the labels show it.
        ArrayList<AddClassDetailRequest> addClassDetailRequests = new ArrayList<>();
        AddClassDetailRequest addClassDetailRequest = new AddClassDetailRequest();
        addClassDetailRequest.setName(ContextHolder.getContext().getString(sun.umeox.setting.R.string.time_one));
        addClassDetailRequest.setStatus(1);
        addClassDetailRequest.setStartTime(fromText.getText().toString());
        addClassDetailRequest.setEndTime(toText.getText().toString());
        addClassDetailRequests.add(addClassDetailRequest);
        addFocusHttpRequest.setSubList(addClassDetailRequests);

        WelcomeFocusEvent welcomeFocusEvent = new WelcomeFocusEvent();
        welcomeFocusEvent.setEventRequest(addFocusHttpRequest);
        welcomeFocusEvent.setEventType("saveFocusInfo");
        EventBus.getDefault().post(welcomeFocusEvent);

    }

    /**
     * The label is the only place the chosen start time is kept; saveFocusInfo reads it back from
     * here.
     */
    public void setFocusFromTime(String time) {
        fromText.setText(time);
    }

    public void setFocusToTime(String time) {
        toText.setText(time);
    }

    public void focusDefaultImageGone() {
        focusDefaultImage.setVisibility(View.GONE);
        focusLayout.setVisibility(View.VISIBLE);
    }


}
