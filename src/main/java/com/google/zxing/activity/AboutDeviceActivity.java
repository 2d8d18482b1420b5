/*
 * Shows a device's name and a bind-code QR image, and lets the user either unbind the device or
 * stop following it. initParmas loads deviceId and the stored DeviceBean, which initView and
 * onClick then read. A successful server call triggers deletion of the device's local data. When
 * that deletion reports success, the screen removes the device node, posts EventBus events and a
 * broadcast, opens the main activity and finishes.
 */
package com.google.zxing.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.google.zxing.R;
import com.google.zxing.databinding.AboutDeviceCodeBinding;
import com.google.zxing.util.QrCodeGenerator;
import com.google.zxing.viewmodel.AboutDeviceViewModel;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

import sun.brasavel.base.BaseActivity;
import sun.brasavel.base.database.bean.DeviceBean;
import sun.brasavel.base.event.MimoDeviceChangEvent;
import sun.brasavel.base.event.UpdateDeviceListEvent;
import sun.brasavel.base.http.base.BasePresenter;
import sun.brasavel.base.setting.entity.GetBindCode;
import sun.umeox.base.util.CommonUtils;
import sun.umeox.base.util.DeviceUtils;
import sun.umeox.base.util.LogUtils;
import sun.brasavel.base.util.StringUtils;
import sun.umeox.home.ui.activity.AmigoMainActivity;

import language.LanguageContextHelper;

public class AboutDeviceActivity extends BaseActivity<AboutDeviceCodeBinding, AboutDeviceViewModel>
        implements View.OnClickListener {
    public String deviceId;
    /**
     * Logo drawn into the QR image; it is decoded once and reused on every QR render.
     */
    private Bitmap mLogBitmap;
    /**
     * The QR bitmap currently on screen; it is recycled when a newer one replaces it.
     */
    private Bitmap mQRBitmap;
    private DeviceBean mDeviceBean;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        LanguageContextHelper.apply(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initData() {
        // The result of an unbind or unfollow request: "success" starts local data deletion, and
        // any other value only hides the loading indicator.
        viewModel.getResult().observe(this, s -> {
            showLoading(0, false);
            if ("success".equals(s)) {
                viewModel.deleteAllData(deviceId);
            }
        });
        viewModel.getRequestCompleted().observe(this, s -> showLoading(0, false));
        // A null bind-code result hides the loading indicator but leaves the QR image unchanged.
        viewModel.getGetBindCodeResult().observe(this, getBindCodeBack -> {
            showLoading(0, false);
            if (getBindCodeBack != null) {
                setQRImage(getBindCodeBack);
            }
        });
        // Shows the loading indicator before requesting the bind code; the bind-code observer
        // hides it again.
        showLoading(R.string.loading, true);
        viewModel.getBindCode(deviceId);
        viewModel.getDeleteDeviceAllData().observe(this, s -> {
            LogUtils.INSTANCE.d("getDeleteDeviceAllData------------>");
            // Only a "success" deletion runs the clean-up; any other value leaves the loading
            // indicator as it is.
            if ("success".equals(s)) {
                showLoading(0, false);
                // The local node is removed before the events are posted, so listeners that reload
                // the device list no longer see this device.
                DeviceUtils.Companion.getInstance().deleteNode(deviceId);
                UpdateDeviceListEvent event = new UpdateDeviceListEvent();
                event.setDeviceId(deviceId);
                event.setEvent("delete");
                EventBus.getDefault().post(event);
                Intent deleteIntent = new Intent();
                deleteIntent.setAction("action_mimo_delete_device_event");
                deleteIntent.putExtra("mimo_broadcast_key", 65543);
                sendBroadcast(deleteIntent);
                MimoDeviceChangEvent changEvent = new MimoDeviceChangEvent();
                changEvent.setDeleteMinoSuccess(true);
                EventBus.getDefault().post(changEvent);
                Intent main = new Intent();
                main.putExtra("delete", "success");

                try {
                    // The main activity is resolved by name; if lookup fails the trace is printed,
                    // and the screen still finishes below.
                    startActivity(new Intent().setClass(AboutDeviceActivity.this,
                            Class.forName(AmigoMainActivity.class.getName())));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                finish();

            }
        });
    }

    @Override
    public void initParmas(Bundle parmes) {
        deviceId = parmes.getString("deviceId");
        mDeviceBean = DeviceUtils.Companion.getInstance().queryNode(deviceId);
        // A deviceId with no stored device closes the screen.
        if (mDeviceBean == null) {
            finish();
        }
    }

    private void initToolBar() {
        ImmersionBar.with(this).transparentStatusBar()
                .statusBarColor(R.color.amigo_theme_color)
                .fitsSystemWindows(true).init();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolBar();
        binding.imei.setText(mDeviceBean.getDeviceName().isEmpty() ? "" : mDeviceBean.getDeviceName());
        binding.toolbar.btnBack.setOnClickListener(this);
        binding.toolbar.txtTitle.setText(getString(R.string.setting_about));
        binding.toolbar.btnAlbum.setVisibility(View.GONE);
        binding.confirm.setOnClickListener(this);
        // Permission 1 selects the "Unbind" label; onClick uses the same test to choose which
        // request to send.
        if (mDeviceBean.getPermission() == 1) {
            binding.confirm.setText(getText(R.string.Unbind));
        } else {
            binding.confirm.setText(getText(R.string.unfollow));
        }
    }

    /**
     * Renders the bind code as a 220 dp square QR image with the logo inside it.
     */
    private void setQRImage(GetBindCode mGetBindCodeBack) {
        if (mLogBitmap == null) {
            mLogBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ptt_default_pic);
        }
        Bitmap preBitmap = mQRBitmap;
        mQRBitmap = QrCodeGenerator.createImage(mGetBindCodeBack.getBindCode(),
                CommonUtils.dip2px(this, 220.0F), CommonUtils.dip2px(this, 220.0F), mLogBitmap);
        binding.bindCodeImage.setImageBitmap(mQRBitmap);
        // The old bitmap is recycled only after the view holds the new one, so the view never
        // draws a recycled bitmap.
        if (preBitmap != null) {
            preBitmap.recycle();
        }
        binding.bindCode.setText(mGetBindCodeBack.getBindCode());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        } else if (view.getId() == R.id.confirm) {
            // A null or empty deviceId makes the button do nothing: no loading indicator appears
            // and no request is sent.
            if (StringUtils.isNoEmpty(deviceId)) {
                showLoading(R.string.loading, true);
                if (mDeviceBean.getPermission() == 1) {
                    viewModel.brasavelUnBindDevice(deviceId);
                } else {
                    viewModel.brasavelUnfollow(deviceId);
                }
            }
        }
    }
}
