/*
 * Row with a title and a check icon that behaves as a one-way radio item. Its own clicks can turn
 * it on but never off, while setSelected can set either state; setSelected swaps the icon and
 * reports the state and title to an optional listener.
 */
package cn.telveza.recruit.complexmenu.holder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telveza.recruit.R;

public class RadioItemView extends RelativeLayout implements View.OnClickListener {
	private Context context;
	private TextView titleView;
	private ImageView iconView;
	private boolean selected = false;

	public interface OnStatusChangedListener {
		public void onStatusChange(boolean status, String text);
	}

	private OnStatusChangedListener statusListener = null;

	public RadioItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public RadioItemView(Context context) {
		super(context);
		this.context = context;
	}

	public boolean getSelected() {
		return selected;
	}

	@Override
	public void onClick(View view) {
		// a click only selects; it never deselects
		if (!selected) {
			selected = !selected;
		}
		// Runs even when the item is already selected, so every click reports true to the listener
		// again.
		setSelected(selected);
	}

	/**
	 * Runs after inflation from XML; titleView and iconView are only set here, so setSelected and
	 * setTitleText need it to have run first.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		inflate(context, R.layout.layout_radio_item, this);
		titleView = (TextView) findViewById(R.id.tv_title);
		iconView = (ImageView) findViewById(R.id.img_bx1);
		setOnClickListener(this);
	}

	public void setOnStatusChangedListener(OnStatusChangedListener l) {
		statusListener = l;
	}

	/**
	 * Does not call super, so View.isSelected stays unchanged; read the state with getSelected.
	 */
	@Override
	public void setSelected(boolean status) {
		selected = status;
		if (selected) {
			iconView.setBackgroundResource(R.mipmap.ic_check);
		} else {
			iconView.setBackgroundResource(R.mipmap.ic_no_cheak);
		}

		if (statusListener != null) {
			statusListener.onStatusChange(selected, titleView.getText().toString());
		}
	}

	public void setTitleText(String text) {
		titleView.setText(text);
	}

}
