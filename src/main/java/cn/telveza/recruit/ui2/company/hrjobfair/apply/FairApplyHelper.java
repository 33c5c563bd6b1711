/*
 * Builds the bottom-sheet dialogs and summary blocks used on a job-fair application form.
 * initFairBlock inflates a prompt block into a FrameLayout. The fair-type and branch dialogs later
 * restyle that same block through the update methods, which look up typeIconIv, typeNameTv and
 * child 0 inside it, so initFairBlock must run on a FrameLayout first. Selection state lives in
 * static fields shared by the dialog code and BranchAdapter, so values left by one dialog carry
 * into the next one opened.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.apply;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.CopyUtil;
import cn.telveza.recruit.util.LogUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

/**
 * Every member is static, so the selection fields below are shared by all callers and persist
 * between dialogs.
 */
public class FairApplyHelper {
    /**
     * 招聘会类型 默认
     */
    public static final int FAIR_TYPE_UNSELECTED = 0;
    /**
     * 招聘会类型 线上招聘招聘会
     */
    public static final int FAIR_TYPE_ONLINE = 1;
    /**
     * 招聘会类型 线上+线下招聘会
     */
    public static final int FAIR_TYPE_ONLINE_OFFLINE = 2;

    /**
     * updateFairTypeSelected shows this text only when the type equals FAIR_TYPE_ONLINE; every
     * other value, including FAIR_TYPE_UNSELECTED, shows ONLINE_OFFLINE_TEXT.
     */
    public static final String ONLINE_TEXT = "线上招聘招聘会";

    /**
     * 招聘会类型 线上+线下招聘会
     */
    public static final String ONLINE_OFFLINE_TEXT = "线上+线下招聘会";


    /**
     * 选中的分会场position
     */
    private static int selectedBranchPosition = -1;
    /**
     * TextView of the currently highlighted branch. BranchAdapter.convert sets it for a checked
     * item, a click replaces it, and onDialogClosed clears it; the next click restyles this view
     * back to the unchecked look.
     */
    private static View selectedBranchView;

    /**
     * 招聘会类型 默认选中招聘会类型
     */
    private static int selectedFairType = FAIR_TYPE_UNSELECTED;

