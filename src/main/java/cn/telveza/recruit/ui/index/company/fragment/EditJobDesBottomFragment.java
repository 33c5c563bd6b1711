/*
 * Shows the description passed to newInstance in a Material bottom sheet. onCreateView inflates
 * the layout, binds the views and fills the text from the arguments; onViewClicked then either
 * just closes the sheet or copies the shown text to the system clipboard, toasts and closes.
 */
package cn.telveza.recruit.ui.index.company.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.util.ToastUtils;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet showing a job description (the first argument) that can be copied to the
 * clipboard. Views are bound by EditJobDesBottomFragment_ViewBinding.
 */
public class EditJobDesBottomFragment extends BottomSheetDialogFragment {
    TextView tvSeeOther;
    ImageView ivClose;
    TextView tvDescInfo;
    Button btnChangeDesc;
    Button btnCopyDesc;

    /**
     * The description goes under "param1" and the title under "param2"; onCreateView reads
     * "param1" back through requireArguments, which throws when no arguments are set, so the sheet
     * must be built here rather than with the bare constructor.
     */
    public static EditJobDesBottomFragment newInstance(String desc, String title) {
        EditJobDesBottomFragment fragment = new EditJobDesBottomFragment();
        Bundle args = new Bundle();
        args.putString("param1", desc);
        args.putString("param2", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_job_des_bottom, container, false);
        // Binding must precede the setText below, since the view fields stay null until
        // ButterKnife fills them from this view.
        ButterKnife.bind(this, view);
        tvDescInfo.setText(requireArguments().getString("param1"));
        return view;
    }

    /**
     * Only close and copy act; this version holds no other descriptions to switch to.
     */
    void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.btn_copy_desc) {
            ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the text currently shown, under the clip label "desc", then confirms with a
            // toast and closes the sheet.
            clipboard.setPrimaryClip(ClipData.newPlainText("desc", tvDescInfo.getText()));
            ToastUtils.showToastShort("已复制");
            dismiss();
        }
    }
}
