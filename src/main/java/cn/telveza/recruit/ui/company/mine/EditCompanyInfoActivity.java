/*
 * Shows and edits the first page of a company profile. It either fetches the enterprise record or
 * restores it from saved state, fills the views from it and seeds formParams with its fields. Row
 * taps open pickers, child screens, a license dialog or the photo picker, and their results write
 * each change into formParams; address and welfare changes also go into the held bean. The logo is
 * uploaded at once and only its returned URL enters formParams, while the license URL goes
 * straight to its own endpoint. Next passes the enterprise bean and formParams to
 * EditCompanyInfoNextActivity, and a RESULT_OK from it closes this screen.
 */
package cn.telveza.recruit.ui.company.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.BuglyHelper;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.MapSerializable;
import cn.telveza.recruit.bean.circle.FileUploadBean;
import cn.telveza.recruit.bean.company.CompanyBaseInfoBean;
import cn.telveza.recruit.bean.company.CompanyWelfareBean;
import cn.telveza.recruit.bean.company.EditCompanyInfoBean;
import cn.telveza.recruit.bean.company.ProfessionItemBean;
import cn.telveza.recruit.bean.job.IndustryBean;
import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.UploadLicenseDialog;
import cn.telveza.recruit.ui.company.jobpost.PublicJobAddressActivity2;
import cn.telveza.recruit.ui.normal.usercv.ChooseJobIndustryActivity;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.util.GlideEngine;
import cn.telveza.recruit.util.StringBuildUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.SystemWrapperUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.datepicker.AlertView;
import cn.telveza.recruit.wigt.datepicker.OnConfirmeListener;
import cn.telveza.recruit.wigt.permission.PermissionAdapter;
import cn.telveza.recruit.wigt.permission.PermissionHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Two pieces of state drive the screen: companyInfo, the fetched bean used for display and enum
 * lookups, and formParams, the field map that is handed on to the next page.
 */
public class EditCompanyInfoActivity extends BaseActivity {
    /**
     * Request codes for the child screens opened from onViewClicked. onActivityResult switches on
     * them next to PictureConfig.CHOOSE_REQUEST, so they must differ from that constant or the
     * switch cases would clash.
     */
    private static final int REQUEST_CODE_INDUSTRY = 1;
    private static final int REQUEST_CODE_ADDRESS = 2;
    private static final int REQUEST_CODE_WELFARE = 3;
    /**
     * Only a RESULT_OK from the next page matters here, and it closes this activity as well.
     */
    private static final int REQUEST_CODE_NEXT = 4;

    /**
     * Null until GetEnterprise succeeds or a saved copy is restored, and most handlers do nothing
     * while it is null. It is the only state written to outState, so address names and welfare
     * edited into its enterprise survive recreation.
     */
    private EditCompanyInfoBean companyInfo;
    @BindView (R.id.noah_title_bar_layout)
    NoahTitleBarLayout noahTitleBarLayout;

    @BindView (R.id.iv_company_logo)     ImageView   ivCompanyLogo;
    @BindView (R.id.edit_company_name)   TextView    editCompanyName;
    /**
     * Each row container is a click target in onViewClicked, and the text view beside it shows the
     * current choice.
     */
    @BindView (R.id.rl_address)          LinearLayout rlAddress;
    @BindView (R.id.tv_company_address)  TextView    tvCompanyAddress;
    @BindView (R.id.rl_zhizhao)          RelativeLayout rlZhizhao;
    @BindView (R.id.edit_upload_zhizhao) TextView    editUploadZhizhao;
    @BindView (R.id.iv_company_license_iv)             ImageView   ivCompanyLicenseIv;
    @BindView (R.id.rl_hangye)           LinearLayout rlHangye;
    @BindView (R.id.edit_company_hangye) TextView    editCompanyHangye;
    @BindView (R.id.rl_xingzhi)          LinearLayout rlXingzhi;
    @BindView (R.id.tv_company_xingzhi)  TextView    tvCompanyXingzhi;
    @BindView (R.id.rl_guimo)            LinearLayout rlGuimo;
    @BindView (R.id.tv_company_guimo)    TextView    tvCompanyGuimo;
    @BindView (R.id.rl_fuli)             LinearLayout rlFuli;
    @BindView (R.id.tv_company_fuli)     TextView    tvCompanyFuli;
    @BindView (R.id.btn_next)            Button      btnNext;


