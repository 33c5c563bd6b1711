/*
 * Bottom sheet listing the map apps that can route to a destination; tapping one dismisses the
 * sheet and starts route planning in that app. onCreate reads two serialized lists from the
 * fragment arguments: app entries under "dialog_item_data" and route data under "navigation_info".
 * onCreateDialog builds a full-width dialog pinned to the bottom. onStart rebuilds the rows each
 * time it runs. Apps and route entries are matched by equal name strings.
 */
package cn.telveza.recruit.ui2.map;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.base.dialog.AbstractBottomDialog;
import cn.telveza.recruit.util.ConvertUtils;

import java.util.List;

public class SelectMapDialog extends AbstractBottomDialog {

    /**
     * Each entry's name is both the row text and the key looked up in navigationInfos.
     */
    private List<MapUtil.MapInfo> mapItems;
    /**
     * These must equal the MapUtil text constants, or onClick will not find an app to launch.
     */
    private static final String GAODE_APP_NAME = "高德地图";
    private static final String BAIDU_APP_NAME = "百度地图";
    private static final String TENCENT_APP_NAME = "腾讯地图";


    private List<NavigationInfoBean> navigationInfos; //传递的路线规划item

    /**
     * 判断传递的navigationInfos中是否存在这个name
     * @param name
     */
    private boolean hasNavigationInfo(String name) {
        // Linear scan by appName; returns false for a null or empty list.
        boolean has = false;

        if(navigationInfos != null && !navigationInfos.isEmpty()){
            for (int i = 0;i < navigationInfos.size();i++){
                if(TextUtils.equals(name, navigationInfos.get(i).appName)){ //存在这个路线规划的坐标信息
                    has = true;
                    break;
                }
            }
        }


        return has;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are required here: both keys are read with unchecked casts and no null check
        // on the bundle.
        Bundle bundle = getArguments();
        mapItems = (List<MapUtil.MapInfo>) bundle.getSerializable("dialog_item_data");
        navigationInfos = (List<NavigationInfoBean>) bundle.getSerializable("navigation_info");
    }

    @NonNull
    @Override
    protected Dialog createMyDialog(Bundle savedInstanceState, int myStyle) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), myStyle);

        View view = View.inflate(getActivity(), R.layout.select_map_dialog, null);

        builder.setView(view);
        return builder.create();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // createMyDialog inflates select_map_dialog into an AlertDialog styled with
        // BottomDialogStyle.
        Dialog myDialog = createMyDialog(savedInstanceState, R.style.BottomDialogStyle);
        Window mWindow = myDialog.getWindow();

        mWindow.setGravity(Gravity.BOTTOM);
        View view = mWindow.getDecorView();

        // Adds bottom padding to the window's decor view so the sheet sits above the screen edge.
        view.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.common_padding_20));

        // Applied after the content is set so the sheet spans the full width and wraps its height.
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return myDialog;
    }

    private void setupDialogViews(Dialog dialog) {
        final TextView tvCancel = dialog.findViewById(R.id.dialog_cancel_tv);
        // Wired before the early return, so cancel still works when there are no app rows.
        tvCancel.setOnClickListener(view -> onCancelClick(view));

        if (mapItems == null || mapItems.isEmpty()) return;

        TextView mapItemView;
        LinearLayout containerLL = dialog.findViewById(R.id.select_map_container_ll);
        // onStart can run again when the dialog returns to view; clearing first stops rows from
        // piling up.
        containerLL.removeAllViews();

        for (int i = 0; i < mapItems.size(); i++) {
            mapItemView = new TextView(getActivity());
            mapItemView.setTextColor(getContext().getResources().getColor(R.color.common_dark_text_color));
            mapItemView.setText(mapItems.get(i).name);
            mapItemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(45.0F)));
            mapItemView.setGravity(Gravity.CENTER);
            // A row is only added when route data exists for that app. For example, with Gaode and
            // Baidu installed but only a Baidu entry supplied, a single Baidu row appears.
            mapItemView.setOnClickListener(new MapItemClickListener(mapItems.get(i).name));
            if(hasNavigationInfo(mapItems.get(i).name)){
                containerLL.addView(mapItemView);
            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The dialog's content views exist by onStart, so the lookups in setupDialogViews can find
        // them.
        setupDialogViews(dialog);
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public boolean isShowing() {
        // False when no dialog has been created yet or it has been dismissed.
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * 点击取消
     *
     */
    private void onCancelClick(View view) {
        if (getDialog() != null && getDialog().isShowing()) {
            dismiss();
        }
    }

    /**
     * 地图项点击事件
     */
    private class MapItemClickListener implements View.OnClickListener {
        private final String mapName;

        public MapItemClickListener(String mapName) {
            this.mapName = mapName;
        }

        @Override
        public void onClick(View view) {
            if (getDialog() != null && getDialog().isShowing()) {
                // Dismisses before launching; a click on an app with no matching route data still
                // closes the sheet.
                dismiss();
                if(navigationInfos == null || navigationInfos.isEmpty()) return;

                NavigationInfoBean navigationInfoBean = null;
                // The first entry whose appName equals the row name wins; later duplicates are
                // ignored.
                for (NavigationInfoBean bean : navigationInfos) {
                    if(TextUtils.equals(bean.appName, mapName)) {
                        navigationInfoBean = bean;
                        break;
                    }
                }
                if(navigationInfoBean == null) return;

                // Only the destination fields are passed on; the bean's source fields are unused
                // here.
                if(TextUtils.equals(mapName, GAODE_APP_NAME)) { //高德地图
                    MapUtil.openRoutePlanOfGaode(getActivity(), navigationInfoBean.descLatitude, navigationInfoBean.descLongitude, navigationInfoBean.descName);
                } else if(TextUtils.equals(mapName, BAIDU_APP_NAME)) { //百度地图
                    MapUtil.openRoutePlanOfBaidu(getActivity(), navigationInfoBean.descLatitude, navigationInfoBean.descLongitude, navigationInfoBean.descName);
                } else if(TextUtils.equals(mapName, TENCENT_APP_NAME)) { //腾讯地图
                    MapUtil.openRoutePlanOfTencent(getActivity(), navigationInfoBean.descLatitude, navigationInfoBean.descLongitude, navigationInfoBean.descName);
                }
            }
        }
    }
}
