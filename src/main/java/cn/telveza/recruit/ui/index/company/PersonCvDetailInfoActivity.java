/*
 * Shows a candidate's résumé to a company user and offers chat, talent-pool and bookmark actions
 * on it. The candidate id arrives in the PK_UID extra and an optional position id in job_post;
 * launchActivity sets both. Each action calls requestData with an endpoint URL, and
 * onRequestSuccess picks its branch by comparing type with the same URL strings, so a URL changed
 * in one place must change in the other. cvBean and userBase stay null until the résumé response
 * arrives, and they gate the chat and edit clicks.
 */
package cn.telveza.recruit.ui.index.company;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.company.TalenLiraryListBean;
import cn.telveza.recruit.bean.job.SelectPositionDropList;
import cn.telveza.recruit.bean.job.UserCvBean;
import cn.telveza.recruit.im.ImUtil;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.me.userinfo.EditUserNormalInfoActivity;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.dialog.DialogUtil;
import cn.telveza.recruit.wigt.usercv.BaseCvRecycleView;
import cn.telveza.recruit.wigt.usercv.CvCertificateRcView;
import cn.telveza.recruit.wigt.usercv.CvEducationRcView;
import cn.telveza.recruit.wigt.usercv.CvJobIntentRcView;
import cn.telveza.recruit.wigt.usercv.CvProjectRcView;
import cn.telveza.recruit.wigt.usercv.CvWorkRcView;

import com.bumptech.glide.request.RequestOptions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * 查看人才时简历细节页
 */
