/*
 * Shows a popup with a LoopView list built from the given strings, plus cancel and finish buttons.
 * The LoopView listener stores the chosen position in selectedIndex. Finish passes that index to
 * the callback and closes the popup. Cancel, or a tap above the inner panel, closes it without
 * calling back. selectedIndex starts at 0, so finishing without moving the list reports the first
 * item.
 */
package cn.telveza.recruit.wigt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.datepicker.LoopView.LoopView;
import cn.telveza.recruit.datepicker.LoopView.OnItemSelectedListener;

import java.util.List;

public class SelectListDataWindow extends PopupWindow {

    LoopView loopView;
    TextView cancelTextView, finishTextView;
    /**
     * Updated only by the LoopView listener, and kept across the popup's lifetime.
     */
    int selectedIndex = 0;
    private View popupView;

    @SuppressLint("InflateParams")
    public SelectListDataWindow(Context context, List<String> data, final ChooseItemCallback callback) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.layout_loopvew_pp, null);
        cancelTextView = popupView.findViewById(R.id.tv_cancel);
        finishTextView = popupView.findViewById(R.id.tv_finish);
        loopView = popupView.findViewById(R.id.lv_cpss);
        loopView.setTextSize(15);

        setContentView(popupView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Integer.MIN_VALUE read as ARGB is black at half alpha, so the popup area outside the
        // panel is shaded.
        setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The top of pop_layout, in popupView coordinates, marks where the panel starts;
                // with a top of 400, a finger lifted at y 250 dismisses the popup, while one
                // lifted at y 500 does not.
                int height = popupView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returns true for every event, so the root consumes all touches it receives, not
                // only the ones that dismiss.
                return true;
            }
        });
        loopView.setItems(data);
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(LoopView loopView) {
                selectedIndex = loopView.getSelectedItem();
            }
        });
        finishTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is called without a null check, so the constructor requires a
                // non-null callback for finish to work.
                callback.chooseIndex(selectedIndex);
                disMiss();
            }
        });
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disMiss();
            }
        });
    }

    public void disMiss() {
        dismiss();
    }

    public interface ChooseItemCallback {
        void chooseIndex(int index);
    }

}
