/*
 * Builds clickable subject labels inside a container layout. Subjects sit in a horizontal scroll
 * row, and each label opens the topic list for its subject. When the post is tied to a hot
 * activity, the labels get hot styling and a link label is appended after the row. processSubjects
 * reads all of this from a feed item and adds an appType parameter to the link, while
 * processSubjectsInDetail takes explicit arguments, prefixes each subject with "# " and opens the
 * link as given. Both clear the container first, and link clicks cast the context to Activity.
 */
package cn.telveza.recruit.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.circle.CircleListItemBean;
import cn.telveza.recruit.ui.normal.circle.CircleHotTopicListActivity;
import cn.telveza.recruit.ui.comm.WebViewDetailActivity;
import cn.telveza.recruit.wigt.CustomLableLayout;
import cn.telveza.recruit.global.SaveUserData;

import java.util.List;

public class DynamicAdapterHelper {

    /**
     * item.getSubject() must be non-null because its size is read directly; the caller in
     * DynamicAdapter checks this.
     */
    public static void processSubjects(Context context, LinearLayout subjectView, CircleListItemBean.DataBean.RowsBean item) {
        subjectView.setVisibility(View.VISIBLE);
        final CircleListItemBean.DataBean.RowsBean.CircleActivityObject circleActivityObject = item.getCircleActivityObject();
        // A post counts as hot exactly when it carries a CircleActivityObject.
        boolean isHot = circleActivityObject != null;
        // Clearing first stops labels from piling up when a recycled row is bound again.
        subjectView.removeAllViews();
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(context);
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        for (int count = 0; count < item.getSubject().size(); count++) {
            CustomLableLayout labelLayout = new CustomLableLayout(context);
            // The subject is held in a per-iteration local so each label's click opens its own
            // topic.
            String subject = item.getSubject().get(count);
            labelLayout.setTextContent(subject);
            if (isHot) {
                labelLayout.setTextColor("#FD4A4B");
                labelLayout.drawableLeftRes(R.drawable.circle_hot);
                labelLayout.setLabelBackground(R.drawable.shape_corner_bg_searchview3);
            } else {
                labelLayout.setTextColor("#50AF7E");
                labelLayout.drawableLeftRes(R.mipmap.circle_subject_icon);
                labelLayout.setLabelBackground(R.drawable.shape_corner_bg_searchview5);
            }
            labelLayout.setOnClickListener(view -> CircleHotTopicListActivity.launchActivity(context, subject));
            ll.addView(labelLayout);
        }
        horizontalScrollView.addView(ll);
        // The link label is added beside the scroll view, not inside it, so it does not scroll
        // with the subjects.
        subjectView.addView(horizontalScrollView);

        if (isHot) {
            CustomLableLayout link = new CustomLableLayout(context);
            link.setTextContent(circleActivityObject.getLinkInfo());
            link.setTextColor("#F98D44");
            link.clearItemMargin();
            link.drawableLeftRes(R.drawable.circle_hot_link_icon);
            link.setLabelBackground(R.drawable.shape_corner_bg_searchview4);
            link.setOnClickListener(view -> {
                if (!TextUtils.isEmpty(circleActivityObject.getLinkUrl())) {
                    // appType is "C" when isCompanyUser() returns false and "B" when it returns
                    // true.
                    boolean isPerUser = SaveUserData.getInstance().isCompanyUser();
                    if (!TextUtils.isEmpty(circleActivityObject.getLinkUrl())) {
                        // A URL that already has a query gets an extra parameter: "/a?id=5"
                        // becomes "/a?id=5&appType=C". Otherwise one is started: "/a" becomes
                        // "/a?appType=C".
                        if (circleActivityObject.getLinkUrl().contains("?")) {
                            // The cast throws ClassCastException if the labels were built with a
                            // non-Activity context.
                            openWebUrl((Activity) context, circleActivityObject.getLinkUrl() + "&appType=" + (!isPerUser ? "C" : "B"));
                        } else {
                            openWebUrl((Activity) context, circleActivityObject.getLinkUrl() + "?appType=" + (!isPerUser ? "C" : "B"));
                        }
                    }
                }
            });
            subjectView.addView(link);
        }
    }

    /**
     * With null or empty subjects this does nothing, so the container keeps its earlier visibility
     * and children.
     */
    public static void processSubjectsInDetail(Context context, LinearLayout subjectView, boolean isHot, List<String> subjects, String linkUrl, String linkInfo) {
        if (subjects != null && !subjects.isEmpty()) {
            subjectView.setVisibility(View.VISIBLE);
            subjectView.removeAllViews();
            HorizontalScrollView horizontalScrollView = new HorizontalScrollView(context);
            LinearLayout ll = new LinearLayout(context);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            for (int count = 0; count < subjects.size(); count++) {
                CustomLableLayout labelLayout = new CustomLableLayout(context);
                String subject = subjects.get(count);
                labelLayout.setTextContent("# " + subject);
                if (isHot) {
                    labelLayout.setTextColor("#FD4A4B");
                    labelLayout.drawableLeftRes(R.drawable.circle_hot);
                    labelLayout.setLabelBackground(R.drawable.shape_corner_bg_searchview3);
                } else {
                    labelLayout.setTextColor("#50AF7E");
                    // Non-hot detail labels get no left icon, unlike the feed version.
                    labelLayout.setLabelBackground(R.drawable.shape_corner_bg_searchview2);
                }
                labelLayout.setOnClickListener(view -> CircleHotTopicListActivity.launchActivity(context, subject));
                ll.addView(labelLayout);
            }
            horizontalScrollView.addView(ll);
            subjectView.addView(horizontalScrollView);

            if (isHot) {
                CustomLableLayout link = new CustomLableLayout(context);
                link.setTextContent(linkInfo);
                link.setTextColor("#F98D44");
                link.clearItemMargin();
                link.drawableLeftRes(R.drawable.circle_hot_link_icon);
                link.setLabelBackground(R.drawable.shape_corner_bg_searchview4);
                link.setOnClickListener(view -> {
                    if (!TextUtils.isEmpty(linkUrl)) {
                        // The detail link opens linkUrl unchanged, with no appType parameter
                        // added.
                        WebViewDetailActivity.launchActivity((Activity) context, 0, linkUrl, false);
                    }
                });
                subjectView.addView(link);
            }
        }
    }

    /**
     * Always passes true as the last launch flag; the detail link passes false instead.
     */
    private static void openWebUrl(Activity mActivity, String webUrl) {
        WebViewDetailActivity.launchActivity(mActivity, 0, webUrl, true);
    }
}
