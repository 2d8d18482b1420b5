/*
 * Runs a five-page setup wizard for a newly paired device. Page 0 only moves on; pages 1 to 4
 * configure Wi-Fi, location tracking, a safe zone and focus mode. One next button drives every
 * page, and its label both shows and stores each page's progress. Clicks, EventBus events, dialog
 * callbacks and map callbacks gather the settings and hand them to the view model. Its LiveData
 * results hide the loading indicator and move the pager forward. State such as
 * currentSelectedPage, mapLatLng, mapAddress, currentFrequency and deviceInfo lives in fields
 * shared by these callbacks.
 */
package sun.umeox.setting.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.model.LatLng;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import sun.brasavel.base.BaseActivity;
import sun.brasavel.base.database.bean.DeviceBean;
import sun.umeox.base.dialog.InfoDialog;
import sun.brasavel.base.dialog.WelcomeTrackingDialog;
import sun.brasavel.base.dialog.WelcomeWifiDialog;
import sun.brasavel.base.event.WelcomeFocusEvent;
import sun.brasavel.base.event.WelcomeOnclickTrackingEvent;
import sun.brasavel.base.event.WelcomeOnclickWifiEvent;
import sun.brasavel.base.event.WelcomeSafeZoneEvent;
import sun.brasavel.base.http.base.BasePresenter;
import sun.umeox.base.map.umeoxinterface.GoogleMapView;
import sun.umeox.base.map.umeoxinterface.MapInterface;
import sun.brasavel.base.setting.entity.FenceDetail;
import sun.brasavel.base.setting.entity.GetFence;
import sun.brasavel.base.setting.entity.WiFiInfo;
import sun.brasavel.base.setting.request.AddClassRequest;
import sun.brasavel.base.util.AppUtil;
import sun.umeox.base.util.DeviceUtils;
import sun.umeox.base.util.LogUtils;
import sun.brasavel.base.util.ToastUtil;
import sun.umeox.setting.R;
import sun.umeox.setting.databinding.WelcomeSettingPageActivityBinding;
import sun.brasavel.setting.viewmodel.WelcomeSettingPageViewModel;
import sun.umeox.setting.viewpager.adapter.WelcomeSettingPagerAdapter;
import sun.brasavel.setting.viewpager.viewmodel.ItemVM;

/**
 * The activity implements the dialog and map listener interfaces itself, so every dialog button
 * and map event calls back into methods of this class.
 */
public class WelcomeSettingPageActivity extends BaseActivity<WelcomeSettingPageActivityBinding, WelcomeSettingPageViewModel> implements View.OnClickListener, WelcomeWifiDialog.RightButtonListener, WelcomeTrackingDialog.TrackToListener, WelcomeTrackingDialog.TrackFrequencyListener, WelcomeTrackingDialog.TrackFromListener, WelcomeTrackingDialog.SaveButtonListener, MapInterface.OnMapReadyListener, MapInterface.AddressCallback, MapInterface.MapOnClickListener, MapInterface.CurrentPosition {

    /**
     * Created in registerReceiver, so it stays null until the user first enables the Wi-Fi page;
     * onDestroy checks for that.
     */
    private WifiController wifiController;
    /**
     * Built once and kept; registerReceiver reuses an existing instance instead of creating a new
     * one.
     */
    private WIFIReceiver wifiReceiver;

    /**
     * One entry per pager page, with view types 0 to 4; its size also decides how many indicator
     * dots initIndicator creates.
     */
    private List<ItemVM> itemVMS = new ArrayList<>();
    private WelcomeSettingPagerAdapter mAdapter;
    private MapInterface mMapView;
    /**
     * Makes sure the shared map view is handed to the adapter only once, however many times the
     * safe-zone setup label is pressed.
     */
    private boolean hasAddMap;

    /**
     * The three pickers opened from the tracking dialog; each writes its choice back into
     * trackingDialog.
     */
    public InfoDialog frequencyDialog, fromDialog, toDialog;
    public InfoDialog focusFromDialog, focusToDialog;//专注模式选择起始时间

    /**
     * Tracking frequency choices loaded from resources; each entry is parsed as an integer number
     * of minutes, and indexes 2, 3 and 4 serve as presets.
     */
    private String[] mStringArray;

    /**
     * Kept in step by onPageSelected; the next, skip and back actions all compute their target
     * page from it.
     */
    public int currentSelectedPage = 0;

    /**
     * Each flag turns true once the user presses the setup label on that page, so setButtonStatue
     * can restore the right label and adapter state when the page is shown again.
     */
    public boolean showSetWifiPage, showSetTrackingPage, showSetSafePage, showSetFocusPage;

    /**
     * scanWifiInfoList holds the full sorted scan; wifiInfoList holds at most three entries shown
     * to the user and is emptied on each refresh.
     */
    private List<WiFiInfo> scanWifiInfoList, wifiInfoList;

    public String frequencyTime;

    public WelcomeWifiDialog wifiDialog;


    /**
     * Set from the network the user taps; getDialogText sends it to the device together with the
     * password that was entered.
     */
    public String currentWifiSSid = "";

    public WelcomeTrackingDialog trackingDialog;

    public String deviceId;

    private List<ImageView> dots = new ArrayList<>();

    private LinearLayout.LayoutParams mDotParams;

    /**
     * Default tracking window written into the tracking dialog each time it is opened.
     */
    public String defaultFrom = "10:00";
    public String defaultTo = "15:00";

    /**
     * Fixed window used for the safe-zone fence; no shown code changes these values.
     */
    public String defaultSafeZoneStart = "10:00";
    public String defaultSafeZoneEnd = "18:00";

