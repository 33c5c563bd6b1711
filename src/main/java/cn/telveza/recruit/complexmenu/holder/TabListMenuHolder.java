/*
 * Single-column menu over a list of mixed item objects. refreshView stores the list and attaches a
 * new MenuAdapter, which shows a check icon on the row at choosePostion and picks each row's text
 * by item type; initView must run first to create the list view. Clicks go through
 * TabListItemClickListener to the OnHandleItemClick handler.
 */
package cn.telveza.recruit.complexmenu.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.other.GpllBizhong;
import cn.telveza.recruit.bean.other.GplvMenuBean;

import java.util.List;

public class TabListMenuHolder extends BaseWidgetHolder<List<Object>>{

    public interface OnHandleItemClick extends HolderOnclickListener {
        void handlerItemClick(Object bean);
    }

    ListView listView;

    List<Object> items;

    MenuAdapter adapter;

    OnHandleItemClick itemClickListener;

	public TabListMenuHolder(Context context) {
		super(context);
	}

	@Override
	public View initView() {
		View view = View.inflate(mContext, R.layout.layout_tab_listmenu, null);
        listView = (ListView) view.findViewById(R.id.lv_tab_menu);

		listView.setOnItemClickListener(new TabListItemClickListener(this));

		return view;
	}

	@Override
	public void onMenuItemClick(HolderOnclickListener clickListener) {
		// The cast throws ClassCastException for any listener that is not an OnHandleItemClick.
		this.itemClickListener = (OnHandleItemClick) clickListener;
	}

    public void setHandleItemOnClick(OnHandleItemClick onHandleItemClick) {
        itemClickListener = onHandleItemClick;
    }

    private class MenuAdapter extends BaseAdapter{


		@Override
		public int getCount() {
			// Before refreshView, or after refreshView(null), the list shows no rows.
			if(items!=null) {
                return items.size();
            }
			return 0;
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
            // A recycled row is reused, so both the icon and the text are set on every bind.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_menu_item, null, false);
            }
            ImageView chool = (ImageView) convertView.findViewById(R.id.iv_menu_choose);
            if(choosePostion == position) {
                chool.setVisibility(View.VISIBLE);
            }else {
                chool.setVisibility(View.GONE);
            }
            setItemTextView(convertView, getItem(position));
			return convertView;
		}
	}

	/**
	 * Picks the text by runtime type: a String directly, a PageList via getPRD_CPLB_MC, a
	 * BizhongItem via getCURR_ZWM; any other type leaves the text a recycled row already had.
	 */
	public void setItemTextView(View convertView,Object data){
        TextView textView = (TextView) convertView.findViewById(R.id.tv_menuItemName);
        if(data instanceof String) {
            textView.setText((String)data);
        }else if(data instanceof GplvMenuBean.PageList) {
            textView.setText(((GplvMenuBean.PageList)data).getPRD_CPLB_MC());
        }else if(data instanceof GpllBizhong.BizhongItem) {
            textView.setText(((GpllBizhong.BizhongItem)data).getCURR_ZWM());
        }
	}

	/**
	 * Builds a fresh adapter on every call, so the list redraws from the new data.
	 */
	@Override
	public void refreshView(List<Object> data) {
        items = data;
        adapter = new MenuAdapter();
        listView.setAdapter(adapter);
	}

	@Override
	public void refreshData(List<Object> data, int type1, int type2) {

	}
}