    @Override
    protected void initUi(@Nullable Bundle savedInstanceState) {
        // Reads the bean stored by onSaveInstanceState under the same key. When initUi() later
        // finds companyInfo set, it fills the views from it instead of fetching again.
        if(savedInstanceState!=null){
            Serializable serializable = savedInstanceState.getSerializable("savedBundle_EditCompanyInfoBean");
            if(serializable!=null)companyInfo = (EditCompanyInfoBean) serializable;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child screen, photo picker or next page changes nothing here.
        if (resultCode!=RESULT_OK)return;
        switch (requestCode){
            // Rebuilds both the display text and the Profession list from the chosen children. For
            // example, picking A and B shows "A,B" and stores two ProfessionItemBean entries with
            // their IDs and names. An empty or missing selection keeps the previous value.
            case REQUEST_CODE_INDUSTRY:
                if (data!=null){
                    List<IndustryBean.DataBean.ChildrenBean> selectedItems = (List<IndustryBean.DataBean.ChildrenBean>) data.getSerializableExtra("selected_item");
                    List<ProfessionItemBean> submitDataList = new ArrayList<>();
                    if(selectedItems==null||selectedItems.isEmpty())return;
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i <selectedItems.size() ; i++) {
                        ProfessionItemBean itemBean = new ProfessionItemBean();
                        itemBean.setProfessionID(selectedItems.get(i).getProfessionID());
                        itemBean.setProfessionName(selectedItems.get(i).getProfessionName());
                        submitDataList.add(itemBean);
                        builder.append(selectedItems.get(i).getProfessionName());
                        builder.append(",");
                    }
                    if(builder.length()>0){
                        // Removes the trailing comma the loop leaves, so "A,B," becomes "A,B".
                        builder.delete(builder.length()-1,builder.length());
                        editCompanyHangye.setText(builder.toString());
                    }
                    if(submitDataList.isEmpty())return;
                    formParams.put("Profession",submitDataList);
                }
                break;
            case REQUEST_CODE_ADDRESS:
                // The address result is applied only once the enterprise bean is loaded, because
                // the bean's province, city and district names are updated from it.
                if (data!=null&&companyInfo!=null&&companyInfo.getData()!=null&&companyInfo.getData().getEnterprise()!=null){
                    // Kept in a field so that reopening the address screen starts from the last
                    // chosen address rather than the stored one.
                    addressData = (HashMap<String, Object>) data.getSerializableExtra("addressData");
                    EditCompanyInfoBean.DataBean.EnterpriseBean enterprise = companyInfo.getData().getEnterprise();
                    if(addressData!=null){
                        // Shows province, city, district and street joined with no separator.
                        tvCompanyAddress.setText(String.format("%s%s%s%s",addressData.get("ProvinceName"),addressData.get("CityName"),addressData.get("DistrictName"),addressData.get("Address")));
                        enterprise.setProvinceName((String) addressData.get("ProvinceName"));
                        enterprise.setCityName(   (String) addressData.get("CityName"));
                        enterprise.setDistrictName(   (String) addressData.get("DistrictName"));
                        // Every key of the address result is copied into formParams as is,
                        // overwriting the address fields seeded by fillCompanyInfo under the same
                        // names; the coordinates are also copied to the seeded coordinate keys.
                        formParams.putAll(addressData);
                        formParams.put("Latitude", addressData.get("WorkLat"));
                        formParams.put("Longitude", addressData.get("WorkLng"));
                    }

                }
                break;
            case REQUEST_CODE_WELFARE:

                // The chosen list replaces Welfare in formParams as CompanyWelfareBean.DataBean
                // items. It is also copied into the bean's WelfareBean list, so the IDs sent on
                // the next welfare tap match this choice.
                if (data!=null&&companyInfo!=null){
                    CompanyWelfareBean welfare = (CompanyWelfareBean) data.getSerializableExtra("walfare");
                    if(welfare!=null&&welfare.getData()!=null){
                        List<CompanyWelfareBean.DataBean> welfareData = welfare.getData();
                        formParams.put("Welfare",welfareData);
                        // Welfare names are joined with commas for display.
                        tvCompanyFuli.setText(StringBuildUtil.joinSeparator(welfareData,",",CompanyWelfareBean.DataBean::getWelfareName));
                        List<EditCompanyInfoBean.DataBean.EnterpriseBean.WelfareBean> listData = new ArrayList<>();
                        for (int i = 0; i <welfareData.size() ; i++) {
                            EditCompanyInfoBean.DataBean.EnterpriseBean.WelfareBean welfareBean = new EditCompanyInfoBean.DataBean.EnterpriseBean.WelfareBean();
                            welfareBean.setWelfareID(welfareData.get(i).getWelfareID());
                            welfareBean.setWelfareName(welfareData.get(i).getWelfareName());
                            listData.add(welfareBean);
                        }
                        if (companyInfo.getData()!=null&&companyInfo.getData().getEnterprise()!=null)companyInfo.getData().getEnterprise().setWelfare(listData);
                    }
                }
                break;
            case REQUEST_CODE_NEXT:
                finish();
                break;
            // The image picked in pickLogoPhoto.
            case PictureConfig.CHOOSE_REQUEST:
                // Only the first picked item is used. Its path prefers the compressed file, then
                // the cropped one, then the original, since pickLogoPhoto turns on both
                // compression and cropping.
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                if (null != images && images.size() >= 1) {
                    LocalMedia media = images.get(0);
                    String imagePath;
                    if (media.isCompressed()) {
                         imagePath = media.getCompressPath();
                    } else if (media.isCut()) {
                         imagePath = media.getCutPath();
                    } else {
                         imagePath = media.getPath();
                    }
                    // The list is a reused field, so it is cleared to hold just the new logo
                    // before uploading.
                    selectedLogoFiles.clear();
                    selectedLogoFiles.add(imagePath);
                    // The upload is asynchronous, so LogoUrl in formParams keeps its earlier value
                    // until the server answers. The preview below shows the local file at once,
                    // decoded at 60x60 with a centre crop.
                    uploadLogoFiles(selectedLogoFiles);
                    GlideTools.glideLoad(this, imagePath,ivCompanyLogo , new RequestOptions().override(60,60).centerCrop());
                }
                break;
        }
    }

