/*
 * Menu panel holding one ListView whose rows show an item's text, plus a check icon on the chosen
 * row. refreshView stores the list and attaches a fresh adapter, which reads items and the
 * inherited choosePostion each time a row is bound. A row tap records its position and passes that
 * item to the OnHandleItemClick set through onMenuItemClick or setHandleItemOnClick. Items may be
 * Strings or either of two bean types, and setItemTextView maps each of these to its label.
 */
package cn.telveza.recruit.ui.comm.complexmenu.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.other.GpllBizhong;
import cn.telveza.recruit.bean.other.GplvMenuBean;

import java.util.List;

/**
 * 里面是 listView ,  listItem是 文字 和 选中图标
 */
public class TabListMenuHolder extends BaseWidgetHolder<List<Object>> {

    TabListMenuAdapter  adapter;
    ListView            listView;
    OnHandleItemClick   itemClickListener;
    /**
     * Holds the very list given to refreshView; the adapter and the click handler both index into
     * it, so edits to that list show up here.
     */
    List<Object>        items;

    public TabListMenuHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View rootView = View.inflate(mContext, R.layout.layout_tab_listmenu, null);
        listView = (ListView) rootView.findViewById(R.id.lv_tab_menu);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position becomes the chosen row; a listener must already be set,
                // since itemClickListener is called without a null check.
                choosePostion = position;
                itemClickListener.handlerItemClick(items.get(choosePostion));
            }
        });
        return rootView;
    }

    @Override
    public void refreshView(List<Object> menuResult) {
        items = menuResult;
        adapter = new TabListMenuAdapter();
        listView.setAdapter(adapter);

    }

    @Override
    public void refreshData(List<Object> menuResult, int leftSelectedIndex, int rightSelectedIndex) {
    }

    @Override
    public void onMenuItemClick(HolderOnclickListener itemClickListener) {
            // Only OnHandleItemClick instances are accepted here; any other HolderOnclickListener
            // fails the cast.
            this.itemClickListener = (OnHandleItemClick) itemClickListener;
    }

    public void setHandleItemOnClick(OnHandleItemClick itemClick){
        itemClickListener = itemClick;
    }

    private class TabListMenuAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // A holder whose refreshView was never called shows an empty list instead of failing.
            return items != null ? items.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if(convertView == null){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_menu_item, null, false);
            }
            ImageView iv_choose = (ImageView) convertView.findViewById(R.id.iv_menu_choose);
            // Since choosePostion starts at 0, the first row carries the check icon until another
            // row is tapped; a new choice shows once rows are bound again.
            if(choosePostion == position){
                iv_choose.setVisibility(View.VISIBLE);
            }else{
                iv_choose.setVisibility(View.GONE);
            }
            Object object = getItem(position);
            setItemTextView(convertView, object);
            return convertView;
        }
    }

    public void setItemTextView(View convertView, Object object) {
        TextView tv_menuItemName = (TextView) convertView.findViewById(R.id.tv_menuItemName);
        // Rows for objects of any other type keep whatever text the reused view already held.
        if(object instanceof String){
            tv_menuItemName.setText((String)object);
        }else if(object instanceof GplvMenuBean.PageList){
            tv_menuItemName.setText(((GplvMenuBean.PageList)object).getPRD_CPLB_MC());
        }else if(object instanceof GpllBizhong.BizhongItem){
            tv_menuItemName.setText(((GpllBizhong.BizhongItem)object).getCURR_ZWM());
        }
    }


    public interface OnHandleItemClick extends HolderOnclickListener {
        void handlerItemClick(Object object);
    }
}
