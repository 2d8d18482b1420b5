/*
 * Drives the location-tracking welcome page, where the user picks one of three modes: normal
 * tracking, power saver or a custom schedule. instantiateItem inflates the page, caches its views
 * in fields, connects the three mode rows to onClick and labels seven weekday boxes. onClick marks
 * the tapped mode as selected by swapping background drawables and posts a
 * WelcomeOnclickTrackingEvent naming it on the default EventBus. setSmartTracking reveals the
 * smart-tracking layout. Methods that touch views need instantiateItem to have run first.
 */
package sun.umeox.setting.viewpager.delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import sun.brasavel.base.event.WelcomeOnclickTrackingEvent;
import sun.brasavel.base.util.ContextHolder;
import sun.umeox.setting.R;
import sun.brasavel.setting.viewpager.viewholder.StepViewHolder;
import sun.brasavel.setting.viewpager.viewmodel.ItemVM;

/**
 * <pre>
 * ClassName    ：WelcomeTrackPage
 *
 * Description  ：位置跟踪功能的初始化操作页面
 * </pre>
 */
public class WelcomeTrackPage extends ViewPagerDelegate<ItemVM> implements View.OnClickListener {

    public static final int STEP_TYPE = 0x02;
    /**
     * Shows whether normal mode is selected through its background drawable, which onClick swaps.
     */
    public AppCompatImageView trackModeCheckBox;     // 普通模型选择盘子
    public AppCompatImageView powerSaverCheckBox;    // 省电模型选择盘子
    public AppCompatTextView  customScheduleTextView; // 自定义各个模式的时间描述
    public AppCompatTextView  fromToTime;
    public AppCompatImageView smartImageview;     // 智能跟踪时的默认图片
    public ConstraintLayout   smartTrackLayout;   // 智能跟踪时显示时间的最外层
    public AppCompatImageView addCustomImageView; // 选择自定义操作时的选择图片
    public ConstraintLayout   detailCustomScheduleLayout; // 自定义 时间选择的最外层布局

    /**
     * Cleared and refilled on each instantiateItem, so it holds the boxes of the latest inflated
     * page.
     */
    public List<AppCompatCheckBox> weekBoxList    = new ArrayList<>(); // 周日到周六的选择复选框

