// Stand-in for the Tencent location SDK's TencentLocationManager (a device): the served one loads its native
// library and a dex component, which can't run here. This one hands on the device's own GPS fixes
// (android.location.LocationManager) as TencentLocations; only the members this app calls.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TencentLocationManager {
    public static final int COORDINATE_TYPE_WGS84 = 0;
    private static TencentLocationManager instance;
    private final Context context;
    private final Map<TencentLocationListener, LocationListener> listeners = new HashMap<>();

    private TencentLocationManager(Context context) {
        this.context = context;
    }

    /** The user's consent, which the app gives before its first getInstance; the device's fixes need none. */
    public static void setUserAgreePrivacy(boolean agree) {
    }

    /** One per application (a new application, as a test's, gets its own). */
    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new TencentLocationManager(context.getApplicationContext());
        }
        return instance;
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        return request(request.getInterval(), listener, Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper(), false);
    }

    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        return request(0, listener, looper, true);
    }

    public void removeUpdates(TencentLocationListener listener) {
        LocationListener l = listeners.remove(listener);
        if (l != null) device().removeUpdates(l);
    }

    private LocationManager device() {
        return context.getSystemService(LocationManager.class);
    }

    /** 0 when the device takes the request; 1 when it has no location service or permission. */
    private int request(long interval, TencentLocationListener listener, Looper looper, boolean once) {
        removeUpdates(listener);
        LocationListener l = new Relay(listener, once);
        try {
            device().requestLocationUpdates(LocationManager.GPS_PROVIDER, interval, 0f, l, looper);
        } catch (RuntimeException e) { // no such provider, no permission
            return 1;
        }
        listeners.put(listener, l);
        return 0;
    }

    /** Hands the device's fixes to the listener (a named class: the served SDK's class files hold the anonymous names). */
    private final class Relay implements LocationListener {
        private final TencentLocationListener listener;
        private final boolean once;

        Relay(TencentLocationListener listener, boolean once) {
            this.listener = listener;
            this.once = once;
        }

        @Override
        public void onLocationChanged(Location location) {
            if (once) removeUpdates(listener);
            listener.onLocationChanged(new Fix(location), TencentLocation.ERROR_OK, "OK");
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }

    /** A device fix: position; place names and codes empty (they come from the SDK's network service). */
    private static final class Fix implements TencentLocation {
        private final Location l;

        Fix(Location l) {
            this.l = l;
        }

        public String getProvider() { return GPS_PROVIDER; }
        public double getLatitude() { return l.getLatitude(); }
        public double getLongitude() { return l.getLongitude(); }
        public double getAltitude() { return l.getAltitude(); }
        public float getAccuracy() { return l.getAccuracy(); }
        public String getName() { return ""; }
        public String getAddress() { return ""; }
        public String getNation() { return ""; }
        public String getProvince() { return ""; }
        public String getCity() { return ""; }
        public String getDistrict() { return ""; }
        public String getTown() { return ""; }
        public String getVillage() { return ""; }
        public String getStreet() { return ""; }
        public String getStreetNo() { return ""; }
        public Integer getAreaStat() { return null; }
        public List<TencentPoi> getPoiList() { return Collections.emptyList(); }
        public float getBearing() { return l.getBearing(); }
        public float getSpeed() { return l.getSpeed(); }
        public long getTime() { return l.getTime(); }
        public long getElapsedRealtime() { return l.getElapsedRealtimeNanos() / 1000000; }
        public int getGPSRssi() { return 0; }
        public String getIndoorBuildingId() { return ""; }
        public String getIndoorBuildingFloor() { return ""; }
        public int getIndoorLocationType() { return 0; }
        public double getDirection() { return l.getBearing(); }
        public String getCityCode() { return ""; }
        public String getCityPhoneCode() { return ""; }
        public int getCoordinateType() { return TencentLocationManager.COORDINATE_TYPE_WGS84; }
        public int isMockGps() { return l.isFromMockProvider() ? 1 : 0; }
        public Bundle getExtra() { return l.getExtras() != null ? l.getExtras() : new Bundle(); }
    }
}
