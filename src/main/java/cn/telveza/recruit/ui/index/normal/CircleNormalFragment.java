/*
 * Shows the circle home page: a pull-to-refresh screen with a hot topic label area above a child
 * feed fragment. When the view is created, it embeds the feed fragment and requests hot subjects.
 * For normal users it also requests an activity popup. Both answers come back through
 * onRequestSuccess, which tells them apart by URL. Hot subjects are rebuilt as tappable labels in
 * a FlowLayout inside the collapsible layout, and after layout the area is sized to show at most
 * two lines until expanded. Pulling to refresh requests hot subjects again and refreshes the feed
 * fragment.
 */
package cn.telveza.recruit.ui.index.normal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.constant.AppConstants;
import cn.telveza.recruit.bean.circle.CircleHomeActivityBean;
import cn.telveza.recruit.bean.circle.CircleHotSubjectBean;
import cn.telveza.recruit.fragment.BaseFragment;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.circle.CircleHotTopicListActivity;
import cn.telveza.recruit.ui.circle.SearchCircleActivity;
import cn.telveza.recruit.ui.circle.dialog.CirclePublishDialog;
import cn.telveza.recruit.ui.circle.me.CircleMinePublicListActivity;
import cn.telveza.recruit.viewslib.viewgroup.ExCoLinearLayout;
import cn.telveza.recruit.wigt.CustomLableLayout;
import cn.telveza.recruit.wigt.CustomSearchLayout;
import cn.telveza.recruit.wigt.SaveUserData;
import cn.telveza.recruit.wigt.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class CircleNormalFragment extends BaseFragment {

    @BindView(R.id.circle_search)
    CustomSearchLayout circleSearch;
    @BindView(R.id.index_circle_root_srl)
    SwipeRefreshLayout indexCircleRootSrl;
    @BindView(R.id.message_notification_iv)
    ImageView message_notification_iv;
    @BindView(R.id.top_switcher_iv)
    ImageView topSwitcherIv;
    @BindView(R.id.hot_recommend_view)
    View hotRecommendView;
    @BindView(R.id.hot_recommend_ll)
    LinearLayout hotRecommendLl;
    @BindView(R.id.hot_recommend_rl)
    RelativeLayout hotRecommendRl;
    @BindView(R.id.circle_top_exco_layout)
    ExCoLinearLayout circleTopExcoLayout;
    @BindView(R.id.fragment_circle_container)
    FrameLayout fragmentCircleContainer;
    /**
     * Assigned in onCreateView and used by refreshAll, so it is null until the view exists.
     */
    private DynamicRecommendFragment recommendFragment;
    /**
     * Backing list for the hot topic labels. It is cleared and refilled on each successful hot
     * subject response, and label click handlers read it again when tapped.
     */
    List<CircleHotSubjectBean.DataBean> hotSubjects = new ArrayList<>();

    /**
     * Bundle keys shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String firstArg;
    private String secondArg;


    public CircleNormalFragment() {
        // Required empty public constructor
    }

    /**
     * Reached only from the swipe listener set in onViewCreated, which runs after onCreateView has
     * assigned recommendFragment. The spinner is stopped later by the hot subject response or
     * failure, not here.
     */
    private void refreshAll() {
        requestHotSubjects();
        recommendFragment.onRefresh();
    }

    /**
     * Both requests are matched to their answers by URL in onRequestSuccess and onRequestFail, so
     * these URL strings must stay identical to the ones compared there.
     */
    private void requestActivityPop() {
        this.requestData("https://api.recruit.example/Activity/OpenService/V1/CircleActivity/ActivityPop",
                RequestMapData.singleMap(), CircleHomeActivityBean.class, "");
    }
    private void requestHotSubjects() {
        this.requestData("https://api.recruit.example/Circle/OpenService/V1/Retrieval/GetHotSubject",
                RequestMapData.singleMap(), CircleHotSubjectBean.class, "");
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CircleNormalFragment.
     */
    public static CircleNormalFragment newInstance(String param1, String param2) {
        // Arguments go in a Bundle rather than fields so Android can restore them when it
        // recreates the fragment through the empty constructor.
        CircleNormalFragment fragment = new CircleNormalFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without newInstance there are no arguments, and both values stay null.
        if (getArguments() != null) {
            firstArg = getArguments().getString(ARG_PARAM1);
            secondArg = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_index_circle, container, false);
        ButterKnife.bind(this, inflate);
        // A new feed fragment is built each time the view is created and replaces whatever the
        // container held, so the field points at the one on screen.
        recommendFragment = DynamicRecommendFragment.newInstance(
                AppConstants.Circle.CIRCLE_DATA_TYPE_NORMAL,
                "",
                true,
                AppConstants.Circle.PUBLISH_FROM_HOME);
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_circle_container, recommendFragment).commit();
        requestHotSubjects();

        // The popup is requested only when SaveUserData reports a normal user; otherwise
        // activityBean stays null and no dialog appears.
        if (SaveUserData.getInstance().isNormalUser()) {
            requestActivityPop();
        }
        return inflate;
    }

    /**
     * Last activity popup response, kept after the dialog is shown; null until one arrives.
     */
    private CircleHomeActivityBean activityBean;

    @Override
    protected void onRequestFail(String url, String msg) {
        super.onRequestFail(url, msg);
        // BaseFragment passes the error message first and the request URL second.
        if ("https://api.recruit.example/Circle/OpenService/V1/Retrieval/GetHotSubject".equals(msg)) {
            // Only a failed hot subject request ends the refresh spinner; a failed popup request
            // leaves it unchanged.
            indexCircleRootSrl.setRefreshing(false);
        }
    }

    @Override
    protected void onRequestSuccess(Object result, String url) {

        // Responses can arrive after the user has left, so view updates are skipped when the
        // activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (url.equals("https://api.recruit.example/Circle/OpenService/V1/Retrieval/GetHotSubject")) {
            // The spinner is stopped before any data check, so it also ends on an empty or null
            // answer.
            indexCircleRootSrl.setRefreshing(false);
            CircleHotSubjectBean circleHotSubjectBean = (CircleHotSubjectBean) result;
            if (circleHotSubjectBean != null && circleHotSubjectBean.getData() != null) {
                // Old labels and data are removed first so a refresh replaces them instead of
                // appending. This also runs when the new list turns out to be empty.
                hotSubjects.clear();
                circleTopExcoLayout.removeAllViews();
                hotSubjects.addAll(circleHotSubjectBean.getData());
                // An empty list hides the whole section and returns before any FlowLayout is
                // built.
                if (hotSubjects.isEmpty()) {
                    hotRecommendLl.setVisibility(View.GONE);
                    topSwitcherIv.setVisibility(View.GONE);
                    hotRecommendView.setVisibility(View.GONE);
                    return;
                } else {
                    hotRecommendLl.setVisibility(View.VISIBLE);
                    topSwitcherIv.setVisibility(View.VISIBLE);
                    hotRecommendView.setVisibility(View.VISIBLE);
                }

                // All labels go into one FlowLayout, which becomes the only child of
                // circleTopExcoLayout.
                FlowLayout flowLayout = new FlowLayout(getContext());
                flowLayout.setDividerColor(0);
                for (int i = 0; i < hotSubjects.size(); i++) {
                    CustomLableLayout customLableLayout = new CustomLableLayout(getContext());
                    // Activity subjects show red text with a hot icon and no prefix. Other
                    // subjects show green text with a leading #, so Jobs becomes #Jobs. In both
                    // cases the click handler passes the bare subject.
                    if (hotSubjects.get(i).isActivity()) {
                        customLableLayout.setTextColor("#FD4A4B");
                        customLableLayout.setLabName(hotSubjects.get(i).getSubject());
                        customLableLayout.drawableLeftRes(R.drawable.circle_hot);
                        customLableLayout.setLabelBackground(R.drawable.shape_corner_bg_searchview3);
                    } else {
                        customLableLayout.setTextColor("#50AF7E");
                        String subject ="#"+ hotSubjects.get(i).getSubject();
                        customLableLayout.setLabName(subject);
                        customLableLayout.setLabelBackground(R.drawable.shape_corner_bg_searchview2);
                    }
                    // The lambda needs an effectively final copy of i. It looks up hotSubjects at
                    // tap time, so it reads whatever list is current then.
                    int finalI = i;

                    customLableLayout.setOnClickListener(v -> {
                        CircleHotTopicListActivity.launchActivity(getActivity(),
                                hotSubjects.get(finalI).getSubject());
                    });
                    flowLayout.addView(customLableLayout);
                }

                circleTopExcoLayout.addView(flowLayout);
                // Ties topSwitcherIv to expanding and collapsing, with up and down arrow images.
                // updateTopLayoutState may later turn this binding off.
                circleTopExcoLayout.bindExpandButton(topSwitcherIv, R.mipmap.round_up_arrow_icon, R.mipmap.round_down_arrow_icon);
                // The line count and child heights are known only after layout, so sizing the area
                // waits for a global layout pass. The listener receives this fragment and the
                // FlowLayout.
                flowLayout.getViewTreeObserver().addOnGlobalLayoutListener(new FlowLayoutLayoutListener(this,flowLayout));
            } else {
                // A null response or null data hides the section like an empty list does, but the
                // old labels and hotSubjects stay in place.
                hotRecommendLl.setVisibility(View.GONE);
                topSwitcherIv.setVisibility(View.GONE);
                hotRecommendView.setVisibility(View.GONE);
            }
        }else if(url.equals("https://api.recruit.example/Activity/OpenService/V1/CircleActivity/ActivityPop")){
            activityBean = (CircleHomeActivityBean) result;
            // The dialog opens only when data is present and carries a non-empty image URL.
            if(activityBean != null&&activityBean.getData() != null&&!TextUtils.isEmpty(activityBean.getData().getImage())){
                showActivityDialog(activityBean.getData());
            }
        }


    }

    @OnClick({R.id.circle_search, R.id.message_notification_iv})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.circle_search:
                // When visitorGoLogin returns true, the search page is not opened.
                if(visitorGoLogin(getContext())) return;
                gotoActivity(getActivity(), SearchCircleActivity.class);
                break;
            case R.id.message_notification_iv:
                // The message icon opens the list directly, with this fragment and 0, and has no
                // login check.
                CircleMinePublicListActivity.launchActivity(this,0);
                break;
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listener is set here because the bound fields already exist by this point.
        indexCircleRootSrl.setOnRefreshListener(() -> {
            refreshAll();
        });
    }

    /**
     * Adjusts the collapsible hot topic area to the number of label lines.
     */
    void updateTopLayoutState(FlowLayout flowLayout) {
        // With more than two lines, the area collapses to two label lines and shows the toggle
        // arrow. With one or two lines, it is fully expanded and the toggle is hidden. The limit
        // is two label heights plus a dimension offset, or one height plus half the offset. For
        // example, with 83 px labels and a 10 px offset, three lines give 2 × 83 + 10 = 176. A
        // line count of 0 matches no branch and changes nothing.
        final int lineCount = flowLayout.getLineCount();
        int dimensionPixelOffset = flowLayout.getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_5_dp);
        // Fallback used when the FlowLayout has no children. Otherwise the first child's height
        // stands for every label line.
        int childHeight = 83;

        if (flowLayout.getChildCount() > 0) {
            View child = flowLayout.getChildAt(0);
            childHeight = child.getHeight();
        }
        if (lineCount > 2) {
            circleTopExcoLayout.setVisibility(View.VISIBLE);
            circleTopExcoLayout.setLimitHeight(2 * childHeight + dimensionPixelOffset);
            // The area starts collapsed, so the arrow shows the down image.
            circleTopExcoLayout.setIsExpand(false);
            topSwitcherIv.setVisibility(View.VISIBLE);
            topSwitcherIv.setImageDrawable(flowLayout.getResources().getDrawable(R.mipmap.round_down_arrow_icon));
            circleTopExcoLayout.setBindExpandButtonEnable(true);
            hotRecommendRl.setVisibility(View.VISIBLE);
            hotRecommendView.setVisibility(View.VISIBLE);
        } else if (lineCount == 2) {
            circleTopExcoLayout.setVisibility(View.VISIBLE);
            circleTopExcoLayout.setLimitHeight(2 * childHeight + dimensionPixelOffset);
            circleTopExcoLayout.setIsExpand(true);
            circleTopExcoLayout.setBindExpandButtonEnable(false);
            topSwitcherIv.setVisibility(View.GONE);
            hotRecommendRl.setVisibility(View.VISIBLE);
            hotRecommendView.setVisibility(View.VISIBLE);
        } else if (lineCount == 1) {
            circleTopExcoLayout.setVisibility(View.VISIBLE);
            circleTopExcoLayout.setLimitHeight(childHeight + dimensionPixelOffset / 2);
            circleTopExcoLayout.setIsExpand(true);
            circleTopExcoLayout.setBindExpandButtonEnable(false);
            topSwitcherIv.setVisibility(View.GONE);
            hotRecommendRl.setVisibility(View.VISIBLE);
            hotRecommendView.setVisibility(View.VISIBLE);
        }
    }

    private void showActivityDialog(CircleHomeActivityBean.DataBean dataBean) {
        if(dataBean == null){
            return;
        }

        CirclePublishDialog circleActivityDialog = new CirclePublishDialog();
        Bundle bundle = new Bundle();
        // The popup image URL reaches the dialog under the key share_dialog_bg_url.
        bundle.putString("share_dialog_bg_url",dataBean.getImage());
        circleActivityDialog.setArguments(bundle);
        // The listener receives both this fragment and the popup data.
        circleActivityDialog.setCirclePublishListener(new CirclePublishShareListener(this, dataBean));
        // The dialog is shown through the child fragment manager under a fixed tag.
        circleActivityDialog.show(getChildFragmentManager(), "circle_home_activity_dialog");

    }
}
