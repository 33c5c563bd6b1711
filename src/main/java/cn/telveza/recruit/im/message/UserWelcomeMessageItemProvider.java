/*
 * Renders UserWelcomeMessage rows as centred user cards with no portrait, bubble or read state.
 * Binding parses the message content as UserWelcomeMsgBean JSON and fills name, avatar, a " |
 * "-separated summary line, job intent, location, salary with a coloured value, and job status.
 * Tapping the row opens PersonCvDetailInfoActivity for the bean's user ID. getSummarySpannable
 * builds the list preview from the same bean's name. One StringBuilderUtil is shared by all binds
 * and cleared at the start of each one.
 */
package cn.telveza.recruit.im.message;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.bean.job.UserWelcomeMsgBean;
import cn.telveza.recruit.ui.company.personcv.PersonCvDetailInfoActivity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;
import java.util.Locale;

public class UserWelcomeMessageItemProvider extends BaseMessageItemProvider<UserWelcomeMessage> {

    /**
     * Reused for every bound row instead of being allocated per bind, so it must be cleared before
     * each use.
     */
    private StringBuilderUtil contentBuilder;

    public UserWelcomeMessageItemProvider() {
        contentBuilder = new StringBuilderUtil();
        // 描述界面显示的一些样式
        mConfig.showPortrait = false;
        mConfig.showContentBubble = false;
        mConfig.centerInHorizontal = true;
        mConfig.showReadState = false;
        mConfig.showWarning = false;
        mConfig.showProgress = false;
        mConfig.showSummaryWithName = true;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof UserWelcomeMessage;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        return ViewHolder.createViewHolder(viewGroup.getContext(), viewGroup, R.layout.user_welcome_message_layout);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder viewHolder, UserWelcomeMessage userWelcomeMessage, UiMessage uiMessage,
                                                int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Sets rulerView's width to the screen width minus two 20 dp margins. Example: if
        // dp2px(20) returns 60, a 1080 px screen gives 960 px.
        holder.getView(R.id.rulerView).setLayoutParams(new LinearLayout.LayoutParams(NZPApplication.SCREEN_WIDTH - ConvertUtils.dp2px(20) * 2, ViewGroup.LayoutParams.WRAP_CONTENT));

        UserWelcomeMsgBean userWelcomeSendJobsBean = GsonUtil.jsonToObj(userWelcomeMessage.getContent(), UserWelcomeMsgBean.class);

        // When parsing yields null, none of the card views is set.
        if (null != userWelcomeSendJobsBean) {
            holder.setText(R.id.welcomeNameTv, userWelcomeSendJobsBean.getName());

            // Sex value 1 gives "男" and a true flag to both portrait loaders; every other value
            // gives "女" and false.
            int sex = userWelcomeSendJobsBean.getSex();
            if (!TextUtils.isEmpty(userWelcomeSendJobsBean.getHeadPortrait())) {
                // The portrait is requested as a 46 dp square. With no portrait URL, the default
                // image is chosen by the same sex flag.
                int sizePx = ConvertUtils.dp2px(46);
                ImageLoaderHelper.loadPersonPortrait(holder.getContext(), (ImageView) holder.getView(R.id.welcomeAvatarTv),
                        userWelcomeSendJobsBean.getHeadPortrait(), new int[]{sizePx, sizePx}, sex == 1);
            } else {
                ImageLoaderHelper.loadPersonPortraitDef((ImageView) holder.getView(R.id.welcomeAvatarTv), sex == 1, true);
            }

            // Cleared first because the builder still holds the previous row's text. The four
            // parts are chained with " | ", and cutTail is then called with that same separator.
            contentBuilder.clearContent();
            contentBuilder.appendWithTail(userWelcomeSendJobsBean.getSex() == 1 ? "男" : "女", " | ")
                    .appendWithTail(userWelcomeSendJobsBean.getAge() + "岁", " | ")
                    .appendWithTail(userWelcomeSendJobsBean.getDegreeName(), " | ")
                    .appendWithTail(userWelcomeSendJobsBean.getWorkingYears() + "年工作经验", " | ");
            contentBuilder.cutTail(" | ");

            holder.setText(R.id.welcomeDescTv, contentBuilder.toString());
            holder.setText(R.id.expectIntentTv, "求职意向：" + userWelcomeSendJobsBean.getPurposeExperiencePosition());

            holder.setText(R.id.expectAddressTv, "期望工作地点：" + userWelcomeSendJobsBean.getPurposeExperienceProvince() + userWelcomeSendJobsBean.getPurposeExperienceCity());
            String expectSalary = "期望薪资：" + userWelcomeSendJobsBean.getPurposeExperienceSalary();
            SpannableString spannableString = new SpannableString(expectSalary);
            // The span starts at index 5, the length of the "期望薪资：" prefix (four characters plus a
            // full-width colon), so only the salary value is coloured #FD7240.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FD7240")), 5, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.expectSalaryTv, spannableString);
            holder.setText(R.id.welcomeStatusTv, userWelcomeSendJobsBean.getJobSituation());
            // The listener is set on the whole itemView and captures this row's bean, so each row
            // opens its own user's detail page.
            holder.itemView.setOnClickListener(v -> {
                PersonCvDetailInfoActivity.launchActivity(holder.getContext(), -1, userWelcomeSendJobsBean.getUserID(),"",false,false);
            });
        }

    }


    @Override
    protected boolean onItemClick(ViewHolder viewHolder, UserWelcomeMessage userWelcomeMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returns false because the click is handled by the itemView listener set during binding.
        return false;
    }

    /**
     * Example: a name of "A" gives "[A的名片]". An empty name, empty content or a null parse result
     * gives "[用户名片]".
     */
    @Override
    public Spannable getSummarySpannable(Context context, UserWelcomeMessage message) {
        String content = message.getContent();
        if (!TextUtils.isEmpty(content)) {
            UserWelcomeMsgBean userWelcomeMsgBean = GsonUtil.jsonToObj(content, UserWelcomeMsgBean.class);
            if (userWelcomeMsgBean != null) {
                return new SpannableString(String.format(Locale.getDefault(), "[%s]", TextUtils.isEmpty(userWelcomeMsgBean.getName()) ? "用户名片" : userWelcomeMsgBean.getName() + "的名片"));
            }
        }
        return new SpannableString("[用户名片]");
    }
}
