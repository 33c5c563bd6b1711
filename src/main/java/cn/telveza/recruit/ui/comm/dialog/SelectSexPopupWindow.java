/*
 * Shows a full-width popup for picking a sex from a radio group, with a cancel button and closing
 * on an outside tap. A checked change goes straight to the OnSelectCheckedChanged callback,
 * together with this window, the group and the checked id, and the window then closes. There is no
 * separate confirm step.
 */
package cn.telveza.recruit.ui.comm.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import cn.telveza.recruit.R;

public class SelectSexPopupWindow extends PopupWindow {
    private View rootView;
    private Button cancelBtn;
    private RadioGroup sexGroup;

    @SuppressLint("InflateParams")
    public SelectSexPopupWindow(Context context, OnSelectCheckedChanged selectCheckedChanged) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 设置布局文件
        rootView = inflater.inflate(R.layout.layout_dialog_choose_sex, null);
        sexGroup = rootView.findViewById(R.id.rb_sex);
        sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {
                // With a null callback the choice is ignored, and the window stays open until
                // cancel or an outside tap.
                if (selectCheckedChanged != null) {
                    selectCheckedChanged.checkOnClick(SelectSexPopupWindow.this, group, checkId);
                    // Dismissed only after the callback, so the window is still showing while the
                    // callback handles the choice.
                    dismiss();
                }
            }
        });
        cancelBtn = rootView.findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 设置弹出窗体的布局
        this.setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x80000000);
        this.setBackgroundDrawable(dw);
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // An up event whose y in rootView lies above pop_layout's top offset dismisses the
                // window. Returning true consumes every touch on rootView.
                View views = rootView.findViewById(R.id.pop_layout);
                int height = views.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }
}
