/*
 * Fills the company section of an enterprise detail screen. A host calls refresh with a DataBean,
 * and refresh fills the bound views for introduction, address, welfare, top bosses and business
 * info, hiding each section whose data is null or empty. Views are bound by ButterKnife in
 * onCreateView, so refresh depends on that having run, and it returns early while the fragment is
 * not added. Click listeners created inside refresh call the private helpers. These open bottom
 * dialogs through DialogUtil, the map screen, the host activity's address list or a scheme link.
 * The tagJoiner field is shared state, reused for each boss card in turn.
 */
package cn.telveza.recruit.ui2.normal.detail.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.NZPApplication;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.job.EnterpriseDetailBean2;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui2.map.TencentMapActivity;
import cn.telveza.recruit.ui2.normal.detail.EnterpriseDetail2Activity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.viewslib.view.excotextview.ExCoTextView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EnterpriseDetailOneFragment extends Fragment {

    /**
     * These fields are assigned by EnterpriseDetailOneFragment_ViewBinding when onCreateView calls
     * ButterKnife.bind, so they are null before then; refresh reads them without null checks.
     */
    @BindView(R.id.companyWelfareHsv)
    HorizontalScrollView companyWelfareHsv;
    @BindView(R.id.companyWelfareLl)
    LinearLayout companyWelfareLl;
    @BindView(R.id.gongsifuliTv)
    TextView gongsifuliTv;
    @BindView(R.id.addressIntervalLine)
    View addressIntervalLine;
    @BindView(R.id.seeAllAddressTv)
    TextView seeAllAddressTv;
    @BindView(R.id.firstAddressLl)
    LinearLayout firstAddressLl;
    @BindView(R.id.firstAddressTv)
    TextView firstAddressTv;
    @BindView(R.id.enterpriseIntroduceIntervalLine)
    View enterpriseIntroduceIntervalLine;
    @BindView(R.id.enterpriseIntroduceLl)
    LinearLayout enterpriseIntroduceLl;
    @BindView(R.id.productsLl)
    LinearLayout productsLl;
    @BindView(R.id.productsHsv)
    HorizontalScrollView productsHsv;
    @BindView(R.id.topBossLabelHsv)
    HorizontalScrollView topBossLabelHsv;
    @BindView(R.id.topBossLabelTv)
    TextView topBossLabelTv;
    @BindView(R.id.topBossLl)
    LinearLayout topBossLl;
    @BindView(R.id.netProductsHsv)
    HorizontalScrollView netProductsHsv;
    @BindView(R.id.netProductsTv)
    TextView netProductsTv;
    @BindView(R.id.netProductsLl)
    LinearLayout netProductsLl;
    @BindView(R.id.busiInfoLl)
    LinearLayout busiInfoLl;
    @BindView(R.id.busiInfoTv)
    TextView busiInfoTv;
    @BindView(R.id.lookOtherFkInfoTv)
    TextView lookOtherFkInfoTv;

    /**
     * Argument keys; newInstance writes them into the bundle and onCreate reads them back under
     * the same names.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * One builder is shared by every boss card in refresh. It is cleared before each boss, and its
     * text is copied into a String before the next boss starts, so each card's click listener
     * keeps its own certification text.
     */
    final StringBuilderUtil tagJoiner = new StringBuilderUtil();

    /**
     * Launches the map screen only when both coordinates are strictly positive; a bean with a zero
     * or negative latitude or longitude makes the tap do nothing. The view argument is not read.
     */
    private void openMap(EnterpriseDetailBean2.EnterpriseBean enterpriseBean, View targetView) {
        if (enterpriseBean.getLatitude() > 0 && enterpriseBean.getLongitude() > 0) {
            TencentMapActivity.launchActivity(getActivity(), -1, enterpriseBean.getLatitude(), enterpriseBean.getLongitude(), enterpriseBean.getAddress(), "");
        }
    }

    private void showAllAddress(String address, View targetView) {
        // The call is dropped when the host is gone or finishing, or when the joined address is
        // empty.
        if (getActivity() == null || getActivity().isFinishing() || TextUtils.isEmpty(address)) {
            return;
        }
        // The single joined address is wrapped in a one-element list. The host must be an
        // EnterpriseDetail2Activity, otherwise the cast throws ClassCastException.
        List<String> urls = new ArrayList<>();
        urls.add(String.format(Locale.CHINA, "%s", address));
        ((EnterpriseDetail2Activity) getActivity()).openAllAddress(urls);
    }

    /**
     * Receives the whole welfare list, so tapping any welfare chip opens a dialog listing all of
     * them.
     */
    private void showWelfareDialog(List<EnterpriseDetailBean2.WelfareBean> welfares, View view) {
        DialogUtil.showBottomDialog(getActivity(), R.layout.dialog_welfare_layout
                , false, new DialogUtil.BottomDialogProvider() {
                    @Override
                    public void onDialogShow(View contentView, Dialog alertDialog) {
                        ImageView closeIv = (ImageView) contentView.findViewById(R.id.welfareCloseIv);
                        closeIv.setOnClickListener(v -> alertDialog.dismiss());

                        final LinearLayout containerLl = (LinearLayout) contentView.findViewById(R.id.contentLl);
                        // Clearing first leaves exactly one row per non-null welfare bean; null
                        // entries are skipped.
                        containerLl.removeAllViews();
                        for (int i = 0; i < welfares.size(); i++) {
                            EnterpriseDetailBean2.WelfareBean welfareBean = welfares.get(i);
                            if (welfareBean != null) {
                                View itemContainerView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_welfare_item, containerLl, false);
                                ImageView itemAvatarIv = (ImageView) itemContainerView.findViewById(R.id.welfareAvatarIv);
                                TextView itemTitleTv = (TextView) itemContainerView.findViewById(R.id.welfareTitleTv);
                                TextView itemDescTv = (TextView) itemContainerView.findViewById(R.id.welfareDescTv);

                                ImageLoaderHelper.loadUrlImage(getActivity(), itemAvatarIv, welfareBean.getLogoUrl());
                                itemTitleTv.setText(welfareBean.getWelfareName());
                                // The description is set to an empty string instead of keeping the
                                // layout's default text.
                                itemDescTv.setText("");

                                containerLl.addView(itemContainerView);
                            }
                        }
                    }

                    @Override
                    public void onDialogClosed(View contentView, Dialog alertDialog) {

                    }
                });
    }

    /**
     * Takes the certification string already built for the card, so the dialog and the card show
     * the same text.
     */
    private void showBossDialog(EnterpriseDetailBean2.TopBossBean topBossBean, final String certification, View view) {
        DialogUtil.showBottomDialog(getActivity(), R.layout.dialog_boss_layout, new DialogUtil.BottomDialogProvider() {
            @Override
            public void onDialogShow(View contentView, Dialog alertDialog) {
                ImageView closeIv = (ImageView) contentView.findViewById(R.id.dialogBossCloseIv);
                closeIv.setOnClickListener(v -> alertDialog.dismiss());

                ImageView bossAvatarIv = (ImageView) contentView.findViewById(R.id.dialogBossAvatarIv);
                TextView bossNameTv = (TextView) contentView.findViewById(R.id.dialogBossNameTv);
                TextView bossCertificationTv = (TextView) contentView.findViewById(R.id.dialogBossPositionTv);

                TextView bossDescTv = (TextView) contentView.findViewById(R.id.dialogBossDescTv);

                ImageLoaderHelper.loadBossPortraitSquare(getActivity(), bossAvatarIv, topBossBean.getLogo());
                bossNameTv.setText(topBossBean.getName());
                bossCertificationTv.setText(certification);
                bossDescTv.setText(topBossBean.getIntro());
            }

            @Override
            public void onDialogClosed(View contentView, Dialog alertDialog) {

            }
        });
    }

    /**
     * Hands the business-info URL to SchemeFilterActivity; the view argument is not read.
     */
    private void openBusinessInfo(EnterpriseDetailBean2.BusinessInfoBean infoBean, View targetView) {
        SchemeFilterActivity.launchActivity(getActivity(), -1, infoBean.getAqcUrl());
    }


    /**
     * The strings go into the arguments bundle so they survive recreation, where the system calls
     * the empty constructor and onCreate reads them back.
     */
    public static EnterpriseDetailOneFragment newInstance(String param1, String param2) {
        EnterpriseDetailOneFragment fragment = new EnterpriseDetailOneFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public EnterpriseDetailOneFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the constructor is called directly; both fields then stay
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.enterprise_detail_one, container, false);
        // Binding here fills every @BindView field, so refresh must not be called before
        // onCreateView.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Rebuilds every section from dataBean, which must be non-null. Each list section calls
     * removeAllViews before adding, so a second refresh replaces rows instead of appending
     * duplicates.
     */
    public void refresh(EnterpriseDetailBean2.DataBean dataBean) {
        // Before attachment, getResources throws and getActivity is null, so the whole update is
        // skipped.
        if (!isAdded()) {
            return;
        }
        EnterpriseDetailBean2.EnterpriseBean enterpriseBean = dataBean.getEnterprise();
        // A null enterprise leaves the introduction, address and welfare sections as they were;
        // the boss and business sections are still updated.
        if (enterpriseBean != null) {
            //公司介绍
            if (!TextUtils.isEmpty(enterpriseBean.getRecommend())) {
                enterpriseIntroduceLl.setVisibility(View.VISIBLE);
                enterpriseIntroduceIntervalLine.setVisibility(View.VISIBLE);
                enterpriseIntroduceLl.removeAllViews();
                enterpriseIntroduceLl.setOrientation(LinearLayout.VERTICAL);

                // The introduction is folded to four lines with a tappable fold/expand tip. A new
                // view is built on each refresh after the old one is removed.
                ExCoTextView comInfoEx = new ExCoTextView(getActivity());
                // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX keeps the size
                // from being scaled a second time.
                comInfoEx.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_size_13));
                comInfoEx.setShowMaxLine(4);
                comInfoEx.setLineSpacing(10, comInfoEx.getLineSpacingMultiplier());
                comInfoEx.setShowTipAfterExpand(true);
                comInfoEx.setFoldText("展开");
                comInfoEx.setExpandText("收起");
                comInfoEx.setTextColor(getResources().getColor(R.color.common_dark_text_color));
                comInfoEx.setTipClickable(true);
                comInfoEx.setTipColor(getResources().getColor(R.color.main_blue_color));

                comInfoEx.setText(enterpriseBean.getRecommend());

                comInfoEx.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                comInfoEx.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

                enterpriseIntroduceLl.addView(comInfoEx);
            } else {
                enterpriseIntroduceLl.setVisibility(View.GONE);
                enterpriseIntroduceIntervalLine.setVisibility(View.GONE);
            }

            //企业地址
            String address = StringUtil.emptyOther(enterpriseBean.getProvince(), "") +
                    StringUtil.emptyOther(enterpriseBean.getCity(), "") +
                    StringUtil.emptyOther(enterpriseBean.getDistrict(), "") +
                    StringUtil.emptyOther(enterpriseBean.getAddress(), "");
            // The address joins province, city, district and street with no separator, each passed
            // through emptyOther with an empty fallback; for example parts A, B, C and D give
            // ABCD. The row and its divider hide only when the joined string is empty.
            firstAddressLl.setVisibility(!TextUtils.isEmpty(address) ? View.VISIBLE : View.GONE);
            addressIntervalLine.setVisibility(!TextUtils.isEmpty(address) ? View.VISIBLE : View.GONE);
            firstAddressTv.setText(String.format(Locale.CHINA, "%s", address));
            // The lambda parameters shadow the fields of the same name. Both listeners capture
            // this refresh's bean and address, and a later refresh replaces them.
            firstAddressTv.setOnClickListener(firstAddressTv -> openMap(enterpriseBean, firstAddressTv));
            seeAllAddressTv.setOnClickListener(seeAllAddressTv -> showAllAddress(address, seeAllAddressTv));

            //企业福利
            final List<EnterpriseDetailBean2.WelfareBean> welfareBeans = enterpriseBean.getWelfare();
            // A null or empty welfare list hides both the label and the scroller.
            if (welfareBeans == null || welfareBeans.isEmpty()) {
                gongsifuliTv.setVisibility(View.GONE);
                companyWelfareHsv.setVisibility(View.GONE);
            } else {
                gongsifuliTv.setVisibility(View.VISIBLE);
                companyWelfareHsv.setVisibility(View.VISIBLE);
                companyWelfareLl.removeAllViews();

                // A single listener serves all chips, since each one opens the same full-list
                // dialog.
                View.OnClickListener onCompanyWelfareClickListener = v -> showWelfareDialog(welfareBeans, v);
                for (int i = 0; i < welfareBeans.size(); i++) {
                    EnterpriseDetailBean2.WelfareBean welfareBean = welfareBeans.get(i);

                    View companyWelfareContainerView = LayoutInflater.from(getContext()).inflate(R.layout.enterprise_detail2_welfare_list, companyWelfareLl, false);

                    QMUIFrameLayout itemFl = (QMUIFrameLayout) companyWelfareContainerView.findViewById(R.id.shadow_fl);
                    itemFl.setRadiusAndShadow(ConvertUtils.dp2px(5), getResources().getColor(R.color.common_gray_shadow_color), 0.3f);
                    itemFl.setShadowElevation(ConvertUtils.dp2px(5));

                    ImageView itemIconIv = (ImageView) companyWelfareContainerView.findViewById(R.id.welfareItemIv);
                    TextView itemWelfareTv = (TextView) companyWelfareContainerView.findViewById(R.id.welfareItemTv);

                    itemWelfareTv.setText(welfareBean.getWelfareName());
                    // Glide is skipped once the host is finishing, because Glide.with on a
                    // destroyed activity throws.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        Glide.with(getActivity()).load(welfareBean.getLogoUrl()).into(itemIconIv);
                    }
                    companyWelfareContainerView.setOnClickListener(onCompanyWelfareClickListener);
                    companyWelfareLl.addView(companyWelfareContainerView);
                }
            }
        }

        //企业老板
        final List<EnterpriseDetailBean2.TopBossBean> topBossBeans = dataBean.getTopBoss();
        // A null or empty boss list hides both the label and the scroller, leaving any old cards
        // in topBossLl unseen.
        if (topBossBeans == null || topBossBeans.isEmpty()) {
            topBossLabelTv.setVisibility(View.GONE);
            topBossLabelHsv.setVisibility(View.GONE);
        } else {
            topBossLabelTv.setVisibility(View.VISIBLE);
            topBossLabelHsv.setVisibility(View.VISIBLE);
            topBossLl.removeAllViews();

            for (int i = 0; i < topBossBeans.size(); i++) {
                EnterpriseDetailBean2.TopBossBean topBossBean = topBossBeans.get(i);
                View topBossContainerView = LayoutInflater.from(getContext()).inflate(R.layout.enterprise_detail2_top_boss, topBossLl, false);

                QMUIRadiusImageView bossAvatarIv = (QMUIRadiusImageView) topBossContainerView.findViewById(R.id.bossAvatarIv);
                TextView bossNameTv = (TextView) topBossContainerView.findViewById(R.id.bossNameTv);
                TextView bossPositionTv = (TextView) topBossContainerView.findViewById(R.id.bossPositionTv);

                TextView bossDescTv = (TextView) topBossContainerView.findViewById(R.id.bossDescTv);

                ImageLoaderHelper.loadBossPortraitSquare(getActivity(), bossAvatarIv, topBossBean.getLogo());
                bossNameTv.setText(topBossBean.getName());
                // clearContent keeps the previous boss's tags out of this one. Each tag is passed
                // to appendWithTail with '&', then cutTail('&') runs once after the loop. getTags
                // must not return null.
                tagJoiner.clearContent();
                for (int index = 0; index < topBossBean.getTags().size(); index++) {
                    String tag = topBossBean.getTags().get(index);
                    tagJoiner.appendWithTail(tag, "&");
                }
                tagJoiner.cutTail("&");
                final String certification = tagJoiner.toString();
                bossPositionTv.setText(certification);
                bossDescTv.setText(topBossBean.getIntro());
                topBossContainerView.setOnClickListener(v -> showBossDialog(topBossBean, certification, v));

                // Each card gets a fixed width of the screen width minus 60dp, which overrides the
                // MATCH_PARENT passed to the constructor. For example, a 1080px screen at 3x
                // density gives 1080 - 180 = 900px.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.width = NZPApplication.SCREEN_WIDTH - ConvertUtils.dp2px(60);

                topBossLl.addView(topBossContainerView, params);
            }
        }

        // Both product sections are hidden whatever the data holds.
        productsHsv.setVisibility(View.GONE);
        netProductsHsv.setVisibility(View.GONE);

        final EnterpriseDetailBean2.BusinessInfoBean busiBusinessInfoBean = dataBean.getBusinessInfo();
        // Without business info the section is removed. The link row is set INVISIBLE rather than
        // GONE, so it still takes up its space.
        if (busiBusinessInfoBean == null) {
            busiInfoTv.setVisibility(View.GONE);
            busiInfoLl.setVisibility(View.GONE);
            lookOtherFkInfoTv.setVisibility(View.INVISIBLE);
        } else {
            busiInfoTv.setVisibility(View.VISIBLE);
            busiInfoLl.setVisibility(View.VISIBLE);
            // Inflated with a null parent, and attached only after its fields are filled at the
            // end of this block.
            View busiContainerView = View.inflate(getActivity(), R.layout.enterprise_bottom_busi_info, null);

            busiInfoLl.removeAllViews();
            TextView eNameTv = (TextView) busiContainerView.findViewById(R.id.eNameTv);
            TextView busiTimeTv = (TextView) busiContainerView.findViewById(R.id.foundTimeTv);
            TextView busiMoneyTv = (TextView) busiContainerView.findViewById(R.id.busiMoneyTv);
            TextView legalPersonTv = (TextView) busiContainerView.findViewById(R.id.lowManTv);
            ImageView busiInfoIv = (ImageView) busiContainerView.findViewById(R.id.infoFromIv);
            // This local busiInfoTv shadows the field of the same name. Inside this block it is
            // the source text in the inflated layout, not the section label.
            TextView busiInfoTv = (TextView) busiContainerView.findViewById(R.id.aqcSourceTv);

            // Any exception while filling is only printed. The row is still added below, possibly
            // only partly filled.
            try {
                EnterpriseDetailBean2.EnterpriseBean furnishedEnterpriseBean = dataBean.getEnterprise();
                if (furnishedEnterpriseBean != null) {
                    eNameTv.setText(furnishedEnterpriseBean.getName());
                }
                busiTimeTv.setText(busiBusinessInfoBean.getStartDate());
                busiMoneyTv.setText(busiBusinessInfoBean.getRegCapital());
                legalPersonTv.setText(busiBusinessInfoBean.getLegalPerson());
                busiInfoTv.setText(busiBusinessInfoBean.getAqcSource());

                lookOtherFkInfoTv.setVisibility(View.VISIBLE);
                // A count of zero or less is shown as 0.
                final String itemCount = dataBean.getItemCount() <= 0 ? "0" : String.valueOf(dataBean.getItemCount());
                StringBuilder lookInfoBuilder = new StringBuilder();
                lookInfoBuilder.append(String.format(Locale.CHINA, "查看%s项企业详情数据", itemCount));

                SpannableString itemCountSpannable = new SpannableString(lookInfoBuilder.toString());
                // The span starts at index 2, after the two-character prefix of the format string,
                // and covers the count's digits. For a count of 15 it colors characters 2 and 3
                // (end index 4, exclusive).
                itemCountSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#3476FE")), 2, itemCount.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                lookOtherFkInfoTv.setText(itemCountSpannable);
                lookOtherFkInfoTv.setOnClickListener(view -> openBusinessInfo(busiBusinessInfoBean, view));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Added after removeAllViews above, so the container holds only this one row.
            busiInfoLl.addView(busiContainerView);
        }

        dataBean.getHRHeadPortraits();

    }


}
