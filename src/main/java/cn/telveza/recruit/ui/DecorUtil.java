/*
 * Builds a vertical RecyclerView divider that draws the custom_divider drawable between items;
 * each call creates a new decoration for the given context.
 */
package cn.telveza.recruit.ui;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

import cn.telveza.recruit.R;

public class DecorUtil {

    public static DividerItemDecoration getLineDecoration(Context context) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.custom_divider));
        return dividerItemDecoration;
    }
}
