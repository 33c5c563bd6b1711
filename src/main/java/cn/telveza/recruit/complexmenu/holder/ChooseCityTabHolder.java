/*
 * Builds a city picker from one list of string lists: a left list of groups and a right list with
 * the entries of the chosen group. refreshData stores the positions and rebuilds every adapter.
 * The adapters draw the highlight and tick from the holder's firstPos, secondPos and selected
 * positions, and the click listener classes receive the holder itself. A third, detached list
 * mirrors the second with its own adapter and listener.
 */
package cn.telveza.recruit.complexmenu.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.telveza.recruit.R;

import java.util.List;

/**
 * Menu for picking a city. List 0 of the data fills the first level and list i + 1 the next one
 * for group i. The positions are stored in this holder and read by the adapters and the click
 * listeners.
 */
public class ChooseCityTabHolder extends BaseWidgetHolder<List<List<String>>> {
    /**
     * Each adapter constructor also writes its position argument into firstPos, secondPos or
     * thirdPos.
     */
    int firstPos = 0;
    int secondPos = 0;
    private int thirdPos = 0;
    /**
     * Copy of firstPos taken at refreshData. SecondLevelAdapter shows the tick only while firstPos
     * still equals it. Example: after refreshData(lists, 2, 1) row 1 is ticked; if firstPos is
     * later set to 3, no right-list row is ticked.
     */
    int selectedFirstPos = firstPos;
    private int selectedSecondPos = secondPos;
    /**
     * The last row view and tick icon the adapters marked as chosen.
     */
    View selectedView = null;
    ImageView selectedIcon = null;
    /**
     * Lets the first highlighted draw of row 0 record its view in selectedView, once per holder.
     */
    private boolean firstFirstTime = true;
    private boolean secondFirstTime = true;
    private FirstLevelAdapter firstAdapter;
    SecondLevelAdapter secondAdapter;
    ThirdLevelAdapter thirdAdapter;
    List<List<String>> cityList;
    OnRightListViewItemSelectedListener listener;
    private ListView secondListView;
    private ListView firstListView;
    private ListView thirdListView;

    /**
     * super calls initView before this class's field initializers run. The list views set there
     * survive because they have no initializers.
     */
    public ChooseCityTabHolder(Context context) {
        super(context);
    }

    /**
     * 设置二级菜单监听
     *
     * @param listener
     */
    public void setOnRightListViewItemSelectedListener(OnRightListViewItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void refreshView(List<List<String>> dataSource) {
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.layout_holder_subject, null);
        firstListView = (ListView) view.findViewById(R.id.listView1);
        secondListView = (ListView) view.findViewById(R.id.listView2);

        // The layout has no third list, so this one stays off screen and the second list keeps
        // its own adapter and listener.
        thirdListView = new ListView(mContext);

        // Each click listener is built with this holder.
        firstListView.setOnItemClickListener(new CityTabItemClickListener(this));
        thirdListView.setOnItemClickListener(new CityItemClickListener(this));
        secondListView.setOnItemClickListener(new CityRightItemClickListener(this));


        return view;
    }

    @Override
    public void onMenuItemClick(HolderOnclickListener listener) {
        // The cast throws ClassCastException unless the listener implements this holder's
        // OnRightListViewItemSelectedListener.
        this.listener = (OnRightListViewItemSelectedListener) listener;
    }

    @Override
    public void refreshData(List<List<String>> subject, int postion, int postion2) {
        // subject must hold at least postion + 2 lists. Each call builds new adapters, so old
        // adapter state is dropped.
        cityList = subject;
        this.firstPos = postion;
        this.secondPos = postion2;

        //左边列表应该显示上一次选中的
        selectedFirstPos = firstPos;
        selectedSecondPos = secondPos;

        // Built after both positions are stored, and each constructor writes its position back
        // into the holder. Example: refreshData(lists, 1, 3) shows lists.get(0) on the left with
        // row 1 white, and lists.get(2) on the right with row 3 ticked.
        firstAdapter = new FirstLevelAdapter(subject.get(0), firstPos);
        secondAdapter = new SecondLevelAdapter(subject.get(firstPos + 1), secondPos);
        // Gets the same list as the second adapter and secondPos as its position, so thirdPos ends
        // up holding the child index.
        thirdAdapter = new ThirdLevelAdapter(subject.get(firstPos + 1), secondPos);

        firstListView.setAdapter(firstAdapter);
        secondListView.setAdapter(secondAdapter);
        thirdListView.setAdapter(thirdAdapter);

    }

    public void clearSelectedInfo() {
    }

    public interface OnRightListViewItemSelectedListener extends HolderOnclickListener {
        /**
         * 第二级listView条目被点击的监听
         *
         * @param groupPostion
         * @param childPosition
         * @param childString
         */
        public void OnRightListViewItemSelected(int groupPostion, int childPosition, String childString);
    }