    /**
     * Sent to the server in seconds, so the default 30 becomes 30 * 60 = 1800 in
     * getTackingMessage.
     */
    public int currentFrequency = 30;//单位是分钟

    /**
     * Stays null until the bound-device list arrives; until then the geocoding result does not
     * draw the zone.
     */
    public DeviceBean deviceInfo;

    /**
     * Set by both currentPosition and onMapClick before geocoding starts, so it is never null once
     * mapAddress is non-empty.
     */
    public LatLng mapLatLng;

    /**
     * Set to the empty string when reverse geocoding fails; saving the safe zone requires it to be
     * non-empty.
     */
    public String mapAddress;

    /**
     * Starts at 100 and is replaced by each WelcomeSafeZoneEvent.
     */
    public int currentSafeRadius = 100;

    /**
     * Holds the most recently started reverse-geocoding task.
     */
    private AsyncTask<Double, String, String> mExecute;

    /**
     * Filled from the first plan in the getLocation result and stays 0 if none arrives; it is
     * deleted after the new tracking plan has been added.
     */
    public long trackingDefaultFreId;//新配对设备，删除默认的定位方案的ID

    @Override
    public void initParmas(Bundle bundle) {
        // The bundle must carry "deviceId"; every view-model request in this activity passes it
        // on.
        deviceId = bundle.getString("deviceId");
        LogUtils.INSTANCE.d("WelcomeSettingPageActivity", "deviceId = " + deviceId);
    }

    @Override
    public void initData() {
        initDataResultObserver();
    }

    private void initDataResultObserver() {
        // Hides the loading indicator after any request finishes, whatever its outcome, so the
        // other observers do not have to.
        viewModel.getRequestCompleted().observe(this, s -> {
            showLoading(0, false);
        });
        // The pager only advances on a non-null result, so a failed Wi-Fi save leaves the user on
        // the Wi-Fi page.
        viewModel.getAddWifiResult().observe(this, s -> {
            if (s != null) {
                binding.welcomeViewPager.setCurrentItem(currentSelectedPage + 1);
            }
        });

        // Saving a plan is a two-step chain: once the new plan exists, the default plan found by
        // getLocation is deleted, and the page only advances when the delete result arrives.
        viewModel.getAddLocationResult().observe(this, s -> {
            if (s != null) {
                showLoading(R.string.loading, true);
                viewModel.deleteLocation(deviceId, trackingDefaultFreId);
            }
        });

        // A saved focus mode ends the wizard by opening the finish screen; this activity itself is
        // not finished here.
        viewModel.getAddClassResult().observe(this, s -> {
            if (s != null) {
                startActivity(new Intent(WelcomeSettingPageActivity.this, WelcomeAllFinishActivity.class).putExtra("deviceId", deviceId));
            }
        });
        viewModel.getAddSafeResult().observe(this, s -> {
            if (s != null) {
                binding.welcomeViewPager.setCurrentItem(currentSelectedPage + 1);
            }
        });

        // The list is persisted before the lookup, so queryNode can find this device among the
        // freshly saved entries.
        viewModel.getDeviceList().observe(this, deviceBeans -> {
            if (deviceBeans != null && !deviceBeans.isEmpty()) {
                DeviceUtils.Companion.getInstance().saveDeviceInfo(deviceBeans);
                deviceInfo = DeviceUtils.Companion.getInstance().queryNode(deviceId);
            }
        });
        viewModel.getGetLocationResult().observe(this, getLocationList -> {
            if (getLocationList != null && !getLocationList.isEmpty()) {
                trackingDefaultFreId = getLocationList.get(0).getId();
            }

        });
        // Unlike the other results, a delete result of any value, null included, advances the
        // pager.
        viewModel.getDeleteResult().observe(this, s -> {
            binding.welcomeViewPager.setCurrentItem(currentSelectedPage + 1);
        });

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The order matters: initIndicator needs itemVMS filled by initViewPage, the page listener
        // indexes the dots created by initIndicator, and the map must exist before the map
        // callbacks arrive.
        requestAppPermissions();
        initMapView(savedInstanceState);
        initDialog();
        initToolbar();
        initViewPage();
        initIndicator();
        initViewPagerListener();
        setButtonListener();
        registerEventBus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 300 is handled; if GPS is now on, the Wi-Fi page continues exactly as
        // a next-button press on page 1 would.
        super.onActivityResult(requestCode, resultCode, data);
        com.youth.banner.util.LogUtils.d("onActivityResult-----------------> requestCode " + requestCode);
        if (requestCode == 300) {
            com.youth.banner.util.LogUtils.d("onActivityResult ");
            if (AppUtil.INSTANCE.isOPenGPS(WelcomeSettingPageActivity.this)) {
                com.youth.banner.util.LogUtils.d("onActivityResult isOPenGPS");
                // The button label tells a first enable apart from a refresh.
                if (binding.nextPageButton.getText().equals(getString(R.string.enable_wifi))) {
                    binding.nextPageButton.setText(getString(R.string.wifi_refresh));
                    showSetWifiPage = true;
                    registerReceiver();
                    startScanWifi();
                } else {
                    refreshWifi();
                }
            }
        }
    }

    /**
     * Wraps WifiManager for scanning. It records whether it switched Wi-Fi on itself, so that
     * close only undoes its own change.
     */
    public class WifiController {
        private WifiManager localWifiManager;
        private boolean wifiEnabledByMe = false;

        public WifiController(Context paramContext) {
            // "wifi" is the value of Context.WIFI_SERVICE.
            this.localWifiManager = ((WifiManager) paramContext.getSystemService("wifi"));
        }

