/*
 * Shows and edits the first of two steps of a company profile. initUi binds the views, marks the
 * toolbar "(1/2)" and requests the enterprise record. onRequestSuccess fills the screen from that
 * record and copies every field into submitParams. Clicks on the rows open pickers, dialogs or
 * other screens, and onActivityResult writes each returned choice into submitParams and into the
 * enterprise bean. The next button hands both to the second step with request code 4, and an OK
 * result from that step closes this screen as well.
 */
package cn.telveza.recruit.ui.me.company;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.MapSerializable;
import cn.telveza.recruit.bean.circle.UpLoadCircleBean;
import cn.telveza.recruit.bean.company.CompanyBaseInfoBean;
import cn.telveza.recruit.bean.company.CompanyWelfareBean;
import cn.telveza.recruit.bean.company.EditCompanyInfoBean;
import cn.telveza.recruit.bean.company.ProfessionItemBean;
import cn.telveza.recruit.bean.job.IndustryBean;
import cn.telveza.recruit.datepicker.AlertView;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.circle.dialog.UploadLicenseDialog;
import cn.telveza.recruit.ui.index.company.jobpost.PublicJobAddressActivity;
import cn.telveza.recruit.ui.me.userinfo.ChooseJobIndustryActivity;
import cn.telveza.recruit.util.Glide.GlideTools;
import cn.telveza.recruit.util.StringBuildUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.wigt.SaveUserData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditCompanyInfoActivity extends BaseActivity {


    @BindView(R.id.edit_company_hangye)
    TextView editCompanyHangye;
    @BindView(R.id.rl_hangye)
    RelativeLayout rlHangye;
    @BindView(R.id.tv_company_xingzhi)
    TextView tvCompanyXingzhi;
    @BindView(R.id.rl_xingzhi)
    RelativeLayout rlXingzhi;
    @BindView(R.id.tv_company_guimo)
    TextView tvCompanyGuimo;
    @BindView(R.id.rl_guimo)
    RelativeLayout rlGuimo;
    @BindView(R.id.tv_company_fuli)
    TextView tvCompanyFuli;
    @BindView(R.id.rl_fuli)
    RelativeLayout rlFuli;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.edit_company_name)
    TextView editCompanyName;
    @BindView(R.id.edit_upload_zhizhao)
    TextView editUploadZhizhao;
    @BindView(R.id.rl_zhizhao)
    RelativeLayout rlZhizhao;
    @BindView(R.id.iv_company_logo)
    ImageView ivCompanyLogo;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_company_license_iv)
    ImageView ivCompanyLicenseIv;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Holds the logo path for one upload: case 188 clears it and then adds the single chosen path,
     * so each upload sends exactly one entry.
     */
    List<String> picturePaths = new ArrayList<>();
    //记录传递到下一个界面的企业信息
    EditCompanyInfoBean.DataBean.EnterpriseBean enterprise;
    //记录企业基础信息
    EditCompanyInfoBean companyInfo;
    //记录地址
    Map<String, Object> addressData;
    //保存福利列表
    List<CompanyWelfareBean.DataBean> welfareList;

    //保存提交数据, 传递到下一个界面
    HashMap<String, Object> submitParams;

    /**
     * scaleDialog is kept as a field because its selection lambda reads scaleDialog.getYearView()
     * after the dialog is shown.
     */
    AlertView scaleDialog, natureDialog;

    /**
     * Starts this screen for a result, so the caller's onActivityResult later receives
     * requestCode.
     */
    public static void launchActivity(Activity context, @IntRange(from = 0, to = Short.MAX_VALUE) int requestCode) {
        Intent i = new Intent(context, EditCompanyInfoActivity.class);
        context.startActivityForResult(i, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_company_info;
    }

    @Override
    protected void initUi() {
        // Binding must come first, because tvToolbarRight and every other view field is null until
        // ButterKnife fills it.
        ButterKnife.bind(this);

        setToolBarTitleAndBack(R.string.title_userinfo_company, false);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText("(1/2)");

        // submitParams must exist before the load request, because the success callback writes the
        // server fields into it.
        submitParams = RequestMapData.singleMap();

        loadEnterpriseInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result is ignored for every request code, including a cancelled picture
        // selection.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // Code 4 is the second step; finishing here after it returns OK closes both steps
            // together.
            case 4:
                finish();
                break;
            case 2:
                if (null != data) {
                    // The address screen returns its map wrapped in MapSerializable under
                    // "addressData", keyed by ProvinceName, CityName, DistrictName and Address
                    // among others.
                    MapSerializable serializable = (MapSerializable) data.getSerializableExtra("addressData");
                    addressData = serializable.getMap();
                    // The four parts are joined with no separator, for example "Guangdong" +
                    // "Shenzhen" + "Nanshan" + "Road 1" gives "GuangdongShenzhenNanshanRoad 1".
                    tvCompanyAddress.setText(String.format("%s%s%s%s", addressData.get("ProvinceName"), addressData.get("CityName"),
                            addressData.get("DistrictName"), addressData.get("Address")));

                    //同步更新基本信息里面的地址信息
                    if (null != enterprise) {
                        // Keeps the enterprise bean that is handed to the next step in line with
                        // the address now shown.
                        enterprise.setProvinceName((String) addressData.get("ProvinceName"));
                        enterprise.setCityName((String) addressData.get("CityName"));
                        enterprise.setDistrictName((String) addressData.get("DistrictName"));
                        enterprise.setAddress((String) addressData.get("Address"));
                    }

                    // Every key in the returned map replaces the value seeded from the server or
                    // adds a new one, so address numbers and coordinates travel too if the map
                    // carries them.
                    submitParams.putAll(addressData);
                }
                break;
            case 3:
                if (data != null) {
                    // The extra key is spelled "walfare" and must match the key the welfare screen
                    // uses when it sets the result.
                    CompanyWelfareBean companyWelfareBean = (CompanyWelfareBean) data.getSerializableExtra("walfare");
                    welfareList = companyWelfareBean.getData();
                    // After an edit, "Welfare" holds CompanyWelfareBean.DataBean items, whereas
                    // the seed from the server held the enterprise's own WelfareBean list.
                    submitParams.put("Welfare", welfareList);
                    // Welfare names are joined with commas, for example "Meals" and "Bonus" give
                    // "Meals,Bonus".
                    tvCompanyFuli.setText(
                            StringBuildUtil.joinSeparator(welfareList, ",", CompanyWelfareBean.DataBean::getWelfareName));

                    //同步更新公司基本信息里面的福利信息

                    if (null != welfareList) {
                        // Converts the choice into enterprise WelfareBean items so the welfare
                        // row, which reads IDs from companyInfo, pre-selects the new set next time
                        // it opens.
                        List<EditCompanyInfoBean.DataBean.EnterpriseBean.WelfareBean> list = new ArrayList<>();
                        for (int i = 0; i < welfareList.size(); i++) {
                            EditCompanyInfoBean.DataBean.EnterpriseBean.WelfareBean welfareBean = new EditCompanyInfoBean.DataBean.EnterpriseBean.WelfareBean();
                            welfareBean.setWelfareID(welfareList.get(i).getWelfareID());
                            welfareBean.setWelfareName(welfareList.get(i).getWelfareName());
                            list.add(welfareBean);
                        }

                        // enterprise was taken from this same getter chain when the record loaded,
                        // so the bean passed to the next step sees this list too.
                        companyInfo.getData().getEnterprise().setWelfare(list);
                    }
                }
                break;
            case 188:
                // 188 is the request code passed to forResult in openPictureSelector.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (null == selectList || selectList.size() < 1) {
                    return;
                }

                LocalMedia localMedia = selectList.get(0);
                String localMedaiPath = "";
                // Prefers the compressed file, then the cropped file, then the original, matching
                // the compress and crop options turned on in the selector.
                if (localMedia.isCompressed()) {
                    localMedaiPath = localMedia.getCompressPath();
                } else if (localMedia.isCut()) {
                    localMedaiPath = localMedia.getCutPath();
                } else {
                    localMedaiPath = localMedia.getPath();
                }

                picturePaths.clear();
                picturePaths.add(localMedaiPath);
                // The logo upload reply goes to EditCompanyInfoCallback, not to this class's
                // onRequestSuccess.
                uploadLogo(picturePaths);
                // Shows the local file at 60x60 centre-crop straight away, without waiting for the
                // upload.
                GlideTools.glideLoad(mContext, localMedaiPath, ivCompanyLogo, new RequestOptions().override(60, 60).centerCrop());
                break;
            case 1:
                if (data != null) {
                    // The industry chooser returns the serialized list under "selected_item"; the
                    // cast to a list of ChildrenBean is unchecked.
                    List<IndustryBean.DataBean.ChildrenBean> selectedItem = (List<IndustryBean.DataBean.ChildrenBean>) data.getSerializableExtra("selected_item");
                    List<ProfessionItemBean> arrayList = new ArrayList<>();
                    if (selectedItem != null && !selectedItem.isEmpty()) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < selectedItem.size(); i++) {
                            ProfessionItemBean professionItemBean = new ProfessionItemBean();
                            professionItemBean.setProfessionID(selectedItem.get(i).getProfessionID());
                            professionItemBean.setProfessionName(selectedItem.get(i).getProfessionName());
                            arrayList.add(professionItemBean);
                            // A comma follows each name and the last one is cut off below, for
                            // example "IT" and "Finance" give "IT,Finance," and then "IT,Finance".
                            stringBuilder.append(selectedItem.get(i).getProfessionName()).append(",");
                        }
                        if (stringBuilder.length() > 0) {
                            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                            editCompanyHangye.setText(stringBuilder.toString());
                        }
                        // A missing or empty selection leaves both the label and the Profession
                        // entry loaded from the server unchanged.
                        if (!arrayList.isEmpty()) {
                            submitParams.put("Profession", arrayList);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清空裁剪后的图片文件
        PictureFileUtils.deleteAllCacheDirFile(this);
    }

    @Override
    protected void onRequestFail(String result, String url) {
        // A reply that arrives while the screen is closing touches no views.
        if (isFinishing()) {
            return;
        }

        // Only the license upload shows the loading view, but hiding it here also covers a failed
        // fetch.
        hideLoadingView();
        ToastUtils.showToastShort(result);
    }

    @Override
    protected void onRequestSuccess(Object result, String url) {
        if (isFinishing()) {
            return;
        }

        // Replies are told apart by exact comparison of the full request URL with the one each
        // request used.
        if (url.equals("https://openapi.recruit.example/Accredit/OpenService/v1/PersonalEnterprise/GetEnterprise")) {
            companyInfo = (EditCompanyInfoBean) result;
            // enterprise and companyInfo's enterprise are the same object, so later edits to
            // either one show in both.
            enterprise = companyInfo.getData().getEnterprise();

            editCompanyName.setText(enterprise.getName());

            //保留字段等后续使用
            submitParams.put("PK_EID", companyInfo.getData().getEnterprise().getPK_EID());
            // Copies every server field so the next step can submit a complete record even if
            // nothing is edited here; later edits overwrite only their own keys.
            submitParams.put("LogoUrl", companyInfo.getData().getEnterprise().getLogoUrl());
            submitParams.put("Profession", companyInfo.getData().getEnterprise().getProfession());
            submitParams.put("Nature", companyInfo.getData().getEnterprise().getNature());
            submitParams.put("Scale", companyInfo.getData().getEnterprise().getScale());
            submitParams.put("Welfare", companyInfo.getData().getEnterprise().getWelfare());
            submitParams.put("ProvinceNo", companyInfo.getData().getEnterprise().getProvinceNo());
            submitParams.put("CityNo", companyInfo.getData().getEnterprise().getCityNo());
            submitParams.put("DistrictNo", companyInfo.getData().getEnterprise().getDistrictNo());
            submitParams.put("ProvinceName", companyInfo.getData().getEnterprise().getProvinceName());
            submitParams.put("CityName", companyInfo.getData().getEnterprise().getCityName());
            submitParams.put("DistrictName", companyInfo.getData().getEnterprise().getDistrictName());
            submitParams.put("Address", companyInfo.getData().getEnterprise().getAddress());
            submitParams.put("Longitude", companyInfo.getData().getEnterprise().getLongitude());
            submitParams.put("Latitude", companyInfo.getData().getEnterprise().getLatitude());
            submitParams.put("Recommend", companyInfo.getData().getEnterprise().getRecommend());
            submitParams.put("EnvironmentImage", companyInfo.getData().getEnterprise().getEnvironmentImage());
            submitParams.put("EnvironmentVideo", companyInfo.getData().getEnterprise().getEnvironmentVideo());

            //加载 logo 和 营业执照
            GlideTools.glideLoad(mContext, enterprise.getLogoUrl(), ivCompanyLogo, new RequestOptions());
            GlideTools.glideLoad(mContext, enterprise.getBusinessLicense(), ivCompanyLicenseIv, new RequestOptions());

            if (null != enterprise.getProfession() && !enterprise.getProfession().isEmpty()) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < enterprise.getProfession().size(); i++) {
                    // A comma follows each profession name and the last one is cut off below,
                    // giving a list such as "IT,Finance".
                    stringBuilder.append(enterprise.getProfession().get(i).getProfessionName()).append(",");
                }
                if (stringBuilder.length() > 1) {
                    stringBuilder.delete(stringBuilder.length()-1,stringBuilder.length());
                }
                editCompanyHangye.setText(stringBuilder.toString());
            }

            // Nature and scale are stored as indexes into the enum lists sent with the record, so
            // a Nature of 2 shows the name of the third entry.
            tvCompanyXingzhi.setText(companyInfo.getData().getNatureEnum().get(enterprise.getNature()).getName());
            tvCompanyGuimo.setText(companyInfo.getData().getScaleEnum().get(enterprise.getScale()).getName());

            if (enterprise.getWelfare() != null && enterprise.getWelfare().size() > 0) {
                tvCompanyFuli.setText(StringBuildUtil.joinSeparator(enterprise.getWelfare(), ",", EditCompanyInfoBean.DataBean.EnterpriseBean.WelfareBean::getWelfareName));
            }
            tvCompanyAddress.setText(String.format("%s%s%s%s", StringUtil.null2EmptyString(enterprise.getProvinceName()), StringUtil.null2EmptyString(enterprise.getCityName()),
                    StringUtil.null2EmptyString(enterprise.getDistrictName()), StringUtil.null2EmptyString(enterprise.getAddress())));
            // The license label depends only on whether the license URL is null or empty.
            editUploadZhizhao.setText(TextUtils.isEmpty(enterprise.getBusinessLicense()) ? "未上传" : "已上传");
        } else if (url.equals("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalEnterprise/SetEnterpriseBusinessLicense")) {
            hideLoadingView();
            // The license reply is parsed only as BaseJsonBean; the toast is shown without
            // inspecting its content.
            ToastUtils.showToastShort("上传正常");
        }
    }


    @OnClick({R.id.rl_zhizhao, R.id.iv_company_logo, R.id.rl_hangye, R.id.rl_xingzhi, R.id.rl_guimo, R.id.rl_fuli, R.id.rl_address, R.id.btn_next})
    public void onViewClicked(@NonNull View view) {
        // The saved company info is read on each click; while it is null, the license, industry
        // and nature rows do nothing.
        CompanyBaseInfoBean.DataBean companyBaseInfoBean = SaveUserData.getInstance().getCompanyBaseInfoBean();
        switch (view.getId()) {
            case R.id.rl_zhizhao:
                //如果企业基础信息不为空相应地设置
                if (null != companyBaseInfoBean) {
                    //状态小于3时允许编辑营业执照
                    if (companyBaseInfoBean.getEnterprise().getStatus() < 3) {
                        showLicenseDialog();
                    } else {
                        ToastUtils.showToastShort("营业执照不可编辑");
                    }
                }
                break;
            case R.id.iv_company_logo:
                openPictureSelector();
                break;
            case R.id.rl_hangye:
                if (null != companyBaseInfoBean) {
                    // Industry follows the same status-below-3 rule as the license, but shows no
                    // message when the row is locked.
                    if (companyBaseInfoBean.getEnterprise().getStatus() < 3) {
                        ChooseJobIndustryActivity.launchActivity((Activity) mContext, 1, ChooseJobIndustryActivity.FROM_CHOOSE_COMPANY_INFO);
                    }
                }
                break;
            case R.id.rl_xingzhi:
                if (null != companyBaseInfoBean) {
                    if (companyBaseInfoBean.getEnterprise().getStatus() < 3) {
                        showNatureDialog();
                    }
                }
                break;
            case R.id.rl_guimo:
                // Scale, logo, welfare and address are not limited by the company status.
                showScaleDialog();
                break;
            case R.id.rl_fuli:
                // The welfare row does nothing until the enterprise record has loaded with a
                // welfare list.
                if (null != companyInfo && null != companyInfo.getData() && null != companyInfo.getData().getEnterprise() && null != companyInfo.getData().getEnterprise().getWelfare()) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < companyInfo.getData().getEnterprise().getWelfare().size(); i++) {
                        // IDs are joined with a trailing dash, for example IDs 3 and 7 give
                        // "3-7-", and an empty list gives "".
                        stringBuilder.append(companyInfo.getData().getEnterprise().getWelfare().get(i).getWelfareID()).append("-");
                    }
                    CompanyInfoWelfareActivity.launchActivity(this, 3, stringBuilder.length() > 0 ? stringBuilder.toString() : "");
                }
                break;
            case R.id.rl_address:
                Intent intent = new Intent(mContext, PublicJobAddressActivity.class);
                // Code 2 matches the address branch in onActivityResult.
                startActivityForResult(intent, 2);
                break;
            case R.id.btn_next:
                //跳转到下一个界面
                MapSerializable dataMap = new MapSerializable();
                // The next screen receives this wrapper around the live submitParams map.
                dataMap.setMap(submitParams);

                // Code 4 lets this screen finish once the second step returns OK.
                EditCompanyInfoNextActivity.launchActivity(this, 4, enterprise, dataMap);
                break;
        }
    }

    private void showLicenseDialog() {
        final UploadLicenseDialog uploadLicenseDialog = new UploadLicenseDialog();
        // The dialog is dismissed with state loss allowed before the upload starts, so the dismiss
        // still goes through if the activity's state is already saved.
        uploadLicenseDialog.setUploadLicenseListener(picURL -> {
            uploadLicenseDialog.dismissAllowingStateLoss();
            uploadBusinessLicense(picURL);
        });
        uploadLicenseDialog.show(getSupportFragmentManager(),"upload_busi_license");
    }

    private void uploadBusinessLicense(String picURL) {
        showLoadingView();
        Map<String, Object> map = RequestMapData.singleMap();
        map.put("BusinessLicense", picURL);
        // The reply comes back to onRequestSuccess through its SetEnterpriseBusinessLicense
        // branch.
        requestData("https://openapi.recruit.example/Accredit/OpenService/V1/PersonalEnterprise/SetEnterpriseBusinessLicense", map, BaseJsonBean.class, "");

        //营业执照图片加载
        try{
            // Shows the new license at once; any exception from parsing or loading is only
            // printed, and the request already sent is not affected.
            Glide.with(this).load(Uri.parse(picURL)).into(ivCompanyLicenseIv);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 加载企业信息
     */
    private void loadEnterpriseInfo() {

        // The reply lands in onRequestSuccess, which matches this exact URL string.
        requestData("https://openapi.recruit.example/Accredit/OpenService/v1/PersonalEnterprise/GetEnterprise", RequestMapData.singleMap(), EditCompanyInfoBean.class, "");

    }

    private void uploadLogo(List<String> picPaths) {
        // The same URL is passed as the endpoint and again as the last argument.
        RequestApi.getInstance()
                .postUploadPic("https://openapi.recruit.example/Metadata/OpenService/V1/StaticFile/UploadFileByte", picPaths, new EditCompanyInfoCallback(EditCompanyInfoActivity.this), UpLoadCircleBean.class, "https://openapi.recruit.example/Metadata/OpenService/V1/StaticFile/UploadFileByte");
    }

    private void openPictureSelector() {
        // Allows a single image, from the gallery or the camera, compressed and cropped to a fixed
        // 200x200 square, and returns it with code 188.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).theme(R.style.picture_white_style).
                maxSelectNum(1).imageSpanCount(4).isCamera(true).compress(true).enableCrop(true).freeStyleCropEnabled(false).
                cropWH(200, 200).withAspectRatio(200, 200).forResult(188);
    }

    private void showNatureDialog() {
        List<String> list = new ArrayList<>();
        // Before the record loads, the dialog opens with an empty list.
        if (companyInfo != null) {
            List<EditCompanyInfoBean.DataBean.NatureEnumBean> natureEnum = companyInfo.getData().getNatureEnum();
            for (int i = 0; i < natureEnum.size(); i++) {
                list.add(natureEnum.get(i).getName());
            }
        }
        // The result of a selection is handled by NatureSelectListener, which receives this
        // activity.
        natureDialog = new AlertView("选择企业性质", mContext, list, null, null, new NatureSelectListener(this));
        natureDialog.show();
    }

    private void showScaleDialog() {
        List<String> list = new ArrayList<>();
        if (companyInfo != null) {
            List<EditCompanyInfoBean.DataBean.ScaleEnumBean> scaleEnum = companyInfo.getData().getScaleEnum();
            for (int i = 0; i < scaleEnum.size(); i++) {
                list.add(scaleEnum.get(i).getName());
            }
        }
        // The label shows the chosen text, while "Scale" gets the wheel's selected item turned
        // into a String, replacing the value seeded from getScale.
        scaleDialog = new AlertView("选择企业规模", mContext, list, null, null, item -> {
            tvCompanyGuimo.setText(item);
            submitParams.put("Scale", scaleDialog.getYearView().getSelectedItem() + "");
        });
        scaleDialog.show();
    }
}
