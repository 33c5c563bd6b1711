/*
 * Draws WelcomeMessage items as a horizontally centered job card without a portrait. The message
 * content is the work position JSON sent by CustomConversationFragment, parsed back into a
 * WorkPositionBean on each bind. newView builds a WelcomeHolder whose header click opens
 * JobDetailActivity with the holder's current jobId, and bindView fills or clears the holder. A
 * single StringBuilderUtil is shared by every bind and is cleared before each description is
 * built.
 */
package cn.telveza.recruit.im.custom;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.job.UserGetIMConnectBean;
import cn.telveza.recruit.ui.index.IndexFragHelper;
import cn.telveza.recruit.ui.index.normal.JobDetailActivity;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.wigt.FlowLayout;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import java.util.Locale;

@ProviderTag(centerInHorizontal = true, messageContent = WelcomeMessage.class, showPortrait = false)
public class CustomWelcomeTextMessage extends IContainerItemProvider.MessageProvider<WelcomeMessage> {
    /**
     * Shared by all items this provider binds, so clearContent must run before each use or one
     * card's description would carry text from the previous one.
     */
    StringBuilderUtil builderUtil = new StringBuilderUtil();

    private static class WelcomeHolder {
        LinearLayout headerLayout;
        TextView jobNameView;
        TextView enterpriseView;
        TextView salaryView;
        TextView descView;
        FlowLayout welfareLayout;
        LinearLayout statusIconLayout;
        /**
         * Written by bindView and read by the click listener only when clicked, so a recycled view
         * always opens the job it currently shows.
         */
        String jobId;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // The click listener casts the context to Activity, so this view must be created with an
        // Activity context.
        View view = LayoutInflater.from(context).inflate(R.layout.welcome_message_layout, null);
        WelcomeHolder holder = new WelcomeHolder();
        holder.headerLayout = view.findViewById(R.id.rc_chat_custom_header_ll);
        holder.jobNameView = view.findViewById(R.id.job_name_tv);
        holder.enterpriseView = view.findViewById(R.id.job_enterprise_tv);
        holder.salaryView = view.findViewById(R.id.job_salary_tv);
        holder.descView = view.findViewById(R.id.job_desc_tv);
        holder.welfareLayout = view.findViewById(R.id.job_welfare_flow_layout);
        holder.statusIconLayout = view.findViewById(R.id.status_icon_ll);
        holder.headerLayout.setOnClickListener(v -> JobDetailActivity.launchActivity((Activity) context, 0, holder.jobId, false));
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, WelcomeMessage data, UIMessage message) {
        UserGetIMConnectBean.WorkPositionBean bean = null;

        // A parse failure is printed and leaves bean null, which leads to the empty card below.
        try {
            bean = GsonUtil.fromJsonGson(data.getContent(), UserGetIMConnectBean.WorkPositionBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Recycled views may still show another message's card, so each field, both layouts and
        // the jobId are reset; a click then launches JobDetailActivity with an empty id.
        if (bean == null) {
            WelcomeHolder holder = (WelcomeHolder) v.getTag();
            holder.jobId = "";
            holder.jobNameView.setText("");
            holder.enterpriseView.setText("");
            holder.salaryView.setText("");
            holder.descView.setText("");
            holder.welfareLayout.removeAllViews();
            holder.statusIconLayout.removeAllViews();
        } else {
            WelcomeHolder holder = (WelcomeHolder) v.getTag();
            // Received messages build the description with the builder too, so a missing field is
            // skipped along with its separator, as for sent messages.
            if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                holder.jobId = bean.getPK_WPID();
                holder.jobNameView.setText(bean.getWorkPositionName());
                holder.enterpriseView.setText(bean.getEnterpriseName());
                holder.salaryView.setText(bean.getSalary());
                builderUtil.clearContent();
                builderUtil.appendWithTail(bean.getCityName(), " | ").appendWithTail(bean.getDistrictName(), " | ").appendWithTail(bean.getWorkTime(), " | ").appendWithTail(bean.getDegreeName(), " | ");
                builderUtil.cutTail(" | ");
                holder.descView.setText(builderUtil.toString());
                IndexFragHelper.getInstance().addFlowItem(v.getContext(), holder.welfareLayout, bean.getWelfare());
                if (bean.getLabelList() != null && !bean.getLabelList().isEmpty()) {
                    IndexFragHelper.getInstance().addJobLabel(v.getContext(), holder.statusIconLayout, bean.getLabelList());
                } else {
                    holder.statusIconLayout.removeAllViews();
                }
            } else {
                // Sent messages are filled the same way, so a card looks the same from both sides
                // of the chat.
                holder.jobId = bean.getPK_WPID();
                holder.jobNameView.setText(bean.getWorkPositionName());
                holder.enterpriseView.setText(bean.getEnterpriseName());
                holder.salaryView.setText(bean.getSalary());
                builderUtil.clearContent();
                builderUtil.appendWithTail(bean.getCityName(), " | ").appendWithTail(bean.getDistrictName(), " | ").appendWithTail(bean.getWorkTime(), " | ").appendWithTail(bean.getDegreeName(), " | ");
                builderUtil.cutTail(" | ");
                holder.descView.setText(builderUtil.toString());
                IndexFragHelper.getInstance().addFlowItem(v.getContext(), holder.welfareLayout, bean.getWelfare());
                if (bean.getLabelList() != null && !bean.getLabelList().isEmpty()) {
                    IndexFragHelper.getInstance().addJobLabel(v.getContext(), holder.statusIconLayout, bean.getLabelList());
                } else {
                    // A null or empty label list clears any labels left from earlier binds.
                    holder.statusIconLayout.removeAllViews();
                }
            }
        }
    }

    @Override
    public Spannable getContentSummary(WelcomeMessage data) {
        return null;
    }

    /**
     * Clicks are handled by the header listener set in newView, so the item click does nothing.
     */
    @Override
    public void onItemClick(View view, int position, WelcomeMessage content, UIMessage message) {

    }


}