    @Override
    protected void onRequestSuccess(Object object, String tag) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清除裁剪、压缩等缓存
        PictureFileUtils.deleteCacheDirFile(EditCompanyInfoActivity.this, PictureMimeType.ofAll());
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("savedBundle_EditCompanyInfoBean", companyInfo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_company_info;
    }

    @OnClick({R.id.iv_company_logo, R.id.btn_next, R.id.rl_hangye,  R.id.rl_xingzhi, R.id.rl_guimo, R.id.rl_fuli,R.id.rl_zhizhao,R.id.rl_address})
    public void onViewClicked(@NonNull View view) {
        // Drops rapid repeated taps so a child screen or dialog is not opened twice.
        if (SystemWrapperUtil.isFastClick()) {
            return;
        }
        // The cached base info decides, through its enterprise status, whether license, industry
        // and nature may be edited. When it is null those three rows do nothing.
        CompanyBaseInfoBean.DataBean companyBaseInfoBean = SaveUserData.getInstance().getCompanyBaseInfoBean();
        switch (view.getId()) {
            case R.id.iv_company_logo: // logo
                pickLogoPhoto();
                break;
            case R.id.rl_address://地址
                // 等数据加载完成后
                if (companyInfo!=null&&companyInfo.getData()!=null&&companyInfo.getData().getEnterprise()!=null){
                    // Seeds the address screen from the last returned address if there is one, and
                    // otherwise from the stored enterprise fields.
                    PublicJobAddressActivity2.AddressInfoBean addressInfoBean = new PublicJobAddressActivity2.AddressInfoBean();
                    // If a value in addressData has an unexpected type, such as a coordinate that
                    // is not a Double, the cast throws here. The exception is printed and
                    // reported, and the address screen is not opened.
                    try {
                        if(addressData!=null){
                            addressInfoBean.address = (String) addressData.get("Address");
                            addressInfoBean.latitude = (Double) addressData.get("WorkLat");
                            addressInfoBean.longitude = (Double) addressData.get("WorkLng");
                            addressInfoBean.provinceNo = (String) addressData.get("ProvinceNo");
                            addressInfoBean.cityNo = (String) addressData.get("CityNo");
                            addressInfoBean.districtNo = (String) addressData.get("DistrictNo");
                            addressInfoBean.provinceName = (String) addressData.get("ProvinceName");
                            addressInfoBean.cityName = (String) addressData.get("CityName");
                            addressInfoBean.districtName = (String) addressData.get("DistrictName");
                        }else {
                            addressInfoBean.address = companyInfo.getData().getEnterprise().getAddress();
                            addressInfoBean.latitude = companyInfo.getData().getEnterprise().getLatitude();
                            addressInfoBean.longitude = companyInfo.getData().getEnterprise().getLongitude();
                            addressInfoBean.provinceNo = companyInfo.getData().getEnterprise().getProvinceNo();
                            addressInfoBean.cityNo = companyInfo.getData().getEnterprise().getCityNo();
                            addressInfoBean.districtNo = companyInfo.getData().getEnterprise().getDistrictNo();
                            addressInfoBean.provinceName = companyInfo.getData().getEnterprise().getProvinceName();
                            addressInfoBean.cityName = companyInfo.getData().getEnterprise().getCityName();
                            addressInfoBean.districtName = companyInfo.getData().getEnterprise().getDistrictName();
                        }
                        PublicJobAddressActivity2.launchActivity(EditCompanyInfoActivity.this,REQUEST_CODE_ADDRESS,addressInfoBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                        BuglyHelper.postException(e);
                    }
                }
                break;
            case R.id.rl_zhizhao://营业执照

                if(companyBaseInfoBean!=null){
                    if(companyBaseInfoBean.getEnterprise().getStatus()<3){// 状态小于3时才可修改
                        showLicenseUploadDialog();
                    }else {
                        ToastUtils.showToastShort("营业执照不可编辑");
                    }
                }

                break;
            case R.id.rl_hangye: // 所属行业
                // Industry follows the same status rule as the license, but a locked row is
                // ignored silently instead of showing a toast.
                if(companyBaseInfoBean!=null&&companyBaseInfoBean.getEnterprise().getStatus()<3){
                    ChooseJobIndustryActivity.launchActivity(EditCompanyInfoActivity.this,REQUEST_CODE_INDUSTRY,0);
                }

                break;
            case R.id.btn_next: // 下一步，将当前页面数据传给下一页面
                // Needs the loaded enterprise bean, which is passed on together with formParams
                // wrapped in a MapSerializable.
                if(companyInfo==null||companyInfo.getData()==null||companyInfo.getData().getEnterprise()==null)return;
                MapSerializable mapSerializable = new MapSerializable();
                mapSerializable.setMap(formParams);
                EditCompanyInfoNextActivity.launchActivity(EditCompanyInfoActivity.this,REQUEST_CODE_NEXT,companyInfo.getData().getEnterprise(),mapSerializable );
                break;
            case R.id.rl_xingzhi:  // 企业性质 单选
                if(companyBaseInfoBean!=null&&companyBaseInfoBean.getEnterprise().getStatus()<3){// 状态小于3时才可修改
                    showNaturePicker();
                }

                break;
            case R.id.rl_guimo: // 企业规模 单选
                // Scale has no status check, unlike nature, and opens whenever tapped.
                showScalePicker();
                break;
            case R.id.rl_fuli: // 福利待遇  多选
                // Builds a dash-terminated list of the current welfare IDs for the welfare screen,
                // so IDs 3 and 7 give "3-7-" and an empty list gives an empty string. It does
                // nothing until the bean and its welfare list exist.
                if(companyInfo==null||companyInfo.getData()==null||companyInfo.getData().getEnterprise()==null||companyInfo.getData().getEnterprise().getWelfare()==null)return;
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < companyInfo.getData().getEnterprise().getWelfare().size(); i++) {
                    builder.append(companyInfo.getData().getEnterprise().getWelfare().get(i).getWelfareID());
                    builder.append("-");
                }
                String idProfessions = "";
                if (builder.length()>0){
                    idProfessions = builder.toString() ;
                }
                CompanyInfoWelfareActivity.launchActivity(this,REQUEST_CODE_WELFARE,idProfessions);
                break;
        }
    }

