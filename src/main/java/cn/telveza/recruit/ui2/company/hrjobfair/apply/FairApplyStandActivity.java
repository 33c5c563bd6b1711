/*
 * Shows a booth picker for a job fair. The booth data arrives as a serializable Intent extra, and
 * initUi builds one titled block per exhibition area, each holding a five-column grid of booths.
 * Tapping a booth whose state is 1 and that is not yet selected sets its selected flag and appends
 * its name to selectedNames. selectedNames drives a bottom bar of removable chips: each new
 * selection rebuilds the whole bar, and removing a chip clears the list entry and the booth's flag
 * and deletes only that chip. The booth beans hold the selected flags, which the adapters and the
 * chip handlers share.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.apply;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.login.HRGetSignUpInformationBean;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.wigt.recycler.AverageItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;
import java.util.List;

public class FairApplyStandActivity extends BaseActivity {

    @BindView(R.id.noahTitleBarLayout)
    NoahTitleBarLayout noahTitleBarLayout;
    @BindView(R.id.standsLayoutLl)
    LinearLayout standsLayoutLl;
    @BindView(R.id.bottomSelectedLl)
    LinearLayout bottomSelectedLl;
    @BindView(R.id.bottomSelectedItemLl)
    LinearLayout bottomSelectedItemLl;

    /**
     * Names of picked booths in the order they were tapped; the bottom chips are built from this
     * list, and remove() drops only the first equal entry, so booths that share a name are told
     * apart only by order.
     */
    private final List<String> selectedNames = new LinkedList<>();

    /**
     * 选择展位
     */
    private void selectBooth(HRGetSignUpInformationBean.DataBean.BoothBean.ExhibitionAreaBean areaBean, BaseQuickAdapter adapter, View view, int position) {
        // position comes from the adapter built over areaBean.booths in initUi, so it indexes this
        // area's booth list.
        HRGetSignUpInformationBean.DataBean.BoothBean.ExhibitionAreaBean.BoothsBean boothsBean = areaBean.booths.get(position);
        if (boothsBean == null) return;
        // Only booths in state 1 can be picked; any other state, or a booth already selected, is
        // ignored, so a repeated tap never adds a duplicate name.
        if (boothsBean.state != 1 || boothsBean.selected) {
            return;
        }
        boothsBean.selected = true;
        // The tapped item view is updated directly; the adapter is not notified, and convert()
        // does not read the selected flag.
        ImageView iv = view.findViewById(R.id.standItemIv);
        iv.setImageResource(getStateIcon(boothsBean.state));
        selectedNames.add(boothsBean.name);
        // Rebuilds every chip, not just the new one, so the chip order always matches
        // selectedNames.
        refreshBottomSelected();
    }

    /**
     * 取消选择展位
     */
    private void deselectName(String name, View itemView) {
        // Called from a chip's delete icon: the name leaves the list, the matching booth's flag is
        // cleared, and only the first chip whose trimmed text equals name is removed, without
        // rebuilding the others.
        selectedNames.remove(name);
        clearSelectedFlag(name);
        for (int i = 0; i < bottomSelectedItemLl.getChildCount(); i++) {
            View child = bottomSelectedItemLl.getChildAt(i);
            TextView itemTv = child.findViewById(R.id.itemTv);
            String txt = itemTv.getText().toString().trim();
            if (TextUtils.equals(txt, name)) {
                bottomSelectedItemLl.removeViewAt(i);
                break;
            }
        }
        // Removal does not go through refreshBottomSelected, so the bar is hidden here once the
        // last chip is gone.
        if (selectedNames.isEmpty()) {
            bottomSelectedLl.setVisibility(View.GONE);
        }
    }

    private void clearSelectedFlag(String name) {
        // Walks each area block's grid and clears the first selected booth with this name, then
        // stops; blocks without an InnerAdapter (areas with no booths) are skipped. With two
        // selected booths both named A-1 in different areas, one call clears the one in the
        // earlier area.
        for (int i = 0; i < standsLayoutLl.getChildCount(); i++) {
            RecyclerView rv = standsLayoutLl.getChildAt(i).findViewById(R.id.standItemsRv);
            if (rv == null || !(rv.getAdapter() instanceof InnerAdapter)) continue;
            for (HRGetSignUpInformationBean.DataBean.BoothBean.ExhibitionAreaBean.BoothsBean b : ((InnerAdapter) rv.getAdapter()).getData()) {
                if (b != null && b.selected && TextUtils.equals(b.name, name)) {
                    b.selected = false;
                    return;
                }
            }
        }
    }

    /**
     * 刷新底部已选
     */
    private void refreshBottomSelected() {
        // With nothing selected the bar is hidden and no chips are built.
        if (selectedNames.isEmpty()) {
            bottomSelectedLl.setVisibility(View.GONE);
            return;
        }
        bottomSelectedLl.setVisibility(View.VISIBLE);
        // Old chips are dropped first so that repeated refreshes do not stack duplicates.
        bottomSelectedItemLl.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < selectedNames.size(); i++) {
            String name = selectedNames.get(i);
            View itemView = inflater.inflate(R.layout.fair_apply_stand_bottom_item, null);
            TextView itemTv = itemView.findViewById(R.id.itemTv);
            ImageView deleteIconIv = itemView.findViewById(R.id.deleteIconIv);
            itemTv.setText(name);
            // Each listener captures its own name rather than an index, so removing earlier chips
            // does not change what a later chip deletes.
            deleteIconIv.setOnClickListener(v -> deselectName(name, v));
            bottomSelectedItemLl.addView(itemView);
        }
    }

    /**
     * Opens the picker for a result; the booth data travels under the "boothBean" key, which
     * initUi reads back. The annotation limits requestCode to -1 through Short.MAX_VALUE, and with
     * a negative code Android delivers no result.
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE)
            int requestCode, HRGetSignUpInformationBean.DataBean.BoothBean boothBean) {
        Intent intent = new Intent(activity, FairApplyStandActivity.class);
        intent.putExtra("boothBean", boothBean);
        activity.startActivityForResult(intent, requestCode);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initUi() {
        super.initUi();
        final HRGetSignUpInformationBean.DataBean.BoothBean boothBean
                = (HRGetSignUpInformationBean.DataBean.BoothBean) getIntent().getSerializableExtra("boothBean");

        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            public String getTitle() {
                return "选择展位";
            }
        });

        // The title is set before this check, so the bar is titled even without booth data;
        // missing data or an empty area list leaves the layout's content as declared.
        if (boothBean == null) return;
        final List<HRGetSignUpInformationBean.DataBean.BoothBean.ExhibitionAreaBean> areaBeans = boothBean.exhibitionArea;
        if (areaBeans == null || areaBeans.isEmpty()) return;
        // Clears the children the layout declares before one block per area is added.
        standsLayoutLl.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < boothBean.exhibitionArea.size(); i++) {
            final HRGetSignUpInformationBean.DataBean.BoothBean.ExhibitionAreaBean areaBean = boothBean.exhibitionArea.get(i);
            // Null areas are skipped; an area with null or empty booths still gets its titled
            // block but no adapter, which clearSelectedFlag later skips.
            if (areaBean == null) continue;
            View blockView = inflater.inflate(R.layout.activity_fair_apply_stands_block, null);
            TextView standTitleTv = blockView.findViewById(R.id.standTitleTv);
            RecyclerView standItemsRv = blockView.findViewById(R.id.standItemsRv);
            standTitleTv.setText(areaBean.area + "区");
            List<HRGetSignUpInformationBean.DataBean.BoothBean.ExhibitionAreaBean.BoothsBean> booths = areaBean.booths;
            if (booths != null && !booths.isEmpty()) {
                standItemsRv.setLayoutManager(new GridLayoutManager(this, 5));
                // Space left after five 36dp cells across the screen width; if dp2px(36) is 108 on
                // a 1080-pixel screen, space is 1080 - 5 * 108 = 540, passed with the column count
                // to AverageItemDecoration.
                int space = NZPApplication.SCREEN_WIDTH - ConvertUtils.dp2px(36) * 5;
                standItemsRv.addItemDecoration(new AverageItemDecoration(5, space));
                InnerAdapter adapter = new InnerAdapter(R.layout.activity_fair_apply_stands_item, areaBean.booths);
                // Each click handler captures its own areaBean, so the clicked position is looked
                // up in the right area's list.
                adapter.setOnItemClickListener((adapter1, view, position) -> selectBooth(areaBean, adapter1, view, position));
                standItemsRv.setAdapter(adapter);
            }
            standsLayoutLl.addView(blockView);
        }
    }

    /**
     * 根据不同状态显示不同图标
     */
    private int getStateIcon(int state) {
        // State 2 maps to the booked icon, 3 and 4 to the paused icon, and 1 or any other value to
        // the selectable icon.
        switch (state) {
            case 2:
                return R.mipmap.stand_booked_icon;
            case 3:
            case 4:
                return R.mipmap.stand_pause_icon;
            case 1:
            default:
                return R.mipmap.stand_selectable_icon;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fair_apply_stand;
    }

    /**
     * Non-static so convert can call the activity's getStateIcon; it binds each booth's name and
     * state icon but not its selected flag.
     */
    class InnerAdapter extends BaseQuickAdapter<HRGetSignUpInformationBean.DataBean.BoothBean.ExhibitionAreaBean.BoothsBean, BaseViewHolder> {
        public InnerAdapter(int layoutResId, @Nullable List<HRGetSignUpInformationBean.DataBean.BoothBean.ExhibitionAreaBean.BoothsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, HRGetSignUpInformationBean.DataBean.BoothBean.ExhibitionAreaBean.BoothsBean item) {
            helper.setText(R.id.standItemTv, item.name);
            helper.setImageResource(R.id.standItemIv, getStateIcon(item.state));
        }
    }
}
