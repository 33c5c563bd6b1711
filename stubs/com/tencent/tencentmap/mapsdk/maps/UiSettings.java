// Stand-in for the Tencent map SDK's UiSettings (its map view needs the native engine, which can't load here): a plain
// renderer stand-in, only the members this app calls; there are no map controls or gestures to set.
package com.tencent.tencentmap.mapsdk.maps;

public class UiSettings {
    public void setLogoPosition(int position) {
    }

    public void setLogoPosition(int position, int[] margins) {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
    }

    public void setFlingGestureEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setScaleViewEnabled(boolean enabled) {
    }

    public void setScaleViewPositionWithMargin(int position, int top, int bottom, int left, int right) {
    }
}
