/*
 * Binds a mixed RecyclerView feed to five row layouts through the multi-item base adapter: each
 * layout is registered under a view-type constant, and convert sends every row to the matching
 * bind method. Because holders are recycled, each bind method clears and rebuilds its container's
 * children instead of adding to them. Group taps in the opportunity-card strip go to the
 * ActionListener. Taps on job entries open the job detail screen directly. Other child taps are
 * only registered here and are delivered through the base adapter's child-click callback. One text
 * builder is reused across binds, and the constructor's source value decides whether the group
 * strip appears.
 */
package cn.telveza.recruit.ui2.circle2.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.Circle2JivListBean;
import cn.telveza.recruit.bean.ConsumerBean;
import cn.telveza.recruit.bean.UserBaseInfo;
import cn.telveza.recruit.bean.job.EnterpriseDTO;
import cn.telveza.recruit.bean.job.WorkPositionDTO;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.ui2.normal.detail.JobDetail2Activity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.CustomLableLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The base adapter picks each row's layout from the view type carried by the row bean, so that
 * value must equal one of the constants registered in registerItemTypes for a row to be inflated
 * and bound.
 */
public class MainListJivAdapter extends BaseMultiItemQuickAdapter<Circle2JivListBean.RowsBean, BaseViewHolder> {

    /**
     * These values serve both as the layout keys in registerItemTypes and as the branch keys in
     * convert, so a new type has to be added in both places.
     */
    public static final int TYPE_20 = 20;
    public static final int TYPE_21 = 21;
    public static final int TYPE_22 = 22;
    public static final int TYPE_23 = 23;
    public static final int TYPE_24 = 24;

    /**
     * Receives the selected group's id; an empty string is sent for the strip entry that has no
     * group id.
     */
    public interface ActionListener {
        void onGroupItemClick(String pk_ogid);
    }

    /**
     * Converted from dp to pixels once when the class loads, then used as the horizontal and
     * vertical inner padding of every tag label.
     */
    private static final int SPACING_LARGE = ConvertUtils.dp2px(10);
    private static final int SPACING_SMALL = ConvertUtils.dp2px(5);
    private final ActionListener listener;
    /**
     * Shared by every bindOpportunity call and cleared before each use; binding runs one row at a
     * time on the UI thread, so text never leaks between rows.
     */
    private final StringBuilderUtil contentBuilder = new StringBuilderUtil();
    /**
     * Only the value 0 shows the top group strip in opportunity-card rows; any other value hides
     * it.
     */
    private final int source;

    public MainListJivAdapter(List<Circle2JivListBean.RowsBean> data, ActionListener actionListener, int source) {
        super(data);
        registerItemTypes();
        this.source = source;
        listener = actionListener;
    }

    /**
     * Must run before any binding, which is why the constructor calls it right after super; types
     * 23 and 24 use the store and empty binders in convert.
     */
    private void registerItemTypes() {
        addItemType(TYPE_20, R.layout.circle2_main2_jiv_user);
        addItemType(TYPE_21, R.layout.circle2_main2_jiv_hr);
        addItemType(TYPE_22, R.layout.circle2_main2_jiv_group);
        addItemType(TYPE_23, R.layout.circle2_main2_changce_list_item2);
        addItemType(TYPE_24, R.layout.circle2_main2_changce_list_item4);
    }

    /**
     * Clears first because a recycled holder still has the previous row's children. It then
     * inflates ten items whose name text is set to empty.
     */
    private void bindTopGroups(BaseViewHolder helper, Circle2JivListBean.RowsBean rowsBean) {
        LinearLayout topGroupLl = helper.getView(R.id.topGroupLl);
        topGroupLl.removeAllViews();
        for (int i = 0; i < 10; i++) {
            View rootView = LayoutInflater.from(mContext)
                    .inflate(R.layout.circle2_jiv_top_item, topGroupLl, false);
            TextView groupNameTv = rootView.findViewById(R.id.groupNameTv);
            groupNameTv.setText("");
            topGroupLl.addView(rootView);
        }
    }

