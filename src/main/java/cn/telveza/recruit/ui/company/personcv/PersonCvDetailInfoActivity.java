/*
 * Shows one job seeker's online resume to a company user and lets them act on it. Intent extras
 * give the user id, an optional job post id and the screen's origin. With a user id, the resume
 * and the collection status are fetched in parallel, and talent-library membership is checked once
 * the resume arrives. The answers feed the shared menu state (optionsMenu, addItem,
 * collectionItem, collected), and the menu titles themselves then decide what a tap on a menu item
 * does. The chat button, the like/dislike buttons and the menu actions each send one request; like
 * and dislike always close the screen with RESULT_OK.
 */
package cn.telveza.recruit.ui.company.personcv;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.IsExistTalentBean;
import cn.telveza.recruit.bean.SaveLikeTalentPoolBean;
import cn.telveza.recruit.bean.company.TalentLibListBean2;
import cn.telveza.recruit.bean.job.GetMarkerResumeStatusBean;
import cn.telveza.recruit.bean.job.SelectPositionDropList;
import cn.telveza.recruit.bean.job.UserCvBean;
import cn.telveza.recruit.event.CloseOldConversationPageEvent;
import cn.telveza.recruit.event.MsgCompanyUserUnreadEvent;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.usercv.BaseCvRecycleView;
import cn.telveza.recruit.ui.comm.usercv.CvCertificateRcView;
import cn.telveza.recruit.ui.comm.usercv.CvEducationRcView;
import cn.telveza.recruit.ui.comm.usercv.CvJobIntentRcView;
import cn.telveza.recruit.ui.comm.usercv.CvProjectRcView;
import cn.telveza.recruit.ui.comm.usercv.CvWorkRcView;
import cn.telveza.recruit.ui.company.msg.MsgCompanyFragment;
import cn.telveza.recruit.ui.normal.usercv.EditUserNormalInfoActivity;
import cn.telveza.recruit.util.EmptyCheckUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.viewslib.view.excotextview.ExCoTextView;

