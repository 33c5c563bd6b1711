/*
 * Handles a click in the TabListMenuHolder list: stores the row in choosePostion and passes that
 * row's item object to the holder's handler, which must be set before any click.
 */
package cn.telveza.recruit.complexmenu.holder;

import android.view.View;
import android.widget.AdapterView;

final class TabListItemClickListener implements AdapterView.OnItemClickListener {
    final TabListMenuHolder holder;

    TabListItemClickListener(TabListMenuHolder tabListMenuHolder) {
        super();
        holder = tabListMenuHolder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        holder.choosePostion = position;
        // 根据位置得到对应条目的bean对象
        holder.itemClickListener.handlerItemClick(holder.items.get(position));

    }
}
