/*
 * HR "mine" screen: it shows the enterprise profile and four counters, and sends each tap to a
 * native activity, a web page or a dialog. onCreate starts two requests, one for the enterprise
 * index and one for the staffing adviser, and onResume asks for the enterprise index again so the
 * counters refresh on return. A successful enterprise response fills enterpriseData, caches it in
 * SaveUserData and populates the views. The settings button and the adviser dialog do nothing
 * until their data has arrived. The camera permission subscription is held so it can be disposed
 * when the view is destroyed.
 */
package cn.telveza.recruit.ui2.NewMy;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.base.RequestUrl;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.bean.company.CompanyBaseInfoBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.live.ui.create.LiveHomeActivity;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.OneBtnDialogListener;
import cn.telveza.recruit.ui.comm.feedback.FeedbackActivity;
import cn.telveza.recruit.ui.comm.pictrue.PictureHelper;
import cn.telveza.recruit.ui.comm.rolechange.RoleChangedActivity;
import cn.telveza.recruit.ui.comm.scan.ScannerActivity;
import cn.telveza.recruit.ui.company.mine.EditCompanyInfoActivity;
import cn.telveza.recruit.ui.company.mine.MineCompanyCvCollectionActivity;
import cn.telveza.recruit.ui.company.mine.MineCompanyJobPostManagerActivity;
import cn.telveza.recruit.ui.company.mine.MineCompanyPostStatusActivity;
import cn.telveza.recruit.ui.company.mine.MineCompanySettingActivity;
import cn.telveza.recruit.ui.company.mine.talents2.CmpTalentLibActivity;
import cn.telveza.recruit.ui.normal.msg.SystemNotificationMsgActivity;
import cn.telveza.recruit.util.Utils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;

