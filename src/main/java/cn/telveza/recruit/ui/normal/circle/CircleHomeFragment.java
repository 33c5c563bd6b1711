/*
 * Shows a circle home screen made of two pages in a ViewPager, a stream page and a ranking page,
 * with tabs above them. onCreateView inflates and binds the layout and refills the page and title
 * lists. onViewCreated then hands those lists to the title bar, which builds the option menus and
 * a tab indicator through CircleFragHelper, and to the pager adapter. Last, it asks the server for
 * a current activity popup, but only for normal users. The publish button checks for a cached
 * draft and then opens a pre-publish dialog.
 */
package cn.telveza.recruit.ui.normal.circle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.PubDraftBean;
import cn.telveza.recruit.bean.circle.CircleHomeActivityBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.adapter.FragAdapter;
import cn.telveza.recruit.ui.comm.ad.LaunchResHelper;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.normal.circle.dialog.CirclePublishDialog;
import cn.telveza.recruit.ui2.circle2.Circle2PubActivity;
import cn.telveza.recruit.viewslib.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

@Deprecated
public class CircleHomeFragment extends BaseFragment {
    @BindView(R.id.title_bar)
    NoahTitleBarLayout titleBar;
    @BindView(R.id.rolling_vp)
    ViewPager rollingVp;
    /**
     * fragments and tabTitles are parallel lists, so tabTitles.get(i) labels fragments.get(i);
     * both are filled in onCreateView before onViewCreated hands them to the indicator and the
     * adapter.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> tabTitles = new ArrayList<>();

    /**
     * Bundle keys under which newInstance stores its two string arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * 发布的状态（0：为无草稿/1：存在草稿）
     */
    private int draftExists;

