/*
 * Lets the user pick tags of one type and returns them. It loads tag groups for the "tagType"
 * extra (default 1), shows each level-0 group as a heading followed by a flow of tag chips, and
 * returns the chosen SubTags as "selected_data". selectedLayouts maps each chosen SubTag to its
 * chip and is the record of the selection. selectTag and deselectTag keep it in step with the chip
 * highlight, a removable copy in selected_item_ll and the bottom bar's visibility. Tags passed in
 * "oldSubTagArrayList" are selected while rendering. Confirm returns the map's keys in the order
 * they were selected.
 */
package cn.telveza.recruit.ui.normal.register;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.NormalRegisterLabelBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.wigt.FlowLayout;
import cn.telveza.recruit.wigt.LabelLayout1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class NormalRegisterLabelActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noah_title_bar_layout;
    @BindView(R.id.label_list_ll)
    LinearLayout label_list_ll;
    @BindView(R.id.bottom_top_ll)
    LinearLayout bottom_top_ll;
    @BindView(R.id.selected_item_ll)
    LinearLayout selected_item_ll;
    @BindView(R.id.bottom_ll)
    LinearLayout bottom_ll;
    @BindView(R.id.confirm_tv)
    TextView confirm_tv;

    /**
     * Insertion order is kept, so the result lists preselected tags first, in render order, then
     * tags in the order they were tapped.
     */
    private final LinkedHashMap<NormalRegisterLabelBean.SubTag, LabelLayout1> selectedLayouts = new LinkedHashMap<>();
    private int tagType;
    /**
     * Null when the caller passed no "oldSubTagArrayList" extra.
     */
    private ArrayList<NormalRegisterLabelBean.SubTag> oldSubTags;

    /**
     * The map is updated first so that updateBottomBar sees the new entry.
     */
    private void selectTag(NormalRegisterLabelBean.SubTag subTag, LabelLayout1 tagTv) {
        selectedLayouts.put(subTag, tagTv);
        tagTv.setSel();
        addSelectedItemView(subTag);
        updateBottomBar();
    }

    private void addSelectedItemView(NormalRegisterLabelBean.SubTag subTag) {
        // Duplicates are detected by label text, not by SubTag, so two tags with the same name
        // share one summary chip.
        if (!isItemAdded(subTag)) {
            LabelLayout1 item = new LabelLayout1(NormalRegisterLabelActivity.this);
            String tagName = subTag.getTagName();

            item.setLabelText(tagName);
            // Tapping the summary copy deselects the tag, which resets the original chip through
            // the map.
            item.setStatus(2, view -> onSelectedItemClick(subTag, view));
            LinearLayout.LayoutParams slayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            slayoutParams.setMarginEnd(ConvertUtils.dp2px(10));
            item.setLayoutParams(slayoutParams);

            selected_item_ll.addView(item);
        }
    }

    // 从上级界面返回已选中的item集合，把匹配到的都高亮显示出来
    private boolean isPreselected(NormalRegisterLabelBean.SubTag subTag) {
        // Matching relies on SubTag.equals, and the scan stops at the first match.
        boolean hasPreselected = false;

        if (oldSubTags != null && !oldSubTags.isEmpty()) {
            for (int i = 0; i < oldSubTags.size(); i++) {
                NormalRegisterLabelBean.SubTag preSelectedTag = oldSubTags.get(i);

                if (preSelectedTag.equals(subTag)) {
                    hasPreselected = true;
                    break;
                }
            }
        }

        return hasPreselected;
    }

    private boolean isItemAdded(NormalRegisterLabelBean.SubTag subTag) {
        boolean hasSelectedView = false;
        if (selected_item_ll.getChildCount() > 0) {
            for (int i = 0; i < selected_item_ll.getChildCount(); i++) {
                // The cast holds because addSelectedItemView is the only code that adds children
                // to selected_item_ll.
                LabelLayout1 labelLayout = (LabelLayout1) selected_item_ll.getChildAt(i);

                if (TextUtils.equals(labelLayout.getLabelText(), subTag.getTagName())) {
                    hasSelectedView = true;
                    break;
                }
            }
        }

        return hasSelectedView;
    }

    private void onSelectedItemClick(NormalRegisterLabelBean.SubTag subTag, View v) {
        deselectTag(subTag);
    }

    private void onTagClick(NormalRegisterLabelBean.SubTag subTag, LabelLayout1 tagTv, View v) {
        // Membership in the map, not the chip's look, decides whether a tap selects or deselects.
        boolean containsKey = selectedLayouts.containsKey(subTag);
        if (containsKey) {
            // 如果已选中，那么就执行取消选中的逻辑
            deselectTag(subTag);
        } else {
            selectTag(subTag, tagTv);
        }
    }

    private void loadTags() {
        // A new map is built on each call, holding only the tag type.
        HashMap<String, Object> params = RequestMapData.singleMap();
        params.put("TagType", tagType);

        requestData("NoahMetadata/OpenService/v1/General/GetTags", params, NormalRegisterLabelBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object o, String nameTag) {
                NormalRegisterLabelBean bean = (NormalRegisterLabelBean) o;

                if (null != bean) {
                    if (null != bean.getData()) {
                        renderTags(bean.getData());
                    }
                }
            }

            @Override
            public void onFail(int errCode, String errMsg, boolean isNetError) {
            }
        });
    }

    private void updateBottomBar() {
        // The summary row and the white background appear only while at least one tag is selected.
        if (!selectedLayouts.isEmpty()) {
            bottom_top_ll.setVisibility(View.VISIBLE);
            bottom_ll.setBackgroundColor(Color.WHITE);
        } else {
            bottom_top_ll.setVisibility(View.GONE);
            bottom_ll.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    private void removeSelectedItemView(NormalRegisterLabelBean.SubTag subTag) {
        LabelLayout1 currentLabel = null;

        if (selected_item_ll.getChildCount() > 0) {
            for (int i = 0; i < selected_item_ll.getChildCount(); i++) {
                LabelLayout1 labelLayout = (LabelLayout1) selected_item_ll.getChildAt(i);

                // Only the first child whose label matches is removed, mirroring the name-based
                // duplicate check.
                if (TextUtils.equals(labelLayout.getLabelText(), subTag.getTagName())) {
                    currentLabel = labelLayout;
                    break;
                }
            }
        }

        if (null != currentLabel) {
            selected_item_ll.removeView(currentLabel);
        }
    }

    private void deselectTag(NormalRegisterLabelBean.SubTag subTag) {
        // remove returns null for a tag that is not selected, so a repeat deselect does nothing.
        LabelLayout1 tagTv = selectedLayouts.remove(subTag);
        if (tagTv != null) {
            tagTv.setDef();
            removeSelectedItemView(subTag);
            updateBottomBar();
        }
    }

    private void renderTags(List<NormalRegisterLabelBean.DataBean> tagBeans) {
        // Clears earlier group views so a new render does not stack on top of them.
        label_list_ll.removeAllViews();

        for (int j = 0; j < tagBeans.size(); j++) {
            NormalRegisterLabelBean.DataBean tagBean = tagBeans.get(j);
            int level = tagBean.getLevel();

            LogUtil.info("解析---level " + level);
            // Only level-0 entries are rendered; other levels and their subtags are skipped.
            if (level == 0) {
                TextView tagTv = new TextView(NormalRegisterLabelActivity.this);
                tagTv.setText(tagBean.getTagName());
                // The size is given in pixels converted from 17dp, so it does not follow the
                // user's font scale.
                tagTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConvertUtils.dp2px(17));
                ViewGroup.LayoutParams tvLayoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tagTv.setLayoutParams(tvLayoutParams);
                label_list_ll.addView(tagTv);

                FlowLayout flowLayout = new FlowLayout(NormalRegisterLabelActivity.this);
                List<NormalRegisterLabelBean.SubTag> subTags = tagBean.getSubTags();
                if (subTags != null && !subTags.isEmpty()) {
                    for (int i = 0; i < subTags.size(); i++) {
                        NormalRegisterLabelBean.SubTag subTag = subTags.get(i);
                        LabelLayout1 item = new LabelLayout1(NormalRegisterLabelActivity.this);
                        item.setLabelText(subTag.getTagName());

                        boolean selected = isPreselected(subTag);

                        if (selected) {
                            // Preselection goes through selectTag, so the map, the summary row and
                            // the bottom bar are updated during rendering.
                            selectTag(subTag, item);
                        } else {
                            item.setDef();
                        }

                        // The lambda captures this subTag and chip, so each chip toggles its own
                        // entry.
                        item.setOnClickListener(v -> onTagClick(subTag, item, v));

                        ViewGroup.MarginLayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMarginEnd(ConvertUtils.dp2px(10));
                        item.setLayoutParams(layoutParams);

                        flowLayout.setDividerColor(Color.TRANSPARENT);
                        flowLayout.addView(item);
                    }
                }

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, ConvertUtils.dp2px(20), 0, ConvertUtils.dp2px(10));
                flowLayout.setLayoutParams(layoutParams);
                label_list_ll.addView(flowLayout);
            }
        }
    }

    /**
     * The result comes back for requestCode with the chosen tags under "selected_data".
     */
    public static void launchActivity(Activity activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode, int tagType, ArrayList<NormalRegisterLabelBean.SubTag> oldSubTagArrayList) {
        Intent intent = new Intent(activity, NormalRegisterLabelActivity.class);

        intent.putExtra("tagType", tagType);
        intent.putExtra("oldSubTagArrayList", oldSubTagArrayList);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initUi() {
        super.initUi();

        tagType = getIntent().getIntExtra("tagType", 1);
        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return "";
            }
        });

        // Unchecked cast; it is null when the extra is absent, which isPreselected allows for.
        oldSubTags = (ArrayList<NormalRegisterLabelBean.SubTag>) getIntent().getSerializableExtra("oldSubTagArrayList");

        swipe_refresh_layout.setEnabled(false);
        confirm_tv.setOnClickListener(this);

        loadTags();
    }

    @Override
    public void onClick(View v) {
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }

        switch (v.getId()) {
            case R.id.confirm_tv:
                Intent intent = new Intent();
                // 选中的tag集合
                intent.putExtra("selected_data", new ArrayList<>(selectedLayouts.keySet()));
                setResult(Activity.RESULT_OK, intent);
                finish();

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal_register_label_layout;
    }

    @Override
    protected void onRequestSuccess(Object o, String nameTag) {

    }
}