public class PersonCvDetailInfoActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar3)
    Toolbar toolbar3;
    @BindView(R.id.tv_good)
    TextView tvGood;

    @BindView(R.id.rl_1)
    RecyclerView jobIntentList;
    @BindView(R.id.rl_2)
    RecyclerView workList;
    @BindView(R.id.rl_3)
    RecyclerView projectList;
    @BindView(R.id.rl_4)
    RecyclerView educationList;
    @BindView(R.id.rl_5)
    RecyclerView certificateList;
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_userInfo)
    TextView tvUserInfo;
    @BindView(R.id.tv_workTime)
    TextView tvWorkTime;
    @BindView(R.id.tv_address_now)
    TextView tvAddressNow;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    /**
     * Shadows the BaseActivity context with this activity. The Glide load, résumé list views and
     * dialogs on this screen all receive it.
     */
    Context mContext = this;
    UserCvBean cvBean;
    UserCvBean.DataBean.UserBaseBean userBase;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_cv_detail;
    }

    @Override
    protected void initUi() {
        // Views are bound before the request goes out, so the response handler can write into
        // them.
        ButterKnife.bind(this);
        setToolBarTitleAndBack(R.string.title_user_edit_cv, false);
        requestUserResume("");
    }

    private void requestUserResume(String type) {
        final Map<String, Object> map = RequestMapData.singleMap();
        // getStringExtra returns null when the extra is absent, so PK_UID is then sent as null.
        map.put("PK_UID", getIntent().getStringExtra("PK_UID"));
        requestData("https://openapi.recruit.example/Accredit/OpenService/V1/General/GetUserResume", map, UserCvBean.class, "");
    }

    /**
     * An empty or null POST_ID makes the chat button ask the user to pick a position from the
     * position drop list first, instead of opening a chat directly.
     */
    public static void launchActivity(Context context, String UID, String POST_ID) {
        Intent intent = new Intent(context, PersonCvDetailInfoActivity.class);
        intent.putExtra("PK_UID", UID);
        intent.putExtra("job_post", POST_ID);
        context.startActivity(intent);
    }


    @OnClick({R.id.tv_edit, R.id.btn_chat})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_chat:
                // Chat only works once the résumé has loaded. With a job_post id the chat opens at
                // once. Without one, the position list is requested and its response shows a
                // picker dialog.
                if (cvBean != null) {
                    String UID = getIntent().getStringExtra("PK_UID");
                    String POST_ID = getIntent().getStringExtra("job_post");
                    if (TextUtils.isEmpty(POST_ID)) {
                        requestPositionDropList();
                    } else {
                        ImUtil.requestGotoChat(mContext, UID, POST_ID, false, false);
                    }

                }
                break;
            case R.id.tv_edit:
                // Editing needs the loaded base info, which is handed on to
                // EditUserNormalInfoActivity as loaded.
                if (userBase != null)
                    EditUserNormalInfoActivity.launchActivity(this, 0, userBase);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_cv_action, menu);
        // Returning true makes the inflated menu_cv_action items appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Adding to a talent pool takes two requests. The pool list is fetched here, and its
            // response opens a dialog whose choice triggers transferResumeToLibrary.
            case R.id.action_add:
                requestTalentLibraryList();
                break;
            case R.id.action_collection://收藏
                // Bookmarking sends only the candidate id as UserID. Success is reported by a
                // toast in onRequestSuccess.
                final Map<String, Object> map = RequestMapData.singleMap();
                map.put("UserID", getIntent().getStringExtra("PK_UID"));
                requestData("https://openapi.recruit.example/TalentPool/OpenService/v1/MarkerResume/MarkerResume", map, BaseJsonBean.class, "");
                break;
        }
        // super is still called after handling, so items not matched here keep their default
        // behaviour.
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // 让 ActionBar 中三个点状的图标静止时也能显示 Icon
        if (menu != null && menu.getClass() == MenuBuilder.class) {
            // The exact class comparison skips MenuBuilder subclasses and other Menu types. The
            // hidden setOptionalIconsVisible method is reached by reflection, and any failure is
            // only printed, which leaves the overflow items without icons.
            try {
                Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                m.setAccessible(true);
                m.invoke(menu, true);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onRequestFail(String msg, String type) {
        // The base handling runs first. Then the server message is shown as a long toast for every
        // failed request from this screen, whatever its type.
        super.onRequestFail(msg, type);
        ToastUtils.showToastLong(msg);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onRequestSuccess(Object response, String type) {
        // Compared against the URL sent by requestUserResume. getData() is assumed non-null here,
        // while the user base and each list section are checked for null one by one.
        if (type.equals("https://openapi.recruit.example/Accredit/OpenService/V1/General/GetUserResume")) {
            cvBean = (UserCvBean) response;
            userBase = cvBean.getData().getUserBase();
            if (userBase != null) {
                GlideTools.glideLoad(mContext, userBase.getHeadPortrait(), ivUserAvatar, new RequestOptions());
                // An empty self-introduction leaves tvGood with whatever text it already had.
                if (!TextUtils.isEmpty(userBase.getPresent()))
                    tvGood.setText(userBase.getPresent());
                tvUserName.setText(userBase.getName());
                // For sex text 男, age 28 and degree 本科 this shows "男 | 28岁 | 本科".
                tvUserInfo.setText(String.format("%s | %s | %s", userBase.getSexText(), userBase.getAge() + "岁", userBase.getDegreeName()));
                // A work-experience value of 3 shows as "3年工作经验".
                tvWorkTime.setText(String.format("%s年工作经验", userBase.getWorkEmpirical()));
                tvPhone.setText(userBase.getContactPhone());
                // A null or empty email becomes an empty string, so the view does not print
                // "null".
                tvEmail.setText(TextUtils.isEmpty(userBase.getEmail()) ? "" : userBase.getEmail());
            }
            // Each section fills its own RecyclerView only when the response includes it. A
            // missing section leaves its list untouched.
            if (cvBean.getData().getEducationExperience() != null) {
                BaseCvRecycleView educationView = new CvEducationRcView(mContext, educationList);
                educationView.setmOnItemClick(false);
                educationView.onloadData(cvBean.getData().getEducationExperience());
            }
            if (cvBean.getData().getCertificateExperience() != null) {
                BaseCvRecycleView certificateView = new CvCertificateRcView(mContext, certificateList);
                certificateView.setmOnItemClick(false);
                certificateView.onloadData(cvBean.getData().getCertificateExperience());
            }
            if (cvBean.getData().getWorkExperience() != null) {
                BaseCvRecycleView workView = new CvWorkRcView(mContext, workList);
                workView.setmOnItemClick(false);
                workView.onloadData(cvBean.getData().getWorkExperience());
            }
            if (cvBean.getData().getProjectExperience() != null) {
                BaseCvRecycleView pojectView = new CvProjectRcView(mContext, projectList);
                pojectView.setmOnItemClick(false);
                pojectView.onloadData(cvBean.getData().getProjectExperience());
            }
            if (cvBean.getData().getPositionPurposeExperience() != null) {
                BaseCvRecycleView PurpostView = new CvJobIntentRcView(mContext, jobIntentList);
                PurpostView.setmOnItemClick(false);
                PurpostView.onloadData(cvBean.getData().getPositionPurposeExperience());
            }
        } else if (type.equals("https://openapi.recruit.example/TalentPool/OpenService/v1/MarkerResume/MarkerResume")) {
            ToastUtils.showToastLong("已收藏");
        } else if (type.equals("https://openapi.recruit.example/TalentPool/OpenService/v1/TalentPool/GetTalentPoolList")) {
            // Choosing a pool in the dialog calls transferResumeToLibrary with the candidate id
            // and that pool's TPID.
            final TalenLiraryListBean bean = (TalenLiraryListBean) response;
            DialogUtil.showChooseLibraryDialog(mContext, bean, new DialogUtil.LibraryDialogListener() {
                @Override
                public void addToLibrary(String TPID) {
                    transferResumeToLibrary(getIntent().getStringExtra("PK_UID"), TPID);
                }
            });

        } else if (type.equals("https://openapi.recruit.example/TalentPool/OpenService/v1/TalentPoolResume/TransferTalentPoolResume")) {
            ToastUtils.showToastLong("添加成功");
        } else if (type.equals("https://openapi.recruit.example/Recruit/OpenService/v1/WorkPosition/GetWorkPostionDropList")) {//获取职位列表
            final SelectPositionDropList bean = (SelectPositionDropList) response;
            // A missing or empty list gets a toast instead of an empty dialog.
            if (bean.getData() != null && bean.getData().size() > 0) {
                showPositionDialog(bean);
            } else {
                ToastUtils.showToastLong("暂无岗位信息");
            }
        }

    }

    private void showPositionDialog(SelectPositionDropList bean) {
        //显示岗位列表，意思是先选择岗位基于岗位条件下才能发起聊天
        DialogUtil.showSelectPositionDialog(mContext, bean, new PersonCvLibraryDialogListener(this));
    }

    /**
     * 转入人才库
     */
    private void transferResumeToLibrary(String UserID, String PK_TPID) {
        // The response returns through the TransferTalentPoolResume branch of onRequestSuccess,
        // which shows the success toast.
        final Map<String, Object> map = RequestMapData.singleMap();
        map.put("UserID", UserID);
        map.put("PK_TPID", PK_TPID);
        requestData("https://openapi.recruit.example/TalentPool/OpenService/v1/TalentPoolResume/TransferTalentPoolResume", map, BaseJsonBean.class, "");
    }

    private void requestTalentLibraryList() {
        // The pool list starts from RequestMapData.getBigListMap() rather than singleMap, and no
        // further keys are added.
        final Map<String, Object> map = RequestMapData.getBigListMap();
        requestData("https://openapi.recruit.example/TalentPool/OpenService/v1/TalentPool/GetTalentPoolList", map, TalenLiraryListBean.class, "");
    }

    private void requestPositionDropList() {
        // Only the base map is sent. The returned list feeds the position picker shown before a
        // chat.
        final Map<String, Object> requestParams = RequestMapData.singleMap();
        requestData("https://openapi.recruit.example/Recruit/OpenService/v1/WorkPosition/GetWorkPostionDropList", requestParams, SelectPositionDropList.class, "");
    }
}