    private void showLicenseUploadDialog() {
        // The dialog returns a license URL; the listener closes the dialog and sends that URL to
        // the server.
        UploadLicenseDialog dialog = new UploadLicenseDialog();
        dialog.setUploadLicenseListener((url) -> {onLicenseSelected(dialog, url);});
        dialog.show(getSupportFragmentManager(), "upload_busi_license");
    }

    private void onLicenseSelected(UploadLicenseDialog dialog, String url) {
        // dismissAllowingStateLoss lets the dialog close even after the activity has saved its
        // state.
        dialog.dismissAllowingStateLoss();
        uploadBusinessLicense(url);
    }

    /**
     * Linear search for the NatureEnum entry whose value equals nature, returning its name. It
     * returns an empty string when the list is missing or empty or when no value matches.
     */
    private String getNatureName(int nature) {
        if (companyInfo==null||companyInfo.getData()==null||companyInfo.getData().getNatureEnum()==null||companyInfo.getData().getNatureEnum().isEmpty())return "";
        for (int i = 0; i < companyInfo.getData().getNatureEnum().size(); i++) {
            EditCompanyInfoBean.DataBean.NatureEnumBean item = companyInfo.getData().getNatureEnum().get(i);
            if (item.getValue()==nature)return item.getName();
        }
        return "";
    }

