/*
 * Configures a RelativeLayout as a hideable bottom sheet holding a list and a deliver button, and
 * offers helpers to expand or collapse it. initBottomSheet starts the sheet hidden with zero peek
 * height, installs the provider's adapter in the sheet's contentRv, and forwards every state
 * change to the provider. A click on deliverTv reaches the provider only while the sheet is
 * expanded, passing the adapter's selected value. The provider's adapter must be a
 * CustomConversationActivity.JobSelectAdapter, or the cast throws.
 */
package cn.telveza.recruit.im;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.HrEntBottomListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class CustomConversationHelper {
    /**
     * Convenience method to know whether the bottom sheet behavior is expanded.
     */
    private static boolean isExpanded(RelativeLayout bottomSheetLayout) {
        return BottomSheetBehavior.from(bottomSheetLayout).getState() == BottomSheetBehavior.STATE_EXPANDED;
    }

    /**
     * Looks up the behavior attached to the layout on each call; BottomSheetBehavior.from throws
     * if the layout has none.
     */
    public static void collapsed(RelativeLayout bottomSheetLayout){
        collapsed(BottomSheetBehavior.from(bottomSheetLayout));
    }

    public static void expand(RelativeLayout bottomSheetLayout){
        expand(BottomSheetBehavior.from(bottomSheetLayout));
    }

    public static void initBottomSheet(Context context, RelativeLayout bottomSheetLayout
            , @NonNull BottomSheetProvider<HrEntBottomListBean.RowsBean> sheetProvider){
        BottomSheetBehavior<RelativeLayout> behavior = BottomSheetBehavior.from(bottomSheetLayout);
        behavior.setHideable(true);
        // With a peek height of 0, the collapsed state shows nothing of the sheet.
        behavior.setPeekHeight(0);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        RecyclerView rvBottom = bottomSheetLayout.findViewById(R.id.contentRv);
        TextView tvDeliver = bottomSheetLayout.findViewById(R.id.deliverTv);

        rvBottom.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        // A provider whose adapter is any other type makes this cast throw ClassCastException
        // before anything is shown.
        CustomConversationActivity.JobSelectAdapter adapter = (CustomConversationActivity.JobSelectAdapter) sheetProvider.getAdapter();
        rvBottom.setAdapter(sheetProvider.getAdapter());

        tvDeliver.setOnClickListener(v -> {
            // Clicks while the sheet is collapsed, hidden or settling are ignored.
            if (isExpanded(bottomSheetLayout)) {
                sheetProvider.onDeliverClick(adapter.getSelectedPkWpid());
            }
        });

        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                    // Every state is passed on unchanged, including STATE_HIDDEN after the user
                    // swipes the sheet away.
                    sheetProvider.onStateChanged(view,newState);
            }

            @Override
            public void onSlide(@NonNull View view, float slideOffset) {

            }
        });
    }

    public static void collapsed(@NonNull BottomSheetBehavior<RelativeLayout> behavior) {
        // setState runs only when the state differs; expand follows the same rule.
        if (behavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    public static void expand(@NonNull BottomSheetBehavior<RelativeLayout> behavior) {
        if (behavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Implemented by the hosting screen; getAdapter must return the JobSelectAdapter that
     * initBottomSheet casts to.
     */
    public interface BottomSheetProvider<T>{
        BaseQuickAdapter<T,BaseViewHolder> getAdapter();
        void onStateChanged(@NonNull View view, int newState);
        void onDeliverClick(String selectedPkWpid);
    }
}
