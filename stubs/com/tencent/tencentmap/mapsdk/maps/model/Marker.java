// Stand-in for the Tencent map SDK's Marker (its map view needs the native engine, which can't load here): a plain
// renderer stand-in, only the members this app calls. Nothing is drawn; showing the info window builds its view
// through the map's InfoWindowAdapter (set before the marker is added), as the map does.
package com.tencent.tencentmap.mapsdk.maps.model;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;

public class Marker {
    private final TencentMap.InfoWindowAdapter infoWindowAdapter;

    public Marker(TencentMap.InfoWindowAdapter infoWindowAdapter) {
        this.infoWindowAdapter = infoWindowAdapter;
    }

    public void showInfoWindow() {
        if (infoWindowAdapter != null) infoWindowAdapter.getInfoWindow(this);
    }

    public void hideInfoWindow() {
    }

    public void setIcon(BitmapDescriptor icon) {
    }

    public void setInfoWindowOffset(int x, int y) {
    }

    public void setFixingPoint(int x, int y) {
    }

    public void setFixingPointEnable(boolean enable) {
    }

    public void setClickable(boolean clickable) {
    }

    public void setDraggable(boolean draggable) {
    }

    public void remove() {
    }
}
