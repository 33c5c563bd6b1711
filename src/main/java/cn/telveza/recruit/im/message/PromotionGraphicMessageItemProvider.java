/*
 * Draws PromotionGraphicMessage as a centered card with no portrait, bubble or read state.
 * bindMessageContentViewHolder parses the content JSON into PromotionGraphicMessageBean and shows
 * its title and banner image. It also makes the whole item open the bean's Android link through
 * SchemeFilterActivity. getSummarySpannable gives the conversation-list text from the same bean's
 * title.
 */
package cn.telveza.recruit.im.message;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.job.PromotionGraphicMessageBean;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class PromotionGraphicMessageItemProvider extends BaseMessageItemProvider<PromotionGraphicMessage> {

	private final StringBuilderUtil stringBuilder = new StringBuilderUtil();

	public PromotionGraphicMessageItemProvider() {
		MessageItemProviderConfig mConfig = this.mConfig;
		mConfig.showPortrait = false;
		mConfig.showContentBubble = false;
		mConfig.centerInHorizontal = true;
		mConfig.showReadState = false;
		mConfig.showWarning = false;
		mConfig.showProgress = false;
		mConfig.showSummaryWithName = false;
	}

	@Override
	protected boolean isMessageViewType(MessageContent messageContent) {
		return messageContent instanceof PromotionGraphicMessage;
	}

	@Override
	protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {

		return ViewHolder.createViewHolder(parent.getContext(), parent, R.layout.layout_promotion_graphic_message);
	}

	@Override
	protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, PromotionGraphicMessage messageContent, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {

		// The content is JSON for PromotionGraphicMessageBean. On a parse failure, this bind clears
		// the title, image and listener.
		PromotionGraphicMessageBean bean=null;
		try {
			bean= GsonUtil.jsonToObj(messageContent.getContent(),PromotionGraphicMessageBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The link is read once and captured by the listener. An empty link still gets a listener,
		// but the tap does nothing.
		if (bean != null){
			holder.setText(R.id.cardTitleTv,bean.getTitle());
			ImageLoaderHelper.loadUrlImage(holder.getContext(), (ImageView) holder.getView(R.id.cardImageIv), bean.getBannerImg());
			String finalBean = bean.getLinkUrlAndroid();
			holder.itemView.setOnClickListener((view)-> {
				if (!TextUtils.isEmpty(finalBean)) {
					// Uri.parse turns the link string into the Uri that SchemeFilterActivity is
					// launched with; the holder's context is cast to Activity for the launch.
					SchemeFilterActivity.launchActivity((Activity) holder.getContext(), -1, Uri.parse(finalBean));
				}
			});
		} else {
			// Clearing matters because holders are reused. Without it, a card with unparseable
			// content would keep another message's banner and open its link.
			holder.setText(R.id.cardTitleTv, "");
			((ImageView) holder.getView(R.id.cardImageIv)).setImageDrawable(null);
			holder.itemView.setOnClickListener(null);
		}
	}

	@Override
	protected boolean onItemClick(ViewHolder viewHolder, PromotionGraphicMessage promotionGraphicMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
		// Returning false leaves the item click unconsumed here; the link is opened by the
		// itemView listener set in bind.
		return false;
	}

	@Override
	public Spannable getSummarySpannable(Context context, PromotionGraphicMessage promotionGraphicMessage) {

		// A null bean gives a null title, which StringUtil.emptyOther receives with 互联网快讯 as the
		// alternative text.
		PromotionGraphicMessageBean bean=GsonUtil.jsonToObj(promotionGraphicMessage.getContent(),PromotionGraphicMessageBean.class);

		String title = bean!=null?bean.getTitle():null;

		return new SpannableString(StringUtil.emptyOther(title,"互联网快讯"));
	}

}
