/*
 * Implements the app's MapInterface on a Google MapView, drawing device positions, history tracks,
 * security-zone circles and route polylines. The constructor checks for Google Play services and
 * the Play Store and prompts installation when either is missing; otherwise it initialises the
 * Maps SDK and requests the GoogleMap asynchronously. Until onMapReady stores the map, most
 * drawing methods return without effect. Drawing methods share one current marker, one circle, one
 * polyline and a marker view that is re-inflated and rendered into bitmap icons, and Glide
 * callbacks update that marker later. Location tracking runs through requestLocation, onConnected
 * and onLocationChanged, and the first fix becomes the default centre.
 */
package sun.umeox.base.map.umeoxinterface;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import sun.umeox.base.R;
import sun.umeox.base.chat.bean.HolderPositionDto;
import sun.umeox.base.chat.utils.JsonUtil;
import sun.umeox.base.chat.utils.ScreenUtils;
import sun.umeox.base.chat.utils.StringUtil;
import sun.brasavel.base.database.bean.DeviceBean;
import sun.brasavel.base.map.entity.DevicePositionInfo;
import sun.brasavel.base.map.entity.History;
import sun.umeox.map.util.MapUtil;
import sun.umeox.base.map.util.ToastUtil;
import sun.umeox.base.util.CommonUtils;
import sun.umeox.base.util.LogUtils;
import sun.umeox.base.widget.text.CircleImageView;

/**
 * Registers itself as the map's click, marker-click and camera-move listener, as the location
 * listener and as the GoogleApiClient connection callback, so all event handling below shares the
 * same fields.
 */
public class GoogleMapView extends MapView implements MapInterface, GoogleMap.OnCameraMoveListener, LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, OnMapReadyCallback {

    private static final String TAG = GoogleMapView.class.getSimpleName();

    /**
     * Icons built once by initBitmapDescriptor after the Maps SDK is initialised; they stay null
     * if that initialisation throws. start and end mark the first and last history points.
     */
    private BitmapDescriptor biDescriptor;
    private BitmapDescriptor lbsDescriptor;
    private BitmapDescriptor gpsDescriptor;
    private BitmapDescriptor wifiDescriptor;
    private BitmapDescriptor start;
    private BitmapDescriptor end;
    private BitmapDescriptor pttDefault;

    /**
     * Null until onMapReady runs; most drawing methods check it and return early while it is null.
     */
    private GoogleMap mGoogleMap;
    /**
     * Holds whichever layout getMakerView or getKidMakerView inflated last; bitmap icons are
     * rendered from this field, so they reflect the most recent inflation.
     */
    private View mMakerView;
    /**
     * Inflated once and reused for every intermediate history arrow; its image is set per point
     * just before the view is rendered to a bitmap.
     */
    private View mWikyMakerView;
    /**
     * The one current device marker. Asynchronous avatar loads and getCustomKidBitmapDescriptor
     * restyle whatever marker this field holds when they run, and the clear methods null it.
     */
    private Marker mShowInfoMarker;
    private MapInterface.HistoryInterface mHistoryInterface;
    /**
     * Points passed to setHistoryPositions; setHistoryIndex looks up indexes in it and returns
     * while it is null or empty.
     */
    private List<History> mHisLocList;
    /**
     * Receives every history marker added by setHistoryPositions and setHistoryIndex; clearMap
     * does not empty it.
     */
    private List<Marker> mHisMarkerList = new ArrayList<>();
    private MapInterface.CurrentPosition mCurrentPosition;
    private MapInterface.MapOnClickListener mapOnClickListener;
    private MapInterface.AddressCallback mSecZoneCallback;// 地址回调
    private MapInterface.OnMapReadyListener onMapReadyListener;

    public static String GOOGLE_PLAY_STORE_PACKAGE_NAME = "com.android.vending";
    public static String GOOGLE_PLAY_SERVICE_FRAMEWORK_PACKAGE_NAME = "com.google.android.gms";

    // Stores parameters for requests to the FusedLocationProviderApi.
    public static final int UPDATE_INTERVAL_IN_MILLISECONDS = 15000; // 位置监听的频率
    /**
     * 10 000 ms, the fastest rate at which fused location updates are delivered, below the 15 000
     * ms normal interval.
     */
    public static final int FAST_INTERVAL_CEILING_IN_MILLISECONDS = 1000 * 10;
    //限制描点的个数
    private static final int MAX_POLY_POINTS = 1000;
    /**
     * Built lazily by requestLocation, then disconnected and nulled in onMapDestroy, so a later
     * requestLocation builds a fresh client.
     */
    private GoogleApiClient mLocationClient;

    // 默认中心点
    private LatLng mDefaultCenter;
    private final LatLng mDefaultLocation = new LatLng(-33.8523341, 151.2106085);
    /**
     * Circle drawn by the latest zone or position call; clearMap removes it and nulls the field.
     */
    private Circle mCircle;
    /**
     * Only the most recent polyline from startDrawbleLine; setHistoryPositionsLine(false) removes
     * this one alone.
     */
    private Polyline mPolyline;
    private int defaultRadius = 100;// 默认的安全区半径
    /**
     * Cache of the rendered avatar icon, keyed by the DeviceBean object itself;
     * getCustomBitmapDescriptor(DeviceBean) compares with ==, so an equal but distinct bean misses
     * it.
     */
    private Pair<DeviceBean,BitmapDescriptor> mHeadBitmapPair;

    private BitmapDescriptor mHeadTmpBitmap;
    /**
     * When true, showKidLoc and showLoc open the info window of the marker they add.
     */
    private boolean autoShowInfoWindow;
    /**
     * True once a device position is on screen; onLocationChanged checks it so the first phone fix
     * does not move the camera away from the device.
     */
    private boolean hasLoc;
    /**
     * Bounds update prepared by moveCameraUpdate; isMoved records whether onCameraMove has applied
     * it yet.
     */
    private CameraUpdate cameraUpdate;
    private boolean isMoved = false;
    /**
     * False by default, so onMapClick ignores taps until setMapClickAble(true) is called.
     */
    private boolean mapClickAble =false;

    /**
     * The context is expected to be an Activity, because checkGoogleService and initMap cast it
     * through getActivity.
     */
    public GoogleMapView(Context context) {
        super(context);
       // Runs before the map exists. Only when both Google packages are present does it reach
       // initMap; otherwise mGoogleMap stays null and the guarded methods do nothing.
       checkGoogleService();
    }

    @Override
    public void setMapType(boolean isSatellite) {
        // Before onMapReady there is no map, so the requested type is ignored and not remembered.
        if (mGoogleMap != null) {
            int type = isSatellite ? GoogleMap.MAP_TYPE_SATELLITE : GoogleMap.MAP_TYPE_NORMAL;
            mGoogleMap.setMapType(type);
        }
    }

    @Override
    public boolean isSatelliteMap() {
        // 2 is the value of GoogleMap.MAP_TYPE_SATELLITE; any other type, or no map yet, reports
        // false.
        if (mGoogleMap != null && mGoogleMap.getMapType() == 2) {
            return true;
        }
        return false;
    }

