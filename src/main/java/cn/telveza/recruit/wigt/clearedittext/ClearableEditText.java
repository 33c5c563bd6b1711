/*
 * An EditText that shows a clear icon as one of its compound drawables while it has focus and
 * holds text; a tap inside the icon's area empties the text and notifies a Listener. The widget
 * registers itself as its own touch, focus and text-change listener, and the overridden setters
 * store the caller's listeners so they are chained instead of replaced. Focus and text events
 * decide visibility through setClearIconVisible. updateClearIcon keeps clearIcon in step with the
 * chosen location and drawables, and an ExceptEmojiInputFilter is appended to the input filters.
 */
package cn.telveza.recruit.wigt.clearedittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import cn.telveza.recruit.R;
import cn.telveza.recruit.wigt.ExceptEmojiInputFilter;

public class ClearableEditText extends AppCompatEditText
        implements View.OnTouchListener, View.OnFocusChangeListener, TextWatcherAdapter.TextWatcherListener {
    /**
     * Chooses which side holds the icon; idx is the index into getCompoundDrawables, which is
     * ordered left, top, right, bottom, so LEFT is 0 and RIGHT is 2.
     */
    public static enum Location {
        /**
         * 展示左侧图标
         */
        LEFT(0),
        /**
         * 展示右侧图标
         */
        RIGHT(2);
        final int idx;

        private Location(int idx) {
            this.idx = idx;
        }
    }

    public static interface Listener {
        public void didClearText();
    }

    private Drawable clearIcon;
    private OnTouchListener touchListener;
    private OnFocusChangeListener focusListener;
    private Listener clearListener;
    private Location iconLocation = Location.RIGHT;

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // super is called because the overridden setters below only store an external listener and
        // would not register this view.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(new TextWatcherAdapter(this, this));
        updateClearIcon();
        // updateClearIcon may have taken a drawable already set at that side, for example from
        // layout XML, so it is hidden here and kept in clearIcon until focus and text bring it
        // back.
        setClearIconVisible(false);
        setFocusableInTouchMode(true);
        addInputFilter(new ExceptEmojiInputFilter());
    }

    /**
     * Takes the drawable at the icon's side, or the default resource when that side is empty or
     * the location is null. Bounds are set to the intrinsic size because setCompoundDrawables
     * draws with the bounds it is given. The minimum height is raised to fit the icon, e.g.
     * padding 8 + 8 and an icon 24 high give 40.
     */
    private void updateClearIcon() {
        clearIcon = null;
        if (iconLocation != null) {
            clearIcon = getCompoundDrawables()[iconLocation.idx];
        }
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.edittext_delete_selcetor);
        }
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        final int minHeight = getPaddingTop() + clearIcon.getIntrinsicHeight() + getPaddingBottom();
        if (getSuggestedMinimumHeight() < minHeight) {
            setMinimumHeight(minHeight);
        }
    }

    /**
     * The icon counts as visible only when a drawable sits at its index; with a null location this
     * is always null.
     */
    private Drawable getDisplayedDrawable() {
        return iconLocation != null ? getCompoundDrawables()[iconLocation.idx] : null;
    }

    /**
     * Appends after the existing filters so earlier ones, such as a length limit, still run first;
     * a null or empty argument is a no-op.
     */
    public void addInputFilter(InputFilter... inputFilter) {
        if (inputFilter == null || inputFilter.length < 1) return;
        InputFilter[] newFilters = getFilters();
        if (newFilters != null && newFilters.length > 0) {
            InputFilter[] oldFilters = newFilters;
            newFilters = new InputFilter[oldFilters.length + inputFilter.length];
            System.arraycopy(oldFilters, 0, newFilters, 0, oldFilters.length);
            System.arraycopy(inputFilter, 0, newFilters, oldFilters.length, inputFilter.length);
        } else newFilters = inputFilter;
        setFilters(newFilters);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // On gaining focus the icon appears only if text is present; losing focus always hides it.
        // The caller's listener is then notified.
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
        if (focusListener != null) {
            focusListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public void onTextChanged(final EditText view, final String text) {
        // Only a focused field changes the icon, so setting text on an unfocused field does not
        // show it.
        if (isFocused()) {
            setClearIconVisible(getText().length() > 0);
        }
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        if (getDisplayedDrawable() != null) {
            final int x = (int) event.getX();
            final int y = (int) event.getY();
            // The hit area spans the icon plus the padding on its side. For RIGHT with width 300,
            // paddingRight 10 and a 24-wide icon, x must lie in 266..300, and y anywhere in the
            // view's height.
            final int left = iconLocation == Location.LEFT ? 0 : (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth());
            final int right = iconLocation == Location.LEFT ? (getPaddingLeft() + clearIcon.getIntrinsicWidth()) : getWidth();
            boolean tappedX = x >= left && x <= right && y >= 0 && y <= (getBottom() - getTop());
            // Every event in the area is consumed so the caller's listener never sees it, but the
            // text is cleared only on ACTION_UP.
            if (tappedX) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setText("");
                    if (clearListener != null) {
                        clearListener.didClearText();
                    }
                }
                return true;
            }
        }
        // Touches outside the icon, or when it is hidden, go to the caller's listener, and are not
        // consumed if there is none.
        if (touchListener != null) {
            return touchListener.onTouch(view, event);
        } else {
            return false;
        }
    }

    protected void setClearIconVisible(boolean visible) {
        boolean wasVisible = getDisplayedDrawable() != null;
        // The drawables are rebuilt only on a real change, keeping the other three sides as they
        // are. The super call skips the override, so updateClearIcon does not run again here.
        if (visible != wasVisible) {
            Drawable x = visible ? clearIcon : null;
            Drawable[] cur = getCompoundDrawables();
            super.setCompoundDrawables(iconLocation == Location.LEFT ? x : cur[0], cur[1], iconLocation == Location.RIGHT ? x : cur[2], cur[3]);
        }
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        updateClearIcon();
    }

    /**
     * 控制当用户输入文字时,一个小图标将出现的位置
     */
    public void setIconLocation(Location loc) {
        // Refreshes clearIcon from the drawable at the new index, or from the default.
        iconLocation = loc;
        updateClearIcon();
    }

    public void setListener(Listener listener) {
        clearListener = listener;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        // Stores the listener; onFocusChange forwards to it after updating the icon.
        focusListener = listener;
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        // Stores the listener; onTouch forwards to it for touches outside the icon area.
        touchListener = listener;
    }
}
