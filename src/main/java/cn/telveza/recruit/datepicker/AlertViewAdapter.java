package cn.telveza.recruit.datepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.telveza.recruit.R;

import java.util.List;

/**
 * Button rows of an alert's vertical list: one item_alertbutton per title, destructive titles in
 * their warning colour.
 */
public class AlertViewAdapter extends BaseAdapter {
    private final List<String> titles;
    private final List<String> destructive;

    public AlertViewAdapter(List<String> titles, List<String> destructive) {
        this.titles = titles;
        this.destructive = destructive;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are few, so each is inflated afresh and keeps the layout's own colour unless destructive.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alertbutton, parent, false);
        TextView tv = view.findViewById(R.id.tvAlert);
        String title = titles.get(position);
        tv.setText(title);
        if (destructive != null && destructive.contains(title)) {
            tv.setTextColor(parent.getResources().getColor(R.color.textColor_alert_button_destructive));
        }
        return view;
    }
}
