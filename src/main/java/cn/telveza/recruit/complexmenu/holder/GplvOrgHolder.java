/*
 * Two-list organisation picker: the left list shows the entries of the bean's page list, and the
 * right list the child entries of the chosen one. refreshData records both positions and rebuilds
 * both adapters. Their getView methods highlight rows from the holder's firstPos, secondPos and
 * selectedFirstPos. The click listener classes are given this holder, and the nested interface
 * reports a right-list choice as group index, child index and text.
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
import cn.telveza.recruit.bean.other.GplvOrgBean;

import java.util.List;

public class GplvOrgHolder extends BaseWidgetHolder<GplvOrgBean> {
    /**
     * firstPos marks the highlighted left row and secondPos the ticked right row. Both adapter
     * constructors overwrite them with their position argument.
     */
    int firstPos = 0;
    int secondPos = 0;
    /**
     * Group captured at refreshData, and the right list ticks a row only while firstPos equals it.
     * Example: after refreshData(bean, 0, 2) row 2 is ticked; with firstPos set to 1 it no longer
     * is.
     */
    int selectedFirstPos = firstPos;
    private int selectedSecondPos = secondPos;
    /**
     * The last row view and icon the adapters drew as chosen.
     */
    View selectedView = null;
    ImageView selectedIcon = null;
    /**
     * Lets only the first highlighted draw of row 0 be stored in selectedView.
     */
    private boolean firstFirstTime = true;
    private boolean secondFirstTime = true;
    private FirstLevelAdapter firstAdapter;
    SecondLevelAdapter secondAdapter;
    List<GplvOrgBean.OrgList> orgList;
    OnRightListViewItemSelectedListener listener;
    /**
     * 用于显示分类
     */

    private ListView secondListView;
    private ListView firstListView;

    public GplvOrgHolder(Context context) {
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
    public void refreshView(GplvOrgBean dataSource) {
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.layout_holder_subject, null);
        firstListView = (ListView) view.findViewById(R.id.listView1);
        secondListView = (ListView) view.findViewById(R.id.listView2);

        // Left and right clicks go to separate listener classes, each built with this holder.
        firstListView.setOnItemClickListener(new OrgItemClickListener(this));

        secondListView.setOnItemClickListener(new OrgRightItemClickListener(this));


        return view;
    }

    @Override
    public void onMenuItemClick(HolderOnclickListener listener) {
        // Throws ClassCastException unless the listener implements this holder's
        // OnRightListViewItemSelectedListener.
        this.listener = (OnRightListViewItemSelectedListener) listener;
    }

    @Override
    public void refreshData(GplvOrgBean subject, int postion, int postion2) {
        // The page list must be non-null and hold at least one entry. The second list is built
        // from the children of the entry at postion.
        orgList = subject.getPAGE_LIST();
        this.firstPos = postion;
        this.secondPos = postion2;

        //左边列表应该显示上一次选中的
        selectedFirstPos = firstPos;
        selectedSecondPos = secondPos;

        // Example: refreshData(bean, 1, 0) lists every page-list entry on the left with row 1
        // white, and the children of entry 1 on the right with row 0 ticked.
        firstAdapter = new FirstLevelAdapter(orgList, firstPos);
        // getLIST of the chosen entry must be non-null, since getCount calls size on it.
        secondAdapter = new SecondLevelAdapter(orgList.get(firstPos).getLIST(), secondPos);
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

        private List<GplvOrgBean.OrgList> data;

        FirstLevelAdapter(List<GplvOrgBean.OrgList> data, int postion) {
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
            groupHolder.label.setText(data.get(position).getORG_FEH_NAME());
            // The row at firstPos gets the white background and every other row the bg colour, so
            // recycled views are reset on each draw.
            if (firstPos == position) {
                groupHolder.container.setBackgroundResource(R.color.white);
                // selectedView is recorded only for row 0 and only once per holder. If another row
                // is chosen first, it stays null here.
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

        private List<GplvOrgBean.OrgList.ZhihangEntry> data;

        public SecondLevelAdapter(List<GplvOrgBean.OrgList.ZhihangEntry> data, int postion) {
            this.data = data;
            // Writes secondPos into the holder, so the tick follows the adapter created or updated
            // last.
            secondPos = postion;
        }

        /**
         * Replaces the rows and tick position without notifying the list, so the caller must
         * trigger a redraw.
         */
        public void updateData(List<GplvOrgBean.OrgList.ZhihangEntry> data, int postion) {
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
            childHolder.label.setText(data.get(position).getORG_ZHH_NAME());
            // Ticks the row at secondPos only while firstPos still equals selectedFirstPos. All
            // other rows, recycled ones included, are set invisible.
            if (secondPos == position
                    && firstPos == selectedFirstPos) {
                childHolder.icon.setVisibility(View.VISIBLE);
                // selectedIcon ends up pointing at the icon of the last view drawn as ticked.
                selectedIcon = childHolder.icon;
            } else {
                childHolder.icon.setVisibility(View.INVISIBLE);
            }

            return view;
        }

    }

    /**
     * Cached label and background container of a left row, kept in the row's tag.
     */
    private static class GroupItemViewHolder {
        TextView label;
        View container;
    }

    private static class ChildItemViewHolder {
        TextView label;
        ImageView icon;
    }
}