    public CircleHomeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CircleHomeFragment.
     */
    public static CircleHomeFragment newInstance(String param1, String param2) {
        // The arguments go into a Bundle through setArguments, so they are kept when the system
        // recreates the fragment with the empty constructor.
        CircleHomeFragment fragment = new CircleHomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The base-class success hook does nothing here; requestActivityPop handles its own response
     * through its own callback.
     */
    @Override
    protected void onRequestSuccess(Object bean, String requestTag) {

    }

    /**
     * Users for whom SaveUserData reports false never send the popup request, so they never see
     * the dialog.
     */
    private void loadActivityPopIfNormalUser() {
        boolean isNormalUser = SaveUserData.getInstance().isNormalUser();
        if (isNormalUser) {
            requestActivityPop();
        }
    }

    /**
     * Holds the most recent popup response; it is overwritten on every successful request.
     */
    private CircleHomeActivityBean activityBean;

    /**
     * Passes the image URL to the dialog under the argument key "share_dialog_bg_url". Null data
     * returns without showing anything.
     */
    private void showActivityDialog(final CircleHomeActivityBean.DataBean data) {
        if (data == null)
            return;

        CirclePublishDialog circlePublishDialog = new CirclePublishDialog();
        Bundle bundle = new Bundle();
        bundle.putString("share_dialog_bg_url", data.getImage());
        circlePublishDialog.setArguments(bundle);

        circlePublishDialog.setCirclePublishListener(new CirclePublishDialog.CirclePublishListener() {
            @Override
            public void close() {
            }

            @Override
            public void share() {
                // The share action opens the link through SchemeFilterActivity only when the link
                // is non-empty; otherwise the tap does nothing, and closing the dialog does
                // nothing either.
                if (!TextUtils.isEmpty(data.getLinkUrl()))
                    SchemeFilterActivity.launchActivity(getActivity(), -1, data.getLinkUrl());
            }
        });

        // The dialog belongs to the child fragment manager, so it is tied to this fragment rather
        // than to the activity.
        circlePublishDialog.show(getChildFragmentManager(), "circle_home_activity_dialog");
    }

    /**
     * The dialog appears only when the response, its data and its image are all present. A missing
     * image shows nothing, and a failure is ignored without retry.
     */
    private void requestActivityPop() {
//      圈子本期活动
        requestData("NoahActivity/OpenService/V1/CircleActivity/ActivityPop", RequestMapData.singleMap(), CircleHomeActivityBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object o, String requestTag) {
                activityBean = (CircleHomeActivityBean) o;
                if (activityBean != null && activityBean.getData() != null) {
                    CircleHomeActivityBean.DataBean activityData = activityBean.getData();
                    if (!TextUtils.isEmpty(activityData.getImage())) {
                        showActivityDialog(activityData);
                    }
                }
            }

            @Override
            public void onFail(int status, String message, boolean interceptor) {

            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_circle_home, container, false);
        // Binding must happen before onViewCreated uses titleBar and rollingVp.
        ButterKnife.bind(this, view);
        // onCreateView can run again on the same fragment instance when its view is rebuilt.
        // Clearing first stops each rebuild from adding a second pair of tabs and pages.
        tabTitles.clear();
        fragments.clear();
        tabTitles.add("推荐");
        tabTitles.add("热门");
        fragments.add(CircleStreamFragment.newInstance("", ""));
        fragments.add(CircleRankingFragment.newInstance("", ""));
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        // The provider's two callbacks fill the layouts that the title bar supplies: one gets the
        // option menus, the other gets a new indicator of wrap-content width and 28 dp height,
        // tied to tabTitles and rollingVp.
        titleBar.setActionProvider((AppCompatActivity) getActivity(), new NoahTitleBarLayout.IndicatorMenuProvider() {
            @Override
            public void addOptionMenus(ViewGroup layout) {
                LinearLayout optionMenuLayout = (LinearLayout) layout;
                CircleFragHelper.getInstance().initOptionMenus(getActivity(), optionMenuLayout);
            }

            @Override
            public void horizontalTab(ViewGroup layout) {
                FrameLayout magicIndicatorLayout = (FrameLayout) layout;
                MagicIndicator magicIndicator = new MagicIndicator(getContext());
                int indicatorHeight = DisplayUtil.dip2px(28.0F);
                magicIndicator.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, indicatorHeight));
                CircleFragHelper.getInstance().initMagicIndicator(getContext(), tabTitles, magicIndicator, rollingVp);
                magicIndicatorLayout.addView(magicIndicator);
            }
        });
        // With a limit of 1 and only two pages, the page not on screen is kept alive instead of
        // being destroyed when the user swipes.
        rollingVp.setOffscreenPageLimit(1);
        // The child fragment manager is used because the pages are nested inside this fragment.
        rollingVp.setAdapter(new FragAdapter(getChildFragmentManager(), fragments));
        // The popup request comes last, after the tabs and pages are in place.
        loadActivityPopIfNormalUser();
    }

    /**
     * Builds a one-row list for the dialog, records whether a cached draft exists (1 = draft, 0 =
     * none), then opens the pre-publish dialog with whatever draftExists holds when
     * getCachedPubDraft returns.
     */
    @OnClick(R.id.btn_public_circle)
    void publishCircle() {
        List<DialogUtil.Circle2PubAdBean> circle2PubAdBeanList = new ArrayList<>();
        DialogUtil.Circle2PubAdBean circle2PubAdBean1 = new DialogUtil.Circle2PubAdBean();
        circle2PubAdBean1.setLeft("冬瓜炒萝卜");
        circle2PubAdBean1.setRight("味道好极了");
        circle2PubAdBeanList.add(circle2PubAdBean1);
        LaunchResHelper.getCachedPubDraft(getContext(), new LaunchResHelper.PubCircle2Listener() {
            @Override
            public void onResExist(@NonNull PubDraftBean bean, boolean isLast) {
                draftExists = 1;
            }

            @Override
            public void onResNotExist() {
                draftExists = 0;
            }
        });

        // Of the dialog's choices, only onCircle2Pub acts: it opens Circle2PubActivity with -1.
        // All other choices return without doing anything.
        DialogUtil.circle2PubPreDialog(getContext(), circle2PubAdBeanList, draftExists, new DialogUtil.Circle2PubDialogListener() {
            @Override
            public void onCircle2Pub() {
                Circle2PubActivity.launchActivity(getActivity(), -1);
            }

            @Override
            public void onCircle2TextPub() {

            }

            @Override
            public void onCircle2LinkPub() {

            }

            @Override
            public void onCircle2VideoPub() {

            }

            @Override
            public void onDraft() {

            }

            @Override
            public void onAuth() {

            }
        });
    }
}