    /**
     * 选择分会场
     *
     * @param context
     * @param dataBeanList
     * @param checkIds
     * @param from
     * @param listener
     */
    public static void dialogForFairBranch(Context context, FrameLayout targetFl, List<BranchItemBean> dataBeanList, List<Integer> checkIds, int from, FairSelectListener<BranchItemBean> listener) {
        // The dialog edits check flags on this deep copy, so cancelling leaves the caller's list
        // untouched and only Save hands the edited copy back. A null copy means no dialog is
        // shown.
        List<BranchItemBean> backupDataBeanList = CopyUtil.deepCopy(dataBeanList);
        if (backupDataBeanList == null) return;
        // Only from == 1 resets the position; for other values the position left by the previous
        // dialog stays unless an id below matches.
        if (from == 1) {
            selectedBranchPosition = -1;
        }

        // Every id that matches an item marks it checked, and the position ends at the match for
        // the last id in checkIds order. For example, checkIds [7, 3] with Id 3 at index 0 and Id
        // 7 at index 2 checks both items and leaves position 0.
        for (int i = 0; i < checkIds.size(); i++) {
            for (int j = 0; j < backupDataBeanList.size(); j++) {
                if (backupDataBeanList.get(j).Id == checkIds.get(i)) {
                    backupDataBeanList.get(j).check = true;
                    selectedBranchPosition = j;
                    break;
                }
            }
        }
        // The layout must provide cancel_tv, itemRv and saveTv, or the lookups below return null.
        DialogUtil.showBottomDialog(context, R.layout.layout_select_fair_branch, new DialogUtil.BottomDialogProvider() {
            @Override
            public void onDialogShow(View view, Dialog alertDialog) {

                TextView cancelTv = view.findViewById(R.id.cancel_tv);
                cancelTv.setOnClickListener(v -> {
                    LogUtil.info("jasonX",dataBeanList.toString());
                    LogUtil.info("jasonX",backupDataBeanList.toString());
                    alertDialog.dismiss();
                });

                RecyclerView recyclerView = view.findViewById(R.id.itemRv);
                // The cast requires the RecyclerView's parent in the layout to be a LinearLayout.
                // Height is fixed at 60% of SCREEN_HEIGHT, so 2000 px gives 1200 px.
                LinearLayout.LayoutParams lp =
                        (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                lp.height = (int) (NZPApplication.SCREEN_HEIGHT * 0.6f);
                recyclerView.setLayoutParams(lp);
                GridLayoutManager layoutManager = new GridLayoutManager(context, 2, RecyclerView
                        .VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                // Two-column grid: every cell gets a 15dp top gap, and even adapter positions
                // (left column) also get a 15dp right gap, which forms the gutter between the
                // columns.
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                            @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        int position = parent.getChildAdapterPosition(view);
                        outRect.left = 0;
                        outRect.top = ConvertUtils.dp2px(15);
                        if (position % 2 == 0) {
                            outRect.right = ConvertUtils.dp2px(15);
                        } else {
                            outRect.right = 0;
                        }
                        outRect.bottom = 0;
                    }
                });

                // The adapter receives checkIds again and sets the same flags on the copy; flags
                // that are already true stay true.
                BaseQuickAdapter adapter = new BranchAdapter(R.layout.layout_select_fair_branch_item, backupDataBeanList, checkIds);
                recyclerView.setAdapter(adapter);
                // Single choice. The previously stored item is unchecked and restyled, but only
                // when both its position and its view are known. The tapped item is then checked.
                // Tapping index 1 and then index 3 leaves only index 3 checked and highlighted.
                adapter.setOnItemChildClickListener((adapter1, itemView, position) -> {
                    LogUtil.showDebug("branchPosition = " + selectedBranchPosition);
                    if (selectedBranchPosition != -1 && selectedBranchView != null) {
                        ((BranchItemBean) adapter1.getData().get(selectedBranchPosition)).check =
                                false;
                        updateCheckStyle(context, false, (TextView) selectedBranchView);
                    }
                    if (itemView.getId() == R.id.item_tv) {
                        ((BranchItemBean) adapter1.getData().get(position)).check = true;
                        updateCheckStyle(context, true, (TextView) itemView);
                    }
                    selectedBranchPosition = position;
                    selectedBranchView = itemView;
                });

                TextView saveTv = view.findViewById(R.id.saveTv);
                // The listener gets the copy with its check flags. The block then shows the
                // checked count; a count of 0 restores the initial branch prompt.
                saveTv.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onSaved(backupDataBeanList);
                    }
                    int checkedCount = countCheckedBranches(backupDataBeanList);
                    updateFairBranchSelected(context, targetFl,  checkedCount);

                    alertDialog.dismiss();
                });
            }

            @Override
            public void onDialogClosed(View view, Dialog alertDialog) {
                // Dropping the view here keeps the next dialog's first click from restyling a view
                // of the closed dialog; selectedBranchPosition is kept.
                selectedBranchView = null;
            }
        });
    }

    /**
     * 选择招聘会类型
     *
     * @param context
     * @param listener
     */
    public static void dialogForFairType(Context context, FrameLayout targetFl, final int type, OnDialogListener listener) {
        // The passed type sets the initial highlight and the initial static selectedFairType,
        // which the two option clicks change. Confirm reports selectedFairType, so confirming
        // without a click reports the passed type.
        DialogUtil.showBottomDialog(context, R.layout.layout_select_fair_type, new DialogUtil.BottomDialogProvider() {
            @Override
            public void onDialogShow(View view, Dialog alertDialog) {
                // The layout must provide online_tv, online_offline_tv, confirm_tv and cancel_tv.
                TextView onlineTv = view.findViewById(R.id.online_tv);
                TextView onlineOfflineTv = view.findViewById(R.id.online_offline_tv);
                TextView confirmTv = view.findViewById(R.id.confirm_tv);
                TextView cancelTv = view.findViewById(R.id.cancel_tv);
                selectedFairType = type;
                //为防止之前点击目录的时候已经选择过fair类型进行图标回显
                //为空时为无选择,1线上招聘会，2线上线下招聘会
                if(type == FAIR_TYPE_ONLINE) {
                    // Only types 1 and 2 pre-highlight an option; any other value leaves both
                    // options in their layout styles.
                    applyTypeHighlight(context, onlineTv, onlineOfflineTv);
                }else if (type == FAIR_TYPE_ONLINE_OFFLINE){
                    applyTypeHighlight(context, onlineOfflineTv, onlineTv);
                }

                onlineTv.setOnClickListener(tv -> onOnlineTypeClick(context, onlineTv, onlineOfflineTv, tv));

                onlineOfflineTv.setOnClickListener(tv -> onOnlineOfflineTypeClick(context, onlineOfflineTv, onlineTv, tv));

                cancelTv.setOnClickListener(v -> alertDialog.dismiss());

                // With type 0 and no click, the block shows ONLINE_OFFLINE_TEXT while the listener
                // receives 0.
                confirmTv.setOnClickListener(v -> {
                    updateFairTypeSelected(context, targetFl, selectedFairType);
                    if (listener != null) {
                        listener.onSelected(selectedFairType);
                    }
                    alertDialog.dismiss();
                });
            }

            private void onOnlineTypeClick(Context context, TextView onlineTv, TextView onlineOfflineTv, View tv) {
                selectedFairType = FAIR_TYPE_ONLINE;
                applyTypeHighlight(context, onlineTv, onlineOfflineTv);
            }

            private void onOnlineOfflineTypeClick(Context context, TextView onlineOfflineTv, TextView onlineTv, View tv) {
                selectedFairType = FAIR_TYPE_ONLINE_OFFLINE;
                applyTypeHighlight(context, onlineOfflineTv, onlineTv);
            }


            // The selected option gets the blue outline and blue text, and the other gets the grey
            // fill and dark text. These are the same two styles updateCheckStyle uses.
            private void applyTypeHighlight(Context context, TextView selectedTv, TextView otherTv) {
                selectedTv.setBackgroundResource(R.drawable.common_hollow_3476fe_0d3476fe_8_1px);
                selectedTv.setTextColor(context.getResources().getColor(R.color.main_blue_color));
                otherTv.setBackgroundResource(R.drawable.common_rounded_f6f7fb_8);
                otherTv.setTextColor(context.getResources().getColor(R.color.common_dark_text_color));
            }

            @Override
            public void onDialogClosed(View view, Dialog dialog) {

            }
        });
    }

    /**
     * 更新分会场选项的选中样式
     *
     * @param context
     * @param checked
     * @param viewHolder
     */
    private static void updateCheckStyle(Context context, boolean checked, TextView viewHolder) {
        if (checked) {
            viewHolder.setBackgroundResource(R.drawable.common_hollow_3476fe_0d3476fe_8_1px);
            viewHolder.setTextColor(context.getResources().getColor(R.color.main_blue_color));
        } else {
            viewHolder.setBackgroundResource(R.drawable.common_rounded_f6f7fb_8);
            viewHolder.setTextColor(context.getResources().getColor(R.color.common_dark_text_color));
        }
    }

    /**
     * Clears targetFl and adds a single item with 15dp start and end margins, so it becomes child
     * 0, which the update methods restyle. The listener is set on the whole item.
     */
    public static void initFairBlock(Context context, FrameLayout targetFl, int type, View.OnClickListener listener) {
        targetFl.removeAllViews();
        View initItemView = LayoutInflater.from(context).inflate(R.layout.layout_fair_apply_item_init, targetFl, false);

        FrameLayout.LayoutParams lp =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMarginStart(ConvertUtils.dp2px(15));
        lp.setMarginEnd(ConvertUtils.dp2px(15));
        targetFl.addView(initItemView, lp);
        bindFairTypeItem(context, initItemView, type);
        initItemView.setOnClickListener(listener);
    }

    /**
     * Returns true for an empty list, false for null, and false as soon as any item is unchecked.
     */
    private static boolean allBranchesChecked(List<BranchItemBean> dataBeanList) {
        if (dataBeanList == null) return false;
        for (int i = 0; i < dataBeanList.size(); i++) {
            if (!dataBeanList.get(i).check) return false;
        }
        return true;
    }

    /**
     * Types 1 to 4 pick fair type, branch, stand or position prompts. Because it also resets the
     * text colour and background, it serves to undo the selected look; any other type leaves the
     * name empty.
     */
    private static void bindFairTypeItem(Context context, View initItemView, int type) {
        int iconId = -1;
        ImageView typeIconIv = initItemView.findViewById(R.id.typeIconIv);
        String name = "";

        if (type == 1) {
            iconId = R.mipmap.fair_apply_type1_nor;
            name = "请选择招聘会类型";
        } else if (type == 2) {
            iconId = R.mipmap.fair_apply_type2_nor;
            name = "请选择分会场";
        } else if (type == 3) {
            iconId = R.mipmap.fair_apply_type3_nor;
            name = "请选择展位";
        } else if (type == 4) {
            iconId = R.mipmap.fair_apply_type4_nor;
            name = "从公司职位中选择";
        }

        typeIconIv.setImageResource(iconId);
        TextView typeNameTv = initItemView.findViewById(R.id.typeNameTv);
        typeNameTv.setTextColor(context.getResources().getColor(R.color.common_dark_text_color));
        typeNameTv.setText(name);

        initItemView.setBackgroundResource(R.drawable.common_rounded_f9f9f9_10);
    }

    /**
     * Returns 0 for null; flags [true, false, true] give 2.
     */
    private static int countCheckedBranches(List<BranchItemBean> dataBeanList) {
        if (dataBeanList == null) return 0;
        int checkCount = 0;
        for (int i = 0; i < dataBeanList.size(); i++) {
            checkCount += dataBeanList.get(i).check ? 1 : 0;
        }
        return checkCount;
    }

    /**
     * The list must be non-null because its size is read. Unlike the branch and type updates, the
     * background is left unchanged.
     */
    public static void updateFairApplyPosition(Context context, FrameLayout targetFl, List<String> dataBeanList) {
        ImageView typeIconIv = targetFl.findViewById(R.id.typeIconIv);
        typeIconIv.setImageResource(R.mipmap.fair_apply_type4_sel);
        TextView typeNameTv = targetFl.findViewById(R.id.typeNameTv);
        typeNameTv.setTextColor(context.getResources().getColor(R.color.main_blue_color));
        typeNameTv.setText(String.format(Locale.CHINA, "已选择 %s 个岗位", dataBeanList.size()));
    }

    /**
     * Uses the same selected icon as the position block and shows the given string as is.
     */
    public static void updateFairApplyStand(Context context, FrameLayout targetFl, String applyStandStr) {
        ImageView typeIconIv = targetFl.findViewById(R.id.typeIconIv);
        typeIconIv.setImageResource(R.mipmap.fair_apply_type4_sel);

        TextView typeNameTv = (TextView) targetFl.findViewById(R.id.typeNameTv);
        typeNameTv.setTextColor(context.getResources().getColor(R.color.main_blue_color));
        typeNameTv.setText(applyStandStr);
    }

    /**
     * A count of 3 shows the count text, the blue style and a tinted background on child 0. A
     * count of 0 or less rebuilds the item as the type-2 prompt.
     */
    public static void updateFairBranchSelected(Context context, FrameLayout targetFl, int count) {
        if(count > 0) {
            ImageView typeIconIv = targetFl.findViewById(R.id.typeIconIv);
            typeIconIv.setImageResource(R.mipmap.fair_apply_type2_sel);
            TextView typeNameTv = (TextView) targetFl.findViewById(R.id.typeNameTv);
            typeNameTv.setTextColor(context.getResources().getColor(R.color.main_blue_color));
            typeNameTv.setText(String.format(Locale.CHINA, "已选择 %d 个分会场", count));
            targetFl.getChildAt(0).setBackgroundResource(R.drawable.common_round_0d3476fe_10);
        }else {
            // 无选中分会场时恢复为分会场初始样式
            bindFairTypeItem(context, targetFl.getChildAt(0), 2);
        }
    }

    /**
     * The icon and background are set to the selected look whatever fairType is.
     */
    public static void updateFairTypeSelected(Context context, FrameLayout targetFl, int fairType) {
        ImageView typeIconIv = targetFl.findViewById(R.id.typeIconIv);
        typeIconIv.setImageResource(R.mipmap.fair_apply_type1_sel);
        TextView typeNameTv = (TextView) targetFl.findViewById(R.id.typeNameTv);
        typeNameTv.setTextColor(context.getResources().getColor(R.color.main_blue_color));
        typeNameTv.setText(fairType == FAIR_TYPE_ONLINE ? ONLINE_TEXT : ONLINE_OFFLINE_TEXT);
        targetFl.getChildAt(0).setBackgroundResource(R.drawable.common_round_0d3476fe_10);
    }


    /**
     * Receives selectedFairType when the fair-type dialog is confirmed.
     */
    public interface OnDialogListener {
        void onSelected(int result);
    }

    /**
     * The branch dialog calls this on Save with its edited deep copy.
     */
    public interface FairSelectListener<T> {
        /**
         * 保存后的回调
         *
         * @param dataBeanList
         */
        void onSaved(List<T> dataBeanList);
    }

    /**
     * The constructor marks items whose Id is in checkIds. convert binds the name, registers
     * item_tv for child clicks and applies the check style.
     */
    static class BranchAdapter extends BaseQuickAdapter<BranchItemBean, BaseViewHolder> {

        public BranchAdapter(int layoutResId, @Nullable List<BranchItemBean> data,
                             @Nullable List<Integer> checkIds) {
            super(layoutResId, data);
            if (checkIds != null && !checkIds.isEmpty() && data != null) {
                for (int j = 0; j < checkIds.size(); j++) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).Id == checkIds.get(j)) {
                            data.get(i).check = true;
                            break;
                        }
                    }
                }
            }
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, BranchItemBean item) {
            helper.getConvertView();
            helper.setText(R.id.item_tv, item.Name);
            helper.addOnClickListener(R.id.item_tv);

            // Recording a checked item's view lets the first click un-highlight a preselected
            // branch. With several checked items, the last one bound is held.
            if (item.check) {
                selectedBranchView = helper.getView(R.id.item_tv);
            }
            FairApplyHelper.updateCheckStyle(helper.itemView.getContext(), item.check,
                    ((TextView) helper.getView(R.id.item_tv)));

        }
    }
}
