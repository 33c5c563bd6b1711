package cn.telveza.recruit.ui.comm;

import android.util.TypedValue;
import android.widget.TextView;

/**
 * Shows typed text larger than the hint: while the field has text its size is 1.3 times the size
 * it had when the watcher was made, and it returns to that size when emptied.
 */
public class BiggerTextSizeTextWatcher<T extends TextView> extends SimpleTextWatcher {

    private final T view;
    private final float normalSize;

    public BiggerTextSizeTextWatcher(T view) {
        this.view = view;
        this.normalSize = view.getTextSize();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, s.length() > 0 ? normalSize * 1.3f : normalSize);
    }
}
