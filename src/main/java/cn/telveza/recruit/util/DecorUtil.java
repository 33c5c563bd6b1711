/*
 * Builds a vertical RecyclerView divider that draws the app's custom_divider drawable.
 */
package cn.telveza.recruit.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import cn.telveza.recruit.R;

public class DecorUtil {

    public static DividerItemDecoration getLineDecoration(Context context) {
        DividerItemDecoration decor = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable dw = ResourcesCompat.getDrawable(context.getResources(), R.drawable.custom_divider, context.getTheme());
        // getDrawable can return null; skipping setDrawable then leaves the default divider in
        // place.
        if (dw != null) {
            decor.setDrawable(dw);
        }
        return decor;
    }
}