    private void loadEnterpriseData(){
        Map<String, Object> param = RequestMapData.singleMap();

        // On success the response replaces companyInfo and fills the screen. On failure the views
        // stay empty, and a toast appears only when the callback's boolean is false.
        requestData("NoahAccredit/OpenService/v1/PersonalEnterprise/GetEnterprise", param, EditCompanyInfoBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String msg, boolean is) {
                if (!is)ToastUtils.showToastShort("获取数据失败");
            }

            @Override
            public void onSuccess(Object object, String path) {
                companyInfo = (EditCompanyInfoBean)object;
                fillCompanyInfo();
            }
        });
    }

    private void initTitleBar() {
        // The menu area holds only the "(1/2)" step marker; removeAllViews clears anything placed
        // there before it is added.
        noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
            @Override
            protected void addOptionMenus(ViewGroup menuContainer) {
                LinearLayout linearLayout = (LinearLayout) menuContainer;
                linearLayout.removeAllViews();
                //添加文本
                TextView textView = new TextView(menuContainer.getContext());
                textView.setText("(1/2)");
                linearLayout.addView(textView);
            }

            @Override
            protected String getTitle() {
                return getString(R.string.title_userinfo_company);
            }
        });
    }


    private AlertView naturePicker;
    private HashMap<String, Object> addressData;

    private void showNaturePicker() {
        // Picker rows follow NatureEnum order, so the selected row index maps straight back to the
        // same enum entry in the result callback.
        List<String> natureList = new ArrayList<>();
        if(companyInfo!=null){
            List<EditCompanyInfoBean.DataBean.NatureEnumBean> natureEnum = companyInfo.getData().getNatureEnum();
            for (int i = 0; i <natureEnum.size() ; i++) {
                natureList.add(natureEnum.get(i).getName());
            }
        }


        naturePicker = new AlertView("选择企业性质", EditCompanyInfoActivity.this, natureList, null, null, new OnConfirmeListener() {
            @Override
            public void result(String val) {
                tvCompanyXingzhi.setText(val);
                // Stores the NatureEnum value at the picker's selected position as a string;
                // naturePicker is the picker just built above, so the callback reads its own
                // selection.
                formParams.put("Nature",  companyInfo.getData().getNatureEnum().get(naturePicker.getYearView().getSelectedItem()).getValue()+"");
            }
        });
        naturePicker.show();

    }

    private AlertView scalePicker;

    private void showScalePicker() {
        List<String> scaleList = new ArrayList<>();

        // Rows follow ScaleEnum order, which onScaleSelected relies on when it stores the row
        // index.
        if(companyInfo!=null){
            List<EditCompanyInfoBean.DataBean.ScaleEnumBean> scaleEnum = companyInfo.getData().getScaleEnum();
            for (int i = 0; i <scaleEnum.size() ; i++) {
                scaleList.add(scaleEnum.get(i).getName());
            }
        }
        scalePicker = new AlertView("选择企业规模", EditCompanyInfoActivity.this, scaleList, null, null, (val)->{onScaleSelected(val);});
        scalePicker.show();
    }

    /**
     * Stores the selected row index as a string, not an enum value; for example, the third row
     * gives "2". fillCompanyInfo reads Scale back as an index into ScaleEnum, so both sides depend
     * on the same list order.
     */
    private void onScaleSelected(String val) {
        tvCompanyGuimo.setText(val);
        formParams.put("Scale",  scalePicker.getYearView().getSelectedItem()+"");
    }

    /**
     * The annotated range matches what startActivityForResult accepts, where -1 asks for no
     * result.
     */
    public static void launchActivity(Activity activity, @IntRange (from = -1, to = 32767) int requestCode) {
        Intent intent = new Intent(activity, EditCompanyInfoActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Seeds formParams with every editable enterprise field, so the next page gets a full set even
     * if nothing is changed, then fills the views. Returns early when the bean or its enterprise
     * is missing, leaving formParams empty.
     */
    private void fillCompanyInfo() {
        if (companyInfo==null||companyInfo.getData()==null)return;
        EditCompanyInfoBean.DataBean.EnterpriseBean companyInfoEnterprise = companyInfo.getData().getEnterprise();
        if (companyInfoEnterprise==null)return;
        editCompanyName.setText(companyInfoEnterprise.getName());
        formParams.put("PK_EID",companyInfoEnterprise.getPK_EID());
        formParams.put("LogoUrl",companyInfoEnterprise.getLogoUrl());
        formParams.put("Profession",companyInfoEnterprise.getProfession());
        formParams.put("Nature",companyInfoEnterprise.getNature());
        formParams.put("Scale",companyInfoEnterprise.getScale());
        formParams.put("Welfare",companyInfoEnterprise.getWelfare());
        formParams.put("ProvinceNo",companyInfoEnterprise.getProvinceNo());
        formParams.put("CityNo",companyInfoEnterprise.getCityNo());
        formParams.put("DistrictNo",companyInfoEnterprise.getDistrictNo());
        formParams.put("ProvinceName",companyInfoEnterprise.getProvinceName());
        formParams.put("CityName",companyInfoEnterprise.getCityName());
        formParams.put("DistrictName",companyInfoEnterprise.getDistrictName());
        formParams.put("Address",companyInfoEnterprise.getAddress());
        formParams.put("Longitude",companyInfoEnterprise.getLongitude());
        formParams.put("Latitude",companyInfoEnterprise.getLatitude());
        formParams.put("Recommend",companyInfoEnterprise.getRecommend());
        formParams.put("EnvironmentImage",companyInfoEnterprise.getEnvironmentImage());
        formParams.put("EnvironmentVideo",companyInfoEnterprise.getEnvironmentVideo());


        // Both images load from their stored URLs. The license image is replaced locally when a
        // new license is uploaded.
        GlideTools.glideLoad(this, companyInfoEnterprise.getLogoUrl(),ivCompanyLogo , new RequestOptions());
        GlideTools.glideLoad(this, companyInfoEnterprise.getBusinessLicense(),ivCompanyLicenseIv , new RequestOptions());
        try {
            // The text updates sit in a try block. An exception, such as a Scale index outside
            // ScaleEnum, stops the remaining updates and is printed without closing the screen.
            if(companyInfoEnterprise.getProfession()!=null&& !companyInfoEnterprise.getProfession().isEmpty()){
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i <companyInfoEnterprise.getProfession().size() ; i++) {
                    builder.append(companyInfoEnterprise.getProfession().get(i).getProfessionName());
                    builder.append(",");
                }
                // Trims the trailing comma, so "A,B," becomes "A,B".
                if(builder.length()>1){
                    builder.delete(builder.length()-1,builder.length());
                }
                editCompanyHangye.setText(builder.toString());
            }

            // Nature is matched by enum value through getNatureName, while Scale on the next line
            // is used directly as a list position.
            tvCompanyXingzhi.setText(getNatureName(companyInfoEnterprise.getNature()));
            tvCompanyGuimo.setText(companyInfo.getData().getScaleEnum().get( companyInfoEnterprise.getScale()).getName());
            if(companyInfoEnterprise.getWelfare()!=null&&companyInfoEnterprise.getWelfare().size()>0){
                tvCompanyFuli.setText(StringBuildUtil.joinSeparator(companyInfoEnterprise.getWelfare(),",",EditCompanyInfoBean.DataBean.EnterpriseBean.WelfareBean::getWelfareName));
            }
            tvCompanyAddress.setText(String.format("%s%s%s%s", StringUtil.null2EmptyString(companyInfoEnterprise.getProvinceName()),StringUtil.null2EmptyString(companyInfoEnterprise.getCityName()),StringUtil.null2EmptyString(companyInfoEnterprise.getDistrictName()),StringUtil.null2EmptyString(companyInfoEnterprise.getAddress())));

            // 营业执照上传状态：未上传/已上传
            editUploadZhizhao.setText(TextUtils.isEmpty(companyInfoEnterprise.getBusinessLicense())?"未上传":"已上传");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Keys are the server field names seeded in fillCompanyInfo; pickers, the address result and
     * the logo upload later overwrite them. The map is created in initUi().
     */
    private HashMap<String, Object> formParams;

    @Override
    protected void initUi() {
        QMUIStatusBarHelper.setStatusBarLightMode(EditCompanyInfoActivity.this);
        ButterKnife.bind(EditCompanyInfoActivity.this);
        initTitleBar();
        // Created before any fetch or layout callback runs, so those writes always have a map to
        // fill.
        formParams = RequestMapData.singleMap(); //存储多种数据 上传调用
        if(companyInfo==null){
            loadEnterpriseData();
        }else {
            // With a restored bean, filling waits for the first global layout. The listener then
            // removes itself so later layouts do not refill the views and overwrite edits.
            getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    fillCompanyInfo();
                    getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    /**
     * logo 处理
     */
    private final List<String> selectedLogoFiles = new ArrayList<>();

    /**
     * Uploads the chosen file and stores the first returned file URL as LogoUrl. A failure shows
     * the server message and leaves the earlier LogoUrl in place, and the token-refresh callbacks
     * do nothing.
     */
    private void uploadLogoFiles(List<String> selectedLogoFiles) {
        RequestApi.getInstance().uploadFile("NoahMetadata/OpenService/V1/StaticFile/UploadFileByte", selectedLogoFiles,
                new RequestApi.CallbackData() {
                    @Override
                    public void success(Object object, String url) {
                        FileUploadBean bean = (FileUploadBean) object;
                        formParams.put("LogoUrl", bean.getData().get(0).getFileUrl());
                    }

                    @Override
                    public void refreshTokenFailed() {}

                    @Override
                    public void refreshTokenSuccess() {}

                    @Override
                    public void fail(int errCode, String errMsg, String url) {
                        ToastUtils.showToastLong(errMsg);
                    }
                }, FileUploadBean.class, "NoahMetadata/OpenService/V1/StaticFile/UploadFileByte");
    }

    private void pickLogoPhoto() {
        // The gallery opens only after the photo permission is granted; a refusal leaves the logo
        // unchanged without a message.
        PermissionHelper.requestPhoto("为了编辑公司信息时，能从相册选择图片，", this, new PermissionAdapter() {
            @Override
            public void onGrant() {
                // One image only, cropped to a fixed 200x200 square; the result comes back to
                // onActivityResult as PictureConfig.CHOOSE_REQUEST.
                PictureSelector.create(EditCompanyInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_white_style)
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .isCamera(true)
                        .compress(true)
                        .enableCrop(true)
                        .freeStyleCropEnabled(false)
                        .cropWH(200, 200)
                        .withAspectRatio(200, 200)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }

            @Override
            public void onDispose(Disposable disposable) {}

            @Override
            public void onRejectTotally() {}
        });
    }

    /**
     * Sends the new license URL to its own endpoint instead of adding it to formParams. A loading
     * view covers the screen until either callback hides it.
     */
    private void uploadBusinessLicense(String url){
        showLoadingView();
        Map<String,Object> params = RequestMapData.singleMap();
        params.put("BusinessLicense",url);

        requestData("NoahAccredit/OpenService/V1/PersonalEnterprise/SetEnterpriseBusinessLicense", params, BaseJsonBean.class, new RequestApi.HttpCallback() {
            @Override
            public void onFail(int code, String msg, boolean is) {
                hideLoadingView();
                if(!is)ToastUtils.showToastShort("上传失败");
            }

            @Override
            public void onSuccess(Object object, String path) {
                hideLoadingView();
                ToastUtils.showToastShort("上传正常");
            }
        });

        // The preview loads from the URL right away, without waiting for the server reply, so it
        // changes even if the request later fails.
        try {
            Glide.with(EditCompanyInfoActivity.this)
                    .load(Uri.parse(url))
                    .into(ivCompanyLicenseIv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
