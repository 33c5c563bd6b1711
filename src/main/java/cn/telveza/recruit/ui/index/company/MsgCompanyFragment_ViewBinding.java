package cn.telveza.recruit.ui.index.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telveza.recruit.R;

import com.qmuiteam.qmui.widget.QMUIViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MsgCompanyFragment_ViewBinding implements Unbinder {
	private MsgCompanyFragment target;

	private View arrowView;
	private View chatNotificationView;
	private View clearView;

	@UiThread
	public MsgCompanyFragment_ViewBinding(MsgCompanyFragment target, View source) {
		this.target = target;

		View view;
		target.rlMsgTitle = Utils.findRequiredViewAsType(source, R.id.rl_msg_title, "field 'rlMsgTitle'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow' and method 'onViewClicked'");
		target.ivArrow = Utils.castView(view, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
		arrowView = view;
		view.setOnClickListener(new MsgCompanyFragmentClickListener(this,target));
		view = Utils.findRequiredView(source, R.id.rl_chat_notification, "field 'rlChatNotification' and method 'onViewClicked'");
		target.rlChatNotification = Utils.castView(view, R.id.rl_chat_notification, "field 'rlChatNotification'", RelativeLayout.class);
		chatNotificationView = view;
		view.setOnClickListener(new MsgCompanyFragmentClickListenerAlt(this,target));
		target.tvUnreadSystemMsg = Utils.findRequiredViewAsType(source, R.id.tv_unread_systemMsg, "field 'tvUnreadSystemMsg'", TextView.class);
		target.rollingVp = Utils.findRequiredViewAsType(source, R.id.view_viewpage, "field 'rollingVp'", QMUIViewPager.class);
		target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
		view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
		clearView = view;
		view.setOnClickListener(new MsgCompanyFragmentClickListenerSecond(this,target));
	}

	@Override
	@CallSuper
	public void unbind() {
		MsgCompanyFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rlMsgTitle = null;
		target.ivArrow = null;
		target.rlChatNotification = null;
		target.tvUnreadSystemMsg = null;
		target.rollingVp = null;
		target.magicIndicator = null;

		arrowView.setOnClickListener(null);
		arrowView = null;
		chatNotificationView.setOnClickListener(null);
		chatNotificationView = null;
		clearView.setOnClickListener(null);
		clearView = null;
	}
}