        /**
         * Returns true when the network appears to need a password. It strips surrounding quotes,
         * finds the configured network with status 0 (the current one) and the same SSID ignoring
         * case, then returns false if it allows key management bit 0 (no key). It also returns
         * true when there is no match, the SSID is two characters or shorter, or any exception
         * occurs.
         */
        private boolean checkIsCurrentWifiHasPassword(String cWifiSsid) {
            boolean ret = true;
            try {
                ContextCompat.checkSelfPermission(WelcomeSettingPageActivity.this, "android.permission.ACCESS_FINE_LOCATION");
                String currentWifiSsid = cWifiSsid;
                List<WifiConfiguration> wifiConfigurationList = localWifiManager.getConfiguredNetworks();
                if (currentWifiSsid != null && currentWifiSsid.length() > 2) {
                    // Configured SSIDs are usually quoted, for example "\"Home\"" becomes Home, so
                    // both sides are stripped before comparing.
                    if (currentWifiSsid.startsWith("\"") && currentWifiSsid.endsWith("\""))
                        currentWifiSsid = currentWifiSsid.substring(1, currentWifiSsid.length() - 1);
                    if (wifiConfigurationList != null && wifiConfigurationList.size() > 0) {
                        for (WifiConfiguration wifiConfiguration : wifiConfigurationList) {
                            if (wifiConfiguration != null && wifiConfiguration.status == 0) {
                                String SSID = null;
                                if (!TextUtils.isEmpty(wifiConfiguration.SSID)) {
                                    SSID = wifiConfiguration.SSID;
                                    if (SSID.startsWith("\"") && wifiConfiguration.SSID.endsWith("\"")) {
                                        SSID = wifiConfiguration.SSID;
                                        SSID = SSID.substring(1, SSID.length() - 1);
                                    }
                                }
                                if ((TextUtils.isEmpty(currentWifiSsid)) || (currentWifiSsid.equalsIgnoreCase(SSID))) {
                                    // Bit 0 of allowedKeyManagement is
                                    // WifiConfiguration.KeyMgmt.NONE, so an open network gives
                                    // false.
                                    ret = !wifiConfiguration.allowedKeyManagement.get(0);
                                    break;
                                }
                            }
                        }
                    }
                }
            } catch (Exception localException) {
                return true;
            }
            return ret;
        }

        /**
         * If Wi-Fi was already on before the scan, it is left on.
         */
        private void close() {
            if ((localWifiManager.isWifiEnabled()) && (this.wifiEnabledByMe))
                localWifiManager.setWifiEnabled(false);
        }

        private void open() {
            if (!localWifiManager.isWifiEnabled()) {
                // The flag is set before enabling, so close knows that this controller made the
                // change.
                wifiEnabledByMe = true;
                localWifiManager.setWifiEnabled(true);
            }
        }

        /**
         * Returns null when not connected, that is when the SSID is "<unknown ssid>". Otherwise
         * RSSI is bucketed into levels 0 to 3 and the quotes are removed from the SSID.
         */
        public WiFiInfo getCurrentConnectionInfo() {
            WiFiInfo wiFiInfo = null;
            WifiInfo wifiInfo = localWifiManager.getConnectionInfo();
            if (wifiInfo != null && !wifiInfo.getSSID().equals("<unknown ssid>")) {
                int level = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 4);
                String ssidString = wifiInfo.getSSID().replace("\"", "");
                wiFiInfo = new WiFiInfo(wifiInfo.getBSSID(), level, ssidString, checkIsCurrentWifiHasPassword(ssidString));
            }
            return wiFiInfo;
        }

        /**
         * Keeps scan entries with level above 0 whose SSID differs from the connected one, then
         * sorts the strongest first. When an equal entry is already held, it is removed if its
         * compareTo against the new one is 0 or less; the new entry is appended in either case.
         */
        public List<WiFiInfo> getScanResults() {
            WiFiInfo currentConnectInfo = getCurrentConnectionInfo();
            ArrayList<WiFiInfo> wifiList = new ArrayList<WiFiInfo>();
            List<ScanResult> resultList = localWifiManager.getScanResults();
            if (resultList != null && resultList.size() > 0) {
                for (ScanResult scanResult : resultList) {
                    WiFiInfo wiFiInfo = new WiFiInfo(scanResult);
                    // The signal level the constructor stored is passed in as RSSI and replaced by
                    // its 0 to 3 bucket, so level 0 entries are dropped on the next line.
                    wiFiInfo.setSignalLevel(WifiManager.calculateSignalLevel(wiFiInfo.getSignalLevel(), 4));
                    // Reads the connected SSID, so the receiver only calls this after checking
                    // that a connection exists.
                    if (wiFiInfo.getSignalLevel() > 0 && !wiFiInfo.getSsid().equalsIgnoreCase(currentConnectInfo.getSsid())) {
                        if (wifiList.contains(wiFiInfo)) {
                            int position = wifiList.indexOf(wiFiInfo);
                            if (wifiList.get(position).compareTo(wiFiInfo) <= 0) {
                                wifiList.remove(position);
                            }
                        }
                        wifiList.add(wiFiInfo);
                    }
                }
            }

            Collections.sort(wifiList, new SortByDBm());
            return wifiList;
        }

