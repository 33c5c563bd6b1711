// Stand-in for the CityPicker library's CityPicker (not served here): only the members this app calls.
// Builder that shows a CityPickerFragment as a dialog in the activity, and passes location results to it.
package com.zaaach.citypicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.List;

public class CityPicker {
    private static final String TAG = "CityPicker";
    private final FragmentManager fragmentManager;
    private boolean enableAnim;
    private LocatedCity locatedCity;
    private List<HotCity> hotCities;
    private OnPickListener listener;

    private CityPicker(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity.getSupportFragmentManager());
    }

    public CityPicker enableAnimation(boolean enable) {
        enableAnim = enable;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        locatedCity = city;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        hotCities = cities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        Fragment old = fragmentManager.findFragmentByTag(TAG);
        if (old != null) fragmentManager.beginTransaction().remove(old).commitNow();
        CityPickerFragment fragment = CityPickerFragment.newInstance(enableAnim);
        fragment.hotCities = hotCities;
        fragment.setLocatedCity(locatedCity);
        fragment.setOnPickListener(listener);
        fragment.show(fragmentManager, TAG);
    }

    /** Gives the location result to the picker this builder showed; no picker shown, nothing to do. */
    public void locateComplete(LocatedCity location, int state) {
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        if (fragment instanceof CityPickerFragment) ((CityPickerFragment) fragment).locationChanged(location, state);
    }
}
