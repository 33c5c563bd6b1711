/*
 * Static helpers that style circle text: one makes a blue clickable span over a whole topic or
 * place string, the other colours a gender and age tag.
 */
package cn.telveza.recruit.ui2.circle2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import cn.telveza.recruit.R;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.wigt.NoUnderlineClickableSpan;

public class Circle2Helper {

    /**
     * 为话题或地点设计一个Span
     *
     * @param content
     * @param listener
     * @return
     */
    public static SpannableString makeSubjectSpannableString(Context context, String content, View.OnClickListener listener) {
        // content must be non-null; an empty string produces zero-length spans that show nothing.
        SpannableString subjectSpan = new SpannableString(content);
        subjectSpan.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(context.getResources(), R.color.main_blue_color, context.getTheme())), 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The click span calls the listener only when it is non-null. The TextView needs a link
        // movement method for clicks on the span to register.
        subjectSpan.setSpan(new NoUnderlineClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    if (listener != null) {
                                        listener.onClick(widget);
                                    }
                                }
                            }
                , 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return subjectSpan;
    }

    /**
     * isBoy selects the background shape, text colour and leading icon together, so both variants
     * stay consistent.
     */
    public static void processAgeTagDrawable(TextView targetTv, boolean isBoy) {
        targetTv.setBackgroundResource(isBoy ? R.drawable.boy_shape : R.drawable.girl_shape);
        targetTv.setTextColor(Color.parseColor(isBoy ? "#3476FE" : "#F76D9F"));
        //get drawable by id
        Drawable iconDrawable = ResourcesCompat.getDrawable(targetTv.getContext().getResources(), isBoy ? R.mipmap.boy_icon : R.mipmap.girl_icon, targetTv.getContext().getTheme());
        if (iconDrawable != null) {
            // setCompoundDrawables draws using the drawable's bounds, so bounds are set to the
            // intrinsic size first.
            iconDrawable.setBounds(0, 0, iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight());
            targetTv.setCompoundDrawables(iconDrawable, null, null, null);
            // When the icon is missing, this branch is skipped and the TextView keeps its earlier
            // compound drawables.
            targetTv.setCompoundDrawablePadding(ConvertUtils.dp2px(2.0F));
        }
    }
}