    /**
     * Draws the same child rows as SecondLevelAdapter. It ticks a row only when its position
     * equals secondPos and firstPos equals thirdPos.
     */
    class ThirdLevelAdapter extends BaseAdapter {

        private List<String> data;

        public ThirdLevelAdapter(List<String> data, int postion) {
            this.data = data;
            // Writes the holder's thirdPos, so creating or updating this adapter changes the tick
            // test for every row.
            thirdPos = postion;
        }

        /**
         * Does not call notifyDataSetChanged, so the list shows the new rows only after something
         * triggers a redraw.
         */
        public void updateData(List<String> data, int postion) {
            this.data = data;
            thirdPos = postion;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView,
                            ViewGroup parent) {
            ChildItemViewHolder childHolder;
            View view;
            if (convertView == null) {
                childHolder = new ChildItemViewHolder();
                view = View.inflate(mContext, R.layout.layout_child_menu_item, null);
                childHolder.label = (TextView) view
                        .findViewById(R.id.child_textView);
                childHolder.icon = (ImageView) view.findViewById(R.id.list2_right);
                view.setTag(childHolder);
            } else {
                view = convertView;
                childHolder = (ChildItemViewHolder) convertView.getTag();
            }
            childHolder.label.setText(data.get(position));
            if (secondPos == position
                    && firstPos == thirdPos) {
                childHolder.icon.setVisibility(View.VISIBLE);
                // Each draw of a ticked row replaces selectedIcon, so it points at the icon of the
                // view drawn last.
                selectedIcon = childHolder.icon;
            } else {
                childHolder.icon.setVisibility(View.INVISIBLE);
            }

            return view;
        }

    }

    /**
     * 一级列表
     */
    private class FirstLevelAdapter extends BaseAdapter {

        private List<String> data;

        FirstLevelAdapter(List<String> data, int postion) {
            this.data = data;
            firstPos = postion;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView,
                            ViewGroup parent) {
            GroupItemViewHolder groupHolder;
            View view;
            if (convertView == null) {
                groupHolder = new GroupItemViewHolder();
                view = View.inflate(mContext, R.layout.layout_normal_menu_item, null);
                groupHolder.label = (TextView) view
                        .findViewById(R.id.group_textView);
                groupHolder.container = view.findViewById(R.id.ll_main);
                view.setTag(groupHolder);
            } else {
                view = convertView;
                groupHolder = (GroupItemViewHolder) convertView.getTag();
            }
            groupHolder.label.setText(data.get(position));
            // The row at firstPos is drawn white and every other row with the bg colour. Because
            // both cases are set on each draw, recycled views are reset.
            if (firstPos == position) {
                groupHolder.container.setBackgroundResource(R.color.white);
                // Only row 0 is stored in selectedView, and only on its first highlighted draw. If
                // another group is chosen first, selectedView stays null here.
                if (position == 0 && firstFirstTime) {
                    firstFirstTime = false;
                    selectedView = view;
                }
            } else {
                groupHolder.container.setBackgroundResource(R.color.bg);
            }

            return view;
        }

    }

    /**
     * 二级列表
     */
    class SecondLevelAdapter extends BaseAdapter {

        private List<String> data;

        public SecondLevelAdapter(List<String> data, int postion) {
            this.data = data;
            // Writes secondPos into the holder, so the tick follows whichever adapter set it last.
            secondPos = postion;
        }

        public void updateData(List<String> data, int postion) {
            this.data = data;
            secondPos = postion;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView,
                            ViewGroup parent) {
            ChildItemViewHolder childHolder;
            View view;
            if (convertView == null) {
                childHolder = new ChildItemViewHolder();
                view = View.inflate(mContext, R.layout.layout_child_menu_item, null);
                childHolder.label = (TextView) view
                        .findViewById(R.id.child_textView);
                childHolder.icon = (ImageView) view.findViewById(R.id.list2_right);
                view.setTag(childHolder);
            } else {
                view = convertView;
                childHolder = (ChildItemViewHolder) convertView.getTag();
            }
            childHolder.label.setText(data.get(position));
            // A row is ticked only when it sits at secondPos and firstPos still equals
            // selectedFirstPos. Otherwise the icon is set invisible, which also resets recycled
            // rows.
            if (secondPos == position
                    && firstPos == selectedFirstPos) {
                childHolder.icon.setVisibility(View.VISIBLE);
                selectedIcon = childHolder.icon;
            } else {
                childHolder.icon.setVisibility(View.INVISIBLE);
            }

            return view;
        }

    }

    /**
     * Cached views of one left-list row, kept as the row's tag.
     */
    private static class GroupItemViewHolder {
        TextView label;
        View container;
    }

    /**
     * Cached label and tick icon of one right-list row.
     */
    private static class ChildItemViewHolder {
        TextView label;
        ImageView icon;
    }


}
