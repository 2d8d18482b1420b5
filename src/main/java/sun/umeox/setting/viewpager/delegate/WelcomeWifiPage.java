/*
 * Drives the Wi-Fi step of the welcome pager. instantiateItem inflates the page and caches the
 * list and the empty-state image; wifiUpdate later fills a RecyclerView with scan results, or
 * shows the image when there are none. Tapping a network posts its SSID on the default EventBus as
 * a WelcomeOnclickWifiEvent. tempWifiList keeps a copy of the last non-empty list so a click
 * position can be mapped back to a WiFiInfo.
 */
package sun.umeox.setting.viewpager.delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import sun.brasavel.base.event.WelcomeOnclickWifiEvent;
import sun.brasavel.base.setting.entity.WiFiInfo;
import sun.brasavel.base.util.ContextHolder;
import sun.umeox.base.util.LogUtils;
import sun.umeox.setting.R;
import sun.umeox.setting.adapter.WelcomeWifiAdapter;
import sun.brasavel.setting.viewpager.viewholder.StepViewHolder;
import sun.brasavel.setting.viewpager.viewmodel.ItemVM;

/**
 * <pre>
 * ClassName    ：WelcomeWifiPage
 *
 * Description  ：wifi网络连接界面
 * </pre>
 */
public class WelcomeWifiPage extends ViewPagerDelegate<ItemVM> implements OnItemClickListener {

    public static final int STEP_TYPE = 0x01;

    /**
     * Mirrors the last non-empty list passed to wifiUpdate; onItemClick indexes it by the clicked
     * position.
     */
    public List<WiFiInfo> tempWifiList = new ArrayList<>();
    public WelcomeWifiAdapter adapter;
    public RecyclerView       wifiRecyclerView;
    public AppCompatImageView imageView;  // wifi没搜到返回显示搜索不到wifi的页面

    @Override
    public Object instantiateItem(@NonNull List<ItemVM> data,
                                  @NonNull ViewGroup container,
                                  int position) {
        LayoutInflater inflater = (LayoutInflater) container.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(
                R.layout.item_welcome_wifi, container, false);

        wifiRecyclerView = layout.findViewById(R.id.wifiRecyclerView);
        imageView = layout.findViewById(R.id.wifiImageView);

        container.addView(layout);
        onCreateViewHolder(layout, position, data.get(position));
        LogUtils.INSTANCE.d("wifiUpdate","instantiateItem");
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
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                            @NonNull View view,
                            int position) {
        WelcomeOnclickWifiEvent welcomeOnclickWifiEvent = new WelcomeOnclickWifiEvent();
        welcomeOnclickWifiEvent.setEvent(tempWifiList.get(position).getSsid());
        EventBus.getDefault().post(welcomeOnclickWifiEvent);
    }


    /**
     * Must be called after instantiateItem, since it uses imageView and wifiRecyclerView.
     */
    public void wifiUpdate(List<WiFiInfo> eventList) {
        // Null and empty are treated alike: the no-Wi-Fi image is shown, while tempWifiList and
        // the adapter keep their previous contents.
        if (eventList == null || eventList.isEmpty()) {
            LogUtils.INSTANCE.d("wifiUpdate","eventList == null ");
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
            wifiRecyclerView.setVisibility(View.VISIBLE);
            if (tempWifiList.size() != 0) {
                tempWifiList.clear();
            }
            // Replacing rather than appending keeps tempWifiList in the same order as the
            // adapter's data, so positions match.
            tempWifiList.addAll(eventList);
            LogUtils.INSTANCE.d("wifiUpdate","eventList == "+eventList.size());
            // The first non-empty update sets the layout manager, creates the adapter with its
            // header and click listener, and attaches it; later updates only hand the adapter the
            // new list.
            if (adapter == null) {
                wifiRecyclerView.setLayoutManager(new LinearLayoutManager(ContextHolder.getContext()));
                adapter = new WelcomeWifiAdapter(eventList);
                adapter.setOnItemClickListener(this);
                adapter.addHeaderView(getHeaderView());
                wifiRecyclerView.setAdapter(adapter);
            } else {
                LogUtils.INSTANCE.d("wifiUpdate","adapter != null ");
                adapter.setList(eventList);
            }
        }
    }

    /**
     * Inflated with a null parent, so the layout attributes on the header's XML root are not
     * applied; each call builds a new header view.
     */
    private View getHeaderView() {
        return ((LayoutInflater) ContextHolder.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_welcome_adapter_head, null, false);
    }
}
