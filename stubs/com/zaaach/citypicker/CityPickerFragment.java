// Stand-in for the CityPicker library's CityPickerFragment (not served here): only the members this app calls.
// Lists the located city, the hot cities (if given) and LocationXHelper.cityList under pinyin initials;
// tapping a city calls OnPickListener.onPick, tapping the located row without a fix calls onLocate.
// Works embedded (fragment transaction) or as a dialog (CityPicker.show).
package com.zaaach.citypicker;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain list of text rows: unlike the library's picker, there is no search box, letter index bar
 * or grid of hot cities.
 */
public class CityPickerFragment extends DialogFragment {
    static final int LOCATING = 123, SUCCESS = 132;

    private OnPickListener listener;
    private LocatedCity locatedCity;
    private int locateState = LOCATING;
    List<HotCity> hotCities;
    private final List<Object> rows = new ArrayList<>();
    private RecyclerView list;

    public static CityPickerFragment newInstance(boolean enableAnim) {
        CityPickerFragment fragment = new CityPickerFragment();
        Bundle args = new Bundle();
        // The flag is stored but nothing in this stub reads it, so the dialog never animates,
        // whereas the library uses it to set the dialog's window animation.
        args.putBoolean("cp_enable_anim", enableAnim);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnPickListener(OnPickListener listener) {
        this.listener = listener;
    }

    public void setLocatedCity(LocatedCity city) {
        locatedCity = city;
        if (city != null) locateState = SUCCESS;
        refresh();
    }

    public void locationChanged(LocatedCity city, int state) {
        locatedCity = city;
        locateState = state;
        refresh();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView tv = new TextView(parent.getContext());
                int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, viewType == 1 ? 4 : 12, parent.getResources().getDisplayMetrics());
                tv.setPadding(pad * (viewType == 1 ? 4 : 1), pad, pad, pad);
                tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                if (viewType == 1) tv.setBackgroundColor(0xFFF4F4F4);
                RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(tv) {
                };
                if (viewType != 1) tv.setOnClickListener(v -> onRowClick(holder.getAdapterPosition()));
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Object row = rows.get(position);
                TextView tv = (TextView) holder.itemView;
                if (row instanceof String) {
                    tv.setText((String) row);
                } else if (position == 0) {
                    tv.setText(locateState == SUCCESS && locatedCity != null ? "定位城市：" + locatedCity.getName()
                            : !TextUtils.isEmpty(LocationXHelper.locatedCityName) ? "定位城市：" + LocationXHelper.locatedCityName
                            : locateState == LOCATING ? "正在定位…" : "定位失败，点击重试");
                } else {
                    String name = ((City) row).getName();
                    tv.setText(name);
                    tv.setTextColor(TextUtils.equals(name, LocationXHelper.selectedCityName) ? 0xFF3476FE : 0xFF333333);
                }
            }

            @Override
            public int getItemViewType(int position) {
                return rows.get(position) instanceof String ? 1 : 0;
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
        refresh();
        return list;
    }

    private void refresh() {
        rows.clear();
        rows.add(locatedCity);
        // With no hot cities given, the section is simply left out, while the library falls back
        // to its own default list of hot cities.
        if (hotCities != null && !hotCities.isEmpty()) {
            rows.add("热门城市");
            rows.addAll(hotCities);
        }
        String section = null;
        if (LocationXHelper.cityList != null) {
            for (City city : LocationXHelper.cityList) {
                String pinyin = city.getPinyin();
                String initial = TextUtils.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();
                if (!initial.equals(section)) rows.add(section = initial);
                rows.add(city);
            }
        }
        if (list != null && list.getAdapter() != null) list.getAdapter().notifyDataSetChanged();
    }

    private void onRowClick(int position) {
        if (position < 0 || listener == null) return;
        if (position == 0) {
            if (locateState == SUCCESS && locatedCity != null) {
                pick(0, locatedCity);
            } else {
                locationChanged(null, LOCATING);
                listener.onLocate();
            }
            return;
        }
        pick(position, (City) rows.get(position));
    }

    private void pick(int position, City city) {
        listener.onPick(position, city);
        if (getShowsDialog() && getDialog() != null) dismissAllowingStateLoss();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) listener.onCancel();
    }
}