    /**
     * When the row, its opportunity or its consumer is null, the affected views are left untouched
     * and keep whatever a recycled holder last showed.
     */
    private void bindOpportunity(BaseViewHolder helper, Circle2JivListBean.RowsBean rowsBean) {
        QMUIFrameLayout shadowFl = helper.getView(R.id.shadowFl);
        shadowFl.setRadius(ConvertUtils.dp2px(10), 0);
        if (rowsBean != null) {
            Circle2JivListBean.OpportunityBean opportunity = rowsBean.getOpportunity();
            if (opportunity != null) {
                ConsumerBean consumer = opportunity.getConsumer();
                if (consumer != null) {
                    ImageLoaderHelper.loadPersonPortrait(mContext,
                            (ImageView) helper.getView(R.id.avatarIv),
                            consumer.getHeadPortrait());
                    helper.setText(R.id.personNameTv, consumer.getName());
                    // Example: position "P" with company "C" gives "P｜C", and position "P" alone
                    // gives "P". Otherwise the company value is used as is, even if it is empty.
                    String posDesc = "";
                    if (!TextUtils.isEmpty(consumer.getWorkPositionName())
                            && !TextUtils.isEmpty(consumer.getWorkCompanyName())) {
                        posDesc = consumer.getWorkPositionName() + "｜" + consumer.getWorkCompanyName();
                    } else if (!TextUtils.isEmpty(consumer.getWorkPositionName())) {
                        posDesc = consumer.getWorkPositionName();
                    } else {
                        posDesc = consumer.getWorkCompanyName();
                    }
                    helper.setText(R.id.posDescTv, posDesc);
                }
                helper.setText(R.id.stateTv, opportunity.getOnlineStatus());
                // The base adapter's setGone(id, visible) shows the view on true and hides it on
                // false, so the status label appears only when the status text is non-empty.
                helper.setGone(R.id.stateTv, !TextUtils.isEmpty(opportunity.getOnlineStatus()));
                LinearLayout recommendJobLl = helper.getView(R.id.recommendJobLl);
                // Emptied on every bind so a recycled holder shows at most the one recommended job
                // added below.
                recommendJobLl.removeAllViews();
                WorkPositionDTO workPosition = opportunity.getWorkPosition();
                EnterpriseDTO enterprise = opportunity.getEnterprise();
                if (workPosition != null) {
                    recommendJobLl.setVisibility(View.VISIBLE);
                    View innerRootView = LayoutInflater.from(mContext)
                            .inflate(R.layout.circle2_jiv_recommend_item, recommendJobLl, false);
                    TextView positionNameTv = innerRootView.findViewById(R.id.positionNameTv);
                    TextView salaryTv = innerRootView.findViewById(R.id.salaryTv);
                    TextView descTv = innerRootView.findViewById(R.id.descTv);
                    TextView cityTv = innerRootView.findViewById(R.id.cityTv);
                    QMUIRadiusImageView2 companyLogoIv = innerRootView.findViewById(R.id.companyLogoIv);
                    positionNameTv.setText(workPosition.getName());
                    salaryTv.setText(workPosition.getSalary());
                    cityTv.setText(workPosition.getCity());
                    if (enterprise != null) {
                        ImageLoaderHelper.loadEnterpriseLogo(mContext,
                                companyLogoIv,
                                enterprise.getLogo());
                        // The builder appends each value with a trailing "｜", and cutTail then
                        // removes the last separator. The company part is the abbreviation or the
                        // name, as chosen by emptyOther.
                        contentBuilder.clearContent();
                        contentBuilder.appendWithTail(StringUtil.emptyOther(enterprise.getAbbreviation(), enterprise.getName()), "｜")
                                .appendWithTail(workPosition.getDegree(), "｜")
                                .appendWithTail(workPosition.getWorkTime(), "｜");
                        contentBuilder.cutTail("｜");
                        descTv.setText(contentBuilder.toString());
                    }
                    // The lambda keeps a reference to this row's position object, so a tap opens
                    // the job shown in this view even after other rows are bound.
                    innerRootView.setOnClickListener(v -> openJobDetail(workPosition, v));
                    recommendJobLl.addView(innerRootView);
                } else {
                    recommendJobLl.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(opportunity.getRecommend())) {
                    // Same visible-on-true rule as the status label: the introduction shows only
                    // when a recommendation text exists.
                    helper.setGone(R.id.introduceTv, true);
                    helper.setText(R.id.introduceTv, opportunity.getRecommend());
                } else {
                    helper.setGone(R.id.introduceTv, false);
                }
                HorizontalScrollView horizontalSV = helper.getView(R.id.horizontalSV);
                LinearLayout horizontalLl = helper.getView(R.id.horizontalLl);
                if (opportunity.getTags() != null && !opportunity.getTags().isEmpty()) {
                    horizontalSV.setVisibility(View.VISIBLE);
                    horizontalLl.removeAllViews();
                    // Only the first four tags are examined, and empty ones are skipped without
                    // taking a slot. For tags ["a", "", "b", "c", "d"], only "a", "b" and "c" are
                    // shown.
                    for (int i = 0; i < Math.min(opportunity.getTags().size(), 4); i++) {
                        String label = opportunity.getTags().get(i);
                        if (!TextUtils.isEmpty(label)) {
                            CustomLableLayout customLableLayout = new CustomLableLayout(mContext);
                            customLableLayout.setInnerTextPadding(SPACING_LARGE, SPACING_SMALL, SPACING_LARGE, SPACING_SMALL);
                            customLableLayout.setTextContent(label);
                            customLableLayout.setLabelBackground(R.drawable.jiv_label_bg);
                            horizontalLl.addView(customLableLayout);
                        }
                    }
                } else {
                    horizontalSV.setVisibility(View.GONE);
                }
                helper.setGone(R.id.fireLogoIv, opportunity.isHot());
                List<String> browser = opportunity.getBrowser();
                RelativeLayout littleHeadRl = helper.getView(R.id.littleHeadRl);
                if (browser != null && !browser.isEmpty()) {
                    littleHeadRl.setVisibility(View.VISIBLE);
                    littleHeadRl.removeAllViews();
                    // Up to three 20dp avatars overlap in steps of 15dp. With count 3, the start
                    // margins are 30dp, 15dp and 0dp. Later children draw on top, so the leftmost
                    // avatar covers the others.
                    int count = Math.min(3, browser.size());
                    for (int i = 0; i < count; i++) {
                        QMUIRadiusImageView innerRootView =
                                (QMUIRadiusImageView) View.inflate(mContext,
                                        R.layout.layout_little_header,
                                        null);
                        ImageLoaderHelper.loadPersonPortrait(mContext,
                                innerRootView,
                                browser.get(i));
                        RelativeLayout.LayoutParams lp =
                                new RelativeLayout.LayoutParams(ConvertUtils.dp2px(20), ConvertUtils.dp2px(20));
                        int startDp = (count - 1 - i) * ConvertUtils.dp2px(15);
                        lp.setMarginStart(startDp);
                        littleHeadRl.addView(innerRootView, lp);
                    }
                } else {
                    littleHeadRl.setVisibility(View.GONE);
                }
                // %d needs getBrowse to return an integer type; any other type makes String.format
                // throw at bind time.
                helper.setText(R.id.browserCountTv, String.format(Locale.CHINA, "%d人浏览过", opportunity.getBrowse()));
                // These ids are only registered here; the host receives the taps through the base
                // adapter's item-child click listener and can tell them apart by view id.
                helper.addOnClickListener(R.id.topMenuIv);
                helper.addOnClickListener(R.id.avatarIv);
                helper.addOnClickListener(R.id.personNameTv);
                helper.addOnClickListener(R.id.posDescTv);
                helper.addOnClickListener(R.id.stateTv);
            }
        }
    }