import java.lang.reflect.Method;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PersonCvDetailInfoActivity extends BaseActivity
{

    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.badge_iv)
    ImageView badge_iv;
    @BindView(R.id.tv_good)
    ExCoTextView tvGood;
    @BindView(R.id.tv_userInfo)
    TextView tvUserInfo;
    @BindView(R.id.tv_workTime)
    TextView tvWorkTime;
    @BindView(R.id.rl_1)
    RecyclerView rl1;
    @BindView(R.id.rl_2)
    RecyclerView rl2;
    @BindView(R.id.rl_3)
    RecyclerView rl3;
    @BindView(R.id.rl_4)
    RecyclerView rl4;
    @BindView(R.id.rl_5)
    RecyclerView rl5;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_address_now)
    TextView tvAddressNow;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_chat)
    Button btnChat;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar3)
    Toolbar toolbar3;
    @BindView(R.id.like_or_dislike_ll)
    LinearLayout likeOrDislikeLl;
    @BindView(R.id.like_rl)
    RelativeLayout likeRl;
    @BindView(R.id.dislike_rl)
    RelativeLayout dislikeRl;
    /**
     * Whole resume response; stays null until loadUserResume succeeds, and the chat button ignores
     * taps while it is null.
     */
    private UserCvBean userCv;
    private UserCvBean.DataBean.UserBaseBean userBase;
    /**
     * Read from the intent; it decides the talent-library menu title until the membership check
     * answers.
     */
    private boolean fromTalentLib;
    /**
     * Assigned in onCreateOptionsMenu; updateTalentLibMenu dereferences it, so it must not run
     * before the menu has been created.
     */
    private Menu optionsMenu;
    /**
     * addItem and collectionItem are cached by updateTalentLibMenu, and their current titles are
     * what onOptionsItemSelected tests as state.
     */
    private MenuItem addItem;
    private MenuItem collectionItem;
    /**
     * Last known collection state, written at once by refreshCollectionStateDelayed, so a newly
     * built menu starts from it rather than from the XML default.
     */
    private boolean collected;
    private String pkUid;
    private String jobPostId;
    /**
     * Starts as the opposite of fromTalentLib and is replaced by the server's answer in
     * onTalentLibStatusLoaded.
     */
    private boolean notInTalentLib;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_person_cv_detail;
    }

    @Override
    protected void initUi()
    {
        super.initUi();
        setToolBarTitleAndBack(R.string.title_user_edit_cv, true);
        initData();
    }

    private void initData()
    {
        // These keys match the ones the launchActivity overloads write; a boolean extra that was
        // not put in reads as false.
        pkUid = getIntent().getStringExtra("PK_UID");
        jobPostId = getIntent().getStringExtra("job_post");
        boolean fromMatch = getIntent().getBooleanExtra("isFromSmartMatch", false);
        fromTalentLib = getIntent().getBooleanExtra("isFromTalentLib", false);
        boolean fromOnline = getIntent().getBooleanExtra("isFromMsgOnlineResume", false);
        notInTalentLib = !fromTalentLib;
        // Without a user id neither request is sent, so the views stay empty and the menu keeps
        // its initial state.
        if (!TextUtils.isEmpty(pkUid))
        {
            // The resume and marker requests are sent together, and nothing orders their answers
            // relative to each other.
            loadUserResume(pkUid);
            loadMarkerStatus(pkUid);
        }

        btnChat.setVisibility(fromMatch ? View.GONE : View.VISIBLE);
        // The like/dislike row appears only for screens opened from smart match.
        likeOrDislikeLl.setVisibility(fromMatch ? View.VISIBLE : View.GONE);
        // 如果是从消息中的在线简历跳转而来，则不显示沟通按钮
        btnChat.setVisibility(fromMatch || fromOnline ? View.GONE : View.VISIBLE);

        // The handlers read pkUid and jobPostId when clicked, not when registered.
        likeRl.setOnClickListener(this::onLikeClick);
        dislikeRl.setOnClickListener(this::onDislikeClick);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_cv_action, menu);
        this.optionsMenu = menu;
        // Caches addItem and collectionItem from the inflated menu, using fromTalentLib as the
        // first guess for library membership.
        updateTalentLibMenu(this.fromTalentLib);
        // Starts from the last known state ("not collected" until the marker status answers): the
        // answer may come before the menu is built.
        refreshCollectionStateDelayed(collected);
        return true;
    }

    //利用反射使溢出菜单栏的图片显示出来
    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {

        if (menu != null)
        {
            // Only an exact MenuBuilder is handled; a failed reflective call is just printed, so
            // the icons may stay hidden while the menu still works.
            if (menu.getClass() == MenuBuilder.class)
            {
                try
                {
                    Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    // 刷新收藏状态
    private void refreshCollectionStateDelayed(boolean isCollection)
    {
        // The field changes at once and the menu 800 ms later on the UI thread. Each call posts
        // its own value, and the callbacks run in posting order, so the latest call decides the
        // shown state.
        collected = isCollection;
        getWindow().getDecorView().postDelayed(() -> updateCollectionMenu(isCollection), 800);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
        case R.id.action_add:
            // The title acts as the state: after updateTalentLibMenu has set "已添加人才库", selecting
            // the item does nothing. TextUtils.equals compares characters, so a Spannable title
            // still matches the plain string.
            if (!TextUtils.equals(addItem.getTitle(), "已添加人才库"))
            {
                addToTalentLib();
            }
            break;
        case R.id.action_collection:
            if (collectionItem != null)
            {
                // Before updateTalentLibMenu has run, collectionItem is null and taps on the item
                // are ignored.
                if (TextUtils.equals(collectionItem.getTitle(), "收藏"))
                {
                    addCollection();
                }
                else
                {
                    if (!TextUtils.isEmpty(pkUid))
                    {
                        removeCollection(pkUid);
                    }
                    else
                    {
                        ToastUtils.showToastShort("user id 为空");
                    }
                }
            }
            break;
        }
        return super.onOptionsItemSelected(item);
    }


    private void  likeAndReturn(@NonNull String userId, @NonNull String wpId)
    {
        // When either id is missing, no request is sent and the screen closes with RESULT_OK at
        // once, so the caller moves on.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(wpId))
        {
            setResult(RESULT_OK);
            finish();
            return;
        }
        saveLikeTalentPool(userId, wpId);

    }

    private void dislikeAndSkip(@NonNull String userId, @NonNull String wpId)
    {
        // Only the job post id is checked; when it is empty, the screen stays open with no
        // feedback.
        if (TextUtils.isEmpty(wpId))
        {
            return;
        }
        sendNoPassResume(userId, wpId);

    }

    /**
     * Needs userCv and userCv.getData() to be non-null, which loadUserResume checks before calling
     * it.
     */
    private void fillUserInfo()
    {


        // Empty defaults keep the views filled with blanks when the resume has no base block.
        String userName = "";
        String present = "";
        String sex = "";
        String age = "";
        String degree = "";
        String homeImage = "";
        String  headBadgeUrl = "";
        int workYear = 0;
        String phone = "";
        String email = "";
        if (userBase != null)
        {
            userName = userBase.getName();
            present = userBase.getPresent();
            sex = userBase.getSexText();
            age = userBase.getAge();
            degree = userBase.getDegreeName();
            homeImage = StringUtil.emptyOther(userBase.getHeadPortrait(), "");
            headBadgeUrl = StringUtil.emptyOther(userBase.getHeadBadgeUrl(), "");
            workYear = userBase.getWorkEmpirical();
            phone = userBase.getContactPhone();
            email = userBase.getEmail();
        }
        tvUserName.setText(userName);
        tvGood.setText(present);
        // For example, sex "男", age "25" and degree "本科" give "男 | 25岁 | 本科".
        tvUserInfo.setText(String.format("%s | %s | %s", sex, age + "岁", degree));
        // A workYear of 3 gives "3年工作经验"; with no base block it shows 0.
        tvWorkTime.setText(String.format("%s年工作经验", workYear));
        tvPhone.setText(phone);
        tvEmail.setText(email);
        if (!TextUtils.isEmpty(homeImage))
        {
            ImageLoaderHelper.loadPersonPortrait(this, ivUserAvatar, homeImage);
        }
        else
        {
            // Sex code 1 picks the boy icon; any other code, or a missing base block, picks the
            // girl icon.
            ivUserAvatar.setImageResource(userBase != null && userBase.getSex() == 1 ? R.mipmap.default_kid_boy_icon :
                    R.mipmap.default_kid_girl_icon);
        }
        // The badge is hidden when there is no URL, so it shows only for users who have one.
        if (!TextUtils.isEmpty(headBadgeUrl))
        {
              badge_iv.setVisibility(View.VISIBLE);
                ImageLoaderHelper.loadUrlImage(this, badge_iv, headBadgeUrl);
        }
        else
        {
              badge_iv.setVisibility(View.GONE);

        }

        // Each section is bound only when its list is non-null: rl1 intents, rl2 work, rl3
        // projects, rl4 education, rl5 certificates. A null list leaves that RecyclerView
        // untouched.
        if (userCv.getData().getEducationExperience() != null)
        {
            BaseCvRecycleView<UserCvBean.DataBean.EducationExperienceBean> cvEducationRcView = new CvEducationRcView(this, rl4);
            cvEducationRcView.setOnItemClick(false);
            cvEducationRcView.onLoadData(userCv.getData().getEducationExperience());
        }

        if (userCv.getData().getCertificateExperience() != null)
        {
            BaseCvRecycleView<UserCvBean.DataBean.CertificateExperienceBean> certificateExperienceBeanBaseCvRecycleView = new CvCertificateRcView(this, rl5);
            certificateExperienceBeanBaseCvRecycleView.setOnItemClick(false);
            certificateExperienceBeanBaseCvRecycleView.onLoadData(userCv.getData().getCertificateExperience());
        }
        if (userCv.getData().getWorkExperience() != null)
        {
            BaseCvRecycleView<UserCvBean.DataBean.WorkExperienceBean> workExperienceBeanBaseCvRecycleView = new CvWorkRcView(this, rl2);
            workExperienceBeanBaseCvRecycleView.setOnItemClick(false);
            workExperienceBeanBaseCvRecycleView.onLoadData(userCv.getData().getWorkExperience());
        }
        if (userCv.getData().getProjectExperience() != null)
        {
            BaseCvRecycleView<UserCvBean.DataBean.ProjectExperienceBean> projectExperienceBeanBaseCvRecycleView = new CvProjectRcView(this, rl3);
            projectExperienceBeanBaseCvRecycleView.setOnItemClick(false);
            projectExperienceBeanBaseCvRecycleView.onLoadData(userCv.getData().getProjectExperience());
        }
        if (userCv.getData().getPositionPurposeExperience() != null)
        {
            BaseCvRecycleView<UserCvBean.DataBean.PositionPurposeExperienceBean> positionPurposeExperienceBeanBaseCvRecycleView = new CvJobIntentRcView(this, rl1);
            positionPurposeExperienceBeanBaseCvRecycleView.setOnItemClick(false);
            positionPurposeExperienceBeanBaseCvRecycleView.onLoadData(userCv.getData().getPositionPurposeExperience());
        }

    }

    private void showPositionDialog(SelectPositionDropList selectPositionDropList)
    {
        DialogUtil.showSelectPositionDialog(this, selectPositionDropList, new DialogUtil.LibraryDialogListener()
        {
            @Override
            public void addToLibrary(String pk_wpid)
            {
                // A chat starts only when both the user id and the chosen position id are
                // non-empty; closing the dialog without a pick does nothing.
                if (!TextUtils.isEmpty(pkUid) && !TextUtils.isEmpty(pk_wpid))
                {
                    // The close event is posted before the chat opens, as on every chat path in
                    // this class.
                    EventBus.getDefault().post(new CloseOldConversationPageEvent());
                    ImUtil.requestGotoChat(PersonCvDetailInfoActivity.this, pkUid, pk_wpid, false, false);
                }

            }

            @Override
            public void onDismiss()
            {

            }
        });
    }


    @Override
    protected void onRequestSuccess(Object data, String tag)
    {

    }

    @Override
    protected void onRequestFail(int errCode, String msg, String tag)
    {
        // No toast is shown while the activity is finishing.
        if (isFinishing()) return;
        ToastUtils.showToastLong(msg);
    }

    /**
     * @param activity
     * @param requestCode {@link IntRange#from} = -1, {@link IntRange#to} = Short.MAX_VALUE
     * @param pkId
     */
    public static void launchActivity(Context activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode,
                                      String pkId, String jobPostId, boolean fromMsgOnlineResume)
    {
        // requestCode is not used here: startActivity returns no result, and the smart-match and
        // talent-library flags are left out, so both read as false.
        Intent intent = new Intent(activity, PersonCvDetailInfoActivity.class);
        intent.putExtra("PK_UID", pkId);
        intent.putExtra("job_post", jobPostId);
        intent.putExtra("isFromMsgOnlineResume", fromMsgOnlineResume);
        activity.startActivity(intent);
    }

    public static void launchActivity(Context activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode,
                                      String pkId, String jobPostId, boolean fromMatch, boolean fromTalentLib)
    {
        // The same as above, but with the origin flags; requestCode is still unused because
        // startActivity is called.
        Intent intent = new Intent(activity, PersonCvDetailInfoActivity.class);
        intent.putExtra("PK_UID", pkId);
        intent.putExtra("job_post", jobPostId);
        intent.putExtra("isFromSmartMatch", fromMatch);
        intent.putExtra("isFromTalentLib", fromTalentLib);
        activity.startActivity(intent);
    }

    public static void launchActivity(Fragment activity, @IntRange(from = -1, to = Short.MAX_VALUE) int requestCode,
                                      String pkId, String jobPostId, boolean fromMatch, boolean fromTalentLib)
    {
        Intent intent = new Intent(activity.getContext(), PersonCvDetailInfoActivity.class);
        intent.putExtra("PK_UID", pkId);
        intent.putExtra("job_post", jobPostId);
        intent.putExtra("isFromSmartMatch", fromMatch);
        intent.putExtra("isFromTalentLib", fromTalentLib);
        // Because startActivityForResult is used, the RESULT_OK set by like, dislike and the skip
        // paths reaches this fragment.
        activity.startActivityForResult(intent, requestCode);
    }


    @OnClick({R.id.btn_chat})
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.btn_chat:
            // Chat needs a loaded resume; a tap before loadUserResume succeeds is a no-op.
            if (userCv == null)
            {
                return;
            }
            //处理im
            String mPerson_id = getIntent().getStringExtra("PK_UID");
            // Reads the same extras again; these values match pkUid and jobPostId.
            String post_id = getIntent().getStringExtra("job_post");
            // Without a job post, the user first picks one of the company's positions from a
            // fetched list.
            if (TextUtils.isEmpty(post_id))
            {
                loadPositionDropList();
            }
            else
            {
                EventBus.getDefault().post(new CloseOldConversationPageEvent());
                ImUtil.requestGotoChat(PersonCvDetailInfoActivity.this, mPerson_id, post_id, false, false);
            }
            break;
        case R.id.tv_edit:

            if (userBase != null)
            {
                EditUserNormalInfoActivity.launchActivity(this, -1, userBase);
            }
            break;
        }
    }

    /**
     * 获取收藏状态
     *
     * @param pkUid
     */
    private void loadMarkerStatus(String pkUid)
    {
        // Asks whether this user is already collected (marked) by the current company.
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("UserID", pkUid);
        requestData("NoahTalentPool/OpenService/v1/MarkerResume/GetMarkerResumeStatus", map, GetMarkerResumeStatusBean.class, false, new RequestApi.HttpCallback()
        {
            @Override
            public void onSuccess(Object data, String msgId)
            {
                GetMarkerResumeStatusBean bean = (GetMarkerResumeStatusBean) data;
                // An empty answer leaves the current state in place.
                if (bean == null || bean.getData() == null) return;
                // Goes through the delayed refresh, so it also works when the answer arrives
                // before the menu exists.
                refreshCollectionStateDelayed(bean.getData().isMarker());
            }

            @Override
            public void onFail(int errorCode, String errDesc, boolean handled)
            {
                // error 不处理
            }
        });
    }

    /**
     * 获取在线简历详情
     *
     * @param pkId
     */
    private void loadUserResume(String pkId)
    {
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("PK_UID", pkId);
        requestData("NoahAccredit/OpenService/V1/General/GetUserResume", map, UserCvBean.class, new RequestApi.HttpCallback()
        {
            @Override
            public void onSuccess(Object data, String msgId)
            {

                userCv = (UserCvBean) data;
                if (userCv != null && userCv.getData() != null)
                {
                    // userBase must be set before fillUserInfo, which reads it; the library check
                    // runs only after a valid resume.
                    userBase = userCv.getData().getUserBase();
                    fillUserInfo();

                    //判断人才库是否存在
                    checkTalentLibStatus(pkId);
                }
            }

            @Override
            public void onFail(int errorId, String errorMsg, boolean handled)
            {
                // A toast is shown only when the request layer has not already handled the error.
                if (!handled)
                {
                    ToastUtils.showToastShort(EmptyCheckUtil.strLenCheckStandby(errorMsg, 10, "获取数据失败"));
                }
            }
        });

    }

    private void loadPositionDropList()
    {
        requestData("NoahRecruit/OpenService/v1/WorkPosition/GetWorkPostionDropList", RequestMapData.singleMap(),
            SelectPositionDropList.class, false, new RequestApi.HttpCallback()
            {
                @Override
                public void onSuccess(Object data, String msgId)
                {
                    SelectPositionDropList selectPositionDropList = (SelectPositionDropList) data;
                    // The response object itself is assumed non-null; a null or empty list shows a
                    // toast instead of the dialog.
                    if (selectPositionDropList.getData() != null && selectPositionDropList.getData().size() > 0)
                    {
                        showPositionDialog(selectPositionDropList);
                    }
                    else
                    {
                        ToastUtils.showToastLong("暂无岗位信息");
                    }
                }

                @Override
                public void onFail(int errorCode, String errDesc, boolean handled)
                {
                    // Every failure shows the same "no positions" toast.
                    ToastUtils.showToastShort("暂无岗位信息");
                }
            });
    }

    private void addToTalentLib()
    {
        // A new ViewModel on each selection; an observer is added only when its LiveData has none.
        TalentLibViewModel viewModel = new TalentLibViewModel();
        LiveData<TalentLibListBean2> liveData = viewModel.getTalentPoolLiveData();
        if (!liveData.hasObservers())
        {
            // Each emitted list opens the library choice dialog, bound to this activity's
            // lifecycle.
            liveData.observe(this, bean -> showTalentLibDialog(viewModel, bean));
        }
        viewModel.getTalentPoolList();
    }

    private void addCollection()
    {
        Map<String, Object> map = RequestMapData.singleMap();
        // This local pkUid, read again from the intent, shadows the field.
        String pkUid = getIntent().getStringExtra("PK_UID");
        map.put("UserID", pkUid);
        requestData("NoahTalentPool/OpenService/v1/MarkerResume/MarkerResume", map, BaseJsonBean.class, new RequestApi.HttpCallback()
        {

            @Override
            public void onSuccess(Object data, String tag)
            {
                ToastUtils.showToastLong("已收藏");
                // Only a successful request flips the menu to "collected".
                refreshCollectionStateDelayed(true);
            }

            @Override
            public void onFail(int errorCode, String errDesc, boolean handled)
            {
                if (!handled)
                {
                    ToastUtils.showToastLong("收藏失败");
                }
            }
        });
    }

    private void removeCollection(String userId)
    {
        Map<String, Object> map = RequestMapData.singleMap();
        // The id is sent under an indexed key as the first element, unlike the plain key used by
        // addCollection.
        map.put("UserID[0]", userId);
        requestData("NoahTalentPool/OpenService/v1/MarkerResume/RemoveMarkerResume", map, BaseJsonBean.class, new RequestApi.HttpCallback()
        {

            @Override
            public void onSuccess(Object data, String tag)
            {
                ToastUtils.showToastLong("已取消收藏");
                // Only a successful request flips the menu back to "not collected".
                refreshCollectionStateDelayed(false);
            }

            @Override
            public void onFail(int errorCode, String errDesc, boolean handled)
            {
                if (!handled)
                {
                    ToastUtils.showToastShort("取消收藏失败");
                }
            }
        });
    }

    private void checkTalentLibStatus(String pkUid)
    {
        // ViewModelProvider returns the same instance for this activity, so the hasObservers guard
        // keeps repeated resume loads from adding duplicate observers.
        TalentLibViewModel viewModel = new ViewModelProvider(this).get(TalentLibViewModel.class);
        LiveData<IsExistTalentBean> liveData = viewModel.isExistTalentLiveData();
        if (!liveData.hasObservers())
        {
            liveData.observe(this, this::onTalentLibStatusLoaded);
        }
        viewModel.isInTalentLib(pkUid);
    }

    private void sendNoPassResume(String pkUid, String jobPostId)
    {
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("PK_UID", pkUid);
        map.put("PK_WPID", jobPostId);
        // The value is sent as given.
        map.put("DeliverFrom", "4");

        requestData("NoahRecruit/OpenService/v1/WorkPositionDelivery/NoPassResume", map, BaseJsonBean.class, false, new RequestApi.HttpCallback()
        {
            @Override
            public void onSuccess(Object data, String tag)
            {
                // Success and failure both close the screen with RESULT_OK, so the caller advances
                // either way.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(int errorCode, String errDesc, boolean handled)
            {
                setResult(RESULT_OK);
                finish();
            }
        });

    }

    private void saveLikeTalentPool(final String userId, final String wpId)
    {
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("PK_WPID", wpId);
        map.put("UserID", userId);

        requestData("NoahTalentPool/OpenService/v1/TalentPool/SaveLikeTalentPool", map, SaveLikeTalentPoolBean.class, false, new RequestApi.HttpCallback()
        {
            @Override
            public void onSuccess(Object data, String msgId)
            {
                SaveLikeTalentPoolBean bean = (SaveLikeTalentPoolBean) data;
                // The response is assumed non-null; chat opens only when the server reports a
                // mutual match.
                if (bean.getData() != null && bean.getData().isOpenIM())
                {
                    //点击喜欢 开启聊天
                    EventBus.getDefault().post(new CloseOldConversationPageEvent());
                    ImUtil.requestGotoChat(PersonCvDetailInfoActivity.this, userId, wpId, false, true);
                    ToastUtils.showToastShort("有新的匹配！\n快去消息中看看吧！");
                    // The static counter is raised before the unread event is posted.
                    MsgCompanyFragment.smartMatchCount++;
                    EventBus.getDefault().post(new MsgCompanyUserUnreadEvent());
                }
                // The screen closes with RESULT_OK whether or not a match occurred; it also does
                // so when the request fails.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(int errorCode, String errDesc, boolean handled)
            {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void showTalentLibDialog(TalentLibViewModel viewModel, TalentLibListBean2 talentLibListBean)
    {
        DialogUtil.showChooseLibraryDialog(this, talentLibListBean, new DialogUtil.LibraryDialogListener()
        {
            @Override
            public void addToLibrary(String talentIndex)
            {
                Intent intent = getIntent();
                // The chosen library index is sent together with the user id taken from the
                // intent.
                String pkUid = intent.getStringExtra("PK_UID");
                viewModel.addToTalentPool(pkUid, talentIndex, new TalentLibViewModel.TalentLibListener()
                {
                    @Override
                    public void onFail(int errorCode, String errorMsg)
                    {
                        ToastUtils.showToastLong(errorMsg);
                    }

                    @Override
                    public void onSuc(Object title)
                    {
                        ToastUtils.showToastLong("添加成功");
                        // Switching the title to "已添加人才库" turns later add selections into no-ops.
                        updateTalentLibMenu(true);
                    }
                });
            }

            @Override
            public void onDismiss()
            {

            }
        });
    }

    private void updateCollectionMenu(boolean isCollection)
    {
        // Does nothing until updateTalentLibMenu has cached the item.
        if (collectionItem != null)
        {
            String itemText = isCollection ? "取消收藏" : "收藏";
            Spannable itemSpannable = new SpannableString(itemText);
            @ColorInt int color = Color.parseColor(isCollection ? "#FF5A5A" : "#666666");
            // end equals the text length, 4 for "取消收藏" and 2 for "收藏", so the whole title is
            // colored.
            @IntRange(from = 0) int end = isCollection ? 4 : 2;
            itemSpannable.setSpan(new ForegroundColorSpan(color), 0, end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            collectionItem.setTitle(itemSpannable);
            collectionItem.setIcon(isCollection ? R.mipmap.resume_detail_star_red_icon :
                    R.mipmap.resume_detail_star_icon);
        }
    }

    private void updateTalentLibMenu(boolean isInTalentLib)
    {
        String itemText = isInTalentLib ? "已添加人才库" : "添加企业人才库";
        Spannable itemSpannable = new SpannableString(itemText);
        @ColorInt int color = Color.parseColor(isInTalentLib ? "#FF5A5A" : "#666666");
        // 6 is the length of "已添加人才库" and 7 that of "添加企业人才库", so the color spans the full title.
        @IntRange(from = 0) int end = isInTalentLib ? 6 : 7;
        itemSpannable.setSpan(new ForegroundColorSpan(color), 0, end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The only place where addItem and collectionItem are assigned.
        addItem = optionsMenu.findItem(R.id.action_add);
        addItem.setTitle(itemSpannable);
        addItem.setIcon(isInTalentLib ? R.mipmap.resume_detail_add_red_icon : R.mipmap.resume_detail_add_icon);

        collectionItem = optionsMenu.findItem(R.id.action_collection);
    }

    private void onTalentLibStatusLoaded(IsExistTalentBean isExistTalentBean)
    {
        if (isExistTalentBean == null || isExistTalentBean.getData() == null)
        {
            return;
        }
        // An empty PK_TPID means "not in a library"; any non-empty id switches the title to
        // "已添加人才库".
        this.notInTalentLib = TextUtils.isEmpty(isExistTalentBean.getData().getPK_TPID());
        updateTalentLibMenu(!this.notInTalentLib);
    }

    private void onLikeClick(View view)
    {
        // When the screen was opened without a job post id, likeAndReturn closes it without a
        // request.
        likeAndReturn(pkUid, jobPostId);
    }

    private void onDislikeClick(View view)
    {
        // Without a job post id, dislikeAndSkip returns and the screen stays open.
        dislikeAndSkip(pkUid, jobPostId);
    }

}
