/*
 * Shows the user's work and education experience as two sections, each with a header and one row
 * per entry, built by hand inside one LinearLayout. loadUserResume() fetches the résumé, clears
 * the container and then fills it through addWorkExpViews and addEduExpViews. Add and edit buttons
 * open the matching editor activity. When an edu or work change event arrives, the screen shows
 * its loading state and loads the data again. The container is the only view state the methods
 * share, so each rebuild must clear it before adding to it.
 */
package cn.telveza.recruit.ui.normal.register;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.job.UserCvBean;
import cn.telveza.recruit.event.EduExpChangeEvent;
import cn.telveza.recruit.event.WorkExpChangeEvent;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.FlowLayout;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Entry is only through launchActivity(). initUi() starts the first load, and later loads are
 * triggered by the EventBus subscribers below.
 */
public class NormalRegisterExpListActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    @BindView(R.id.noah_title_bar_layout)
    NoahTitleBarLayout noah_title_bar_layout;

    /**
     * Container that holds both section headers and all entry rows. It is emptied and refilled on
     * every successful load.
     */
    @BindView(R.id.exp_list_ll)
    LinearLayout exp_list_ll;
    /**
     * Opens the education editor with an empty ID, which distinguishes adding from editing. A
     * request code of -1 means no result comes back; the list is refreshed by EduExpChangeEvent
     * instead.
     */
    private void onAddEduExpClick(View v) {
        NormalRegisterEduExpActivity.launchActivity(this,-1,"");
    }
    /**
     * Passes the entry's primary-key ID, so the editor can tell which education record to change.
     */
    private void onEditEduExpClick(UserCvBean.DataBean.EducationExperienceBean educationExperienceBean, View v) {
        NormalRegisterEduExpActivity.launchActivity(this,-1,educationExperienceBean.getPK_EID());
    }
    /**
     * Work-experience counterpart of the add handler above: empty ID, no result expected, refresh
     * comes through WorkExpChangeEvent.
     */
    private void onAddWorkExpClick(View v) {
        NormalRegisterWorkExpActivity.launchActivity(this,-1,"");
    }
    /**
     * Passes the work entry's primary-key ID to the work editor.
     */
    private void onEditWorkExpClick(UserCvBean.DataBean.WorkExperienceBean workExperienceBean, View v) {
        NormalRegisterWorkExpActivity.launchActivity(this,-1,workExperienceBean.getPK_WEID());
    }
    /**
     * The range allows -1, for "no result wanted", up to 0x7fff. A non-negative code is handed
     * back to the caller's onActivityResult when this screen finishes.
     */
    public static void launchActivity(Activity context, @IntRange(from = -1, to = 0x7fff) int requestCode) {
        Intent intent = new Intent(context, NormalRegisterExpListActivity.class);
        context.startActivityForResult(intent, requestCode);
    }
    /**
     * Appends one header plus one row per education entry to exp_list_ll. It adds without
     * clearing, so the caller must clear the container first. A null or empty list still produces
     * the header, with an empty or "0" count.
     */
    private void addEduExpViews(List<UserCvBean.DataBean.EducationExperienceBean> educationExperienceBeans){
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with a null parent, so the root's layout params come from addView's defaults,
        // not from the XML.
        LinearLayout top_layout_ll = (LinearLayout) inflater.inflate(R.layout.exp_list_detail_top_layout,null,false);
        TextView top_text_tv = top_layout_ll.findViewById(R.id.top_text_tv);
        TextView position_count_tv = top_layout_ll.findViewById(R.id.position_count_tv);
        ImageView exp_add_iv = top_layout_ll.findViewById(R.id.exp_add_iv);
        top_text_tv.setText("教育经历");
        // For a list of 3 entries this shows "3". For a null list it shows an empty string, not
        // "0".
        position_count_tv.setText(educationExperienceBeans != null ? educationExperienceBeans.size()+"":"");
        exp_add_iv.setOnClickListener(v -> onAddEduExpClick(v));
        exp_list_ll.addView(top_layout_ll);
        if(educationExperienceBeans != null && !educationExperienceBeans.isEmpty()){
            for(int i = 0;i < educationExperienceBeans.size();i++){
                UserCvBean.DataBean.EducationExperienceBean educationExperienceBean = educationExperienceBeans.get(i);
                LinearLayout item_layout_ll = (LinearLayout) inflater.inflate(R.layout.exp_list_detail_layout,null,false);
                QMUIRadiusImageView exp_logo_iv = item_layout_ll.findViewById(R.id.exp_logo_iv);
                ImageView edit_exp_iv = item_layout_ll.findViewById(R.id.edit_exp_iv);
                TextView position_name_tv = item_layout_ll.findViewById(R.id.position_name_tv);
                TextView company_tv = item_layout_ll.findViewById(R.id.company_tv);
                TextView period_desc_tv = item_layout_ll.findViewById(R.id.period_desc_tv);
                TextView detail_desc_tv = item_layout_ll.findViewById(R.id.detail_desc_tv);
                FlowLayout flow_item_fl = item_layout_ll.findViewById(R.id.flow_item_fl);
                ImageLoaderHelper.loadEnterpriseLogo(this,exp_logo_iv,"");
                position_name_tv.setText(educationExperienceBean.getSchoolName());
                // Education rows reuse the work-row layout but have no company, so that line is
                // hidden and the school name takes the title slot.
                company_tv.setVisibility(View.GONE);
                // Joins time, speciality and degree with commas, skipping empty parts, so no
                // leading or doubled comma appears. With time T, no speciality and degree D the
                // result is "T,D". With only speciality S it is "S".
                StringBuilder builder = new StringBuilder();
                if(!TextUtils.isEmpty(educationExperienceBean.getEducationTime())){
                    builder.append(educationExperienceBean.getEducationTime());
                }
                if(!TextUtils.isEmpty(educationExperienceBean.getSpecialityName())){
                    if(!TextUtils.isEmpty(builder.toString())){
                        builder.append("," + educationExperienceBean.getSpecialityName());
                    }else{
                        builder.append(educationExperienceBean.getSpecialityName());
                    }
                }
                if(!TextUtils.isEmpty(educationExperienceBean.getDegreeName())){
                    if(!TextUtils.isEmpty(builder.toString())){
                        builder.append("," + educationExperienceBean.getDegreeName());
                    }else{
                        builder.append(educationExperienceBean.getDegreeName());
                    }
                }
                period_desc_tv.setText(builder.toString());
                if(!TextUtils.isEmpty(educationExperienceBean.getDescribe())){
                    detail_desc_tv.setVisibility(View.VISIBLE);
                    detail_desc_tv.setText(educationExperienceBean.getDescribe());
                }else{
                    detail_desc_tv.setVisibility(View.GONE);
                }
                List<String> listTags = educationExperienceBean.getTags();
                if(listTags != null && !listTags.isEmpty()){
                    flow_item_fl.setVisibility(View.VISIBLE);
                    // A freshly inflated row has no tag views yet. Clearing first keeps the tag
                    // list exact if this code is ever run on a reused view.
                    flow_item_fl.removeAllViews();
                    for(int j = 0;j<listTags.size();j++){
                        TextView text = new TextView(this);
                        text.setBackgroundResource(R.drawable.common_rounded_gray_30);
                        text.setText(listTags.get(j));
                        // Each tag becomes a grey rounded TextView with horizontal padding of
                        // padding10 and vertical padding of padding5. The end margin below spaces
                        // the tags apart inside the FlowLayout.
                        text.setPadding(NormalRegisterConst.padding10,NormalRegisterConst.padding5,NormalRegisterConst.padding10,NormalRegisterConst.padding5);
                        ViewGroup.MarginLayoutParams lp = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT,FlowLayout.LayoutParams.WRAP_CONTENT);
                        lp.setMarginEnd(NormalRegisterConst.padding5);
                        flow_item_fl.addView(text,lp);
                    }
                }else{
                    flow_item_fl.setVisibility(View.GONE);
                }

                TextView set_cur_tv = item_layout_ll.findViewById(R.id.set_cur_tv);
                set_cur_tv.setOnClickListener(v -> {

                });
                // The lambda captures this iteration's bean, so each row's edit button opens its
                // own record.
                edit_exp_iv.setOnClickListener(v -> onEditEduExpClick(educationExperienceBean,v));
                exp_list_ll.addView(item_layout_ll);
            }
        }
    }

    /**
     * Work-experience version of addEduExpViews with the same header-then-rows order and the same
     * need for a cleared container. Here the company line is shown, an empty work time hides the
     * period line, and the set-current action is hidden on every row.
     */
    private void addWorkExpViews(List<UserCvBean.DataBean.WorkExperienceBean> workExperiences){
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout top_layout_ll = (LinearLayout) inflater.inflate(R.layout.exp_list_detail_top_layout,null,false);
        TextView top_text_tv = top_layout_ll.findViewById(R.id.top_text_tv);
        TextView position_count_tv = top_layout_ll.findViewById(R.id.position_count_tv);
        ImageView exp_add_iv = top_layout_ll.findViewById(R.id.exp_add_iv);
        top_text_tv.setText("工作经历");
        // Same count rule as the education header: the list size as text, or empty for null.
        position_count_tv.setText(workExperiences != null ? workExperiences.size()+"":"");
        exp_add_iv.setOnClickListener(v -> onAddWorkExpClick(v));
        exp_list_ll.addView(top_layout_ll);
        if(workExperiences != null && !workExperiences.isEmpty()){
            for(int i=0;i < workExperiences.size();i++){
                UserCvBean.DataBean.WorkExperienceBean workExperienceBean = workExperiences.get(i);
                LinearLayout item_layout_ll = (LinearLayout) inflater.inflate(R.layout.exp_list_detail_layout,null,false);
                QMUIRadiusImageView exp_logo_iv = item_layout_ll.findViewById(R.id.exp_logo_iv);
                ImageView edit_exp_iv = item_layout_ll.findViewById(R.id.edit_exp_iv);
                TextView position_name_tv = item_layout_ll.findViewById(R.id.position_name_tv);
                TextView company_tv = item_layout_ll.findViewById(R.id.company_tv);
                TextView period_desc_tv = item_layout_ll.findViewById(R.id.period_desc_tv);
                TextView detail_desc_tv = item_layout_ll.findViewById(R.id.detail_desc_tv);
                FlowLayout flow_item_fl = item_layout_ll.findViewById(R.id.flow_item_fl);
                ImageLoaderHelper.loadEnterpriseLogo(this,exp_logo_iv,"");
                // Company and position are set without emptiness checks, so both lines stay
                // visible even when a value is empty.
                company_tv.setText(workExperienceBean.getCompanyName());
                position_name_tv.setText(workExperienceBean.getPositionName());
                if(!TextUtils.isEmpty(workExperienceBean.getWorkTime())){
                    period_desc_tv.setVisibility(View.VISIBLE);
                    period_desc_tv.setText(workExperienceBean.getWorkTime());
                }else{
                    period_desc_tv.setVisibility(View.GONE);
                }
                if(!TextUtils.isEmpty(workExperienceBean.getWorkDescribe())){
                    detail_desc_tv.setVisibility(View.VISIBLE);
                    detail_desc_tv.setText(workExperienceBean.getWorkDescribe());
                }else{
                    detail_desc_tv.setVisibility(View.GONE);
                }
                List<String> listTags = workExperienceBean.getTags();
                if(listTags != null && !listTags.isEmpty()){
                    flow_item_fl.setVisibility(View.VISIBLE);
                    flow_item_fl.removeAllViews();
                    for(int j = 0;j<listTags.size();j++){
                        TextView text = new TextView(this);
                        text.setBackgroundResource(R.drawable.common_rounded_gray_30);
                        text.setText(listTags.get(j));
                        text.setPadding(NormalRegisterConst.padding10,NormalRegisterConst.padding5,NormalRegisterConst.padding10,NormalRegisterConst.padding5);
                        ViewGroup.MarginLayoutParams lp = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT,FlowLayout.LayoutParams.WRAP_CONTENT);
                        lp.setMarginEnd(NormalRegisterConst.padding5);
                        flow_item_fl.addView(text,lp);
                    }
                }else{
                    flow_item_fl.setVisibility(View.GONE);
                }
                TextView set_cur_tv = item_layout_ll.findViewById(R.id.set_cur_tv);
                // Hidden only for work rows. Education rows keep whatever visibility the layout
                // gives this view.
                set_cur_tv.setVisibility(View.GONE);
                set_cur_tv.setOnClickListener(v -> {

                });
                edit_exp_iv.setOnClickListener(v -> onEditWorkExpClick(workExperienceBean,v));
                exp_list_ll.addView(item_layout_ll);
            }
        }
    }


    /**
     * Fetches the whole résumé and rebuilds the list from it, with work experience always before
     * education. A section whose list is null or empty still gets its header, so its add button is
     * shown.
     */
    private void loadUserResume() {

        Class<UserCvBean> userCvBeanClass = UserCvBean.class;

        // Requests the résumé with no extra parameters, and the response is parsed into
        // UserCvBean. Both callbacks end the loading state started by the caller.
        requestData("NoahAccredit/OpenService/V1/PersonalUser/GetUserResume", RequestMapData.singleMap(), userCvBeanClass, false, new RequestApi.HttpCallback() {


            @Override
            public void onSuccess(Object object, String netWorkTag) {
                // Runs before the null check, so the loading indicator is cleared even when the
                // body carries no data.
                statusLayoutHidden();
                UserCvBean userCvBean = (UserCvBean) object;
                // When there is no data, the container is left untouched and the previously shown
                // rows stay on screen.
                if(userCvBean != null && userCvBean.getData() != null){
                    // Clearing here is required, because both add methods only append. Without it,
                    // every change event would add another copy of both sections.
                    exp_list_ll.removeAllViews();
                    List<UserCvBean.DataBean.WorkExperienceBean> workExperients = userCvBean.getData().getWorkExperience();
                    addWorkExpViews(workExperients);
                    List<UserCvBean.DataBean.EducationExperienceBean> educationExperienceBeans = userCvBean.getData().getEducationExperience();
                    addEduExpViews(educationExperienceBeans);
                }
            }

            @Override
            public void onFail(int errorType, String errorMessage, boolean errorExceptionType) {
                // A failed load only ends the loading state, and the rows from the last successful
                // load remain.
                statusLayoutHidden();
            }
        });
    }
    @Override
    protected void initUi() {
        // Sets the title, turns off pull-to-refresh, shows the loading state and starts the first
        // load. Reloading afterwards comes only from the change events.
        super.initUi();
        noah_title_bar_layout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected String getTitle() {
                return "经历背景";
            }
        });
        // Disabled because the only way to reload is an experience change event.
        swipe_refresh_layout.setEnabled(false);
        statusLayoutLoading();
        loadUserResume();

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Delivered on the main thread because loadUserResume() and the loading state touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEduExpChangeEvent(EduExpChangeEvent event) {
        statusLayoutLoading();
        loadUserResume();
    }
    /**
     * Same reload path as the education event. Both sections are always rebuilt together,
     * whichever one changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkExpChangeEvent(WorkExpChangeEvent event) {
        statusLayoutLoading();
        loadUserResume();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal_register_exp_list_layout;
    }
    @Override
    protected void onRequestSuccess(Object object, String netWorkTag) {

    }
    @Override
    protected boolean openEventBus() {
        return true;
    }
}
