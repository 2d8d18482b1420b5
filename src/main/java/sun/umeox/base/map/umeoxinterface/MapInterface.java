/*
 * Defines the contract that screens use to drive a map view, independent of the concrete map
 * implementation. It covers four areas: forwarding the host's lifecycle, moving the camera,
 * drawing device positions, history tracks, security zones and direction routes, and
 * reverse-geocoding coordinates. Results and user actions come back only through the nested
 * single-method listener interfaces, which callers register through the setters. Google Maps types
 * (LatLng, Marker, GoogleMap.InfoWindowAdapter) appear in the signatures, so every implementation
 * has to accept and produce them.
 */
package sun.umeox.base.map.umeoxinterface;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.HashMap;
import java.util.List;

import sun.brasavel.base.database.bean.DeviceBean;
import sun.brasavel.base.map.entity.DevicePositionInfo;
import sun.brasavel.base.map.entity.History;

public interface MapInterface {
    /**
     * The onMap* methods mirror the host's lifecycle callbacks one for one, so a host can forward
     * each of its own callbacks to the matching method.
     */
    void onMapStart();
    void onMapStop();
    void onMapResume();
    void onMapSaveInstanceState(Bundle bundle);
    void onMapPause();
    void onMapLowMemory();
    void onMapDestroy();
    /**
     * Receives the host's saved state, which is the same Bundle kind that onMapSaveInstanceState
     * writes into.
     */
    void onMapCreate(Bundle bundle);
    void clear();

    public void moveToCenter(double latitude, double longitude);
    public void setOnMapReadyListener(OnMapReadyListener onMapReadyListener);

    /**
     * Draws a list of History points for one device; position selects an entry in that list, and
     * clickPos receives taps only when isAddLisner asks for listeners.
     */
    void setHistoryPositions(DeviceBean history, boolean lookParemHistory, List<History> histories, boolean isAddLisner, HistoryInterface clickPos, int position);

    /**
     * Callback that hands back the History entry behind a tapped point, so callers never deal with
     * map markers directly.
     */
    interface HistoryInterface {
        void onClickPos(History history);
    }

    /**
     * 定位坐标点
     */
    public void requestLocation();


    /**
     * 设置默认的位置
     */
    public void setDefaultCenter(double x, double y);

    /**
     * 显示GPS的位置和运动的记录
     */
    public void showPosition(DeviceBean mDeviceSelectedBean, DevicePositionInfo mDevicePositionSelectedInfo);

    public void showTrackPosistionWithoutRadius(LatLng latLng);


    /**
     * 显示GPS的位置
     */
    public void showPositionWithoutRadius(DeviceBean mDeviceSelectedBean, DevicePositionInfo mDevicePositionSelectedInfo);

    public void showTrackPositionWithoutRadius(DeviceBean mDeviceSelectedBean, DevicePositionInfo mDevicePositionSelectedInfo);


    /**
     * 自动显示气泡
     */
    public void autoShowInfoWindow(boolean isShow);

    public void setMapOnClickListener(MapOnClickListener mapOnClickListener);

    public void setInfoWindowAdapter(GoogleMap.InfoWindowAdapter adapter);

    /**
     * Reports a tap on bare map area as a LatLng.
     */
    public interface MapOnClickListener {
        void onMapClick(LatLng latLng);
    }

    /**
     *
     * 清除地图中被创建的所有Marker点
     *
     */
    void clearMapInfoMarker();

    void setOnInfoWindowClickListener(OnInfoWindowClickListener listener);

    /**
     * Draws positionList as a connected line instead of separate points, with the same isAddLisner
     * switch as setHistoryPositions.
     */
    void setHistoryPositionsLine(List<History> positionList, boolean isAddLisner);

    void setCurrentLocationPosition(CurrentPosition position);

    /**
     * Receives the coordinates that an implementation resolves for the current location.
     */
    public interface CurrentPosition {
        void currentPosition(LatLng latLng);
    }

    public void setMapType(boolean goole);


    public void setMapClickAble(boolean onClickable);


    /**
     * Draws a zone of the given radius around lat/lon; isEdit and isKid choose the display
     * variant, with DeviceBean supplying the device shown.
     */
    public void showSecurityZone(Activity activity, DeviceBean info, double lat, double lon, int radius, boolean isKid, boolean isEdit);

    public void showSecurityZoneNoAvatar(Activity activity, int radius, double lat, double lon, boolean isEdit, boolean isHistory);

    public void showDirectionsTime(Activity activity, DeviceBean mDeviceBean, double mLat, double mLon, int paramDistance, boolean isFly, boolean isBestNav, String trafficMode);

    /**
     * Each inner list is one route, given as a sequence of string key/value maps.
     */
    public void directionsLine(List<List<HashMap<String, String>>> paths);

    public void showLocationKid(Activity activity, DeviceBean mDeviceBean, double mLat, double mLon, boolean isFly, boolean isBestNav);

    public boolean isSatelliteMap();



    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapReadyListener {
        void onMapReady();
    }


    /**
     * onGetAddressStart fires before the lookup and onGetAddress fires after it, with isSuccess
     * telling whether address holds a result.
     */
    public interface AddressCallback {
        void onGetAddressStart(double latitude , double longitude);
        void onGetAddress(double latitude , double longitude, boolean isSuccess , String address);
    }

    public void setAddressCallback(AddressCallback addressCallback);

    /**
     * Returns immediately; the address arrives later through the supplied callback instead of as a
     * return value.
     */
    public void getAddressAsync(double latitude , double longitude , AddressCallback addressCallback);

    void setHistoryIndex(Activity context , DeviceBean mHistoryDeviceBean, int currentIndex);

    public void clearCenterLat();
}
