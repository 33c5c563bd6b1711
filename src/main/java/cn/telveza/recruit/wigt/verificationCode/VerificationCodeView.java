/*
 * Keeps the text editing of an EditText but hides its own drawing: the text is made transparent
 * and the cursor and background are removed. onDraw then paints six rounded boxes with one digit
 * centred in each. Input is limited to numbers and to six characters, and a TextWatcher forwards
 * every edit after it is applied, adding a completion call when the length reaches six.
 */
package cn.telveza.recruit.wigt.verificationCode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Six-digit code input drawn as six boxes. Every change is reported with onTextChange; onComplete
 * follows once all six digits are in.
 */
public class VerificationCodeView extends AppCompatEditText {

    public interface OnCodeFinishListener {
        void onTextChange(android.view.View view, String content);

        void onComplete(android.view.View view, String content);
    }

    /**
     * The box count, the length limit and the completion length all use this value, so changing it
     * changes all three.
     */
    private static final int COUNT = 6;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private OnCodeFinishListener listener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(null);
        setCursorVisible(false);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter keeps the text within the six boxes onDraw paints.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        // The colour and size from XML are read before the text is made transparent, because
        // digitPaint paints the visible digits.
        digitPaint.setColor(getCurrentTextColor());
        digitPaint.setTextSize(getTextSize());
        digitPaint.setTextAlign(Paint.Align.CENTER);
        setTextColor(Color.TRANSPARENT);
        boxPaint.setStyle(Paint.Style.STROKE);
        // The box outline is 1 dp wide.
        boxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onTextChange(VerificationCodeView.this, s.toString());
                    // Both callbacks need a listener. onComplete fires after every change that
                    // leaves exactly six characters, not only the first one.
                    if (s.length() == COUNT) {
                        listener.onComplete(VerificationCodeView.this, s.toString());
                    }
                }
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String code = getText() == null ? "" : getText().toString();
        // The gap between boxes is a fifth of each box's share of the width: a width of 300 gives
        // a gap of 10.
        float gap = getWidth() / (COUNT * 5f);
        // The size fits six boxes and five gaps across the width, capped by the height minus the
        // stroke. For width 300, height 60 and a 1 px stroke, that is min(250 / 6, 59), about
        // 41.7.
        float size = Math.min((getWidth() - gap * (COUNT - 1)) / COUNT, getHeight() - boxPaint.getStrokeWidth());
        // Centres the row horizontally, so when the height limits the size the spare width splits
        // evenly on both sides.
        float left = (getWidth() - size * COUNT - gap * (COUNT - 1)) / 2;
        float top = (getHeight() - size) / 2;
        for (int i = 0; i < COUNT; i++) {
            box.set(left, top, left + size, top + size);
            // The box at index code.length(), the next one to fill, gets the highlight colour;
            // with six digits entered no box is highlighted.
            boxPaint.setColor(i == code.length() ? 0xFF3476FE : 0xFFDDDDDD);
            canvas.drawRoundRect(box, size / 10, size / 10, boxPaint);
            if (i < code.length()) {
                // The baseline is shifted by half of ascent plus descent (ascent is negative),
                // which centres the glyph vertically in the box.
                canvas.drawText(code.substring(i, i + 1), box.centerX(),
                        box.centerY() - (digitPaint.descent() + digitPaint.ascent()) / 2, digitPaint);
            }
            // Each box starts one box width plus one gap to the right of the previous one.
            left += size + gap;
        }
    }
}
