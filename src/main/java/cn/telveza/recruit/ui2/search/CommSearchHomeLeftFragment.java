/*
 * Shows three tag clouds on the search home page: search history read from SpUtil, plus hot search
 * terms and hot companies fetched from the server. initView draws the history, wires the trash
 * icon to clear it, and starts the hot-keyword request. onFragmentResume redraws the history each
 * time the fragment resumes, so entries saved elsewhere appear without a restart. Tapping any tag
 * casts the host to CommSearchActivity and calls searchContent with the tag text and 0, so this
 * fragment must be hosted by that activity.
 */
package cn.telveza.recruit.ui2.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.bean.CommSearchResultBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.SpUtil;
import cn.telveza.recruit.wigt.CustomLabelLayout;
import cn.telveza.recruit.wigt.CustomLableLayout;
import cn.telveza.recruit.wigt.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommSearchHomeLeftFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.commSearchHistoryFlow)
    FlowLayout commSearchHistoryFlow;
    @BindView(R.id.commSearchHotFlow)
    FlowLayout commSearchHotFlow;
    @BindView(R.id.commCompanyHotFlow)
    FlowLayout commCompanyHotFlow;
    @BindView(R.id.commSearchRubbishIv)
    ImageView commSearchRubbishIv;

    /**
     * Posts to the hot-retrieval endpoint with the map from RequestMapData.singleMap(). One
     * response fills two flows: getSearch() goes to the hot-search flow and getEnterprise() to the
     * company flow. If the bean or its data is null, both flows keep what they showed before. Each
     * render method clears its flow first, so a repeat call replaces tags rather than appending
     * them.
     */
    private void loadHotKeywords() {
        requestData("NoahRecruit/OpenService/V2/WorkPosition/GetAppRetrievalHot", RequestMapData.singleMap(), CommSearchResultBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object object, String method) {
                CommSearchResultBean bean = (CommSearchResultBean) object;
                if (bean != null && bean.getData() != null) {
                    showHotSearches(bean.getData().getSearch());
                    showHotEnterprises(bean.getData().getEnterprise());

                }

            }

            @Override
            public void onFail(int apiErrorCode, String reMsg, boolean checkedErrorCode) {
                // The server message is toasted only when checkedErrorCode is false; when it is
                // true, nothing is shown here.
                if (!checkedErrorCode) {
                    ToastUtils.showToastShort(reMsg);
                }
            }
        });

    }

    public CommSearchHomeLeftFragment() {
        // Required empty public constructor
    }

    /**
     * Both values go into the arguments bundle under ARG_PARAM1 and ARG_PARAM2; param1 is stored
     * with putSerializable and param2 with putString.
     */
    public static CommSearchHomeLeftFragment newInstance(String param1, String param2) {
        CommSearchHomeLeftFragment fragment = new CommSearchHomeLeftFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // History is drawn here once; onFragmentResume draws it again each time the fragment
        // resumes.
        showSearchHistory();
        commSearchRubbishIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing happens only after the user confirms in the two-button dialog;
                // cancelling leaves the stored history untouched.
                DialogUtil.showTwoBtnDialog2(getActivity(), "确认清空搜索记录？", "确定", "取消", new TwoBtnDialogListener.Adapter() {
                    @Override
                    public void positive() {
                        super.positive();
                        // Removes the whole stored string under the history key, so every entry
                        // goes at once.
                        SpUtil.getInstance(getActivity()).remove("COMM_SEARCH_HISTORY_RECORD");
                        View decorView = getActivity().getWindow().getDecorView();
                        // The redraw is posted on the decor view to run 800 ms later. It then
                        // finds no stored string, hides the flow and makes the trash icon
                        // invisible. getActivity() must be non-null when the user confirms.
                        decorView.postDelayed(() -> showSearchHistory(), 800);
                    }
                });
            }
        });

        loadHotKeywords();
    }


    private void onEnterpriseItemClick(final List<String> enterprises, final int pos, View v) {
        ((CommSearchActivity) getActivity()).searchContent(enterprises.get(pos), 0);
    }

    /**
     * Builds one CustomLableLayout tag per company name, with 5 dp right and bottom margins. A
     * null or empty list leaves the flow empty because removeAllViews runs first.
     */
    private void showHotEnterprises(final List<String> enterprises) {
        commCompanyHotFlow.removeAllViews();
        if (enterprises != null && !enterprises.isEmpty()) {
            for (int i = 0; i < enterprises.size(); i++) {
                CustomLableLayout productFlowItem = new CustomLableLayout(getActivity());
                productFlowItem.setTextContent(enterprises.get(i));
                productFlowItem.setTextColor("#666666");
                productFlowItem.setTextSize(getActivity(), getResources().getDimensionPixelSize(R.dimen.font_size_12));
                productFlowItem.setBgDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.comm_search_result_item_bg, getActivity().getTheme()));
                productFlowItem.setItemMargin(0, 0, ConvertUtils.dp2px(5), ConvertUtils.dp2px(5));
                // The loop index i changes on each pass, so it is copied to a final local that the
                // click lambda can capture.
                final int pos = i;
                productFlowItem.setOnClickListener(v -> onEnterpriseItemClick(enterprises, pos, v));
                commCompanyHotFlow.addView(productFlowItem);
            }
        }

    }

    private void onHotSearchItemClick(final List<String> hotSearches, final int pos, View v) {
        ((CommSearchActivity) getActivity()).searchContent(hotSearches.get(pos), 0);

    }

    /**
     * Like the company flow, but uses CustomLabelLayout with an icon and 10 dp margins.
     */
    private void showHotSearches(final List<String> hotSearches) {
        commSearchHotFlow.removeAllViews();
        if (hotSearches != null && !hotSearches.isEmpty()) {
            for (int i = 0; i < hotSearches.size(); i++) {
                CustomLabelLayout productFlowItem = new CustomLabelLayout(getActivity());
                productFlowItem.setTextContent(hotSearches.get(i));
                productFlowItem.setTextColor("#666666");
                productFlowItem.setLogoSize(ConvertUtils.dp2px(12.33f), ConvertUtils.dp2px(12.33f));
                // The first two entries (i = 0 and 1) get the fire icon and the rest get the other
                // icon. For a list of five, tags 0 and 1 show fire and tags 2 to 4 do not.
                productFlowItem.setLogoRes(i < 2 ? R.mipmap.comm_search_suibian_fire : R.mipmap.comm_search_suibian_thundar);
                productFlowItem.setTextSize(getActivity(), getResources().getDimensionPixelSize(R.dimen.font_size_12));
                productFlowItem.setBgDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.comm_search_result_item_bg, getActivity().getTheme()));
                productFlowItem.setItemMargin(0, 0, ConvertUtils.dp2px(10), ConvertUtils.dp2px(10));
                final int pos = i;
                productFlowItem.setOnClickListener(v -> onHotSearchItemClick(hotSearches, pos, v));
                commSearchHotFlow.addView(productFlowItem);
            }
        }
    }

    private void onHistoryItemClick(final List<String> histories, final int pos, View v) {
        ((CommSearchActivity) getActivity()).searchContent(histories.get(pos), 0);

    }

    /**
     * History is one string under "COMM_SEARCH_HISTORY_RECORD", with entries joined by "- telveza
     * -". For example, "java- telveza -android" gives two tags, "java" and "android".
     */
    private void showSearchHistory() {
        // The flow is cleared first so repeated calls on resume do not duplicate tags.
        commSearchHistoryFlow.removeAllViews();
        String str = SpUtil.getInstance(getActivity()).getString("COMM_SEARCH_HISTORY_RECORD");
        // TextUtils.isEmpty is true for both null and "", so a missing key and an empty value both
        // take the else branch.
        if (!TextUtils.isEmpty(str)) {
            commSearchHistoryFlow.setVisibility(View.VISIBLE);
            commSearchRubbishIv.setVisibility(View.VISIBLE);
            // String.split treats the separator as a regex, but it holds no special characters
            // here. Trailing empty pieces are dropped, and a string with no separator gives a
            // single tag.
            String[] strs = str.split("- telveza -");
            // The pieces are copied into a final list so each tag's click lambda can look up its
            // own entry by position.
            final List<String> strArrays = new ArrayList<>();
            strArrays.addAll(Arrays.asList(strs));
            for (int i = 0; i < strArrays.size(); i++) {
                CustomLableLayout productFlowItem = new CustomLableLayout(getActivity());
                productFlowItem.setTextContent(strArrays.get(i));
                productFlowItem.setTextColor("#666666");


                productFlowItem.setTextSize(getActivity(), getResources().getDimensionPixelSize(R.dimen.font_size_12));
                productFlowItem.setBgDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.comm_search_result_item_bg, getActivity().getTheme()));
                productFlowItem.setItemMargin(0, 0, ConvertUtils.dp2px(10), ConvertUtils.dp2px(10));
                final int pos = i;
                productFlowItem.setOnClickListener(v -> onHistoryItemClick(strArrays, pos, v));
                commSearchHistoryFlow.addView(productFlowItem);
            }


        } else {
            // The flow collapses with GONE, while the trash icon uses INVISIBLE and so still takes
            // up its layout space.
            commSearchHistoryFlow.setVisibility(View.GONE);
            commSearchRubbishIv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onFragmentResume(boolean isFirstVisible, boolean isFragmentInvisible) {
        super.onFragmentResume(isFirstVisible, isFragmentInvisible);
        // Redraws history on every resume, so a search saved by the activity shows up when the
        // user returns here.
        showSearchHistory();
    }

    @Override
    protected int getBaseView() {
        return R.layout.fragment_comm_search_home_left;
    }

    @Override
    protected void onRequestSuccess(Object object, String method) {

    }


}
