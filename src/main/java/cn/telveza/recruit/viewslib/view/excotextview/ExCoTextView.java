package cn.telveza.recruit.viewslib.view.excotextview;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AlignmentSpan;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Expandable / collapsible text. Text longer than showMaxLine lines is cut to that many lines
 * ending in "…" and the fold tip; clicking the tip (or clickSpan()) expands it, after which the
 * expand tip is shown when showTipAfterExpand is set. Configure before setText.
 */
public class ExCoTextView extends AppCompatTextView {

    private CharSequence origin;
    private int showMaxLine = Integer.MAX_VALUE;
    private boolean expand;
    private boolean showTipAfterExpand;
    private boolean tipClickable = true;
    private String foldText = "展开";
    private String expandText = "收起";
    private int tipColor = Color.parseColor("#3476FE");
    private int tipGravity = Gravity.START;
    private boolean rendering;

    public ExCoTextView(Context context) {
        super(context);
    }

    public ExCoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowMaxLine(int lines) {
        showMaxLine = lines;
        render();
    }

    public void setShowTipAfterExpand(boolean show) {
        showTipAfterExpand = show;
    }

    public void setFoldText(String text) {
        foldText = text;
    }

    public void setExpandText(String text) {
        expandText = text;
    }

    public void setTipClickable(boolean clickable) {
        tipClickable = clickable;
    }

    public void setTipColor(int color) {
        tipColor = color;
    }

    public void setTipGravity(int gravity) {
        tipGravity = gravity;
    }

    public boolean isExpand() {
        return expand;
    }

    /** Toggles between the folded and the expanded text. */
    public void clickSpan() {
        expand = !expand;
        render();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!rendering) {
            origin = text == null ? "" : text;
            expand = false;
        }
        super.setText(text, type);
        if (!rendering) {
            post(this::render);
        }
    }

    /** Appended text joins the whole text (not the folded one shown), as callers build it piece by piece. */
    @Override
    public void append(CharSequence text, int start, int end) {
        setText(new SpannableStringBuilder(origin == null ? "" : origin).append(text, start, end));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            post(this::render);
        }
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (origin == null || width <= 0) {
            return;
        }
        CharSequence shown = origin;
        Layout layout = newLayout(origin, width);
        if (layout.getLineCount() > showMaxLine) {
            if (expand) {
                if (showTipAfterExpand) {
                    SpannableStringBuilder sb = new SpannableStringBuilder(origin);
                    if (tipGravity == Gravity.END) {
                        sb.append("\n");
                        int start = sb.length();
                        sb.append(tip(expandText));
                        sb.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        sb.append(" ").append(tip(expandText));
                    }
                    shown = sb;
                }
            } else {
                int end = layout.getLineEnd(showMaxLine - 1);
                SpannableStringBuilder sb;
                do {
                    sb = new SpannableStringBuilder(origin.subSequence(0, end)).append("…").append(tip(foldText));
                    end--;
                } while (end > 0 && newLayout(sb, width).getLineCount() > showMaxLine);
                shown = sb;
            }
        }
        rendering = true;
        setMovementMethod(tipClickable ? LinkMovementMethod.getInstance() : null);
        setText(shown);
        rendering = false;
    }

    private Layout newLayout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    private CharSequence tip(String text) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (tipClickable) {
                    clickSpan();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(tipColor);
                ds.setUnderlineText(false);
            }
        }, 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }
}
