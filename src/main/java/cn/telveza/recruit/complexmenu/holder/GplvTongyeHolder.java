/*
 * Two-list product picker built from one page of menu data. The left list shows that page's
 * first-level items and the right list the second-level items of the chosen one, both labelled
 * with getPRD_CPMC. refreshData stores both positions and rebuilds the adapters, which draw the
 * highlight and tick from the holder's position fields. Clicks go to two listener classes that
 * receive this holder, and the nested interface reports a right-list choice as group, child and
 * text.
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
import cn.telveza.recruit.bean.other.GplvMenuBean;

import java.util.List;

public class GplvTongyeHolder extends BaseWidgetHolder<GplvMenuBean.PageList> {
    /**
     * Left highlight and right tick positions. refreshData sets them, and each adapter constructor
     * writes its position argument into them again.
     */
    int firstPos = 0;
    int secondPos = 0;
    /**
     * Group captured at refreshData. A tick is drawn only while firstPos equals it, so changing
     * firstPos alone clears every tick in the right list.
     */
    int selectedFirstPos = firstPos;
    private int selectedSecondPos = secondPos;
    View selectedView = null;
    ImageView selectedIcon = null;
    /**
     * Allows a single capture of row 0's view into selectedView, on its first highlighted draw.
     */
    private boolean firstFirstTime = true;
    private boolean secondFirstTime = true;
    private FirstLevelAdapter firstAdapter;
    SecondLevelAdapter secondAdapter;
    List<GplvMenuBean.PageList.ItemOneLevel> itemList;
    OnRightListViewItemSelectedListener listener;
    /**
     * 用于显示分类
     */

    private ListView secondListView;
    private ListView firstListView;

    public GplvTongyeHolder(Context context) {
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
    public void refreshView(GplvMenuBean.PageList dataSource) {
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.layout_holder_subject, null);
        firstListView = (ListView) view.findViewById(R.id.listView1);
        secondListView = (ListView) view.findViewById(R.id.listView2);

        firstListView.setOnItemClickListener(new TongyeItemClickListener(this));

        secondListView.setOnItemClickListener(new TongyeRightItemClickListener(this));


        return view;
    }

    @Override
    public void onMenuItemClick(HolderOnclickListener listener) {
        // The cast fails with ClassCastException for a listener that does not implement this
        // holder's OnRightListViewItemSelectedListener.
        this.listener = (OnRightListViewItemSelectedListener) listener;
    }

    @Override
    public void refreshData(GplvMenuBean.PageList subject, int postion, int postion2) {
        // subject.getLIST() must be non-null and postion must be a valid index into it, or the
        // lookup below throws.
        itemList = subject.getLIST();
        this.firstPos = postion;
        this.secondPos = postion2;

        //左边列表应该显示上一次选中的
        selectedFirstPos = firstPos;
        selectedSecondPos = secondPos;

        firstAdapter = new FirstLevelAdapter(itemList, firstPos);

        // The right list is fed from the chosen item's own getLIST, which must be non-null because
        // getCount calls size on it. Example: refreshData(page, 2, 1) shows item 2's children with
        // row 1 ticked.
        List<GplvMenuBean.PageList.ItemOneLevel.ItemSecondLevel> lcActList = (itemList.get(firstPos).getLIST());
        secondAdapter = new SecondLevelAdapter(lcActList, secondPos);
        firstListView.setAdapter(firstAdapter);
        secondListView.setAdapter(secondAdapter);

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
     * 一级列表
     */
    private class FirstLevelAdapter extends BaseAdapter {

        private List<GplvMenuBean.PageList.ItemOneLevel> data;

        FirstLevelAdapter(List<GplvMenuBean.PageList.ItemOneLevel> data, int postion) {
            this.data = data;
            firstPos = postion;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        /**
         * Returns the element type instead of Object, so callers need no cast.
         */
        @Override
        public GplvMenuBean.PageList.ItemOneLevel getItem(int position) {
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
            groupHolder.label.setText(data.get(position)
                    .getPRD_CPMC());
            // The row at firstPos is white and all others use the bg colour. Setting both cases on
            // each draw keeps recycled rows correct.
            if (firstPos == position) {
                groupHolder.container.setBackgroundResource(R.color.white);
                // Stores row 0's view in selectedView only the first time it is drawn chosen.
                // Later draws and other rows leave it unchanged.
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

        private List<GplvMenuBean.PageList.ItemOneLevel.ItemSecondLevel> data;

        public SecondLevelAdapter(List<GplvMenuBean.PageList.ItemOneLevel.ItemSecondLevel> data, int postion) {
            this.data = data;
            // Writes secondPos into the holder, so the last adapter created or updated decides
            // which row is ticked.
            secondPos = postion;
        }

        /**
         * Swaps the rows and tick position without notifyDataSetChanged, so the list shows them
         * after the next redraw the caller triggers.
         */
        public void updateData(List<GplvMenuBean.PageList.ItemOneLevel.ItemSecondLevel> data, int postion) {
            this.data = data;
            secondPos = postion;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public GplvMenuBean.PageList.ItemOneLevel.ItemSecondLevel getItem(int position) {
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
            childHolder.label.setText(data.get(position).getPRD_CPMC());
            // Example: with secondPos 1, firstPos 2 and selectedFirstPos 2, row 1 is ticked and
            // selectedIcon points at its icon. If firstPos becomes 3, every row is drawn with the
            // icon invisible.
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
     * Left row's cached label and container, kept as the row tag.
     */
    private static class GroupItemViewHolder {
        TextView label;
        View container;
    }

    /**
     * Right row's cached label and tick icon.
     */
    private static class ChildItemViewHolder {
        TextView label;
        ImageView icon;
    }
}