    /**
     * Casts mContext to Activity, so the adapter must be created with an Activity context or a tap
     * throws ClassCastException.
     */
    private void openJobDetail(WorkPositionDTO workPositionDTO, View v) {
        JobDetail2Activity.launchActivity((Activity) mContext,
                -1,
                workPositionDTO.getPK_WPID(),
                false,
                false);
    }

    /**
     * Greeting by local hour: 6 to 10 gives "早上好", 11 to 12 gives "中午好", 13 to 17 gives "下午好", and
     * every other hour keeps "晚上好". For example, 12:30 gives hour 12, so "中午好" is used. The user's
     * name is appended after "，" when stored user data is present.
     */
    private void bindOpportunityCard(BaseViewHolder helper, Circle2JivListBean.RowsBean rowsBean) {
        Circle2JivListBean.OpportunityCardBean opportunityCard = rowsBean.getOpportunityCard();
        if (opportunityCard != null) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            String period = "晚上好";
            if (hour >= 6 && hour < 11) {
                period = "早上好";
            } else if (hour >= 11 && hour < 13) {
                period = "中午好";
            } else if (hour >= 13 && hour < 18) {
                period = "下午好";
            }
            UserBaseInfo normalUserInfo = SaveUserData.getInstance().getNormalUserInfo(mContext);
            helper.setText(R.id.itemNameTv,
                    normalUserInfo != null && normalUserInfo.getData() != null ?
                            period + "，" + normalUserInfo.getData().getName() : period);
            // The HR count comes from the row's tmpTotal and is shown only when the card has a
            // groups list, even if that list is empty.
            if (opportunityCard.getGroups() != null) {
                helper.setText(R.id.itemDescTv, String.format(Locale.CHINA,
                        "根据你的所在地和需求标签，为你推荐了%d位HR",
                        rowsBean.getTmpTotal()));
            } else {
                helper.setText(R.id.itemDescTv, "");
            }
        } else {
            helper.setText(R.id.itemNameTv, "");
            helper.setText(R.id.itemDescTv, "");
        }
        // Registered whether or not the card exists, so the filter tap still reaches the host for
        // rows without card data.
        helper.addOnClickListener(R.id.filterTv);
        HorizontalScrollView topGroupHSV = helper.getView(R.id.topGroupHSV);
        LinearLayout topGroupLl = helper.getView(R.id.topGroupLl);
        // Cleared before the visibility check so a hidden strip does not hold stale group views
        // from a recycled holder.
        topGroupLl.removeAllViews();

