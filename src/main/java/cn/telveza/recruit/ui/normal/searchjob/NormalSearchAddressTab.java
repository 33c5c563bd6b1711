/*
 * A drop-down menu tab whose content is a city picker. initView inflates the layout and sizes the
 * container to three quarters of the screen height. It also creates the CityPickerFragment and
 * forwards each pick to mOnChooseDataLister. showAddressFrag puts the picker into the container
 * and can set its located city; hideAddressFrag hides it. Both do nothing until initView has run.
 * They cast mContext to AppCompatActivity, so the tab must be built with such an activity.
 */
package cn.telveza.recruit.ui.normal.searchjob;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.ui.base.BaseChooseTabMenu;
import cn.telveza.recruit.ui.comm.complexmenu.holder.HolderOnclickListener;

import com.zaaach.citypicker.CityPickerFragment;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.City2;
import com.zaaach.citypicker.model.LocatedCity;

public class NormalSearchAddressTab extends BaseChooseTabMenu {

    /**
     * Created in initView; while null, show and hide do nothing.
     */
    private CityPickerFragment cityPickerFragment;

    public NormalSearchAddressTab(Context context) {
        super(context);
    }

    public void hideAddressFrag() {
        if (cityPickerFragment != null) {
            ((AppCompatActivity) mContext).getSupportFragmentManager()
                    .beginTransaction()
                    .hide(cityPickerFragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Closing and item clicks need no handling here; picks arrive through the picker's own
     * listener.
     */
    @Override
    public void closeDirectly() {

    }

    @Override
    public void onMenuItemClick(HolderOnclickListener holderOnclickListener) {

    }

    @Override
    public View initView() {

        //公用布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_menu_choose_address, null, false);

        FrameLayout fragmentContainer = view.findViewById(R.id.fragment_address_container);

        // 设置城市微调frag容器高度
        int dropMenuHeight = (int) (0.75f * NZPApplication.SCREEN_HEIGHT);
        // For example, a SCREEN_HEIGHT of 1920 gives a container height of 1440 pixels.
        ViewGroup.LayoutParams layoutParams = fragmentContainer.getLayoutParams();
        layoutParams.height = dropMenuHeight;

        cityPickerFragment = CityPickerFragment.newInstance(false);

        // 城市微调主要回调
        cityPickerFragment.setOnPickListener(new OnPickListener() {
            @Override
            public void onPick(int position, City data) {

                // With no listener set, picks are dropped without error.
                if (mOnChooseDataLister != null) {
                    mOnChooseDataLister.onChooseData(data);
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onLocate() {
            }
        });

        return view;

    }


    public void showAddressFrag(City2 city2) {

        // replace removes whatever else is in the container before the picker is added again on
        // each call.
        if (cityPickerFragment != null) {
            ((AppCompatActivity) mContext).getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_address_container, cityPickerFragment)
                    .show(cityPickerFragment)
                    .commitAllowingStateLoss();
            // A null city2 leaves the picker's located city as it was.
            if (city2 != null) {
                // 设置定位的城市
                cityPickerFragment.locationChanged(new LocatedCity(city2.getName(), "", city2.getCode()), 132);
            }
        }

    }

}
