/*
 * Drives the safe-zone welcome page, which has two states: a default prompt with explanatory
 * footer text, and a map area with a radius seek bar. instantiateItem inflates the page and caches
 * its views; addMapView or showMapViewVisible switch to the map state and showMapViewGone switches
 * back, toggling the same seven views the opposite way. When the user releases the seek bar, the
 * new radius is shown and posted on the default EventBus as a WelcomeSafeZoneEvent. The
 * view-toggling methods need instantiateItem to have run first.
 */
package sun.umeox.setting.viewpager.delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import sun.brasavel.base.event.WelcomeSafeZoneEvent;
import sun.umeox.base.util.LogUtils;
import sun.umeox.setting.R;
import sun.brasavel.setting.viewpager.viewholder.StepViewHolder;
import sun.brasavel.setting.viewpager.viewmodel.ItemVM;

/**
 * <pre>
 * ClassName    ：WelcomeSafeZonePage
 *
 * Description  ：安全区功能页面初始化操作界面
 * </pre>
 */
public class WelcomeSafeZonePage extends ViewPagerDelegate<ItemVM>
        implements SeekBar.OnSeekBarChangeListener {

    public static final int STEP_TYPE = 0x03;

    private SeekBar mSeekBar;
    // 半径的文字描述
    public AppCompatTextView    currentRadius;
    /**
     * Looked up by the same id as currentRadius, so both fields point at one view.
     */
    public AppCompatTextView    currentRadiusText;
    public AppCompatTextView    safeFootText;     // 安全区没建立前展示的文字描述
    public AppCompatTextView    safeFootMenuText; // 安全区没建立前展示的操作菜单说明
    public AppCompatTextView    seekbarHint;      // 安全区建立之后显示seekbar的文字说明
    public RelativeLayout       mRelativeLayout; // 存放mapView的盘子
    public ConstraintLayout defaultLayout;   // 默认开始点击界面


    /**
     * @Description : 向地图中更新mapView
     */
    public void addMapView(View mapView) {
        defaultLayout.setVisibility(View.GONE);
        mRelativeLayout.setVisibility(View.VISIBLE);
        mSeekBar.setVisibility(View.VISIBLE);
        safeFootText.setVisibility(View.GONE);
        safeFootMenuText.setVisibility(View.GONE);
        seekbarHint.setVisibility(View.VISIBLE);
        currentRadiusText.setVisibility(View.VISIBLE);

        // Index 0 puts the map beneath the container's other children, and MATCH_PARENT makes it
        // fill the container.
        mRelativeLayout.addView(mapView, 0 , new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public Object instantiateItem(@NonNull List<ItemVM> data,
                                  @NonNull ViewGroup container,
                                  int position) {
        LayoutInflater inflater = (LayoutInflater) container.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(
                R.layout.item_welcome_safe_zone, container, false);

        mRelativeLayout = layout.findViewById(R.id.layoutMap);
        currentRadius = layout.findViewById(R.id.currentRadiusText);
        defaultLayout = layout.findViewById(R.id.defaultLayout);
        mSeekBar = layout.findViewById(R.id.seekbarRadius);
        seekbarHint = layout.findViewById(R.id.seekbarHint);
        safeFootText = layout.findViewById(R.id.footText);
        safeFootMenuText =  layout.findViewById(R.id.footMenuText);
        currentRadiusText = layout.findViewById(R.id.currentRadiusText);

        // Starts the label at the progress value set in the layout, before any drag.
        currentRadius.setText(String.valueOf(mSeekBar.getProgress()));

        mSeekBar.setOnSeekBarChangeListener(this);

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

    /**
     * Left empty, so the label and event update only once a drag ends, not on every progress step.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Posts the released progress as the radius; releasing at 250 shows "250" and posts an event
     * whose radius is 250.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        //调用更新半径方法
        currentRadius.setText(String.valueOf(seekBar.getProgress()));
        WelcomeSafeZoneEvent welcomeSafeZoneEvent = new WelcomeSafeZoneEvent();
        welcomeSafeZoneEvent.setEventCurrentRadius(seekBar.getProgress());
        EventBus.getDefault().post(welcomeSafeZoneEvent);
    }


    public void showMapViewVisible() {
        defaultLayout.setVisibility(View.GONE);
        mRelativeLayout.setVisibility(View.VISIBLE);
        // Logs how many children the map container holds, which shows whether addMapView has
        // already inserted a map.
        LogUtils.INSTANCE.d("showMapView","mRelativeLayout.getChildCount () == "+mRelativeLayout.getChildCount());
        mSeekBar.setVisibility(View.VISIBLE);
        safeFootText.setVisibility(View.GONE);
        safeFootMenuText.setVisibility(View.GONE);
        seekbarHint.setVisibility(View.VISIBLE);
        currentRadiusText.setVisibility(View.VISIBLE);
    }

    /**
     * Exact reverse of showMapViewVisible: the prompt and footer texts return while the map, seek
     * bar and its labels hide; a map view added earlier stays inside mRelativeLayout.
     */
    public void showMapViewGone() {
        defaultLayout.setVisibility(View.VISIBLE);
        mRelativeLayout.setVisibility(View.GONE);
        mSeekBar.setVisibility(View.GONE);
        safeFootText.setVisibility(View.VISIBLE);
        safeFootMenuText.setVisibility(View.VISIBLE);
        seekbarHint.setVisibility(View.GONE);
        currentRadiusText.setVisibility(View.GONE);

    }


}