public class NewHrMineFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.my_avatar)
    CircleImageView my_avatar;
    @BindView(R.id.myNameTv)
    TextView myNameTv;
    @BindView(R.id.myNameSubTv)
    TextView myNameSubTv;
    @BindView(R.id.topVIv)
    ImageView topVIv;
    @BindView(R.id.env_change_ll)
    LinearLayout envChangeLl;
    @BindView(R.id.topSetIv)
    ImageView topSetIv;
    @BindView(R.id.topScanIv)
    ImageView topScanIv;
    @BindView(R.id.myBtnCommunicateLl)
    LinearLayout myBtnCommunicateLl;
    @BindView(R.id.communicateTopNumTv)
    TextView communicateTopNumTv;
    @BindView(R.id.myBtnInterviewLl)
    LinearLayout myBtnInterviewLl;
    @BindView(R.id.interviewTopNumTv)
    TextView interviewTopNumTv;
    @BindView(R.id.myBtnCollectLl)
    LinearLayout myBtnCollectLl;
    @BindView(R.id.collectTopNumTv)
    TextView collectTopNumTv;
    @BindView(R.id.myBtnFansLl)
    LinearLayout myBtnFansLl;
    @BindView(R.id.fansTopNumTv)
    TextView fansTopNumTv;
    @BindView(R.id.topLiveLl)
    LinearLayout topLiveLl;
    @BindView(R.id.topJobManageLl)
    LinearLayout topJobManageLl;
    @BindView(R.id.topCompanyLl)
    LinearLayout topCompanyLl;
    @BindView(R.id.topTanlentLl)
    LinearLayout topTanlentLl;
    @BindView(R.id.circleAttentionLl)
    LinearLayout circleAttentionLl;
    @BindView(R.id.circleCollectLl)
    LinearLayout circleCollectLl;
    @BindView(R.id.circleCommentLl)
    LinearLayout circleCommentLl;
    @BindView(R.id.circleHistoryLl)
    LinearLayout circleHistoryLl;
    @BindView(R.id.moreChangeIdentityLl)
    LinearLayout moreChangeIdentityLl;
    @BindView(R.id.moreJobCounselorLl)
    LinearLayout moreJobCounselorLl;
    @BindView(R.id.moreShoppingLl)
    LinearLayout moreShoppingLl;
    @BindView(R.id.moreWalletLl)
    LinearLayout moreWalletLl;
    @BindView(R.id.moreIntegralLl)
    LinearLayout moreIntegralLl;
    @BindView(R.id.moreLevelLl)
    LinearLayout moreLevelLl;
    @BindView(R.id.moreFeedbackLl)
    LinearLayout moreFeedbackLl;
    @BindView(R.id.moreSysMsgLl)
    LinearLayout moreSysMsgLl;
    @BindView(R.id.moreCetificateLl)
    LinearLayout moreCetificateLl;
    /**
     * These argument keys link newInstance, which writes them, to onCreate, which reads them back
     * into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Stays null until the first enterprise request succeeds; the settings tap checks it before
     * use.
     */
    private CompanyBaseInfoBean.DataBean enterpriseData;
    /**
     * Set through the onDispose callback of the permission request and disposed in onDestroyView.
     */
    private Disposable cameraDisposable;

    /**
     * Returns early when the host activity is gone or finishing. Only a grant is handled here, and
     * it opens the scanner; nothing in this fragment reacts to a denial.
     */
    private void requestCameraPermission() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        PermissionHelper.requestCamera(getActivity(), new PermissionAdapter() {
            @Override
            public void onDispose(Disposable disposable) {
                cameraDisposable = disposable;
            }

            @Override
            public void onGrant() {
                launchScanner();
            }
        });
    }

    private void launchScanner() {
        ScannerActivity.launchActivity(getActivity(), -1);
    }

    public NewHrMineFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NewHrMineFragment.
     */
    public static NewHrMineFragment newInstance(String param1, String param2) {
        // Stores both strings in the arguments Bundle, so the values are read back in onCreate
        // even after the fragment is recreated.
        NewHrMineFragment fragment = new NewHrMineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each web entry appends a hash route to a configured host and opens it through
     * SchemeFilterActivity, e.g. the HR page host plus "#/pages/mine/follows/follows".
     */
    private void openFollows() {
        String follows_url = RequestUrl.getInstance().getWebHrPageHost() + "#/pages/mine/follows/follows";
        SchemeFilterActivity.launchActivity(getActivity(), -1, follows_url);
    }

    /**
     * Score and level use the other host, getWebHrMyPageHost, and add hideNav=1 to the route,
     * unlike the other web pages.
     */
    private void openScore() {
        String score_url = RequestUrl.getInstance().getWebHrMyPageHost() + "#/nScore/score?hideNav=1";
        SchemeFilterActivity.launchActivity(getActivity(), -1, score_url);
    }

    private void openHistory() {
        String follows_url = RequestUrl.getInstance().getWebHrPageHost() + "#/pages/mine/history/history";
        SchemeFilterActivity.launchActivity(getActivity(), -1, follows_url);
    }

    private void openCollect() {
        String follows_url = RequestUrl.getInstance().getWebHrPageHost() + "#/pages/mine/collect/collect";
        SchemeFilterActivity.launchActivity(getActivity(), -1, follows_url);
    }

    private void openComment() {
        String follows_url = RequestUrl.getInstance().getWebHrPageHost() + "#/pages/mine/comment/comment";
        SchemeFilterActivity.launchActivity(getActivity(), -1, follows_url);
    }

    private void openLevel() {
        String follows_url = RequestUrl.getInstance().getWebHrMyPageHost() + "#/nScore/level?hideNav=1";
        SchemeFilterActivity.launchActivity(getActivity(), -1, follows_url);
    }

    private void openMall() {
        String follows_url = RequestUrl.getInstance().getWebHrPageHost() + "#/pages/mall/index/index";
        SchemeFilterActivity.launchActivity(getActivity(), -1, follows_url);
    }

    private void openFans() {
        String follows_url = RequestUrl.getInstance().getWebHrPageHost() + "#/pages/mine/fans/fans";
        SchemeFilterActivity.launchActivity(getActivity(), -1, follows_url);
    }
    
    /**
     * Null until the adviser request succeeds; a failed request leaves the previous value in
     * place.
     */
    private HrRecruitCounselorBean counselorInfo;
    /**
     * Does nothing while counselorInfo is null. With an assigned adviser it shows the QR code
     * dialog; otherwise it shows a one-button notice. It assumes getData() is non-null, and also
     * getAdviser() when the flag is set.
     */
    private void showRecruitCounselorDialog () {
        if (counselorInfo != null) {
            if (counselorInfo.getData().isSetStaffingAdviser()) {
                // Final so the listener below can use the same address the dialog displays.
                final String qrCode = counselorInfo.getData().getAdviser().getEntWeChatQrCode();
                DialogUtil.dialogShowMyRecruitCounselor(getActivity(), qrCode, new DialogUtil.MyRecruitCounselorListener() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void longClickScan() {
                        // A long press saves the QR image only when the address is non-empty. A
                        // new PictureHelper is created for each press and destroyed right after
                        // downloadImage is called.
                        if (!TextUtils.isEmpty(qrCode)) {
                            PictureHelper pictureHelper = new PictureHelper(getActivity());
                            pictureHelper.downloadImage(qrCode, getActivity());
                            pictureHelper.onDestroy();
                        }
                    }
                });
            } else {
                // Notice shown when no adviser is assigned, telling the user to contact the
                // platform by phone.
                String msg = "不好意思，您还未分配顾问。如想获得招聘顾问，请联系示例平台，电话：0000-00000000";
                DialogUtil.showOneBtnDialog(getContext(), msg, "确定", new OneBtnDialogListener() {
                    @Override
                    public void confirm() {

                    }
                });
            }
        }
    }

    /**
     * Posts the current user's request map to the enterprise index endpoint and parses the result
     * as CompanyBaseInfoBean. A null result and any failure are both ignored, so views and
     * enterpriseData keep their previous values.
     */
    public void getCompanyInfoRequest() {
        requestData("NoahAccredit/OpenService/V1/PersonalEnterprise/GetEnterpriseIndex", RequestMapData.getUser(), CompanyBaseInfoBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object data, String msg) {
                CompanyBaseInfoBean baseInfoBean = (CompanyBaseInfoBean) data;
                if (null != baseInfoBean) {
                    onGetCompanyInfoSuccess(baseInfoBean);
                }
            }

            @Override
            public void onFail(int code, String desc, boolean isBusinessFail) {

            }
        });
    }

    /**
     * Sends no parameters and replaces counselorInfo with the parsed result. A success that
     * carries null data resets it to null, and the adviser tap then does nothing.
     */
    public void getRecruitCounselorInfoRequest() {
        requestData("NoahAccredit/OpenService/V1/EnterpriseClient/GetEntStaffingAdviser", null, HrRecruitCounselorBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onSuccess(Object data, String msg) {
                counselorInfo = (HrRecruitCounselorBean) data;
            }

            @Override
            public void onFail(int code, String desc, boolean isBusinessFail) {

            }
        });
    }

    /**
     * Registers this fragment as the single click listener for every row. A new row needs both a
     * line here and a case in onClick, or taps on it are lost.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        envChange(envChangeLl);

        topSetIv.setOnClickListener(this);
        topScanIv.setOnClickListener(this);
        myBtnCommunicateLl.setOnClickListener(this);
        myBtnInterviewLl.setOnClickListener(this);
        myBtnCollectLl.setOnClickListener(this);
        myBtnFansLl.setOnClickListener(this);
        topLiveLl.setOnClickListener(this);
        topJobManageLl.setOnClickListener(this);
        topCompanyLl.setOnClickListener(this);
        topTanlentLl.setOnClickListener(this);
        circleAttentionLl.setOnClickListener(this);
        circleCollectLl.setOnClickListener(this);
        circleCommentLl.setOnClickListener(this);
        circleHistoryLl.setOnClickListener(this);

        moreChangeIdentityLl.setOnClickListener(this);
        moreJobCounselorLl.setOnClickListener(this);
        moreShoppingLl.setOnClickListener(this);
        moreWalletLl.setOnClickListener(this);
        moreIntegralLl.setOnClickListener(this);
        moreLevelLl.setOnClickListener(this);
        moreFeedbackLl.setOnClickListener(this);
        moreSysMsgLl.setOnClickListener(this);
        moreCetificateLl.setOnClickListener(this);
    }

    @Override
    protected int getBaseView() {
        return R.layout.fragment_new_hr_mine;
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; ids with no case fall to default and do nothing.
        switch (view.getId()) {

            case R.id.topSetIv:
                // Before the enterprise data loads, or if it has no enterprise, tapping settings
                // is ignored; otherwise the enterprise status is passed on.
                if (enterpriseData != null && enterpriseData.getEnterprise() != null)
                    MineCompanySettingActivity.launchActivity(this, -1, enterpriseData.getEnterprise().getStatus());
                break;

            case R.id.topScanIv:
                requestCameraPermission();
                break;

            case R.id.myBtnCommunicateLl:
                // The communicate and interview buttons open the same activity; the third argument
                // differs, 2 here and 1 for interviews.
                MineCompanyPostStatusActivity.launchActivity(NewHrMineFragment.this, -1, 2, "");
                break;

            case R.id.myBtnInterviewLl:
                MineCompanyPostStatusActivity.launchActivity(NewHrMineFragment.this, -1, 1, "");
                break;

            case R.id.myBtnCollectLl:
                Utils.goActivity(getActivity(), MineCompanyCvCollectionActivity.class);
                break;

            case R.id.myBtnFansLl:
                openFans();
                break;

            case R.id.topLiveLl:
                LiveHomeActivity.launchActivity(getActivity(), -1);
                break;

            case R.id.topJobManageLl:
                MineCompanyJobPostManagerActivity.launchActivity(getActivity(), -1);
                break;

            case R.id.topCompanyLl:
                EditCompanyInfoActivity.launchActivity(getActivity(), -1);
                break;

            case R.id.topTanlentLl:
                CmpTalentLibActivity.launchActivity(getActivity(), -1);
                break;

            case R.id.circleAttentionLl:
                openFollows();
                break;

            case R.id.circleCollectLl:
                openCollect();
                break;

            case R.id.circleCommentLl:
                openComment();
                break;

            case R.id.circleHistoryLl:
                openHistory();
                break;

            case R.id.moreChangeIdentityLl:
                RoleChangedActivity.launchActivity(getActivity(), -1);
                break;

            case R.id.moreJobCounselorLl:
                showRecruitCounselorDialog();
                break;

            case R.id.moreShoppingLl:
                openMall();
                break;

            case R.id.moreWalletLl:
                // The wallet is opened through a custom-scheme Uri instead of a host-based web
                // route.
                SchemeFilterActivity.launchActivity(getActivity(), -1, Uri.parse("noah://wallet"));
                break;

            case R.id.moreIntegralLl:
                openScore();
                break;

            case R.id.moreLevelLl:
                openLevel();
                break;

            case R.id.moreFeedbackLl:
                FeedbackActivity.launchActivity(this, -1);
                break;

            case R.id.moreSysMsgLl:
                SystemNotificationMsgActivity.launchActivity(getActivity(), -1);
                break;

            case R.id.moreCetificateLl:
                // The certificate page is a fixed absolute address, so it does not follow the
                // configured web hosts.
                SchemeFilterActivity.launchActivity(getActivity(), -1, Uri.parse("https://m.recruit.example/#/applicense"));
                break;

            default:
                break;
        }
    }

    /**
     * Reads the factory arguments and then starts both requests once per fragment creation.
     * onResume also requests the enterprise index, so on first display that request runs twice.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        getCompanyInfoRequest();
        getRecruitCounselorInfoRequest();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops delivery of a pending permission result, so a late grant cannot launch
        // the scanner after the view is gone.
        if (cameraDisposable != null) cameraDisposable.dispose();
    }

    /**
     * Also called directly by getCompanyInfoRequest on success. It assumes getData(),
     * getWorkPositionNumber() and getEnterprise() are all non-null and that the views are bound.
     */
    public void onGetCompanyInfoSuccess(CompanyBaseInfoBean baseInfoBean) {
        enterpriseData = baseInfoBean.getData();
        // Caches the enterprise data globally so other screens can read it without a new request.
        SaveUserData.getInstance().setEnterpriseInfo(enterpriseData);

        // Appending "" turns each number into text, e.g. a count of 5 becomes "5"; passing a bare
        // int would be treated as a string resource id.
        communicateTopNumTv.setText(enterpriseData.getWorkPositionNumber().getWorkPositionConnectNumber() + "");
        interviewTopNumTv.setText(enterpriseData.getWorkPositionNumber().getArrangeInterview() + "");
        collectTopNumTv.setText(enterpriseData.getWorkPositionNumber().getMarkerResumeCount() + "");
        fansTopNumTv.setText(enterpriseData.getWorkPositionNumber().getFansCount() + "");

        ImageLoaderHelper.loadEnterpriseLogo(getActivity(), my_avatar, enterpriseData.getEnterprise().getHRHeadPortrait());

        // The badge icon is shown only when the enterprise status equals 3 and hidden for every
        // other value.
        if (enterpriseData.getEnterprise().getStatus() == 3) {
            topVIv.setVisibility(View.VISIBLE);
        } else {
            topVIv.setVisibility(View.GONE);
        }

        myNameTv.setText(enterpriseData.getEnterprise().getHRName());
        // Builds the subtitle as position and company joined by a slash, e.g. "Manager/Example
        // Co"; a null part appears as the text "null".
        myNameSubTv.setText(enterpriseData.getEnterprise().getHRPositionName() + "/" + enterpriseData.getEnterprise().getName());
    }

    /**
     * Refreshes the counters and profile each time the screen returns to the foreground, e.g.
     * after editing company info.
     */
    @Override
    public void onResume() {
        super.onResume();
        getCompanyInfoRequest();
    }
}
