/*
 * A full-width job-status picker popup: the constructor inflates the layout, collects four radio
 * buttons in a fixed order, forwards radio-group check changes to the caller's listener along with
 * this window, and dismisses on the cancel button or on a release above the inner layout.
 * checkItem marks one of the four by its index.
 */
package cn.telveza.recruit.wigt.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.telveza.recruit.R;

import java.util.ArrayList;
import java.util.List;

public class SelectJobStatusWindow extends PopupWindow {

    private View rootView;
    private Button cancelButton;
    private RadioGroup radioGroup;
    /**
     * Index order follows the add calls in the constructor, and checkItem relies on it: 0 is
     * rb_work_immediately, 1 is rb_work_ing_one_month, 2 is rb_work_ing_think and 3 is
     * rb_work_ing_notthink.
     */
    private List<RadioButton> radioButtons;

    @SuppressLint("InflateParams")
    public SelectJobStatusWindow(Context context, OnSelectCheckedChanged listener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.layout_dialog_choose_jobstatus, null);
        radioGroup =  rootView.findViewById(R.id.rb_job_status);
        radioButtons=new ArrayList<>();
        RadioButton rbWorkImmediately = rootView.findViewById(R.id.rb_work_immediately);
        RadioButton rbWorkingOneMonth = rootView.findViewById(R.id.rb_work_ing_one_month);
        RadioButton rbWorkingNow = rootView.findViewById(R.id.rb_work_ing_think);
        RadioButton rbWork = rootView.findViewById(R.id.rb_work_ing_notthink);
        radioButtons.add(rbWorkImmediately);
        radioButtons.add(rbWorkingOneMonth);
        radioButtons.add(rbWorkingNow);
        radioButtons.add(rbWork);
        // The listener may be null; dispatchChecked then drops the event.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            dispatchChecked(listener,group, checkedId);
        });
        cancelButton = rootView.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this::onCancelClicked);
        // 设置弹窗的View
        setContentView(rootView);
        // 设置弹窗的大小
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        // 设置弹窗背景
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        // 对弹窗根布局进行监听
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Both values are in rootView coordinates, so a release with y less than the top
                // of pop_layout landed in the area above the visible panel.
                int top = rootView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                    }
                }
                // Returning true consumes the gesture from ACTION_DOWN on, which is what lets this
                // listener see the later ACTION_UP.
                return true;
            }
        });
    }

    private void dispatchChecked(OnSelectCheckedChanged listener,RadioGroup radioGroup, int checkedId){
        if (listener != null) {
            listener.checkOnClick(this,radioGroup, checkedId);
        }
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    /**
     * This changes only the selected state, not the RadioGroup's checked id, so it does not fire
     * the listener. A position outside 0 to 3, such as -1, deselects all four.
     */
    public void checkItem(int checkPosition){
        for (int i=0;i<radioButtons.size();i++){
          if(i == checkPosition){
              radioButtons.get(i).setSelected(true);
          }else{
              radioButtons.get(i).setSelected(false);
          }
        }
    }
}
