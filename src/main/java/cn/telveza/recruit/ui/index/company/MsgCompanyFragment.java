package cn.telveza.recruit.ui.index.company;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.adapter.FragAdapter;
import cn.telveza.recruit.bean.im.SystemUnreadCountBean;
import cn.telveza.recruit.event.NotificationCompanySystemMsgEvent;
import cn.telveza.recruit.fragment.BaseFragment;
import cn.telveza.recruit.fragment.im.EnterpriseConnectListFragment;
import cn.telveza.recruit.fragment.im.EnterpriseLookMeFragment;
import cn.telveza.recruit.im.ui.CustomConversationListFragment;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.MsgFragHelper;
import cn.telveza.recruit.ui.msg.SystemNotificationMsgActivity;
import cn.telveza.recruit.wigt.dialog.DialogUtil;

import com.qmuiteam.qmui.widget.QMUIViewPager;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgCompanyFragment extends BaseFragment {
	private String firstParam;
	private String secondParam;
	@BindView(R.id.rl_msg_title)
	RelativeLayout rlMsgTitle;
	@BindView(R.id.iv_arrow)
	ImageView ivArrow;
	@BindView(R.id.rl_chat_notification)
	RelativeLayout rlChatNotification;
	@BindView(R.id.tv_unread_systemMsg)
	TextView tvUnreadSystemMsg;
	@BindView(R.id.view_viewpage)
	QMUIViewPager rollingVp;
	@BindView(R.id.magic_indicator)
	MagicIndicator magicIndicator;
	CustomConversationListFragment conversationListFragment;
	public MsgCompanyFragment() {
		// Required empty public constructor
	}



	private void requestUnreadCount(){
		Map<String, Object> params = RequestMapData.singleMap();
		params.put("TerminalType","0");
		String url = "https://openapi.recruit.example/Metadata/OpenService/V1/Notice/GetEnterpriseUnReadNumber";
		requestData(url,params,SystemUnreadCountBean.class,"");
	}

	private void initConversationList(){
		conversationListFragment = new CustomConversationListFragment();
		Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
				.appendPath("company_conversationlist")
				.appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
				.appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//群组
				.appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")//公共服务号
				.appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")//订阅号
				.build();
		conversationListFragment.setUri(uri);

	}

	private void initView(View view) {
		List<Fragment> mList = new ArrayList<>();
		List<CharSequence> titleList = new ArrayList<>();
		titleList.add("消息");

		titleList.add("沟通中");
		titleList.add("谁看过我");

		initConversationList();
		mList.add(conversationListFragment);

		mList.add(EnterpriseConnectListFragment.newInstance("", ""));
		mList.add(EnterpriseLookMeFragment.newInstance("", ""));

		FragAdapter adapter = new FragAdapter(getChildFragmentManager(), mList);
		adapter.setTitleList(titleList);
		rollingVp.setAdapter(adapter);
		MsgFragHelper.getInstance().msgMagicIndicator(getContext(), magicIndicator, rollingVp, titleList);

	}


	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param param1 Parameter 1.
	 * @param param2 Parameter 2.
	 * @return A new instance of fragment MsgCompanyFragment.
	 */
	public static MsgCompanyFragment newInstance(String param1, String param2) {
		MsgCompanyFragment fragment = new MsgCompanyFragment();
		Bundle args = new Bundle();
		args.putString("param1", param1);
		args.putString("param2", param2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			firstParam = getArguments().getString("param1");
			secondParam = getArguments().getString("param2");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_msg2, container, false);
		ButterKnife.bind(this, view);
		initView(view);
		return view;
	}

	@Override
	protected void onFragmentResume(boolean isFirstLoad, boolean isNeedRefresh) {
		super.onFragmentResume(isFirstLoad, isNeedRefresh);
		requestUnreadCount();
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPublishEventRefresh(NotificationCompanySystemMsgEvent event) {
		if(isAdded()){

			requestUnreadCount();

		}


	}


	@Override
	protected boolean openEventBus() {
		return true;
	}

	@Override
	protected void onRequestFail(String error, String strRequestUrl) {
		super.onRequestFail(error, strRequestUrl);

	}

	@Override
	protected void onRequestSuccess(Object model, String strRequestUrl) {
		if(getActivity()==null||getActivity().isFinishing()){
			return;
		}
		if(strRequestUrl.equals("https://openapi.recruit.example/Metadata/OpenService/V1/Notice/GetEnterpriseUnReadNumber")){

			SystemUnreadCountBean unreadCountBean = (SystemUnreadCountBean) model;
			String unReadNumber = unreadCountBean.getData().getUnReadNumber();
			if(tvUnreadSystemMsg!=null){
				if(unReadNumber.equals("0")){
					tvUnreadSystemMsg.setVisibility(View.GONE);
				}else{
					tvUnreadSystemMsg.setVisibility(View.VISIBLE);
					tvUnreadSystemMsg.setBackground( ResourcesCompat.getDrawable(getResources(),R.drawable.shape_red_background,getActivity().getTheme()));
					tvUnreadSystemMsg.setText(unReadNumber);

				}

			}
		}
	}

	@OnClick({R.id.rl_chat_notification, R.id.iv_arrow,R.id.tv_clear})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.rl_chat_notification:
				gotoActivity(getActivity(), SystemNotificationMsgActivity.class);
				break;
			case R.id.iv_arrow:
				break;
			case R.id.tv_clear:
				DialogUtil.openDialogTipsInfo(8,getActivity(),"设置所有未读消息为已读",new CompanyMsgDialogListener(this));
				break;
		}
	}
}
