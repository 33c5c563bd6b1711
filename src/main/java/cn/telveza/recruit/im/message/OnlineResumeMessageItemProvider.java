/*
 * Renders an OnlineResumeMessage in the Rong IM chat list as a resume card with a "tap to view"
 * link. bindMessageContentViewHolder parses the message content into UserResumeBean, shows
 * "<name>的在线简历", and fills the kit's left or right portrait view based on direction and on whether
 * the local account is a job seeker or a company user. A tap on tapLookTv goes to onLookClick. For
 * a job seeker, openOnlineResume shows a loading dialog, posts a request and then opens
 * ResumeTemplateActivity2. For a company user, it opens PersonCvDetailInfoActivity for the card's
 * user ID. getSummarySpannable builds the conversation-list text from the UserName JSON key.
 */
package cn.telveza.recruit.im.message;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.BaseStringBean;
import cn.telveza.recruit.bean.im.UserResumeBean;
import cn.telveza.recruit.bean.job.UserGetIMConnectBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.ui.company.personcv.PersonCvDetailInfoActivity;
import cn.telveza.recruit.ui.normal.usercv.ResumeTemplateActivity2;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineResumeMessageItemProvider extends BaseMessageItemProvider<OnlineResumeMessage> {

	private final StringBuilderUtil stringBuilder = new StringBuilderUtil();

	/**
	 * The sender's portrait and read state are shown, but there is no content bubble, so the
	 * inflated resume layout draws the whole card; warnings, progress and name-prefixed summaries
	 * are turned off.
	 */
	public OnlineResumeMessageItemProvider() {
		MessageItemProviderConfig mConfig = this.mConfig;
		mConfig.showPortrait = true;
		mConfig.showContentBubble = false;
		mConfig.centerInHorizontal = false;
		mConfig.showReadState = true;
		mConfig.showWarning = false;
		mConfig.showProgress = false;
		mConfig.showSummaryWithName = false;
	}

	@Override
	protected boolean isMessageViewType(MessageContent messageContent) {
		// Only OnlineResumeMessage contents are claimed, so the kit routes just those messages to
		// this provider.
		return messageContent instanceof OnlineResumeMessage;
	}

	@Override
	protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
		return ViewHolder.createViewHolder(parent.getContext(), parent, R.layout.resume_online_message_layout);
	}

	@Override
	protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, OnlineResumeMessage messageContent, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
		// Padding values are in pixels. A received card gets 146 on the right, and a sent card
		// gets 17 on the left. The read receipt under a sent card gets 60 left padding, when the
		// parent row has one.
		if (uiMessage.getMessageDirection() == Message.MessageDirection.RECEIVE){
			holder.itemView.findViewById(R.id.userSendOnlineResumesFl).setPadding(0, 0, 146, 0);
		} else {
			holder.itemView.findViewById(R.id.userSendOnlineResumesFl).setPadding(17, 0, 0, 0);
			if (parentHolder.itemView.findViewById(R.id.rc_read_receipt) != null) {
				parentHolder.itemView.findViewById(R.id.rc_read_receipt).setPadding(60, 0,0 ,0);
			}
		}
		// The content is JSON for UserResumeBean. If parsing fails, cardBean stays null, the name
		// and click listener are cleared and no portrait is bound.
		UserResumeBean cardBean = null;
		try {
			cardBean = GsonUtil.jsonToObj(messageContent.getContent(), UserResumeBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Holders are reused across rows, so the name and tap listener are reset before filling.
		// Without this, a row whose content fails to parse would show the previous row's name and
		// open that row's resume.
		holder.setText(R.id.onlineResumeNameTv, "");
		holder.itemView.findViewById(R.id.tapLookTv).setOnClickListener(null);
		if (cardBean != null) {
			holder.setText(R.id.onlineResumeNameTv, cardBean.getUserName() + "的在线简历");
		}
		if (cardBean != null) {
			String userId = cardBean.getUserID();
			userId = StringUtil.emptyOther(userId, "");
			final String userId1 = userId;
			// The dialog is created on every bind from the holder's context cast to Activity. Only
			// the job-seeker path of onLookClick shows it.
			QMUITipDialog loadingDialog = new QMUITipDialog.Builder((Activity) holder.getContext())
					.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
					.setTipWord("加载中...")
					.create();
			loadingDialog.setOnDismissListener(dialog -> {
			});

			holder.itemView.findViewById(R.id.tapLookTv).setOnClickListener(v -> onLookClick(loadingDialog, holder, userId1, v));

			String portNet = "";
			Message message = uiMessage.getMessage();
			if (message != null && message.getMessageDirection() != null) {
				// isSend picks the kit portrait view to fill: rc_right_portrait for messages this
				// side sent and rc_left_portrait for received ones.
				Boolean isSend = message.getMessageDirection().equals(Message.MessageDirection.SEND);
				ImageView rc_left_portrait = (ImageView) parentHolder.getView(isSend ? R.id.rc_right_portrait : R.id.rc_left_portrait);
				// 默认头像取融云用户信息中的头像
				String defaultPortrait = uiMessage.getUserInfo() == null || uiMessage.getUserInfo().getPortraitUri() == null ? "" : uiMessage.getUserInfo().getPortraitUri().toString();
				// The portrait depends on the local account type. A job seeker sees the other
				// side's enterprise head portrait, taken from the user-info extra JSON, and their
				// own saved head portrait. A company user sees the saved company portrait and the
				// other user's head portrait from extra. Empty or null candidates fall back to
				// defaultPortrait. On a received message with no user info or no extra, portNet
				// stays empty.
				if (SaveUserData.getInstance().isNormalUser()) {
					if (!isSend) {
						if (uiMessage.getUserInfo() != null && uiMessage.getUserInfo().getExtra() != null){
							String headPortrait = GsonUtil.jsonToObj(uiMessage.getUserInfo().getExtra(), UserGetIMConnectBean.DataBean.class).getEnterprise().getHeadPortrait();
							if (headPortrait != null && !headPortrait.isEmpty()) {
								defaultPortrait = headPortrait;
							}
							portNet = defaultPortrait;
						}
					}
					else
						{
							// Example: a saved head portrait of "" is not null, so the first line
							// keeps it, and the second line replaces it with defaultPortrait.
							portNet = SaveUserData.getInstance().getNormalUserInfo(holder.getContext()).getData().getHeadPortrait() == null ? defaultPortrait : SaveUserData.getInstance().getNormalUserInfo(holder.getContext()).getData().getHeadPortrait();
							portNet = portNet.isEmpty() ? defaultPortrait : portNet;
						}
				} else {
					if (isSend) {
						portNet = SaveUserData.getInstance().getCompanyUserInfo(holder.getContext()).getData().getHeadPortrait() == null ? defaultPortrait : SaveUserData.getInstance().getCompanyUserInfo(holder.getContext()).getData().getHeadPortrait();
						portNet = portNet.isEmpty() ? defaultPortrait : portNet;
					} else {
						if (uiMessage.getUserInfo() != null && uiMessage.getUserInfo().getExtra() != null){
							portNet = GsonUtil.jsonToObj(uiMessage.getUserInfo().getExtra(), UserGetIMConnectBean.DataBean.class).getUser().getHeadPortrait();
							portNet = portNet == null || portNet.isEmpty() ? defaultPortrait : portNet;
						}
					}
				}
				// The portrait is reloaded when portNet or the Rong user info's portrait URI is
				// non-empty; otherwise the view is left as it is.
				if (!TextUtils.isEmpty(portNet) || uiMessage.getUserInfo() != null && uiMessage.getUserInfo().getPortraitUri() != null && !TextUtils.isEmpty(uiMessage.getUserInfo().getPortraitUri().toString())) {
					ImageLoaderHelper.loadPersonPortrait(parentHolder.itemView.getContext(), rc_left_portrait, portNet);
				}
			}
		}
	}

	/**
	 * Job seekers see the loading dialog while their own resume is requested. Company users go
	 * straight to the candidate's resume detail, using the user ID captured from the card.
	 */
	private void onLookClick(QMUITipDialog loadingDialog, ViewHolder holder, String userId1, View v) {
		//1、判断是不是求职者
		if (SaveUserData.getInstance().isNormalUser()) {

			loadingDialog.show();

			Activity activity = (Activity) holder.getContext();

			openOnlineResume(activity, loadingDialog);
		} else {
			//2、查看求职者的在线简历
			PersonCvDetailInfoActivity.launchActivity((Activity) holder.getContext(), -1, userId1, "", true);
		}
	}

	@Override
	protected boolean onItemClick(ViewHolder viewHolder, OnlineResumeMessage onlineResumeMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
		// Returning false leaves item clicks unconsumed here; the card reacts only through the
		// tapLookTv listener set in bind.
		return false;
	}

	@Override
	public Spannable getSummarySpannable(Context context, OnlineResumeMessage onlineResumeMessage) {
		// UserName is read with JSONObject rather than the bean. A missing key or bad JSON throws
		// JSONException, which is caught and leaves userName null. Example: content
		// {"UserName":"X"} gives [X的在线简历], while empty content gives [在线简历].
		String userName = null;
		try {
			String content = onlineResumeMessage.getContent();
			if (!TextUtils.isEmpty(content))
				userName = new JSONObject(content).getString("UserName");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (!TextUtils.isEmpty(userName)) {
			return new SpannableString(String.format(Locale.CHINA, "[%s的在线简历]", userName));
		} else {
			return new SpannableString("[在线简历]");
		}
	}

	/**
	 * 展示在线简历
	 */
	private void openOnlineResume(Activity activity, QMUITipDialog tipDialog) {
		// The request sends an empty parameter map, and the same path is passed again as the final
		// argument.
		HashMap<String, Object> map = new HashMap<>();
		RequestApi.getInstance().postRequest("NoahAccredit/OpenService/V1/User/GetMyResumeFileUrl", map, new RequestApi.CallbackData() {
			@Override
			public void success(Object t, String url) {
				super.success(t, url);
				// The result is cast to BaseStringBean, matching the class handed to postRequest,
				// and its data string is what ResumeTemplateActivity2 receives.
				BaseStringBean bean = (BaseStringBean) t;
				// 请求成功后延迟200毫秒再关闭加载动画并跳转
				activity.getWindow().getDecorView().postDelayed(() -> {
					// Checking isShowing avoids dismissing a dialog that has already closed before
					// the delayed action runs.
					if (tipDialog.isShowing())
						tipDialog.dismiss();
					ResumeTemplateActivity2.launchActivity(activity, -1, bean.getData());
				}, 200);
			}

			@Override
			public void fail(int errorCode, String errorText, String method) {
				super.fail(errorCode, errorText, method);
				// On failure the dialog is only dismissed, and no screen opens.
				if (tipDialog.isShowing())
					tipDialog.dismiss();
			}
		}, BaseStringBean.class, "NoahAccredit/OpenService/V1/User/GetMyResumeFileUrl");

	}

}
