// Stand-in for the Tencent map SDK's TencentMap (its map view needs the native engine, which can't load here): a plain
// renderer stand-in, only the members this app calls. Nothing is drawn; the camera and markers are kept, camera moves
// are reported to the camera listener, and an enabled my-location layer activates its location source, as the map does.
package com.tencent.tencentmap.mapsdk.maps;

import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

public class TencentMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinished(CameraPosition position);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMyLocationClickListener {
        boolean onMyLocationClicked(LatLng latLng);
    }

    private final UiSettings uiSettings = new UiSettings();
    private OnCameraChangeListener cameraListener;
    private InfoWindowAdapter infoWindowAdapter;
    private LocationSource locationSource;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition position = update.getParams().newCameraPosition_cameraPosition;
        if (cameraListener != null && position != null) {
            cameraListener.onCameraChange(position);
            cameraListener.onCameraChangeFinished(position);
        }
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(infoWindowAdapter);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    /** No tiles are ever drawn, so the map never reports itself loaded. */
    public void addOnMapLoadedCallback(OnMapLoadedCallback callback) {
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (locationSource == null) return;
        if (enabled) locationSource.activate(location -> {
        });
        else locationSource.deactivate();
    }

    public void setMyLocationClickListener(OnMyLocationClickListener listener) {
    }
}
