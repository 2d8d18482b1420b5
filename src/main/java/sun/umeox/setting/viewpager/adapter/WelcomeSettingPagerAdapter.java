/*
 * Pager adapter for a welcome setup flow whose pages come from five delegate pages (network,
 * Wi-Fi, tracking, safe zone and focus mode), registered with a ViewPagerDelegateManager in the
 * constructor. Creating and destroying pages is passed to the manager, together with the item list
 * given to setItems. The other public methods forward commands from the host straight to the
 * matching delegate instance, so the host reaches page state only through this adapter. The page
 * count follows the item list and is zero until setItems is called.
 */
package sun.umeox.setting.viewpager.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import sun.brasavel.base.setting.entity.WiFiInfo;
import sun.umeox.base.util.LogUtils;
import sun.umeox.setting.viewpager.delegate.WelcomeFocusModePage;
import sun.umeox.setting.viewpager.delegate.WelcomeNetworkPage;
import sun.umeox.setting.viewpager.delegate.WelcomeSafeZonePage;
import sun.umeox.setting.viewpager.delegate.WelcomeTrackPage;
import sun.umeox.setting.viewpager.delegate.WelcomeWifiPage;
import sun.umeox.setting.viewpager.manager.ViewPagerDelegateManager;
import sun.brasavel.setting.viewpager.viewmodel.ItemVM;

public class WelcomeSettingPagerAdapter extends PagerAdapter {
    private ViewPagerDelegateManager<ItemVM> mDelegateManager;
    private List<ItemVM> mItems;

    /**
     * Kept as fields as well as registered, so the forwarding methods below can call each page
     * directly.
     */
    private WelcomeNetworkPage networkPage;
    private WelcomeWifiPage wifiPage;
    private WelcomeTrackPage trackPage;
    private WelcomeSafeZonePage safeZonePage;
    private WelcomeFocusModePage focusModePage;
    public WelcomeSettingPagerAdapter() {
        LogUtils.INSTANCE.d("WelcomeSettingPagerAdapter","WelcomeSettingPagerAdapter");
        mDelegateManager = new ViewPagerDelegateManager<>();
        networkPage = new WelcomeNetworkPage();
        wifiPage = new WelcomeWifiPage();
        trackPage = new WelcomeTrackPage();
        safeZonePage = new WelcomeSafeZonePage();
        focusModePage = new WelcomeFocusModePage();
        // The forwarding methods call the same instances that are registered here.
        mDelegateManager.addDelegate(networkPage);
        mDelegateManager.addDelegate(wifiPage);
        mDelegateManager.addDelegate(trackPage);
        mDelegateManager.addDelegate(safeZonePage);
        mDelegateManager.addDelegate(focusModePage);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The manager releases its holder for this position before the view is detached from the
        // container.
        mDelegateManager.destroyViewHolder(position);
        LogUtils.INSTANCE.d("WelcomeSettingPagerAdapter","destroyItem");
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LogUtils.INSTANCE.d("WelcomeSettingPagerAdapter","instantiateItem");
        // The current item list is passed on each call, so setItems must have run first.
        // destroyItem casts the returned object to View and isViewFromObject compares it by
        // identity, so it is expected to be the page view.
        return mDelegateManager.instantiateItem(mItems, container, position);
    }

    /**
     * Replaces the list reference and notifies the pager, so getCount and the shown pages are
     * refreshed.
     */
    public void setItems(List<ItemVM> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    /**
     * Hands a map view created by the host to the safe-zone page.
     */
    public void addMapView(View view) {
        safeZonePage.addMapView(view);
    }

    public void focusDefaultImageGone() {
        focusModePage.focusDefaultImageGone();
    }

    @Override
    public int getCount() {
        // Zero until setItems supplies a list.
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Asks the focus-mode page to save its current settings.
     */
    public void saveFocusInfo() {
        focusModePage.saveFocusInfo();
    }

    public void setFocusFromTime(String focusFromTime) {
        focusModePage.setFocusFromTime(focusFromTime);
    }

    public void setFocusToTime(String focusToTime) {
        focusModePage.setFocusToTime(focusToTime);
    }

    /**
     * Forwards the smart-tracking setting to the tracking page.
     */
    public void setSmartTracking() {
        trackPage.setSmartTracking();
    }

    public void showMapViewGone() {
        safeZonePage.showMapViewGone();
    }

    public void showMapViewVisible() {
        safeZonePage.showMapViewVisible();
    }

    /**
     * Passes the latest Wi-Fi list to the Wi-Fi page.
     */
    public void updateWifiList( List<WiFiInfo> wiFiList) {
        wifiPage.wifiUpdate(wiFiList);
    }
}