    @Override
    public Object instantiateItem(@NonNull List<ItemVM> data,
                                  @NonNull ViewGroup container,
                                  int position) {
        LayoutInflater inflater = (LayoutInflater) container.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(
                R.layout.item_welcome_tracking, container, false);

        // smart设置
        smartImageview = layout.findViewById(R.id.smartImageView);
        smartTrackLayout = layout.findViewById(R.id.smartTrackLayout);
        detailCustomScheduleLayout = layout.findViewById(R.id.detailCustomScheduleLayout);

        // All three rows share this delegate as click listener; onClick tells them apart by view
        // id.
        layout.findViewById(R.id.trackModeLayout).setOnClickListener(this);
        layout.findViewById(R.id.powerSaverLayout).setOnClickListener(this);
        layout.findViewById(R.id.customScheduleLayout).setOnClickListener(this);
        trackModeCheckBox = layout.findViewById(R.id.trackModeCheckBox);
        powerSaverCheckBox = layout.findViewById(R.id.powerSaverCheckBox);
        customScheduleTextView = layout.findViewById(R.id.customScheduleTextView);
        fromToTime = layout.findViewById(R.id.fromToTime);
        addCustomImageView = layout.findViewById(R.id.customScheduleImageView);

        // Cleared before adding, so repeated inflation keeps the list at seven entries.
        weekBoxList.clear();
        AppCompatCheckBox sundayCheckBox = (AppCompatCheckBox) layout.findViewById(sun.umeox.base.R.id.sundayCheckBox);
        AppCompatCheckBox mondayCheckBox = (AppCompatCheckBox) layout.findViewById(sun.umeox.base.R.id.mondayCheckBox);
        AppCompatCheckBox tuesdayCheckBox = (AppCompatCheckBox) layout.findViewById(sun.umeox.base.R.id.tuesdayCheckBox);
        AppCompatCheckBox wednesdayCheckBox = (AppCompatCheckBox) layout.findViewById(sun.umeox.base.R.id.wednesdayCheckBox);
        AppCompatCheckBox thursdayCheckBox = (AppCompatCheckBox) layout.findViewById(sun.umeox.base.R.id.thursdayCheckBox);
        AppCompatCheckBox fridayCheckBox = (AppCompatCheckBox) layout.findViewById(sun.umeox.base.R.id.fridayCheckBox);
        AppCompatCheckBox saturdayCheckBox = (AppCompatCheckBox) layout.findViewById(sun.umeox.base.R.id.saturdayCheckBox);
        weekBoxList.add(sundayCheckBox);
        weekBoxList.add(mondayCheckBox);
        weekBoxList.add(tuesdayCheckBox);
        weekBoxList.add(wednesdayCheckBox);
        weekBoxList.add(thursdayCheckBox);
        weekBoxList.add(fridayCheckBox);
        weekBoxList.add(saturdayCheckBox);

        // Needs at least seven entries, read as days[0] to days[6]. The boxes only get their
        // labels here; this class sets no listener or checked state on them.
        String[] days  =  ContextHolder.getContext().getResources().getStringArray(sun.umeox.base.R.array.welcome_short_week);
        for(int i = 0; i < weekBoxList.size(); i++) {
            weekBoxList.get(i).setText(days[i]);
        }


        container.addView(layout);
        // The base class builds the holder for this position once and binds data.get(position) on
        // every call.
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
    public void onClick(View v) {
        // Each branch gives exactly one of the three selection images ic_selecte_bay_info; a tap
        // on any other view still posts the event, with no type set.
        WelcomeOnclickTrackingEvent welcomeOnclickTrackingEvent =new WelcomeOnclickTrackingEvent();
        if (v.getId() == R.id.trackModeLayout) {
            trackModeCheckBox.setBackgroundResource(R.drawable.ic_selecte_bay_info);
            powerSaverCheckBox.setBackgroundResource(R.drawable.ic_unselected_bay_info);
            addCustomImageView.setBackgroundResource(R.drawable.ic_add_custom_schedule);
            welcomeOnclickTrackingEvent.setEventType("TrackingMode");
        } else if (v.getId() ==  R.id.powerSaverLayout) {
            trackModeCheckBox.setBackgroundResource(R.drawable.ic_unselected_bay_info);
            powerSaverCheckBox.setBackgroundResource(R.drawable.ic_selecte_bay_info);
            addCustomImageView.setBackgroundResource(R.drawable.ic_add_custom_schedule);
            welcomeOnclickTrackingEvent.setEventType("PowerSaver");
        } else if (v.getId() ==  R.id.customScheduleLayout) {
            addCustomImageView.setBackgroundResource(R.drawable.ic_selecte_bay_info);
            trackModeCheckBox.setBackgroundResource(R.drawable.ic_unselected_bay_info);
            powerSaverCheckBox.setBackgroundResource(R.drawable.ic_unselected_bay_info);
            // Only this branch touches these two views, so picking another mode afterwards leaves
            // the schedule details showing.
            customScheduleTextView.setVisibility(View.GONE);
            detailCustomScheduleLayout.setVisibility(View.VISIBLE);
            welcomeOnclickTrackingEvent.setEventType("CustomSchdule");
        }
        EventBus.getDefault().post(welcomeOnclickTrackingEvent);
    }

    /**
     * Replaces the smart-tracking placeholder image with the layout that shows its times.
     */
    public void setSmartTracking() {
        smartImageview.setVisibility(View.GONE);
        smartTrackLayout.setVisibility(View.VISIBLE);
    }





}
