/*
 * Hosts the circle tab page: a MagicIndicator over a ViewPager with four list fragments, plus
 * search and publish buttons. initView pairs each tab title with its fragment by index and opens
 * on the second tab. The publish button opens a pre-publish dialog whose choices start the
 * publish, link or draft editors, or a single-video picker. The picker returns through
 * onActivityResult with request code 2, and the selected media is passed on to the publish editor.
 * Each time the fragment resumes, it asks SpacePopupsHelper to show popup 13 inside the activity
 * layout.
 */
package cn.telveza.recruit.ui2.circle2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.bean.PubDraftBean;
import cn.telveza.recruit.bean.circle.Circle2ActivityBean;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.ui.MagicIndicatorStyle;
import cn.telveza.recruit.ui.adapter.FragAdapter;
import cn.telveza.recruit.ui.comm.ad.LaunchResHelper;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.SpacePopupsHelper;
import cn.telveza.recruit.ui2.search.CommSearchActivity;
import cn.telveza.recruit.util.GlideEngine;
import cn.telveza.recruit.util.SystemWrapperUtil;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class Circle2MainFragment extends BaseFragment implements View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.circle2SearchRl)
    RelativeLayout circle2SearchRl;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.circle2ContentVp)
    ViewPager circle2ContentVp;
    @BindView(R.id.circle2ActivityFl)
    SpacePopupsLayout spacePopupsLayout;

    @BindView(R.id.circle2AddPub)
    ImageButton circle2AddPub;
    /**
     * 草稿
     * 0  - 不存在
     * 1 - 存在
     */
    private int pubDraftState;
    @BindView(R.id.circle2AddIb)
    ImageButton circle2AddIb;

    public Circle2MainFragment() {
    }

    public static Circle2MainFragment newInstance(String param1, String param2) {
        Circle2MainFragment fragment = new Circle2MainFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    //region FOR 发布弹窗

    private void showPublishPreDialog() {
        ArrayList<DialogUtil.Circle2PubAdBean> adList = new ArrayList<>();
        // Records whether a cached publish draft exists: 1 when found, 0 when not. The expired
        // flag is not consulted.
        LaunchResHelper.getCachedPubDraft(getContext(), new LaunchResHelper.PubCircle2Listener() {
            @Override
            public void onResExist(@NonNull PubDraftBean appBean, boolean isExpired) {
                pubDraftState = 1;
            }

            @Override
            public void onResNotExist() {
                pubDraftState = 0;
            }

        });
        // The ad list is passed empty, and the dialog receives pubDraftState as it stands when
        // this line runs.
        DialogUtil.circle2PubPreDialog(getContext(), adList, pubDraftState, new DialogUtil.Circle2PubDialogListener() {
            @Override
            public void onAuth() {

            }

            @Override
            public void onCircle2TextPub() {
            }

            @Override
            public void onCircle2Pub() {
                Circle2PubActivity.launchActivity(getActivity(), -1);
            }

            @Override
            public void onCircle2VideoPub() {
                // Opens the gallery for exactly one video, with camera capture and compression
                // enabled; request code 2 is matched in onActivityResult.
                PictureSelector.create(Circle2MainFragment.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .imageEngine(GlideEngine.createGlideEngine()).theme(R.style.picture_white_style).maxSelectNum(1).minSelectNum(1).imageSpanCount(4).isCamera(true).isCompress(true)
                        .forResult(2);
            }

            @Override
            public void onCircle2LinkPub() {
                Circle2TransshipActivity.launchActivity(getActivity(), -1, false);
            }

            @Override
            public void onDraft() {
                // The draft entry only opens the editor when a cached draft was found.
                if (pubDraftState > 0) {
                    Circle2PubActivity.launchActivity(getActivity(), -1);
                }
            }

        });
    }


    //endregion

    @Deprecated
    private void requestWishingWallTips() {
        requestData("NoahCircle/OpenService/V2/Activity/WishingWallGetShowTips", null, Circle2ActivityBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object responserObj, String method) {
                Circle2ActivityBean circle2ActivityBean = (Circle2ActivityBean) responserObj;
                if (circle2ActivityBean != null && circle2ActivityBean.getData() != null && !circle2ActivityBean.getData().isEmpty()) {
                    showActivityTips(circle2ActivityBean.getData());

                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {

            }
        });
    }

    private void showActivityTips(List<Circle2ActivityBean.DataBean> dataBeans) {
        //TODO 多条提示处理
    }

    @Override
    protected int getBaseView() {
        return R.layout.fragment_circle2_main;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        // Tab titles and fragments are matched by index, so both lists must be kept in the same
        // order.
        List<String> indexStrList = new ArrayList<>();
        indexStrList.add("关注");
        indexStrList.add("同城");
        indexStrList.add("热榜");
        indexStrList.add("机遇");
        MagicIndicatorStyle.circleTopMagicIndicator(getActivity(), magicIndicator, indexStrList, circle2ContentVp);

        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(CircleMainList2LocalFragment.newInstance(false, ""));
        fragmentList.add(CircleMainList2LocalFragment.newInstance(true, ""));
        fragmentList.add(CircleMainList2HotFragment.newInstance("", ""));
        fragmentList.add(CircleMainList2JivFragment.newInstance("", 0));

        circle2ContentVp.setAdapter(new FragAdapter(getChildFragmentManager(), fragmentList));
        //默认选中同城
        circle2ContentVp.setCurrentItem(1);
        // A limit of 3 with four pages keeps every page alive, whichever tab is shown.
        circle2ContentVp.setOffscreenPageLimit(3);


        circle2SearchRl.setOnClickListener(this);
        // Clicks on this button reach the default branch in onClick, which does nothing.
        circle2AddIb.setOnClickListener(this);
        circle2AddPub.setOnClickListener(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                // A null or empty selection is ignored; otherwise the chosen video goes to the
                // publish editor.
                ArrayList<LocalMedia> selectList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    Circle2PubActivity.launchActivity(getActivity(), -1, selectList);
                }
                break;
        }
    }

    @Override
    protected void onRequestSuccess(Object responseObj, String method) {

    }


    @Override
    public void onClick(View v) {
        // Clicks that isFastClick(300) judges too quick are dropped before any dispatch.
        if (SystemWrapperUtil.isFastClick(300)) {
            return;
        }
        switch (v.getId()) {
            case R.id.circle2SearchRl:
                // Only the hot-list tab (index 2) opens search with type 5; every other tab uses
                // 4.
                if (circle2ContentVp.getCurrentItem() == 2) {
                    CommSearchActivity.launchActivity(getActivity(), -1, 5);
                } else {
                    CommSearchActivity.launchActivity(getActivity(), -1, 4);
                }
                break;
            case R.id.circle2AddPub:
                showPublishPreDialog();
                break;
            default:
        }
    }

    @Override
    protected void onFragmentResume(boolean isFirst, boolean isViewDestroyed) {
        super.onFragmentResume(isFirst, isViewDestroyed);
        // Runs on every resume, not just the first, and passes spacePopupsLayout as the popup's
        // host.
        SpacePopupsHelper.getInstance().tryShowDialog(getActivity(), 13, spacePopupsLayout);
    }
}