        /**
         * Enables Wi-Fi if needed, then asks for a scan; the results arrive later as a
         * SCAN_RESULTS_AVAILABLE_ACTION broadcast handled by WIFIReceiver.
         */
        public void startScan() {
            com.youth.banner.util.LogUtils.e("**********WifiController->startScan*********");
            this.open();
            localWifiManager.startScan();
        }

    }

    /**
     * 排序方法
     */
    public class SortByDBm implements Comparator {
        /**
         * Sorts in descending level order: a level 3 network comes before level 1, and equal
         * levels keep their relative order because the sort is stable.
         */
        @Override
        public int compare(Object lhs, Object rhs) {
            WiFiInfo Info1 = (WiFiInfo) lhs;
            WiFiInfo Info2 = (WiFiInfo) rhs;
            if (Info1.getSignalLevel() < Info2.getSignalLevel()) {
                return +1;
            } else if (Info1.getSignalLevel() == Info2.getSignalLevel()) {
                return 0;
            } else {
                return -1;
            }
        }
    }

    /**
     * Each dialog is built once and reused; its listeners route results back into this activity or
     * the pager adapter.
     */
    private void initDialog() {
        wifiInfoList = new ArrayList<>();
        wifiDialog = new WelcomeWifiDialog(WelcomeSettingPageActivity.this);
        wifiDialog.setCanceledOnTouchOutside(false);
        wifiDialog.setRightButtonListener(this);

        trackingDialog = new WelcomeTrackingDialog(WelcomeSettingPageActivity.this);
        trackingDialog.setCanceledOnTouchOutside(false);
        trackingDialog.setFrequencyListener(this);
        trackingDialog.setTrackFromListener(this);
        trackingDialog.setTrackToListener(this);
        trackingDialog.setSaveButtonListener(this);

        frequencyDialog = new InfoDialog(WelcomeSettingPageActivity.this, 8);
        fromDialog = new InfoDialog(WelcomeSettingPageActivity.this, 6);
        toDialog = new InfoDialog(WelcomeSettingPageActivity.this, 6);

        focusFromDialog = new InfoDialog(WelcomeSettingPageActivity.this, 6);
        focusToDialog = new InfoDialog(WelcomeSettingPageActivity.this, 6);


        // Every entry must parse as an integer, because the listener below and the presets call
        // Integer.parseInt on it.
        mStringArray = WelcomeSettingPageActivity.this.getResources().getStringArray(R.array.welcome_page_track_mode);

        // The picked index chooses both the text shown and currentFrequency, so the two always
        // come from the same entry.
        frequencyDialog.setDialogListener((s, i) -> {
            frequencyTime = mStringArray[i];
            LogUtils.INSTANCE.d("DialogListener frequencyDialog", frequencyTime);
            currentFrequency = Integer.parseInt(mStringArray[i]);
            trackingDialog.setFrequencyText(frequencyTime);
        });

        // Hour and minute are joined with a colon; getTackingMessage later reads the first two
        // characters as the hour and the text after index 3 as minutes.
        fromDialog.setDialogResultListener((s, s1, i, i1) -> {
            LogUtils.INSTANCE.d("DialogListener fromDialog", "hour = " + s + " min = " + s1 + " index = " + i + " endIndex = " + i1);
            trackingDialog.setFromText(s + ":" + s1);
        });
        toDialog.setDialogResultListener((s, s1, i, i1) -> trackingDialog.setToText(s + ":" + s1));

        // Focus times go to the adapter instead of a dialog, because the focus page holds them
        // itself.
        focusFromDialog.setDialogResultListener((s, s1, i, i1) -> {
            LogUtils.INSTANCE.d("DialogListener fromDialog", "hour = " + s + " min = " + s1 + " index = " + i + " endIndex = " + i1);
            mAdapter.setFocusFromTime(s + ":" + s1);
        });

        focusToDialog.setDialogResultListener((s, s1, i, i1) -> mAdapter.setFocusToTime(s + ":" + s1));

    }

    private void initIndicator() {
        //初始化指示器小圆点
        mDotParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置每个小圆点距离右边的间隔
        mDotParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                10, getResources().getDisplayMetrics());
        // Dot i stands for page i; the first starts selected and onPageSelected moves the
        // selection later.
        for (int i = 0; i < itemVMS.size(); i++) {
            ImageView point = new ImageView(WelcomeSettingPageActivity.this.getApplicationContext());
            //添加到LinearLayout
            binding.indicatorLiner.addView(point, mDotParams);
            dots.add(point);
            if (i == 0) {
                dots.get(0).setImageResource(R.drawable.indicator_selected);
            } else {
                dots.get(i).setImageResource(R.drawable.indicator_unselected);
            }
        }
    }

    private void initMapView(Bundle savedInstanceState) {
        // The loader is hidden by the requestCompleted observer once the device-list request
        // finishes.
        showLoading(R.string.loading, true);
        viewModel.getBindDeviceList();
        // The map is created now but only added to the pager when the safe-zone page is set up.
        mMapView = new GoogleMapView(WelcomeSettingPageActivity.this);
        mMapView.onMapCreate(savedInstanceState);
        mMapView.setOnMapReadyListener(this);
        mMapView.setMapOnClickListener(this);
        mMapView.setAddressCallback(this);
        mMapView.clearCenterLat();
        // The located position comes back through currentPosition, which starts the first
        // reverse-geocoding pass.
        mMapView.requestLocation();
        mMapView.setCurrentLocationPosition(this);
    }

    /**
     * Also called again whenever page 0 is reselected, hiding the app bar and the skip button
     * there.
     */
    private void initToolbar() {
        binding.toolbar.appBar.setVisibility(View.INVISIBLE);
        binding.setupLaterButton.setVisibility(View.INVISIBLE);
        binding.toolbar.toolbarBack.setOnClickListener(this);
    }

    private void initViewPage() {
        // Fetches the existing tracking plans so that trackingDefaultFreId is known before the
        // user saves a new plan.
        viewModel.getLocation(deviceId);
        itemVMS.clear();
        // Exactly five pages, with view type equal to the page index.
        for (int i = 0; i < 5; i++) {
            ItemVM itemVM = new ItemVM();
            itemVM.setViewType(i);
            itemVMS.add(itemVM);
        }
        mAdapter = new WelcomeSettingPagerAdapter();
        binding.welcomeViewPager.setAdapter(mAdapter);
        mAdapter.setItems(itemVMS);

        // A limit of 4 keeps all five pages alive, so the adapter's page state and the embedded
        // map survive swipes.
        binding.welcomeViewPager.setOffscreenPageLimit(4);

    }

    /**
     * Both callbacks are empty, so the result of the request does not gate anything here.
     */
    private void requestAppPermissions() {
        XXPermissions requester = XXPermissions.with(this);
        requester.permission("android.permission.ACCESS_FINE_LOCATION");//通过GPS得到精确位置
        requester.permission("android.permission.ACCESS_COARSE_LOCATION");//通过网络得到粗略位置
        requester.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> list, boolean all) {

            }

            @Override
            public void onDenied(List<String> list, boolean deniedPermanent) {
            }
        });
    }

    /**
     * The list is emptied so the receiver can fill it again with up to three fresh networks.
     */
    private void refreshWifi() {
        if (wifiInfoList != null) {
            wifiInfoList.clear();
        }
        wifiController.startScan();
    }

    /**
     * A new controller is made on each call, while the receiver is reused. It listens for five
     * actions, but onReceive acts only on scan results.
     */
    private void registerReceiver() {
        if (wifiReceiver == null) {
            wifiReceiver = new WIFIReceiver();
        }
        wifiController = new WifiController(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        registerReceiver(wifiReceiver, filter);
    }

    private void setButtonListener() {
        binding.nextPageButton.setOnClickListener(this);
        binding.setupLaterButton.setOnClickListener(this);
    }

    /**
     * Each page's label also serves as state: onClick compares the label text to choose what to
     * do.
     */
    private void setButtonStatue(int currentPage) {
        switch (currentPage) {
            case 0:
                binding.nextPageButton.setText(getString(R.string.next));//下一步
                break;
            case 1:
                if (!showSetWifiPage) {
                    binding.nextPageButton.setText(getString(R.string.enable_wifi));//使能wifi
                } else {
                    binding.nextPageButton.setText(getString(R.string.wifi_refresh));//刷新wifi
                }
                break;
            case 2:
                if (!showSetTrackingPage) {
                    binding.nextPageButton.setText(getString(R.string.setup_smart_tracking));//设置智能跟踪
                } else {
                    binding.nextPageButton.setText(getString(R.string.mimo_continue));//继续
                    // Re-applies the tracking layout when the user returns to page 2 after
                    // starting setup there.
                    mAdapter.setSmartTracking();
                }
                break;
            case 3:
                if (!showSetSafePage) {
                    binding.nextPageButton.setText(getString(R.string.setup_safe_zone));//设置安全区域
                    mAdapter.showMapViewGone();
                } else {
                    binding.nextPageButton.setText(getString(R.string.save));//保存
                    // The map is only visible once safe-zone setup has begun; otherwise it is
                    // hidden.
                    mAdapter.showMapViewVisible();
                }
                break;
            case 4:
                if (!showSetFocusPage) {
                    binding.nextPageButton.setText(getString(R.string.setup_focus_mode));//设置专注模式
                } else {
                    binding.nextPageButton.setText(getString(R.string.setting_finish));//设置完成
                    mAdapter.focusDefaultImageGone();
                }
                break;
        }
    }


    /**
     * Used for pages 1 to 4, showing the back arrow and the skip button.
     */
    private void setToolbar() {
        binding.toolbar.appBar.setVisibility(View.VISIBLE);
        binding.toolbar.toolbarTitle.setVisibility(View.GONE);
        binding.toolbar.toolbarRight.setVisibility(View.GONE);
        binding.setupLaterButton.setVisibility(View.VISIBLE);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    public class WIFIReceiver extends BroadcastReceiver {
        private WIFIReceiver() {
        }

        @Override
        public void onReceive(Context paramContext, Intent paramIntent) {
            // Only scan-result broadcasts are handled; every other registered action is ignored.
            if (paramIntent.getAction().endsWith(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                com.youth.banner.util.LogUtils.e("WIFIReceiver---->扫描到了可用网络---->android.net.wifi.SCAN_RESULTS");
                WiFiInfo currentConnect = wifiController.getCurrentConnectionInfo();
                Log.e("scanWifiInfoList", "currentConnect " + currentConnect);
                // Scan results are only read while connected, since getScanResults reads the
                // connected SSID.
                if (currentConnect != null) {
                    scanWifiInfoList = wifiController.getScanResults();
                    for (int i = 0; i < scanWifiInfoList.size(); i++) {
                        // Entries are appended until three are held, and blank hidden-network
                        // SSIDs are skipped. Without a refresh, a later broadcast keeps topping up
                        // the list: with two held, the next scan adds one more.
                        if (wifiInfoList.size() < 3) {
                            if (!scanWifiInfoList.get(i).getSsid().isEmpty()) {
                                wifiInfoList.add(scanWifiInfoList.get(i));
                            }
                        }
                    }

                    // The adapter receives the same list instance that refreshWifi later clears.
                    mAdapter.updateWifiList(wifiInfoList);

                }
            }
        }
    }


    @Override
    public void onDestroy() {
        // Wi-Fi is switched off only if the controller turned it on; the map, the receiver and the
        // EventBus subscription are released after super.onDestroy.
        super.onDestroy();
        if (wifiController != null) {
            wifiController.close();
        }
        if (wifiInfoList != null) {
            wifiInfoList.clear();
        }
        if (mMapView != null) {
            mMapView.onMapDestroy();
        }
        unRegisterReceiver();
        unRegisterEventBus();

    }

    private void unRegisterReceiver() {
        if (wifiReceiver != null) {
            try {
                unregisterReceiver(wifiReceiver);
            } catch (Exception e) {
                // receiver was not registered
            }
        }
    }


    @Override
    public void onClick(View view) {
        // Next-button handling depends on the current page and, for pages 1 to 4, on the current
        // label text.
        if (view.getId() == R.id.nextPageButton) {
            if (currentSelectedPage == 0) {
                //next
                binding.welcomeViewPager.setCurrentItem(1);
            } else if (currentSelectedPage == 1) {
                // With GPS off, only the GPS request happens; the flow continues in
                // onActivityResult.
                if (!AppUtil.INSTANCE.isOPenGPS(this)) {
                    AppUtil.INSTANCE.openGPS(this);//判断并打开GPS
                } else {
                    if (binding.nextPageButton.getText().equals(getString(R.string.enable_wifi))) {
                        binding.nextPageButton.setText(getString(R.string.wifi_refresh));//刷新wifi
                        showSetWifiPage = true;
                        registerReceiver();
                        startScanWifi();
                    } else {
                        refreshWifi();
                    }
                }

            } else if (currentSelectedPage == 2) {
                if (binding.nextPageButton.getText().equals(getString(R.string.setup_smart_tracking))) {
                    binding.nextPageButton.setText(getString(R.string.mimo_continue));//继续
                    showSetTrackingPage = true;
                    mAdapter.setSmartTracking();
                } else {
                    // Continuing opens the tracking dialog preset to the third frequency entry and
                    // the default window.
                    trackingDialog.setFrequencyText(mStringArray[2]);
                    currentFrequency = Integer.parseInt(mStringArray[2]);
                    trackingDialog.setFromText(defaultFrom);
                    trackingDialog.setToText(defaultTo);
                    trackingDialog.show();
                }
            } else if (currentSelectedPage == 3) {
                if (binding.nextPageButton.getText().equals(getString(R.string.setup_safe_zone))) {
                    binding.nextPageButton.setText(getString(R.string.save));//保存
                    showSetSafePage = true;
                    // The map view is inserted only on the first setup press; later presses reuse
                    // it.
                    if (!hasAddMap) {
                        mAdapter.addMapView((View) mMapView);
                        hasAddMap = true;
                    }
                } else {
                    LogUtils.INSTANCE.d("保存安全区域", "保存安全区域");
                    //保存
                    if (mapAddress != null && !mapAddress.isEmpty()) {
                        GetFence getFence = new GetFence();
                        getFence.setOwnerType(1);//设备
                        getFence.setStatus(1);//是否启用0 关闭 1 开启
                        getFence.setStartTime(defaultSafeZoneStart);//开始时间 HH:mm
                        getFence.setEndTime(defaultSafeZoneEnd);//结束时间
                        getFence.setRepeatExpression("0111110");//0 不工作日 1 工作日
                        getFence.setEnterAlarm(1);//进入告警
                        getFence.setLeaveAlarm(1);//离开告警
                        FenceDetail fence = new FenceDetail();
                        fence.setName(WelcomeSettingPageActivity.this.getString(R.string.home));//围栏名字
                        fence.setType(1);//围栏类型0 电子围栏 1 安全区域
                        fence.setCoordType(1);//坐标系1 GCJ-02（高德坐标系）
                        fence.setLatitude(mapLatLng.latitude);
                        fence.setLongitude(mapLatLng.longitude);
                        fence.setRadius(currentSafeRadius);
                        fence.setAddress(mapAddress);
                        getFence.setFence(fence);
                        showLoading(R.string.loading, true);
                        viewModel.addFence(getFence, deviceId);

                    } else {
                        //提示设置安全区域
                        ToastUtil.showShortToast(getString(R.string.set_a_safe_area));
                    }
                }
            } else {
                // This else branch covers page 4, the focus-mode page.
                if (binding.nextPageButton.getText().equals(getString(R.string.setup_focus_mode))) {
                    showSetFocusPage = true;
                    binding.nextPageButton.setText(getString(R.string.setting_finish));//设置完成
                    mAdapter.focusDefaultImageGone();
                } else {
                    mAdapter.saveFocusInfo();
                }

            }
        } else if (view.getId() == R.id.setupLaterButton) {
            // Skipping the last page finishes the wizard; skipping any earlier page moves forward
            // one page.
            if (currentSelectedPage == 4) {
                startActivity(new Intent(WelcomeSettingPageActivity.this, WelcomeAllFinishActivity.class).putExtra("deviceId", deviceId));
            } else {
                binding.welcomeViewPager.setCurrentItem(currentSelectedPage + 1);
            }

        } else {
            // Any other clicked view, which here is the toolbar back arrow, goes back one page.
            binding.welcomeViewPager.setCurrentItem(currentSelectedPage - 1);
        }
    }


    private void startScanWifi() {
        wifiController.startScan();
    }

    private void initViewPagerListener() {
        binding.welcomeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                LogUtils.INSTANCE.d("WelcomeSettingPageActivity", "position: " + position);
                // Stored before setButtonStatue so that clicks made after this use the new page.
                currentSelectedPage = position;
                int childCount = binding.indicatorLiner.getChildCount();
                setButtonStatue(position);

                if (position == 0) {
                    initToolbar();
                } else {
                    setToolbar();
                }

                // childCount equals the number of dots, so every index i here is valid for dots.
                for (int i = 0; i < childCount; i++) {
                    if (i == position) {
                        //选中状态
                        dots.get(i).setImageResource(R.drawable.indicator_selected);
                    } else {
                        //未选中状态
                        dots.get(i).setImageResource(R.drawable.indicator_unselected);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }
        });

    }


    /**
     * Opens the password dialog for the tapped network; the password comes back through
     * getDialogText.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wifiSSidEvent(WelcomeOnclickWifiEvent event) {
        LogUtils.INSTANCE.d("WelcomeSettingPageActivity", "wifiSSidEvent = " + event.getEvent());
        currentWifiSSid = event.getEvent();
        wifiDialog.setTitleText(event.getEvent());

        wifiDialog.show();
    }

    /**
     * Maps the three tracking presets to frequency entries: TrackingMode uses index 2, PowerSaver
     * index 3, and any other type index 4. The window is always reset to the defaults.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void currentTrackingMode(WelcomeOnclickTrackingEvent event) {
        LogUtils.INSTANCE.d("WelcomeSettingPageActivity", "currentTrackingMode = " + event.getEventType());
        trackingDialog.show();
        String eventType = event.getEventType();
        if ("TrackingMode".equals(eventType)) {
            trackingDialog.setFrequencyText(mStringArray[2]);
            currentFrequency = Integer.parseInt(mStringArray[2]);

        } else if ("PowerSaver".equals(eventType)) {
            trackingDialog.setFrequencyText(mStringArray[3]);
            currentFrequency = Integer.parseInt(mStringArray[3]);

        } else {
            trackingDialog.setFrequencyText(mStringArray[4]);
            currentFrequency = Integer.parseInt(mStringArray[4]);

        }
        trackingDialog.setFromText(defaultFrom);
        trackingDialog.setToText(defaultTo);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void focusModeEvent(WelcomeFocusEvent event) {
        LogUtils.INSTANCE.d("WelcomeSettingPageActivity", "focusModeEvent " + event.getEventType());
        // Only the save event carries a request; the time-picker events have none.
        if (event.getEventRequest() != null && event.getEventRequest().getRepeatExpression().equals("0000000")) {
            ToastUtil.showLongToast(getString(R.string.at_least_one_day));
        } else {
            // The time events open one picker and close the other, so only one focus picker is
            // shown at a time.
            String eventType = event.getEventType();
            if ("fromTime".equals(eventType)) {
                focusToDialog.dismiss();
                focusFromDialog.show();
            } else if ("toTime".equals(eventType)) {
                focusFromDialog.dismiss();
                focusToDialog.show();
            } else if ("saveFocusInfo".equals(eventType)) {
                if (event.getEventRequest() == null) {
                    return;
                } else {
                    AddClassRequest addClassRequest = event.getEventRequest();
                    Date dateL = new Date();
                    // Times are "HH:mm" strings: "08:30" gives hour 8 from the first two
                    // characters and minute 30 from the text after index 3, set on today's date in
                    // local time.
                    dateL.setHours(Integer.parseInt(addClassRequest.getSubList().get(0).getStartTime().substring(0, 2)));//可选的为24小时
                    dateL.setMinutes(Integer.parseInt(addClassRequest.getSubList().get(0).getStartTime().substring(3)));
                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                    formatter.format(dateL);
                    Date dateR = new Date(dateL.getTime());
                    dateR.setHours(Integer.parseInt(addClassRequest.getSubList().get(0).getEndTime().substring(0, 2)));//可选的为24小时
                    dateR.setMinutes(Integer.parseInt(addClassRequest.getSubList().get(0).getEndTime().substring(3)));
                    formatter = new SimpleDateFormat("HH:mm");
                    formatter.format(dateR);

                    // dateR starts as a copy of dateL, so equal clock times compare equal and
                    // reach this message.
                    if (dateL.equals(dateR)) {
                        //错误
                        //终止和起始时间相同
                        ToastUtil.showLongToast(getString(R.string.end_and_start_equal));
                    } else {
                        // Both times fall on the same day, so a window that crosses midnight, such
                        // as 22:00 to 06:00, is rejected.
                        if (dateL.after(dateR)) {
                            //错误
                            ToastUtil.showLongToast(getString(R.string.time_is_unavailable));
                        } else {
                            showLoading(R.string.loading, true);
                            viewModel.addClassMode(deviceId, event.getEventRequest());
                        }
                    }
                }

            }
        }
    }


    private void unRegisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }


    /**
     * Receives the password typed in the Wi-Fi dialog; the addWifiResult observer advances the
     * page on success.
     */
    @Override
    public void getDialogText(String text) {
        LogUtils.INSTANCE.d("WelcomeSettingPageActivity", "password entered");
        showLoading(R.string.loading, true);
        viewModel.addWifiList(deviceId, currentWifiSSid, text);

    }

    /**
     * Each of the three picker openers dismisses the other pickers first, so the tracking dialog
     * shows only one picker at a time.
     */
    @Override
    public void showTrackFrequency() {
        fromDialog.dismiss();
        toDialog.dismiss();
        frequencyDialog.show();
    }

    @Override
    public void showTrackTo() {
        fromDialog.dismiss();
        frequencyDialog.dismiss();
        toDialog.show();
    }

    @Override
    public void showTrackFrom() {
        fromDialog.dismiss();
        toDialog.dismiss();
        fromDialog.show();
    }

    @Override
    public void getTackingMessage(String title, String frequency, String from, String to, String week) {
        LogUtils.INSTANCE.d("getTackingMessage title", "title = " + title + " currentFrequency = " + currentFrequency + " from = " + from + " to = " + to + " week = " + week);
        if (week.equals("0000000")) {
            ToastUtil.showLongToast(getString(R.string.at_least_one_day));
        } else {
            Date dateL = new Date();
            dateL.setHours(Integer.parseInt(from.substring(0, 2)));//可选的为24小时
            dateL.setMinutes(Integer.parseInt(from.substring(3)));
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            formatter.format(dateL);
            // dateR is built from its own new Date instead of a copy of dateL, so equality is
            // checked on the raw strings rather than on the dates.
            Date dateR = new Date();
            dateR.setHours(Integer.parseInt(to.substring(0, 2)));//可选的为24小时
            dateR.setMinutes(Integer.parseInt(to.substring(3)));
            formatter = new SimpleDateFormat("HH:mm");
            formatter.format(dateR);

            if (from.equals(to)) {
                //终止和起始时间相同
                ToastUtil.showLongToast(getString(R.string.end_and_start_equal));
            } else {
                // An end time earlier in the day than the start, for example 15:00 to 10:00, shows
                // the unavailable-time message.
                if (dateL.after(dateR)) {
                    //错误
                    ToastUtil.showLongToast(getString(R.string.time_is_unavailable));
                } else {
                    showLoading(R.string.loading, true);
                    viewModel.addLocation(deviceId, title, 1, from, to, week, currentFrequency * 60, 1);//单位是s
                }
            }


        }


    }

    @Override
    public void onMapReady() {

    }

    @Override
    public void onGetAddressStart(double latitude, double longitude) {

    }

    @Override
    public void onGetAddress(double latitude, double longitude, boolean available, String errorMessage) {

    }

    /**
     * A tap moves the safe-zone centre and starts geocoding; the loader shown here is hidden in
     * onPostExecute.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        mapLatLng = latLng;
        LogUtils.INSTANCE.d("WelcomeSettingPageActivity", "onMapClick");
        showLoading(R.string.loading, true);
        mExecute = new MapAddressAsy().execute(latLng.latitude, latLng.longitude);
        LogUtils.INSTANCE.d("WelcomeSettingPageActivity", "lat == " + latLng.latitude + " lon= " + latLng.longitude);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void safeZoneEvent(WelcomeSafeZoneEvent event) {
        // A radius change redraws the zone at once, but only if a centre point already exists.
        int currentRadius = event.getEventCurrentRadius();
        currentSafeRadius = currentRadius;
        if (mapLatLng != null) {
            mMapView.showSecurityZone(this, deviceInfo, mapLatLng.latitude, mapLatLng.longitude, currentSafeRadius, false, true);
        }
    }


    @Override
    public void onPause() {
        if (mMapView != null) {
            mMapView.onMapPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mMapView != null) {
            mMapView.onMapResume();
        }
        super.onResume();
        // Map taps are enabled again on every resume.
        mMapView.setMapClickAble(true);
    }

    @Override
    public void currentPosition(LatLng latLng) {
        // The located position becomes the default zone centre; unlike onMapClick, no loader is
        // shown, although onPostExecute still hides it.
        mapLatLng = latLng;
        LogUtils.INSTANCE.d("currentPosition", "latLng.latitude == " + latLng.latitude + " latLng.longitude == " + latLng.longitude);
        mExecute = new MapAddressAsy().execute(latLng.latitude, latLng.longitude);
    }

    /**
     * 在线程中进行地址解析
     */
    public class MapAddressAsy extends AsyncTask<Double, String, String> {


        @Override
        public String doInBackground(Double... doubles) {
            String address = "";
            String strAdd[] = {""};
            double latitude = doubles[0];
            double longitude = doubles[1];
            try {
                Geocoder gc = new Geocoder(WelcomeSettingPageActivity.this);
                List<Address> addresses = gc.getFromLocation(latitude, longitude, 1);
                if ((null != addresses) && !addresses.isEmpty()) {
                    Address add = addresses.get(0);
                    for (int i = 0; i <= add.getMaxAddressLineIndex(); i++) {
                        address = address + (i == 0 ? add.getAddressLine(i) : "\n" + add.getAddressLine(i));
                    }

                    strAdd[0] = address;
                }
            } catch (Exception e) {
                LogUtils.INSTANCE.d("currentPosition", "Exception == " + e.getMessage());

            }
            LogUtils.INSTANCE.d("currentPosition", "return == " + strAdd[0]);

            return strAdd[0];
        }

        @Override
        public void onPostExecute(String s) {
            // Runs on the main thread. mapAddress is overwritten even with an empty result, so a
            // failed lookup blocks saving until a later point resolves.
            super.onPostExecute(s);
            showLoading(0, false);
            LogUtils.INSTANCE.d("WelcomeSettingPageActivity", "address == " + s);
            mapAddress = s;
            if (s.isEmpty()) {
                ToastUtil.showShortToast(getString(R.string.failed_address));//获取地址失败
            } else {
                // The zone is drawn only once the device list has loaded; otherwise only the
                // address is kept.
                if (deviceInfo != null) {
                    LogUtils.INSTANCE.d("WelcomeSettingPageActivity", "deviceInfo == " + deviceInfo);
                    mMapView.showSecurityZone(WelcomeSettingPageActivity.this, deviceInfo, mapLatLng.latitude, mapLatLng.longitude, currentSafeRadius, false, true);
                }

            }
        }
    }


}
