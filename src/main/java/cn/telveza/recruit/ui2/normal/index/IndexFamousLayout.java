/*
 * Shows ranked groups of enterprises as swipeable pages with a dot indicator. Construction
 * inflates the layout and ties the indicator to the ViewPager. refreshBlockLayout creates the
 * pager adapter on its first non-empty list and afterwards only swaps the adapter's data. Each
 * page shows its group's label in a reason line, the group's first enterprise in a large header
 * and up to four more in smaller slots. Every filled slot opens the enterprise detail screen with
 * that enterprise's id, and pages are rebuilt whenever the data changes because the adapter
 * reports every old page as gone.
 */
package cn.telveza.recruit.ui2.normal.index;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.FamousEnterpriseBean;
import cn.telveza.recruit.bean.job.EnterpriseDTO;
import cn.telveza.recruit.ui.MagicIndicatorStyle;
import cn.telveza.recruit.ui2.normal.detail.EnterpriseDetail2Activity;
import cn.telveza.recruit.util.StringBuilderUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;

import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IndexFamousLayout extends FrameLayout {


    /**
     * One builder shared by every page. It is cleared before each header description is assembled,
     * and its text is copied out with toString before the next page reuses it.
     */
    private final StringBuilderUtil descBuilder = new StringBuilderUtil();
    /**
     * Used to inflate pages, load logos and launch detail screens, and cast to Activity for the
     * launches.
     */
    private final Context context;
    private ViewPager viewPager;
    private MagicIndicator magicIndicator;

    public IndexFamousLayout(@NonNull Context context) {
        this(context, null);
    }

    public IndexFamousLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexFamousLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        View contentView = View.inflate(getContext(), R.layout.layout_index_famous, this);
        viewPager = contentView.findViewById(R.id.famousVp);
        magicIndicator = contentView.findViewById(R.id.famousMagicIndicator);
        // The cast means this layout must be created with an Activity context, or construction
        // throws ClassCastException.
        MagicIndicatorStyle.roundBallMagicIndicator((Activity) getContext(), magicIndicator, 4, viewPager);
    }

    /**
     * Before an adapter exists, a null or empty list is ignored and the pager stays empty. Once an
     * adapter exists, any list replaces its data, including null, which yields zero pages through
     * getCount.
     */
    public void refreshBlockLayout(List<FamousEnterpriseBean.RowsBean> famousEnterpriseBeanDataList) {
        if (viewPager != null) {
            if (viewPager.getAdapter() == null) {
                if (famousEnterpriseBeanDataList != null && !famousEnterpriseBeanDataList.isEmpty()) {
                    viewPager.setAdapter(new FamousAdapter(famousEnterpriseBeanDataList));
                }
            } else {
                ((FamousAdapter) viewPager.getAdapter()).setNewData(famousEnterpriseBeanDataList);
            }
        }
    }

    /**
     * Each page's key is its root view, which isViewFromObject compares by identity and
     * destroyItem removes from the container.
     */
    public class FamousAdapter extends PagerAdapter {

        /**
         * Holds the caller's list as given, so that list is read directly whenever a page is
         * built.
         */
        private List<FamousEnterpriseBean.RowsBean> dataList;

        public FamousAdapter(List<FamousEnterpriseBean.RowsBean> famousEnterpriseList) {
            this.dataList = famousEnterpriseList;
        }

        @Override
        public int getCount() {
            return dataList != null ? dataList.size() : 0;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * Builds the page for the group at position. Every slot view is looked up first, then
         * filled from the group's enterprise list: the first entry goes in the header, and entries
         * two to five go in the four smaller slots.
         */
        @Override
        public @NonNull
        Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The view is inflated without attaching, because it is added to the container
            // explicitly just before being returned.
            View contentView = LayoutInflater.from(context).inflate(R.layout.layout_famous_enterprise_item, container, false);
            RelativeLayout companyTitleLl = contentView.findViewById(R.id.companyTitleLl);
            ImageView famousEntAvatarIv = contentView.findViewById(R.id.famousEntAvatarIv);
            TextView famousCompanyNameTv = contentView.findViewById(R.id.famousCompanyNameTv);
            TextView famousCompanyDescTv = contentView.findViewById(R.id.famousCompanyDescTv);
            TextView famousCountTextTv = contentView.findViewById(R.id.famousCountTextTv);
            TextView famousReasonTv = contentView.findViewById(R.id.famousReasonTv);
            RelativeLayout famousOneRl = contentView.findViewById(R.id.famousOneRl);
            RelativeLayout famousTwoRl = contentView.findViewById(R.id.famousTwoRl);
            RelativeLayout famousThreeRl = contentView.findViewById(R.id.famousThreeRl);
            RelativeLayout famousFourRl = contentView.findViewById(R.id.famousFourRl);
            ImageView famousOneIv = contentView.findViewById(R.id.famousOneIv);
            ImageView famousTwoIv = contentView.findViewById(R.id.famousTwoIv);
            ImageView famousThreeIv = contentView.findViewById(R.id.famousThreeIv);
            ImageView famousFourIv = contentView.findViewById(R.id.famousFourIv);
            TextView famousOneNameTv = contentView.findViewById(R.id.famousOneNameTv);
            TextView famousTwoNameTv = contentView.findViewById(R.id.famousTwoNameTv);
            TextView famousThreeNameTv = contentView.findViewById(R.id.famousThreeNameTv);
            TextView famousFourNameTv = contentView.findViewById(R.id.famousFourNameTv);
            TextView famousOneDescTv = contentView.findViewById(R.id.famousOneDescTv);
            TextView famousTwoDescTv = contentView.findViewById(R.id.famousTwoDescTv);
            TextView famousThreeDescTv = contentView.findViewById(R.id.famousThreeDescTv);
            TextView famousFourDescTv = contentView.findViewById(R.id.famousFourDescTv);

            // ViewPager only asks for positions below getCount, so dataList is non-null and the
            // index is in range here.
            List<EnterpriseDTO> enterpriseList = dataList.get(position).getEnterprise();
            // The reason line is formatted from a string resource with the group's label, and is
            // set even when the group has no enterprises.
            famousReasonTv.setText(getResources().getString(R.string.famous_ranking_reason_text, dataList.get(position).getLabel()));
            // A null or empty list, or a null first entry, leaves the page with the layout's
            // default content and no click listeners. A null first entry also leaves every smaller
            // slot unfilled.
            if (enterpriseList != null && !enterpriseList.isEmpty()) {
                EnterpriseDTO companyOne = enterpriseList.get(0);
                if (companyOne != null) {
                    ImageLoaderHelper.loadEnterpriseLogo(context, famousEntAvatarIv, companyOne.getLogo());
                    famousCompanyNameTv.setText(companyOne.getName());
                    // The count text is the number followed by a fixed three-character suffix, so
                    // a span from 0 to length minus 3 colors only the digits. For a count of 12,
                    // the text has length 5 and the span covers indices 0 to 2, which is "12".
                    SpannableString spannableString = new SpannableString(String.format(Locale.CHINA, "%d个职位", companyOne.getWorkPositionCount()));
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FD7240")), 0, spannableString.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    famousCountTextTv.setText(spannableString);
                    // Cleared first, because the shared builder still holds the previous page's
                    // description.
                    descBuilder.clearContent();
                    descBuilder.appendWithTail(companyOne.getProfession(), " | ").appendWithTail(companyOne.getCapital(), " | ").appendWithTail(companyOne.getScale(), "");
                    descBuilder.cutTail(" | ");
                    famousCompanyDescTv.setText(descBuilder.toString());
                    companyTitleLl.setOnClickListener(v -> {
                        openTopEnterprise(companyOne, v);
                    });

                    // The bound stops at the first five entries, so extra entries are ignored and
                    // shorter lists leave the later slots as inflated. Index i fills slot i with
                    // entry i; for a list of three, i runs 1 and 2, filling slots one and two
                    // only.
                    for (int i = 1; i < Math.min(enterpriseList.size(), 5); i++) {
                        if (i == 1) {
                            EnterpriseDTO companyTwo = enterpriseList.get(1);
                            if (companyTwo != null) {
                                ImageLoaderHelper.loadEnterpriseLogo(context, famousOneIv, companyTwo.getLogo());
                                famousOneNameTv.setText(companyTwo.getName());
                                spannableString = new SpannableString(String.format(Locale.CHINA, "%d个职位", companyTwo.getWorkPositionCount()));
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FD7240")), 0, spannableString.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                famousOneDescTv.setText(spannableString);
                                famousOneRl.setOnClickListener(v -> {
                                    openSecondEnterprise(companyTwo, v);
                                });
                            }
                        } else if (i == 2) {
                            EnterpriseDTO companyThree = enterpriseList.get(2);
                            if (companyThree != null) {
                                ImageLoaderHelper.loadEnterpriseLogo(context, famousTwoIv, companyThree.getLogo());
                                famousTwoNameTv.setText(companyThree.getName());
                                spannableString = new SpannableString(String.format(Locale.CHINA, "%d个职位", companyThree.getWorkPositionCount()));
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FD7240")), 0, spannableString.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                famousTwoDescTv.setText(spannableString);
                                famousTwoRl.setOnClickListener(v -> {
                                    openThirdEnterprise(companyThree, v);
                                });
                            }
                        } else if (i == 3) {
                            EnterpriseDTO companyFour = enterpriseList.get(3);
                            if (companyFour != null) {
                                ImageLoaderHelper.loadEnterpriseLogo(context, famousThreeIv, companyFour.getLogo());
                                famousThreeNameTv.setText(companyFour.getName());
                                spannableString = new SpannableString(String.format(Locale.CHINA, "%d个职位", companyFour.getWorkPositionCount()));
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FD7240")), 0, spannableString.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                famousThreeDescTv.setText(spannableString);
                                famousThreeRl.setOnClickListener(v -> {
                                    openFourthEnterprise(companyFour, v);
                                });
                            }
                        } else {
                            // Reached only when i is 4, the last index the loop bound allows.
                            EnterpriseDTO companyFive = enterpriseList.get(4);
                            if (companyFive != null) {
                                ImageLoaderHelper.loadEnterpriseLogo(context, famousFourIv, companyFive.getLogo());
                                famousFourNameTv.setText(companyFive.getName());
                                spannableString = new SpannableString(String.format(Locale.CHINA, "%d个职位", companyFive.getWorkPositionCount()));
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FD7240")), 0, spannableString.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                famousFourDescTv.setText(spannableString);
                                famousFourRl.setOnClickListener(v -> {
                                    openFifthEnterprise(companyFive, v);
                                });
                            }
                        }
                    }
                }
            }

            // The page must be added to the container here, since the returned view serves as both
            // the page and its key.
            container.addView(contentView);
            return contentView;
        }


        /**
         * Each of the five openers launches the enterprise detail screen with request code -1 and
         * the chosen enterprise's PK_EID.
         */
        private void openTopEnterprise(EnterpriseDTO companyOne, View v) {
            EnterpriseDetail2Activity.launchActivity((Activity) context, -1, companyOne.getPK_EID());
        }

        private void openSecondEnterprise(EnterpriseDTO companyTwo, View v) {
            EnterpriseDetail2Activity.launchActivity((Activity) context, -1, companyTwo.getPK_EID());
        }

        private void openThirdEnterprise(EnterpriseDTO companyThree, View v) {
            EnterpriseDetail2Activity.launchActivity((Activity) context, -1, companyThree.getPK_EID());
        }

        private void openFourthEnterprise(EnterpriseDTO companyFour, View v) {
            EnterpriseDetail2Activity.launchActivity((Activity) context, -1, companyFour.getPK_EID());
        }

        private void openFifthEnterprise(EnterpriseDTO companyFive, View v) {
            EnterpriseDetail2Activity.launchActivity((Activity) context, -1, companyFive.getPK_EID());
        }

        /**
         * No page is ever reported as unchanged, so every notifyDataSetChanged destroys and
         * re-instantiates each page the ViewPager currently holds.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        /**
         * getItemPosition returns POSITION_NONE, so pages already created are rebuilt from the
         * new list along with the count.
         */
        public void setNewData(List<FamousEnterpriseBean.RowsBean> famousEnterpriseBeans) {
            this.dataList = famousEnterpriseBeans;
            notifyDataSetChanged();
        }
    }
}