    /**
     * 检查mobile是否有google服务环境
     */
    private void checkGoogleService() {
        // Three outcomes: missing Play services shows a non-cancellable dialog, a missing Play
        // Store shows a cancellable one, and only with both present is the map initialised.
        if (!CommonUtils.checkPackage(getContext(), GOOGLE_PLAY_SERVICE_FRAMEWORK_PACKAGE_NAME)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage("Install Google Service ?");
            // With cancel disabled and the key listener below consuming Back, this dialog closes
            // only through its two buttons.
            builder.setCancelable(false);
            builder.setPositiveButton("Install", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int arg1) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + GOOGLE_PLAY_SERVICE_FRAMEWORK_PACKAGE_NAME));
                    // Opens the store listing, then finishes the hosting Activity so the screen is
                    // left.
                    getContext().startActivity(intent);
                    getActivity().finish();
                }
            }).setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes Back so the dialog stays open; other keys return
                    // false and get default handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        ToastUtil.show(getActivity(), "please install google service");
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int arg1) {
                    // Cancel only dismisses the dialog; initMap is never reached on this path, so
                    // the map is not loaded.
                    dialog.cancel();
                }
            });
            builder.create().show();
        } else if (!CommonUtils.checkPackage(getActivity(), GOOGLE_PLAY_STORE_PACKAGE_NAME)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("Install Google Store?");
            builder.setCancelable(true);
            builder.setPositiveButton("Install", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int arg1) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + GOOGLE_PLAY_STORE_PACKAGE_NAME));
                    getActivity().startActivity(intent);
                    getActivity().finish();
                }
            }).setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        ToastUtil.show(getActivity(), "please install google store");
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            builder.create().show();
        } else {
            // Both packages are present: initialise the SDK and request the map.
            initMap(getActivity());
        }
    }

    /**
     * Draws a security zone with the device avatar. The marker, the circle of the given radius and
     * a camera animation to zoom 15.5 are all added inside Glide callbacks, once the avatar loads
     * or fails. getMakerView inflates a fresh map_head view into mMakerView first, so each
     * callback renders that view with either the default or the loaded picture.
     */
    private void getCustomBitmapDescriptor(Activity activity, DeviceBean device, LatLng latLng, int radius) {
        ShapeableImageView mapHeadImage = getMakerView().findViewById(R.id.mapImageView);
        mapHeadImage.setImageResource(R.mipmap.ptt_default_pic);
        // The default picture is set before this check, but with no live activity or device
        // nothing is added to the map.
        if (activity == null || activity.isFinishing() || device == null) {
            return;
        }

        RequestBuilder<Bitmap> bitmaps = (RequestBuilder<Bitmap>) Glide.with(this).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL);
        // Loads the holder avatar, with disk caching of all variants.
        bitmaps.load(device.getHolderAvatar());
        bitmaps.addListener(new RequestListener<Bitmap>() {
            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                mapHeadImage.setImageBitmap(resource);
                LogUtils.INSTANCE.d("getCustomBitmapDescriptor listener ", "onResourceReady");
                //这个是验证头像有没有初始化，如果初始化，就不用create生成点了
                mHeadBitmapPair = new Pair<DeviceBean,BitmapDescriptor>(device, BitmapDescriptorFactory.fromBitmap(ScreenUtils.getBitmapFromView(mMakerView)));
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(ScreenUtils.getBitmapFromView(mMakerView)));
                mShowInfoMarker = mGoogleMap.addMarker(markerOptions);
                mShowInfoMarker.setIcon(mHeadBitmapPair.second);
                // The circle has a 2 px opaque blue stroke and a fill of hue 220 at alpha 20 out
                // of 255, so the zone shows as a faint tint; the other zone methods reuse this
                // styling.
                mCircle = mGoogleMap.addCircle(new CircleOptions().center(latLng).radius(radius)
                        .strokeWidth(2).strokeColor(0xFF02A3EC).fillColor(Color.HSVToColor(20, new float[]{220, 1, 1})));
                mShowInfoMarker.showInfoWindow();
                // Zoom 15.5 with tilt 0 and bearing 0, the framing used by most single-position
                // methods in this class.
                CameraPosition position = new CameraPosition(new LatLng(latLng.latitude, latLng.longitude), 15.5f, 0, 0);
                mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
                return true;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                LogUtils.INSTANCE.d("getCustomBitmapDescriptor onLoadFailed ", "onResourceReady");
                // On failure the marker still appears, using the view with the default picture,
                // and mHeadBitmapPair is left unchanged.
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(ScreenUtils.getBitmapFromView(mMakerView)));
                mShowInfoMarker = mGoogleMap.addMarker(markerOptions);
                mCircle = mGoogleMap.addCircle(new CircleOptions().center(latLng).radius(radius)
                        .strokeWidth(2).strokeColor(0xFF02A3EC).fillColor(Color.HSVToColor(20, new float[]{220, 1, 1})));
                mShowInfoMarker.showInfoWindow();
                CameraPosition position = new CameraPosition(new LatLng(latLng.latitude, latLng.longitude), 15.5f, 0, 0);
                mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
                return false;
            }
        });
        ((RequestBuilder<Bitmap>) bitmaps.placeholder(R.mipmap.ptt_default_pic)).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                LogUtils.INSTANCE.d("getCustomBitmapDescriptor diskCacheStrategy", "onResourceReady");
                mapHeadImage.setImageBitmap(resource);
                LogUtils.INSTANCE.d("getCustomBitmapDescriptor listener ", "onResourceReady");
                //这个是验证头像有没有初始化，如果初始化，就不用create生成点了
                mHeadBitmapPair = new Pair<DeviceBean,BitmapDescriptor>(device,BitmapDescriptorFactory.fromBitmap(ScreenUtils.getBitmapFromView(mMakerView)));
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(ScreenUtils.getBitmapFromView(mMakerView)));
                mShowInfoMarker = mGoogleMap.addMarker(markerOptions);
                mShowInfoMarker.setIcon(mHeadBitmapPair.second);
                mCircle = mGoogleMap.addCircle(new CircleOptions().center(latLng).radius(radius)
                        .strokeWidth(2).strokeColor(0xFF02A3EC).fillColor(Color.HSVToColor(20, new float[]{220, 1, 1})));
                mShowInfoMarker.showInfoWindow();
                CameraPosition position = new CameraPosition(new LatLng(latLng.latitude, latLng.longitude), 15.5f, 0, 0);

                mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));

            }
        });
    }

    /**
     * Returns an icon at once and improves it later. A cached descriptor comes back when the same
     * DeviceBean object was rendered before. Otherwise the default-picture view is rendered
     * immediately, and Glide loads the avatar and then swaps the icon of whatever marker
     * mShowInfoMarker holds at that moment. Callers such as setHistoryIndex assign mShowInfoMarker
     * right after this returns, which makes that marker the one the later swap reaches.
     */
    private BitmapDescriptor getCustomBitmapDescriptor(DeviceBean device) {
        if (mHeadBitmapPair != null && mHeadBitmapPair.first == device) {
            LogUtils.INSTANCE.d("getCustomBitmapDescriptor", "mHeadBitmapPair != null");
            return mHeadBitmapPair.second;
        }
        ShapeableImageView mapHeadImage = getMakerView().findViewById(R.id.mapImageView);
        mapHeadImage.setImageResource(R.mipmap.ptt_default_pic);

        RequestBuilder<Bitmap> bitmaps = Glide.with(this).asBitmap();
        bitmaps.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // If the marker was cleared before the load finished, the avatar is neither
                // applied nor cached, so the next call loads it again.
                if (mShowInfoMarker == null || resource == null || mMakerView == null) {
                    return false;
                }
                mapHeadImage.setImageBitmap(resource);
                LogUtils.INSTANCE.d("getCustomBitmapDescriptor", "onResourceReady");
                //这个是验证头像有没有初始化，如果初始化，就不用create生成点了
                mHeadBitmapPair = new Pair<DeviceBean,BitmapDescriptor>(device,BitmapDescriptorFactory.fromBitmap(ScreenUtils.getBitmapFromView(mMakerView)));
                mShowInfoMarker.setIcon(mHeadBitmapPair.second);
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                LogUtils.INSTANCE.d("getCustomBitmapDescriptor ", "onLoadFailed");

                return false;
            }
        });
        RequestBuilder<Bitmap> cachedBitmaps = (RequestBuilder<Bitmap>) bitmaps.diskCacheStrategy(DiskCacheStrategy.ALL);
        cachedBitmaps.load(device.getHolderAvatar());
        ((RequestBuilder<Bitmap>) cachedBitmaps.error(R.mipmap.ptt_default_pic)).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

            }
        });
        // Rendered synchronously from the view that still shows the default picture, because the
        // load above completes later.
        return BitmapDescriptorFactory.fromBitmap(ScreenUtils.getBitmapFromView(mMakerView));
    }

    /**
     * 客户自定义宠物头像
     */
    private BitmapDescriptor customerWikyHeadBitmap(DeviceBean device) {
        // Renders mWikyMakerView as it stands, relying on getWikyMakerView having inflated it
        // already.
        return BitmapDescriptorFactory.fromBitmap(ScreenUtils.getBitmapFromView(mWikyMakerView));
    }


    /**
     * 获取marker view
     */
    private View getMakerView() {
        // Inflates a new map_head view on every call and stores it in mMakerView, replacing any
        // kid layout stored there.
        return mMakerView = LayoutInflater.from(getContext()).inflate(R.layout.map_head, null);
    }

    /**
     * 获取marker view
     */
    private View getKidMakerView() {
        // Shares mMakerView with getMakerView, so after this call any render of mMakerView uses
        // the kid_locaition layout.
        return mMakerView = LayoutInflater.from(getContext()).inflate(R.layout.kid_locaition, null);

    }

    private View getWikyMakerView() {
        // Unlike the other marker views, this one is inflated only once.
        if (mWikyMakerView == null) {
            mWikyMakerView = LayoutInflater.from(getContext()).inflate(R.layout.wiky_map_head_icon,
                    null);
        }
        return mWikyMakerView;
    }

    private Activity getActivity() {
        // The cast throws ClassCastException if the view was built with a context that is not an
        // Activity.
        return (Activity) getContext();
    }

    private void initBitmapDescriptor() {
        // All seven are assigned together, so one null check covers them. fromResource requires
        // the Maps SDK to be initialised, which is why initMap calls this after MapsInitializer.
        if (biDescriptor == null) {
            biDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.new_position_icon);//小白点
            lbsDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_loc_lbs);//lbs 生成的icon
            gpsDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_loc_gps);//gps icon
            wifiDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_loc_wifi);//wifi icon
            start = BitmapDescriptorFactory.fromResource(R.mipmap.start_point);
            end = BitmapDescriptorFactory.fromResource(R.mipmap.end_point);
            pttDefault = BitmapDescriptorFactory.fromResource(R.mipmap.ptt_default_pic);
        }
    }

    private void initMap(Context context) {
        try {
            // An exception here is only logged; getMapAsync still runs, but the icons may stay
            // null.
            MapsInitializer.initialize(context);
            initBitmapDescriptor();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // onMapReady is called back once the map is available.
        getMapAsync(this);
    }

    /**
     * 将镜头范围设为历史点（index 为 -1 时为全部点），在下一次地图移动时生效
     */
    private void moveCameraUpdate(boolean isMove, int index) {
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        if (index == -1) {
            for (int i = 0; i < mHisLocList.size(); i++) {
                History history = mHisLocList.get(i);
                boundsBuilder.include(new LatLng(history.getLatitude(), history.getLongitude()));
            }
        } else {
            History history = mHisLocList.get(index);
            boundsBuilder.include(new LatLng(history.getLatitude(), history.getLongitude()));
        }
        LatLngBounds bounds = boundsBuilder.build();
        cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 0);
        isMoved = false;
        // Registering here is what lets onCameraMove apply the stored update, and isMoved was just
        // reset so it is applied once.
        mGoogleMap.setOnCameraMoveListener(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.mGoogleMap = googleMap;
        // The my-location layer needs either location permission; enabling it without one throws
        // SecurityException, hence the check.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            mGoogleMap.setMyLocationEnabled(true);
        }
        // The built-in my-location and zoom buttons are hidden.
        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
        mGoogleMap.getUiSettings().setZoomControlsEnabled(false);
        mGoogleMap.setOnMapClickListener(this);
        // Notified last, after the map and its click listener are set, so the listener can draw
        // immediately.
        if (onMapReadyListener != null) {
            onMapReadyListener.onMapReady();
        }

    }


    /**
     * Returns the bearing from startPos to endPos in degrees clockwise from north, used to rotate
     * history arrows. Coordinates are first quantised to units of 1/360000 degree, so nearly equal
     * points compare equal and identical points return 0. Example: start (0, 0) and end (0, 1)
     * keep the same quantised latitude, z is 1 degree, the asin term is asin(1) = 90, no quadrant
     * test matches, and 90 (east) is returned.
     */
    private double computeAzimuth(LatLng startPos, LatLng endPos) {
        double dRotateAngle = 0;
        double x = startPos.latitude,
                y = startPos.longitude,
                x1 = endPos.latitude,
                y1 = endPos.longitude;
        int i_x = (int) (x * 360000 + 0.5),
                i_y = (int) (y * 360000 + 0.5),
                i_x1 = (int) (x1 * 360000 + 0.5),
                i_y1 = (int) (y1 * 360000 + 0.5);
        x = Math.toRadians(x);
        y = Math.toRadians(y);
        x1 = Math.toRadians(x1);
        y1 = Math.toRadians(y1);
        // Same longitude: asin cannot tell north from south here, so the result is 0 going north
        // and 180 going south.
        if (i_x != i_x1 || i_y != i_y1) {
            if (i_y == i_y1) {
                if (i_x > i_x1) {
                    return 180;
                }
                return dRotateAngle;
            }
            // z is the central angle between the points from the spherical law of cosines; the
            // asin below gives the bearing folded into the range -90 to 90.
            double z = Math.acos(Math.cos(y1 - y) * (Math.cos(x) * Math.cos(x1)) + Math.sin(x) * Math.sin(x1));
            dRotateAngle = Math.toDegrees(Math.asin(Math.sin(y1 - y) * Math.cos(x1) / Math.sin(z)));
            // Quadrant correction: north-east keeps the angle, south-east and south-west use 180
            // minus it, and north-west, where the angle is negative, adds 360. For example, an
            // asin result of -30 going north-west becomes 330.
            if ((i_y1 > i_y && i_x1 > i_x)) {
                return dRotateAngle;
            }
            if ((i_y1 < i_y && i_x1 < i_x) || (i_y1 > i_y && i_x1 < i_x)) {
                return 180 - dRotateAngle;
            }
            if (i_y1 < i_y && i_x1 > i_x) {
                return 360 + dRotateAngle;
            }
        }
        // Reached for identical points and for exact east or west moves with unchanged latitude,
        // which return the raw angle, 90 or -90.
        return dRotateAngle;
    }

    /**
     * Works in two modes. With isAnimate false the map is cleared and every point is drawn at
     * once. With it true, only the point at index is added to what is already on the map, which
     * lets a caller replay a track step by step. Each marker carries its History as JSON in the
     * snippet, and onMarkerClick turns it back into a History for the callback.
     */
    @Override
    public void setHistoryPositions(DeviceBean device,boolean isAnimate, List<History> datas, boolean isDrawLine,
                                    MapInterface.HistoryInterface callback,int index) {
        if (mGoogleMap == null) {
            return;
        }
        mHistoryInterface = callback;
        // Replay steps keep the earlier markers and segments, so the map is cleared only for a
        // full redraw.
        if(!isAnimate) {
            clearMap();
         }
        mHisLocList = datas;
        // An empty list only recentres on the default centre and leaves hasLoc unchanged.
        if (mHisLocList.size() > 0) {
            hasLoc = true;
            if(!isAnimate) {
                com.youth.banner.util.LogUtils.e("第一次加载显示所有的位置点");
                for (int i = 0; i < datas.size(); i++) {

                    History history = mHisLocList.get(i);
                    double mLatitude = history.getLatitude();
                    double mLongitude = history.getLongitude();
                    LatLng latLng = new LatLng(mLatitude, mLongitude);

                    Marker mShowInfoMarker;
                    // The last-point check comes first, so a single-point track gets the end icon
                    // rather than the start icon.
                    if (i == mHisLocList.size() - 1) {
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(latLng);
                        markerOptions.snippet(JsonUtil.toJson(history));
                        markerOptions.icon(end);
                        mShowInfoMarker = mGoogleMap.addMarker(markerOptions);
                    } else if (i == 0) {
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(latLng);
                        markerOptions.snippet(JsonUtil.toJson(history));
                        markerOptions.icon(start);
                        mShowInfoMarker = mGoogleMap.addMarker(markerOptions);
                    } else {

                        // Intermediate point: i is neither first nor last, so next is always set
                        // and the arrow points toward it.
                        History current = datas.get(i);
                        History next = null;
                        if (i < mHisLocList.size() - 1) {
                            next = datas.get(i + 1);
                        }

                        LatLng startLatlng = new LatLng(current.getLatitude(), current.getLongitude());
                        LatLng endLatlng = new LatLng(next.getLatitude(), next.getLongitude());
                        double value = computeAzimuth(startLatlng, endLatlng);
                        // The shared wiky view is restyled and rendered for each point before the
                        // loop moves on, so the icon captures this point's image.
                        CircleImageView mapHeadImage = ((CircleImageView) getWikyMakerView().findViewById(R.id.wiky_iv_head_bg));

                        // Mode 2 selects the wifi image; every other value selects gps_0.
                        int mode = StringUtil.toInt(history.getLocMode(), 1);
                        switch (mode) {
                            case 0:
                                mapHeadImage.setImageResource(R.mipmap.gps_0);
                                break;
                            case 2:
                                mapHeadImage.setImageResource(R.mipmap.wifi_0);
                                break;
                            default:
                                mapHeadImage.setImageResource(R.mipmap.gps_0);
                                break;
                        }
                        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ScreenUtils.getBitmapFromView(mWikyMakerView));

                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(latLng);
                        markerOptions.snippet(JsonUtil.toJson(history));

                        markerOptions.icon(bitmapDescriptor);
                        // A centre anchor makes the rotation turn the arrow about the point
                        // itself; a bearing of 90, for example, points it east.
                        markerOptions.anchor(0.5F, 0.5F);
                        markerOptions.rotation((float) value);
                        mShowInfoMarker = mGoogleMap.addMarker(markerOptions);
                    }
                    mHisMarkerList.add(mShowInfoMarker);

                    // Repeated on each pass but always aimed at the last point, so the view
                    // settles on the end of the track at zoom 16.5.
                    History lastHis = mHisLocList.get(mHisLocList.size() - 1);
                    LatLng latLng1 = new LatLng(lastHis.getLatitude(), lastHis.getLongitude());

                    // 位置大小
                    CameraPosition position = new CameraPosition(latLng1, 16.5f, 0, 0);
                    mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));

                    //画线
                    if (isDrawLine && datas.size() > 1 && i == datas.size() - 1) {
                        // Drawn once, on the final pass. With index -1 this is the whole track up
                        // to 1000 points; otherwise it is only the segment ending at index.
                        startDrawbleLine(datas,index);
                    }
                    // 标记点击回调
                    mGoogleMap.setOnMarkerClickListener(this);

                }
            }else{
                // A replay index past the end draws nothing; index 0 gets the start icon and the
                // last index gets the end icon.
                if(index <mHisLocList.size()) {
                    History history = mHisLocList.get(index);
                    double mLatitude = history.getLatitude();
                    double mLongitude = history.getLongitude();
                    LatLng latLng = new LatLng(mLatitude, mLongitude);
                    Marker mShowInfoMarker;

                    if (index == mHisLocList.size() - 1) {
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(latLng);
                        markerOptions.snippet(JsonUtil.toJson(history));
                        markerOptions.icon(end);
                        mShowInfoMarker = mGoogleMap.addMarker(markerOptions);
                    } else if (index == 0) {
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(latLng);
                        markerOptions.snippet(JsonUtil.toJson(history));
                        markerOptions.icon(start);
                        mShowInfoMarker = mGoogleMap.addMarker(markerOptions);
                    } else {
                        // Same arrow logic as the full redraw, with the bearing taken toward the
                        // following point.
                        History current = datas.get(index);
                        History next = null;
                        if (index < mHisLocList.size() - 1) {
                            next = datas.get(index + 1);
                        }
                        CircleImageView mapHeadImage = ((CircleImageView) getWikyMakerView().findViewById(R.id.wiky_iv_head_bg));
                        LatLng startLatlng = new LatLng(current.getLatitude(), current.getLongitude());
                        LatLng endLatlng = new LatLng(next.getLatitude(), next.getLongitude());
                        double value = computeAzimuth(startLatlng, endLatlng);
                        int mode = StringUtil.toInt(history.getLocMode(), 1);
                        switch (mode) {
                            case 0:
                                mapHeadImage.setImageResource(R.mipmap.gps_0);
                                break;
                            case 2:
                                mapHeadImage.setImageResource(R.mipmap.wifi_0);
                                break;
                            default:
                                mapHeadImage.setImageResource(R.mipmap.gps_0);
                                break;
                        }

                        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ScreenUtils.getBitmapFromView(mWikyMakerView));

                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(latLng);
                        markerOptions.snippet(JsonUtil.toJson(history));

                        markerOptions.icon(bitmapDescriptor);
                        markerOptions.anchor(0.5F, 0.5F);
                        markerOptions.rotation((float) value);
                        mShowInfoMarker = mGoogleMap.addMarker(markerOptions);
                    }
                    mHisMarkerList.add(mShowInfoMarker);

                    // 位置大小
                    CameraPosition position = new CameraPosition(latLng, 20.5f, 0, 0);
                    // During replay the camera follows each point closely at zoom 20.5.
                    mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));

                    //画线
                    if (isDrawLine && datas.size() > 1) {
                        // With index of 1 or more this adds the segment from index-1 to index, so
                        // successive calls build the line piece by piece.
                        startDrawbleLine(datas,index);
                    }
                }
            }
        } else {
            moveToDefaultCenter();
        }
    }

    /**
     * Shows the device avatar marker on one history point and removes the previous current marker.
     * An out-of-range index falls back to the last point; with 10 points, index 12 shows point 9.
     * The camera jumps there at zoom 15.5 and the info window opens.
     */
    @Override
    public void setHistoryIndex(Activity activity, DeviceBean device,int index) {
        if (mGoogleMap == null) {
            return;
        }

        if (mShowInfoMarker != null) {
            mShowInfoMarker.remove();
            mShowInfoMarker = null;
        }

        // Returns when no history has been set yet or it is empty, because
        // the clamping branch reads size−1.
        if(mHisLocList ==null || mHisLocList.isEmpty()){
            return;
        }
        LatLng latLng;
        if(index<mHisLocList.size()) {
            latLng = new LatLng(mHisLocList.get(index).getLatitude(), mHisLocList.get(index).getLongitude());
            // This may return the default-picture icon first; getCustomBitmapDescriptor swaps it
            // once the avatar loads, reaching this marker through mShowInfoMarker.
            BitmapDescriptor bitmapDescriptor = getCustomBitmapDescriptor(device);
            mShowInfoMarker = mGoogleMap.addMarker(new MarkerOptions().position(latLng)
                    .snippet(JsonUtil.toJson(mHisLocList.get(index))).icon(bitmapDescriptor));
            mHisMarkerList.add(mShowInfoMarker);
            // 位置大小
            CameraPosition position = new CameraPosition(latLng, 15.5f, 0, 0);
            mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
            mShowInfoMarker.showInfoWindow();
        }else{
            latLng = new LatLng(mHisLocList.get(mHisLocList.size()-1).getLatitude(), mHisLocList.get(mHisLocList.size()-1).getLongitude());
            BitmapDescriptor bitmapDescriptor = getCustomBitmapDescriptor(device);
            mShowInfoMarker = mGoogleMap.addMarker(new MarkerOptions().position(latLng)
                    .snippet(JsonUtil.toJson(mHisLocList.get(mHisLocList.size()-1))).icon(bitmapDescriptor));
            mHisMarkerList.add(mShowInfoMarker);
            // 位置大小
            CameraPosition position = new CameraPosition(latLng, 15.5f, 0, 0);
            mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
            mShowInfoMarker.showInfoWindow();

        }
    }

    /**
     * Toggles the full-track line: true draws all points (up to 1000) through index -1, and false
     * removes only the polyline stored in mPolyline.
     */
    @Override
    public void setHistoryPositionsLine(List<History> datas,boolean isDrawLine) {
        int index =-1;
        if(isDrawLine){
            startDrawbleLine(datas,index);
        }else{
            if(mPolyline!=null){
                mPolyline.remove();
            }
        }

    }


    /**
     * Requests fused location updates. It needs a connected client and either location permission,
     * and otherwise returns quietly. requestLocation and onConnected both call it, so it runs once
     * the client is connected.
     */
    private void requestLocationInternal() {
        if (mLocationClient == null || !mLocationClient.isConnected()) {
            return;
        }
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        LocationRequest locationRequest = new LocationRequest();
        // 15秒更新一次
        locationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        //用于限制自己程序的更新频率
        locationRequest.setFastestInterval(FAST_INTERVAL_CEILING_IN_MILLISECONDS);
        // 104 is LocationRequest.PRIORITY_LOW_POWER, a coarse, battery-saving accuracy level.
        locationRequest.setPriority(104);//省电模式
        // Forwards fused updates to onLocationChanged, which acts only on the first fix.
        com.google.android.gms.location.LocationListener listener = this::onLocationChanged;
        PendingResult<Status> result = LocationServices.FusedLocationApi.requestLocationUpdates(mLocationClient, locationRequest, listener);
        result.setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(@NonNull Status status) {
            }
        });

    }

    /**
     * Only records that a position is shown, so onLocationChanged will not recentre; no marker is
     * drawn.
     */
    @Override
    public void showPosition(DeviceBean device, DevicePositionInfo pos) {
        if (mGoogleMap == null) {
            return;
        }
        hasLoc = true;
    }

    /**
     * Same as showPosition, but it also requires a non-null pos before setting hasLoc.
     */
    @Override
    public void showPositionWithoutRadius(DeviceBean device, DevicePositionInfo pos) {
        if (mGoogleMap != null && pos != null) {
            hasLoc = true;
        }
    }

    /**
     * Shows the kid marker at a coordinate and treats (0, 0) as no location, recentring on the
     * default centre instead. The icon comes from getCustomKidBitmapDescriptor without a time
     * label, and the circle has radius 0. isMove chooses an immediate jump over an animation.
     */
    @Override
    public void showLocationKid(Activity activity, DeviceBean device, double mLat, double mLon, boolean isMove, boolean clear) {

        if (mGoogleMap == null) {
            Log.d("显示安全区位置 ", " mGoogleMap == null");
            return;
        }
        if (clear) {
            clearMap();
        }

        Log.d("显示安全区位置 ", " lat == " + mLat + "  lon == " + mLon);
        if (mLat == 0 && mLon == 0) {
            hasLoc = false;
            moveToDefaultCenter();
        } else {
            hasLoc = true;
            LatLng latLng = new LatLng(mLat, mLon);
            // When clear is false and a marker is still current, this call also restyles that old
            // marker with the new kid icon.
            BitmapDescriptor bitmapDescriptor = getCustomKidBitmapDescriptor(device,null);
            mShowInfoMarker = mGoogleMap.addMarker(new MarkerOptions().position(latLng)
                    .icon(bitmapDescriptor));
            mCircle = mGoogleMap.addCircle(new CircleOptions().center(latLng).radius(0)
                    .strokeWidth(2).strokeColor(0xFF02A3EC).fillColor(Color.HSVToColor(20, new float[]{220, 1, 1})));
            mShowInfoMarker.showInfoWindow();
            CameraPosition position = new CameraPosition(new LatLng(mLat, mLon), 15.5f, 0, 0);
            if (isMove) {
                mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
            } else {
                mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
            }
        }

    }

    /**
     * Draws a device's security zone. The current marker is always removed, while the whole map is
     * cleared only when clear is true. With a legal coordinate and an activity, drawing is handed
     * to the Glide-based overload and happens asynchronously.
     */
    @Override
    public void showSecurityZone(Activity activity, DeviceBean device, double mLat, double mLon, int radius, boolean isMove, boolean clear) {
        if (mGoogleMap == null ) {
            Log.d("显示安全区位置 异常", " mGoogleMap == null 或者经纬度非法");
            return;
        }
        LogUtils.INSTANCE.d("显示安全区位置 ", "device = " + device);
        if (clear) {
            clearMap();
        }
        clearMapInfoMarker();
        Log.d("显示安全区位置 ", " lat == " + mLat + "  lon == " + mLon);
        // Legality is decided by MapUtil.latLngIsLegal, unlike showLocationKid, which tests only
        // for (0, 0).
        if (!MapUtil.INSTANCE.latLngIsLegal(mLat,mLon)) {
            hasLoc = false;
            Log.d("显示安全区位置 latLngIsLegal", " mGoogleMap == null 或者经纬度非法");
            moveToDefaultCenter();
        } else {
            hasLoc = true;
            LatLng latLng = new LatLng(mLat, mLon);
            // hasLoc is already true here even when activity is null and nothing is drawn.
            if (activity != null) {
                getCustomBitmapDescriptor(activity,device,latLng,radius);
            }
        }
    }

    /**
     * Draws only the zone circle of the given radius, with no marker, and treats (0, 0) as no
     * location.
     */
    @Override
    public void showSecurityZoneNoAvatar(Activity activity, int radius, double mLat, double mLon, boolean isMove, boolean clear) {

        if (mGoogleMap == null ) {
            Log.d("NoAvatar", " mGoogleMap == null");
            return;
        }
        if (clear) {
            clearMap();
        }
        Log.d("NoAvatar ", " lat == " + mLat + "  lon == " + mLon);
        if (mLat == 0 && mLon == 0) {
            hasLoc = false;
            moveToDefaultCenter();
        } else {
            hasLoc = true;

            LatLng latLng = new LatLng(mLat, mLon);
            mCircle = mGoogleMap.addCircle(new CircleOptions().center(latLng).radius(radius)
                    .strokeWidth(2).strokeColor(0xFF02A3EC).fillColor(Color.HSVToColor(20, new float[]{220, 1, 1})));
            CameraPosition position = new CameraPosition(latLng, 15.5f, 0, 0);
            if (isMove) {
                mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
            } else {
                mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
            }

        }


    }


    @Override
    public void showTrackPositionWithoutRadius(DeviceBean device, DevicePositionInfo pos) {

    }

    /**
     * Replaces everything on the map with a single location_kid marker at latLng; showKidLoc
     * clears the map, so earlier circles and lines disappear as well.
     */
    @Override
    public void showTrackPosistionWithoutRadius(LatLng latLng) {
        if (mGoogleMap == null) {
            return;
        }
        hasLoc = true;
        showKidLoc(BitmapDescriptorFactory.fromResource(R.mipmap.location_kid), latLng);
    }

    /**
     * 生成孩子位置的标记图标，可显示总时长
     */
    private BitmapDescriptor getCustomKidBitmapDescriptor(DeviceBean device, String time) {
        // Inflates the kid layout into mMakerView, sets the optional time label and the
        // location_kid picture, and returns the view rendered as an icon. If a marker is current,
        // that marker gets the same icon, and mHeadBitmapPair is overwritten with it for this
        // device.
        View kidMakerView = getKidMakerView();
        ShapeableImageView mapHeadImage = (ShapeableImageView) kidMakerView.findViewById(R.id.mapImageView);
        AppCompatTextView totalTime = (AppCompatTextView) kidMakerView.findViewById(R.id.totalTime);

        if(time!=null){
            totalTime.setText(time);
        }
        mapHeadImage.setImageResource(R.mipmap.location_kid);

        // mMakerView now holds the kid view, so the current marker and the returned icon show the
        // same picture.
        if (mShowInfoMarker != null) {
            LogUtils.INSTANCE.d("showDirectionsTime", " getCustomKidBitmapDescriptor mShowInfoMarker != null");
            //这个是验证头像有没有初始化，如果初始化，就不用create生成点了
            mHeadBitmapPair = new Pair<DeviceBean,BitmapDescriptor>(device, BitmapDescriptorFactory.fromBitmap(ScreenUtils.getBitmapFromView(mMakerView)));
            mShowInfoMarker.setIcon(mHeadBitmapPair.second);
        }
        return BitmapDescriptorFactory.fromBitmap(ScreenUtils.getBitmapFromView(mMakerView));
    }

    /**
     * 显示孩子轨迹的位置
     *
     * @param latLng
     */
    private void showKidLoc(BitmapDescriptor icon, LatLng latLng) {

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        // The snippet holds the LatLng as JSON rather than a History.
        markerOptions.snippet(JsonUtil.toJson(latLng));//转化成JSON
        markerOptions.icon(icon);
        // Clearing after the options are built but before adding the marker removes every overlay,
        // leaving this marker alone on the map; mCircle is nulled at the end to match.
        mGoogleMap.clear();
        mShowInfoMarker = mGoogleMap.addMarker(markerOptions);
        if (autoShowInfoWindow) {
            if (!mShowInfoMarker.isInfoWindowShown()) {
                mShowInfoMarker.showInfoWindow();
            }
        }

        // 位置大小
        CameraPosition position = new CameraPosition(latLng, 15.5f, 0, 0);
        mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
        mCircle = null;
    }

    /**
     * Replaces the map contents with one marker for pos and jumps there at zoom 15.5. A zone
     * circle is added only when radius is positive; zero or a negative radius leaves mCircle null.
     */
    private void showLoc(BitmapDescriptor icon, HolderPositionDto pos, int radius) {
        clearMap();
        LatLng latLng = new LatLng(pos.getLatitude(), pos.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.snippet(JsonUtil.toJson(pos));
        markerOptions.icon(icon);
        mShowInfoMarker = mGoogleMap.addMarker(markerOptions);
        if (autoShowInfoWindow) {
            if (!mShowInfoMarker.isInfoWindowShown()) {
                mShowInfoMarker.showInfoWindow();
            }
        }
        CameraPosition position = new CameraPosition(new LatLng(pos.getLatitude(), pos.getLongitude()), 15.5f, 0, 0);
        mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
        if (radius > 0) {
            mCircle = mGoogleMap.addCircle(new CircleOptions().center(latLng).radius(radius)
                    .strokeWidth(2).strokeColor(0xFF02A3EC).fillColor(Color.HSVToColor(20, new float[]{220, 1, 1})));
        } else {
            mCircle = null;
        }
    }

    /**
     * Same as the HolderPositionDto overload but for a History point, and it always opens the info
     * window regardless of autoShowInfoWindow.
     */
    private void showLoc(BitmapDescriptor icon, History history, int radius) {
        clearMap();
        LatLng latLng = new LatLng(history.getLatitude(), history.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.snippet(JsonUtil.toJson(history));
        markerOptions.icon(icon);
        mShowInfoMarker = mGoogleMap.addMarker(markerOptions);
        mShowInfoMarker.showInfoWindow();
        CameraPosition position = new CameraPosition(new LatLng(history.getLatitude(), history.getLongitude()), 15.5f, 0, 0);
        mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
        if (radius > 0) {
            mCircle = mGoogleMap.addCircle(new CircleOptions().center(latLng).radius(radius)
                    .strokeWidth(2).strokeColor(0xFF02A3EC).fillColor(Color.HSVToColor(20, new float[]{220, 1, 1})));
        } else {
            mCircle = null;
        }
    }

    /**
     * Removes every overlay without resetting mCircle, mShowInfoMarker or mPolyline, unlike
     * clearMap, which nulls the first two.
     */
    @Override
    public void clear() {
        if (mGoogleMap != null) {
            mGoogleMap.clear();
        }
    }

    /**
     * Removes only the current marker and leaves circles, lines and history markers in place.
     */
    @Override
    public void clearMapInfoMarker() {

        if (mShowInfoMarker != null) {
            mShowInfoMarker.remove();
            mShowInfoMarker = null;
        }


    }

    /**
     * Removes the tracked circle and marker, nulls their fields, then clears everything else.
     */
    private void clearMap() {
        if (mCircle != null) {
            mCircle.remove();
            mCircle = null;
        }
        if (mShowInfoMarker != null) {
            // The marker is only hidden and forgotten here; the map clear below removes it along
            // with every other overlay.
            mShowInfoMarker.hideInfoWindow();
            mShowInfoMarker = null;
        }
        if (mGoogleMap != null) {
            mGoogleMap.clear();
        }
    }

    /**
     * Animates to the point at zoom 15.5.
     */
    @Override
    public void moveToCenter(double lat, double lon) {
        LatLng latLng = new LatLng(lat, lon);
        CameraPosition position = new CameraPosition(latLng, 15.5f, 0, 0);
        mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
    }

    @Override
    public void setAddressCallback(MapInterface.AddressCallback callback) {
        mSecZoneCallback = callback;
    }

    @Override
    public void setCurrentLocationPosition(MapInterface.CurrentPosition currentPosition) {
        mCurrentPosition = currentPosition;
    }

    @Override
    public void getAddressAsync(double lat, double lon, MapInterface.AddressCallback callback) {
    }

    @Override
    public void setOnMapReadyListener(MapInterface.OnMapReadyListener onMapReadyListener) {
        this.onMapReadyListener = onMapReadyListener;
    }

    @Override
    public void setMapClickAble(boolean clickAble) {

        this.mapClickAble = clickAble;
    }

    /**
     * Applied only when the map already exists; a call before onMapReady has no effect.
     */
    @Override
    public void setInfoWindowAdapter(GoogleMap.InfoWindowAdapter infoWindowAdapter) {
        if (mGoogleMap != null) {
            LogUtils.INSTANCE.d("setInfoWindowAdapter", "setInfoWindowAdapter");
            mGoogleMap.setInfoWindowAdapter(infoWindowAdapter);
        }
    }

    @Override
    public void setOnInfoWindowClickListener(MapInterface.OnInfoWindowClickListener listener) {

    }


    @Override
    public void autoShowInfoWindow(boolean autoShow) {
        this.autoShowInfoWindow = autoShow;
    }

    /**
     * The connection completes asynchronously after requestLocation calls connect, so the update
     * request is made here.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        com.youth.banner.util.LogUtils.e(TAG + "->onConnected:" + bundle);
        requestLocationInternal();
    }


    /**
     * Acts only while mDefaultCenter is null, so only the first fix after creation or after
     * clearCenterLat is used. That fix becomes the default centre. It moves the camera there when
     * no device position is shown and is reported to the CurrentPosition callback.
     */
    @Override
    public void onLocationChanged(Location location) {

        if (mDefaultCenter == null) {
            com.youth.banner.util.LogUtils.e("onLocationChanged == " + location.getLatitude() + " " + location.getLongitude());
            setDefaultCenter(location.getLatitude(), location.getLongitude());
            if (!hasLoc) {
                moveToDefaultCenter();
            }
            if (mCurrentPosition != null) {
                mCurrentPosition.currentPosition(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        }

    }

    /**
     * Rebuilds the History from the JSON snippet set when the marker was added and passes it to
     * the history callback. Returning false keeps the map's default behaviour of centring on the
     * marker and opening its info window. The listener is registered only in setHistoryPositions,
     * after mHistoryInterface is assigned.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        String artTitle = marker.getSnippet();
        History history = JsonUtil.toBean(artTitle, History.class);
        mHistoryInterface.onClickPos(history);
        return false;
    }

    /**
     * 监听地图是否移动
     */
    @Override
    public void onCameraMove() {
        // The camera-move event fires repeatedly during a gesture; isMoved makes the stored bounds
        // update run once per moveCameraUpdate call.
        if (!isMoved) {
            mGoogleMap.animateCamera(cameraUpdate);
            isMoved = true;
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        com.youth.banner.util.LogUtils.e(TAG + "->onConnectionSuspended:" + i);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        com.youth.banner.util.LogUtils.e(TAG + "->onConnectionFailed:" + connectionResult);
    }

    /**
     * Lifecycle calls are forwarded to MapView inside try/catch, so an exception is logged instead
     * of propagating. The host must call these from its own lifecycle for the map to render.
     */
    @Override
    public void onMapCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
        } catch (Exception e) {
            com.youth.banner.util.LogUtils.e(TAG + "->onCreate:" + e);
        }
    }

    @Override
    public void onMapDestroy() {
        try {
            super.onDestroy();
        } catch (Exception e) {
            com.youth.banner.util.LogUtils.e(TAG + "->onDestroy:" + e);
        }
        // Stops the updates, disconnects and nulls the client, so a later requestLocation starts
        // with a new one.
        if (mLocationClient != null) {
            try {
                com.google.android.gms.location.LocationListener listener = this::onLocationChanged;
                LocationServices.FusedLocationApi.removeLocationUpdates(mLocationClient, listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mLocationClient.disconnect();
            mLocationClient = null;
        }
    }

    @Override
    public void onMapLowMemory() {
        try {
            super.onLowMemory();
        } catch (Exception e) {
            com.youth.banner.util.LogUtils.e(TAG + "->onLowMemory:" + e);
        }
    }

    @Override
    public void onMapPause() {
        try {
            super.onPause();
        } catch (Exception e) {
            com.youth.banner.util.LogUtils.e(TAG + "->onPause:" + e);
        }
    }

    @Override
    public void onMapResume() {
        try {
            super.onResume();
        } catch (Exception e) {
            com.youth.banner.util.LogUtils.e(TAG + "->onResume:" + e);
        }
    }

    @Override
    public void onMapStart() {
        try {
            super.onStart();
        } catch (Exception e) {
            com.youth.banner.util.LogUtils.e(TAG + "->onMapStart:" + e);
        }
    }

    @Override
    public void onMapStop() {
        try {
            super.onStop();
        } catch (Exception e) {
            com.youth.banner.util.LogUtils.e(TAG + "->onStop:" + e);
        }
    }

    @Override
    public void onMapSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    /**
     * 默认的中心点
     *
     * @param lat
     * @param lon
     */
    @Override
    public void setDefaultCenter(double lat, double lon) {
        // Read by moveToDefaultCenter; the first location fix also sets it when it is null.
        mDefaultCenter = new LatLng(lat, lon);
    }

    @Override
    public void clearCenterLat() {
        // Clearing lets the next location fix in onLocationChanged set a new centre.
        mDefaultCenter = null;
    }

    /**
     * Actually initiate the location request.
     */
    @Override
    public void requestLocation() {
        // Builds the client once. If it is already connected the update request is made now;
        // otherwise connect() leads to onConnected, which makes the request.
        if (mLocationClient == null) {
            mLocationClient = new GoogleApiClient.Builder(getContext())
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        }
        if (mLocationClient.isConnected()) {
            com.youth.banner.util.LogUtils.i("isConnected");
            requestLocationInternal();
        } else {
            com.youth.banner.util.LogUtils.i("unConnected");
            mLocationClient.connect();
        }
    }

    /**
     * 移动中心点
     */
    private void moveToDefaultCenter() {
        // No-op until a centre is known from setDefaultCenter or a location fix, or before the map
        // is ready; otherwise it jumps without animation to zoom 15.5.
        if (mDefaultCenter == null || mGoogleMap == null) {
            return;
        }
        Preconditions.checkNotNull(mDefaultCenter, "location must not be null.");

        CameraPosition position = new CameraPosition(mDefaultCenter, 15.5f, 0, 0);

        mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
    }

    @Override
    public void setMapOnClickListener(MapInterface.MapOnClickListener listener) {
        this.mapOnClickListener = listener;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        LogUtils.INSTANCE.d(TAG, "mapClickAble" + mapClickAble);
        // Taps reach the listener only when mapClickAble is true and a listener is set.
        if(mapClickAble) {
            if (mapOnClickListener != null) {
                mapOnClickListener.onMapClick(latLng);
            }
        }
    }

    /**
     * 开始画线
     *
     * @param listlatlon
     */
    private void startDrawbleLine(List<History> listlatlon,int index) {

        // Adds a red 4 px polyline and stores it in mPolyline, replacing the field without
        // removing the earlier line. Index -1 draws the first points up to MAX_POLY_POINTS; 1500
        // points, for example, yield a line through the first 1000. Any other index draws the
        // two-point segment from index to index-1 when 1 <= index < size, and an empty polyline
        // otherwise.
        if (mGoogleMap == null) {
            return;
        }
        List<LatLng> listOption = new ArrayList<>();
        // tempRecoderPostion is a scratch list, emptied before and after each call.
        tempRecoderPostion.clear();
        //绘制的时候如果描点数大于1000， 只描述1000个点
           if(index==-1) {
            for (int i = 0; i < listlatlon.size() && i < MAX_POLY_POINTS; i++) {
                listOption.add(new LatLng(listlatlon.get(i).getLatitude(), listlatlon.get(i).getLongitude()));
            }
        }else{
               if ((index < listlatlon.size())&&index>=1) {
                   tempRecoderPostion.add(new LatLng(listlatlon.get(index).getLatitude(),listlatlon.get(index).getLongitude()));
                   tempRecoderPostion.add(new LatLng(listlatlon.get(index-1).getLatitude(),listlatlon.get(index-1).getLongitude()));
               }
        }
        PolylineOptions options = new PolylineOptions();
        options.color(Color.parseColor("#FF0000"));
        options.width(4);
        if(index ==-1) {
            options.addAll(listOption);
        }else{
            options.addAll(tempRecoderPostion);
        }
        mPolyline = mGoogleMap.addPolyline(options);
        tempRecoderPostion.clear();
    }


    /**
     * Scratch list for the two-point segment; it is empty outside startDrawbleLine.
     */
    public List<LatLng> tempRecoderPostion = new ArrayList<>();


    /**
     * Draws each route as its own polyline from the string values under "lat" and "lng"; a missing
     * key makes Double.parseDouble throw. The later width call overrides the earlier one, so
     * routes are drawn 20 px wide. None of these lines is stored in mPolyline.
     */
    @Override
    public void directionsLine(List<List<HashMap<String, String>>> lists) {

        PolylineOptions lineOptions = null;
        // Traversing through all the routes
        for (int i = 0; i < lists.size(); i++) {

            ArrayList<LatLng> points = new ArrayList<LatLng>();
            lineOptions = new PolylineOptions();
            // Fetching i-th route
            lineOptions.color(Color.parseColor("#575a91"));
            lineOptions.width(4);
            List<HashMap<String, String>> route = lists.get(i);
            // Fetching all the points in i-th route
            for (int j = 0; j < route.size(); j++) {
                HashMap<String, String> point = route.get(j);
                double lat = Double.parseDouble(point.get("lat"));
                double lng = Double.parseDouble(point.get("lng"));
                LatLng position = new LatLng(lat, lng);
                points.add(position);
            }
            lineOptions.addAll(points);
            lineOptions.width(20);
            mGoogleMap.addPolyline(lineOptions);
        }
    }

    /**
     * Like showLocationKid, but with a legality check, a zone circle of the given radius and a
     * time label on the kid icon. The old marker is removed first, so getCustomKidBitmapDescriptor
     * finds no current marker and only builds the new icon.
     */
    @Override
    public void showDirectionsTime(Activity activity, DeviceBean device, double mLat, double mLon, int radius, boolean isMove,boolean isShow , String time) {

        if (mGoogleMap == null) {
            Log.d("显示安全区位置 异常", " showDirectionsTime == null 或者经纬度非法");
            return;
        }
        LogUtils.INSTANCE.d("显示安全区位置 showDirectionsTime ", "device = " + device);
        Log.d("显示安全区位置 ", mShowInfoMarker==null?"mShowInfoMarker== null":"mShowInfoMarker!= null");

        if(mShowInfoMarker!=null){

            mShowInfoMarker.hideInfoWindow();
            mShowInfoMarker.remove();
            mShowInfoMarker = null;
        }
        Log.d("显示安全区位置 ", "showDirectionsTime lat == " + mLat + "  lon == " + mLon);
        if (!MapUtil.INSTANCE.latLngIsLegal(mLat,mLon)) {
            hasLoc = false;
            moveToDefaultCenter();
        } else {
            hasLoc = true;
            LatLng latLng = new LatLng(mLat, mLon);
            BitmapDescriptor bitmapDescriptor = getCustomKidBitmapDescriptor(device,time);
            mShowInfoMarker = mGoogleMap.addMarker(new MarkerOptions().position(latLng)
                    .icon(bitmapDescriptor));
            mCircle = mGoogleMap.addCircle(new CircleOptions().center(latLng).radius(radius)
                    .strokeWidth(2).strokeColor(0xFF02A3EC).fillColor(Color.HSVToColor(20, new float[]{220, 1, 1})));
            mShowInfoMarker.showInfoWindow();
            CameraPosition position = new CameraPosition(latLng, 15.5f, 0, 0);
            if (isMove) {
                mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
            } else {
                mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
            }
        }
    }

}