        if (source == 0 && opportunityCard != null) {
            topGroupHSV.setVisibility(View.VISIBLE);
            List<Circle2JivListBean.FixItemBean> groups = new ArrayList<>();
            // The fixed item always comes first and may be null; the null check in the loop skips
            // it rather than failing.
            groups.add(opportunityCard.getFixItem());
            if (opportunityCard.getGroups() != null) {
                groups.addAll(opportunityCard.getGroups());
            }
            for (int i = 0; i < groups.size(); i++) {
                Circle2JivListBean.FixItemBean groupTopItem = groups.get(i);
                if (groupTopItem != null) {
                    // An empty group id marks the "all groups" entry: it uses the left layout,
                    // loads its image only when a URL exists, and reports an empty id on tap.
                    if (TextUtils.isEmpty(groupTopItem.getPK_OGID())) {
                        View rootView = LayoutInflater.from(mContext)
                                .inflate(R.layout.circle2_jiv_top_item_left, topGroupLl, false);
                        ImageView imageIv = rootView.findViewById(R.id.imageIv);
                        if (!TextUtils.isEmpty(groupTopItem.getImage())) {
                            ImageLoaderHelper.loadUrlImage(mContext,
                                    imageIv,
                                    groupTopItem.getImage());
                        }
                        rootView.setOnClickListener(this::onAllGroupClick);
                        topGroupLl.addView(rootView);
                    } else {
                        View rootView = LayoutInflater.from(mContext)
                                .inflate(R.layout.circle2_jiv_top_item, topGroupLl, false);
                        TextView groupNameTv = rootView.findViewById(R.id.groupNameTv);
                        ImageView groupImageIv = rootView.findViewById(R.id.groupImageIv);
                        // 仅在Android6.0以上的版本才添加蒙层
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // The selected item gets a darker mask: alpha 0x99 is about 60% black,
                            // against 0x33, which is 20% for the others.
                            groupImageIv.setForeground(
                                    new ColorDrawable(Color.parseColor(groupTopItem.selected ? "#99000000" : "#33000000")));
                        }
                        TextView lineLeftTv = rootView.findViewById(R.id.lineLeftTv);
                        TextView lineRightTv = rootView.findViewById(R.id.lineRightTv);
                        groupNameTv.setText(groupTopItem.getName());
                        ImageLoaderHelper.loadUrlImage(mContext,
                                groupImageIv,
                                groupTopItem.getImage());
                        // Only an isHot value of exactly 1 gets the red "热门" badge; every other
                        // value, including 0, shows the yellow "交流" badge.
                        boolean isHot = groupTopItem.getIsHot() == 1;
                        lineLeftTv.setText(isHot ? "热门" : "交流");
                        lineLeftTv.setBackgroundResource(isHot ? R.drawable.left_red_bg : R.drawable.left_yellow_bg);
                        lineRightTv.setText(groupTopItem.getRecommend());
                        rootView.setOnClickListener(v -> onGroupClick(groupTopItem, v));
                        topGroupLl.addView(rootView);
                    }
                }
            }
        } else {
            topGroupHSV.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilt on each bind with a single item whose name text is set to empty; clearing first
     * stops recycled holders from stacking items.
     */
    private void bindStore(BaseViewHolder helper, Circle2JivListBean.RowsBean rowsBean) {
        LinearLayout storeLl = helper.getView(R.id.storeLl);
        storeLl.removeAllViews();
        View rootView = LayoutInflater.from(mContext)
                .inflate(R.layout.store_item_layout, storeLl, false);
        TextView groupNameTv = rootView.findViewById(R.id.groupNameTv);
        groupNameTv.setText("");
        storeLl.addView(rootView);
    }

    private void bindEmpty(BaseViewHolder helper, Circle2JivListBean.RowsBean rowsBean) {

    }

    /**
     * Sends an empty id to mean every group; it does nothing when no listener was passed to the
     * constructor.
     */
    private void onAllGroupClick(View v) {
        if (listener != null) {
            listener.onGroupItemClick("");
        }
    }

    /**
     * Forwards the tapped item's group id, which is non-empty here because only items with an id
     * get this handler.
     */
    private void onGroupClick(Circle2JivListBean.FixItemBean groupTopItem, View v) {
        if (listener != null) {
            listener.onGroupItemClick(groupTopItem.getPK_OGID());
        }
    }

    /**
     * Dispatches on the holder's view type; a type outside the five constants falls through every
     * branch and leaves the recycled views as they were.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, Circle2JivListBean.RowsBean item) {
        if (helper.getItemViewType() == TYPE_20) {
            // 顶部标签
            bindTopGroups(helper, item);
        } else if (helper.getItemViewType() == TYPE_21) {
            // Opportunity
            bindOpportunity(helper, item);
        } else if (helper.getItemViewType() == TYPE_22) {
            // Opportunity card
            bindOpportunityCard(helper, item);
        } else if (helper.getItemViewType() == TYPE_23) {//Store
            bindStore(helper, item);
        } else if (helper.getItemViewType() == TYPE_24) {
            bindEmpty(helper, item);
        }
    }
}
