/*
 * Collects and submits an HR user's sign-up for one job fair, keyed by the pkSaid launch extra.
 * initUi reads the launch extras, wires the selection blocks, the invite-code input and the alumni
 * buttons, then starts three requests whose results fill fairDetail, signUpInfo and
 * allPositionIds. Those results decide which blocks are visible and supply the rules that
 * submitSignUp enforces. Every user choice lands in the single applyForm instance, either from
 * dialogs or from onActivityResult (position chooser and attachment layout). A successful submit
 * opens the result screen, finishes this activity and sends a broadcast.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.apply;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseActivity;
import cn.telveza.recruit.base.NoahTitleBarLayout;
import cn.telveza.recruit.base.PermissionConst;
import cn.telveza.recruit.bean.BaseDataBean;
import cn.telveza.recruit.bean.GetActivityInvitationByHrBean;
import cn.telveza.recruit.bean.HRGetAllPostWithApplyStatusBean;
import cn.telveza.recruit.bean.circle.FileUploadBean;
import cn.telveza.recruit.bean.login.HRGetJobFairDetailBean;
import cn.telveza.recruit.bean.login.HRGetJobFairDetailListBean;
import cn.telveza.recruit.bean.login.HRGetSignUpInformationBean;
import cn.telveza.recruit.ktutils.KtImageUtilKt;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.SimpleTextWatcher;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.ui.comm.wigt.CommBigLabelLayout;
import cn.telveza.recruit.ui2.company.hrjobfair.GeneQrCodeTask;
import cn.telveza.recruit.ui2.company.hrjobfair.JobFairChosePositionActivity;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.InputUtil;
import cn.telveza.recruit.util.LogUtil;
import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.ViewCaptureUtil;

import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FairApplyOnlineOfflineActivity extends BaseActivity {

	/**
	 * Action of the broadcast sent after a successful sign-up; receivers must register for exactly
	 * this string.
	 */
	private static final String BROADCAST_APPLY_SUCCESS = "broadcast_jobFair_applySuccess";
    /**
     * Extra key carried by the success broadcast.
     */
    private static final String KEY_BANNER_APPLY_SEND = "key_jobFair_bannerApply_send";

	/**
	 * The views below are injected by ButterKnife from the layout returned by getLayoutId; initUi
	 * and every handler use them without null checks.
	 */
	@BindView(R.id.comm_big_label_layout)
	CommBigLabelLayout commBigLabelLayout;
	@BindView(R.id.choseTypeLl)
	LinearLayout choseTypeLl;
	@BindView(R.id.choseShowPosLl)
	LinearLayout choseShowPosLl;
	@BindView(R.id.choseTypeFl)
	FrameLayout choseTypeFl;
	@BindView(R.id.choseBranchBlockLl)
	LinearLayout choseBranchBlockLl;
	@BindView(R.id.choseBranchFl)
	FrameLayout choseBranchFl;
	@BindView(R.id.choseShowPosBlockLl)
	LinearLayout choseShowPosBlockLl;
	@BindView(R.id.choseShowPosFl)
	FrameLayout choseShowPosFl;
	@BindView(R.id.choseApplyPositionLl)
	LinearLayout choseApplyPositionLl;
	@BindView(R.id.choseApplyPositionFl)
	FrameLayout choseApplyPositionFl;
	@BindView(R.id.noahTitleBarLayout)
	NoahTitleBarLayout noahTitleBarLayout;
	@BindView(R.id.serviceRl)
	RelativeLayout serviceRl;
	@BindView(R.id.swipe_refresh_layout)
	SwipeRefreshLayout swipe_refresh_layout;
	@BindView(R.id.oneKeyImportTv)
	TextView oneKeyImportTv;
	@BindView(R.id.venueFormulaDocLl)
	LinearLayout venueFormulaDocLl;
	@BindView(R.id.fairApplyOnlineOfflineFiles)
	FairApplyOnlineOfflineFilesLayout fairApplyOnlineOfflineFiles;
	@BindView(R.id.inviteCodeBlockLl)
	LinearLayout inviteCodeBlockLl;
	@BindView(R.id.inviteCodeIndicatorTv)
	TextView inviteCodeIndicatorTv;
	@BindView(R.id.inviteCodeEt)
	EditText inviteCodeEt;
	@BindView(R.id.onlyShowOnlineAndOfflineLl)
	LinearLayout onlyShowOnlineAndOfflineLl;
	@BindView(R.id.cancelTv)
	TextView cancelTv;
	@BindView(R.id.signUpTv)
	TextView signUpTv;
    @BindView(R.id.communicateQRLl)
    LinearLayout communicateQRLl;
	@BindView(R.id.schoolCompanySubTitleTv)
	TextView schoolCompanySubTitleTv;
	@BindView(R.id.schoolCompanyNoTv)
	TextView schoolCompanyNoTv;
	@BindView(R.id.schoolCompanyYesTv)
	TextView schoolCompanyYesTv;
	@BindView(R.id.downloadAllTv)
	TextView downloadAllTv;
	@BindView(R.id.bottomSchoolCompany)
	LinearLayout bottomSchoolCompany;

	/**
	 * Launch flag; true means the fair-type block is shown, the invite-code block hidden and
	 * selectedFairType starts at 2, false starts it at 1.
	 */
	private boolean isOnlineOffline;

	//选择的招聘会类型(0-暂未选择)
	private int selectedFairType = 0;

	/**
	 * Passed in through the intent and may be null; used for the description label and forwarded
	 * unchanged to the result screen.
	 */
	private HRGetJobFairDetailListBean.DataBean fairDetailListBean;
	/**
	 * Null until fetchSignUpInfo succeeds; supplies the booth, the venue documents and the list of
	 * required attendance files.
	 */
	private HRGetSignUpInformationBean signUpInfo;
	//分会场列表
	private final List<BranchItemBean> branchList = new ArrayList<>();
	/**
	 * Taken from signUpInfo; openBoothDetail refuses to open while it is still null.
	 */
	private HRGetSignUpInformationBean.DataBean.BoothBean booth;

    /**
     * 选择文件的请求码，大于等于此值的结果交给附件布局处理
     */
	public static final int REQ_CODE_CHOSE_FILE = 400;
	/**
	 * Kept below REQ_CODE_CHOSE_FILE so onActivityResult does not hand chooser results to the file
	 * layout; the booth screen's code 100 likewise falls into neither branch.
	 */
	private static final int REQ_CODE_CHOSE_POSITION = 300;
	/**
	 * Fair id from the launch intent, sent as the key of every request and copied into
	 * applyForm.pkSaid.
	 */
	private String pkSaid;
    //页面的来源
    private int fromSource;
	//判断具体的招聘会大类
	private int fairType;
	//是否为校友企业，-1表示未选择，0:否，1:是
    private int isAlumniEnt = -1;
	/**
	 * Null until fetchFairDetail succeeds; its jobFair holds branchStatus, IsAllowNoPostSignUp and
	 * IsEnableAlumniEnt, which submitSignUp checks, so a submit before it arrives is refused.
	 */
	private HRGetJobFairDetailBean fairDetail;
	//校友企业信息是否填写了
	private boolean alumniInfoFilled;

	/**
	 * Filled by fetchAllPositions; stays empty until that request succeeds, and one-key import
	 * does nothing while it is empty.
	 */
	private final List<String> allPositionIds = new ArrayList<>();
	/**
	 * Holds only the most recent storage-permission subscription; each new request overwrites it
	 * and onDestroy disposes whichever one is current.
	 */
	private Disposable permissionDisposable;

	//申请参加招聘会的表单数据
	static class ApplyForm {
		/**
		 * Copied from the launch extra in initUi; both validate methods fail with a toast when it
		 * is null or empty.
		 */
		public String pkSaid;
		/**
		 * Written by the text watcher on every edit, including the text set by fetchInviteCode;
		 * stays null if the field is never touched.
		 */
		public String inviteCode;
		public String aebId;
		public String joinUserInfo;
		/**
		 * Set by applyOnlineOfflineMode: 1 when it runs with true, 0 otherwise, and sent as
		 * IsOffline.
		 */
		public int isOffline;
		public String contactName;
		public String contactPhone;

		/**
		 * The alumni fields are written only by the alumni dialog's confirm button and sent only
		 * when isAlumniEnt is 1.
		 */
		public String alumniName;
		public String alumniMobile;
		public String alumniPost;
		public String alumniChildSchName;
		public String alumniSpecial;
		//分会场的ids
		public List<Integer> branchIds = new ArrayList<>();
		/**
		 * Keyed by index; initUi hands this same map instance to the files layout, and
		 * submitSignUp reads it back with keys 0 up to size minus one.
		 */
		public Map<Integer, FileUploadBean.DataBean> attachmentFiles = new HashMap<>(); // 传入参会文件
		/**
		 * Replaced wholesale by the chooser result or by one-key import, never merged.
		 */
		public List<String> positionIds = new ArrayList<>();

		/**
		 * A null value passes; only a non-null value shorter than minLength fails. For example
		 * "AB12" with minLength 6 toasts and returns false, while null returns true.
		 */
		private boolean checkMinLength(String value, int minLength, String toastMsg) {
			if (value == null || value.length() >= minLength) {
				return true;
			}
			ToastUtils.showToastShort(toastMsg);
			return false;
		}

		/**
		 * Null and the empty string both fail, with a toast.
		 */
		private boolean checkNotEmpty(String value, String toastMsg) {
			if (TextUtils.isEmpty(value)) {
				ToastUtils.showToastShort(toastMsg);
				return false;
			}
			return true;
		}

		/**
		 * Used when selectedFairType is 2; only pkSaid is required.
		 */
		public boolean validateOnline() {
			if (!checkNotEmpty(pkSaid, "PK_SAID为空")) return false;
			return true;
		}

		/**
		 * Used for every type other than 2. The input filter caps the code at 6 characters, so a
		 * typed code passes only at exactly 6; a null code passes checkMinLength.
		 */
		public boolean validateOffline() {
			if (!checkNotEmpty(pkSaid, "PK_SAID为空")) return false;
			if (!checkMinLength(inviteCode, 6, "InviteCode不足6位")) return false;
			return true;
		}
	}

	/**
	 * One form instance shared by every handler, dialog and callback for the life of the screen.
	 */
	private final ApplyForm applyForm = new ApplyForm();

	/**
	 * Packs the extras that initUi reads back under the same keys; the result arrives in the
	 * caller's onActivityResult under requestCode.
	 */
	public static void launchActivity(Activity activity, @IntRange(from = -1L, to = 32767L) int requestCode, boolean onlineOfflineFlag,
									  String pkSaid, HRGetJobFairDetailListBean.DataBean detailListBean, int from, int fairType) {
		Intent intent = new Intent(activity, FairApplyOnlineOfflineActivity.class);
		intent.putExtra("onlineOfflineFlag", onlineOfflineFlag);
		intent.putExtra("pkSaid", pkSaid);
		intent.putExtra("detailListBean", detailListBean);
        intent.putExtra("from", from);
        intent.putExtra("fairType", fairType);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_fair_apply_online_offline;
	}

	@Override
	protected void initUi() {
		super.initUi();
		// Missing extras fall back to false for the flag, 0 for the source and 2 for fairType.
		isOnlineOffline = getIntent().getBooleanExtra("onlineOfflineFlag", false);
		pkSaid = getIntent().getStringExtra("pkSaid");
        fromSource = getIntent().getIntExtra("from", 0);
        fairType = getIntent().getIntExtra("fairType", 2);
		fairDetailListBean = (HRGetJobFairDetailListBean.DataBean) getIntent().getSerializableExtra("detailListBean");

		applyForm.pkSaid = pkSaid;

		// The label keeps its layout default when no list bean was passed.
		if (fairDetailListBean != null) {
			commBigLabelLayout.setDescLabelText(String.format(Locale.CHINA, "请填写以下信息，参与%s", fairDetailListBean.name));
		}

		// initOnly is true only here, so the fair-type block's visibility is fixed by the launch
		// flag and later type changes leave it alone.
		applyOnlineOfflineMode(isOnlineOffline, true);

		// The provider's title is null, so the title bar gets no title text from it.
		noahTitleBarLayout.setActionProvider(this, new NoahTitleBarLayout.CommonProvider() {
			@Override
			public String getTitle() {
				return null;
			}
		});
		// Pull-to-refresh is switched off.
		swipe_refresh_layout.setEnabled(false);
		serviceRl.setOnClickListener(this::showQrDialog);

		//初始化招聘会类型
		FairApplyHelper.initFairBlock(this, choseTypeFl, 1, this::showFairTypeDialog);

		// Maps the launch flag to a type: true gives 2, false gives 1. Type 2 is the value that
		// onFairTypeChosen and submitSignUp treat as the online mode.
		selectedFairType = isOnlineOffline ? 2 : 1;
		FairApplyHelper.updateFairTypeSelected(this, choseTypeFl, selectedFairType);
		//初始化分会场
		FairApplyHelper.initFairBlock(this, choseBranchFl, 2, this::showBranchDialog);
		//初始化展位
		FairApplyHelper.initFairBlock(this, choseShowPosFl, 3, this::openBoothDetail);
		// The position block opens the chooser, whose result comes back under
		// REQ_CODE_CHOSE_POSITION.
		FairApplyHelper.initFairBlock(this, choseApplyPositionFl, 4, this::openPositionChooser);

		oneKeyImportTv.setOnClickListener(this::importAllPositions);

		//邀请码默认为0/6
		inviteCodeIndicatorTv.setText(buildCountSpan(0));
		// Keeps the counter and the form in step with the field; typing "AB3" shows 3/6 and stores
		// "AB3".
		inviteCodeEt.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				super.onTextChanged(s, start, before, count);
				inviteCodeIndicatorTv.setText(buildCountSpan(s.toString().length()));

				applyForm.inviteCode = s.toString();
			}
		});
		//只允许输入6位数字或大写字母
		inviteCodeEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6), InputUtil.onlyNumericOrUpperCaseLetter()});

		//底部的操作按钮
		cancelTv.setOnClickListener(this::onCancelClick);
		signUpTv.setOnClickListener(this::onSignUpClick);
		schoolCompanyNoTv.setOnClickListener(this::selectAlumniNo);
		schoolCompanyYesTv.setOnClickListener(this::selectAlumniYes);

		// Passes the form's own map, so files added in the layout appear in applyForm without
		// further copying.
		fairApplyOnlineOfflineFiles.setAttachmentList(applyForm.attachmentFiles);

		// The three requests run independently and may finish in any order, so each field they
		// fill can still be null when the user acts.
		fetchSignUpInfo();
		fetchFairDetail();
		fetchAllPositions();
	}

	/**
	 * Marks the company as alumni, swaps the two button styles and opens the alumni dialog right
	 * away.
	 */
	private void selectAlumniYes(View view) {
		isAlumniEnt = 1;
		schoolCompanyNoTv.setBackgroundResource(R.drawable.common_hollow_blue_20_pro);
		schoolCompanyNoTv.setTextColor(getResources().getColor(R.color.main_blue_color));
		schoolCompanyYesTv.setBackgroundResource(R.drawable.common_rounded_blue_20);
		schoolCompanyYesTv.setTextColor(getResources().getColor(R.color.common_white_text_color));
		showAlumniDialog();
	}

	/**
	 * Sets 0 without clearing earlier alumni input; submitSignUp sends those fields only when the
	 * value is 1.
	 */
	private void selectAlumniNo(View view) {
		isAlumniEnt = 0;
		schoolCompanyNoTv.setBackgroundResource(R.drawable.common_rounded_blue_20);
		schoolCompanyNoTv.setTextColor(getResources().getColor(R.color.common_white_text_color));
		schoolCompanyYesTv.setBackgroundResource(R.drawable.common_hollow_blue_20_pro);
		schoolCompanyYesTv.setTextColor(getResources().getColor(R.color.main_blue_color));
	}

	/**
	 * Shows the service dialog. A QR image is generated from fairDetail's communicateQR only if
	 * the detail has loaded and the string is non-empty; otherwise the dialog shows without one.
	 */
	private void showQrDialog(View clickView) {
		DialogUtil.showCenterDialog(this, R.layout.dialog_ask_service, false, true, new DialogUtil.CenterDialogProvider() {
			@Override
			public void onDialogShow(View rootView, final Dialog alertDialog) {
                if (fairDetail != null && fairDetail.Data != null && fairDetail.Data.jobFair != null) {
                    String communicateQR = fairDetail.Data.jobFair.communicateQR;
                    if (!TextUtils.isEmpty(communicateQR)) {
                        ImageView qrCodeIv = rootView.findViewById(R.id.qrCodeIv);
                        FrameLayout layout = rootView.findViewById(R.id.save2GalleryFl);

                        // Renders the QR bitmap into qrCodeIv at a 157dp size.
                        GeneQrCodeTask qrCodeTask = new GeneQrCodeTask(qrCodeIv, ConvertUtils.dp2px(157));
                        qrCodeTask.execute(communicateQR);

                        // A long press asks for storage permission before saving the image.
                        qrCodeIv.setOnLongClickListener(view -> requestStoragePermission(layout, alertDialog, view));
                    }
                }
            }

            // Dismisses the dialog while the permission request runs, and returns false so the
            // long click is not reported as consumed.
            private boolean requestStoragePermission(FrameLayout layout, Dialog alertDialog, View view) {
                permissionDisposable = new RxPermissions(FairApplyOnlineOfflineActivity.this)
                        .requestEachCombined(PermissionConst.storagePermissions)
                        .subscribe(permission -> handlePermission(layout, permission));
                alertDialog.dismiss();
                return false;
            }

            // Handles three outcomes: granted captures the layout to the gallery; denied with a
            // rationale shows a dialog whose positive button requests again and feeds back into
            // this method; denied for good only shows a toast about system settings.
            private void handlePermission(FrameLayout layout, Permission permission) throws Exception {
                if (permission.granted) {
                    captureViewToGallery(layout);
                } else if (permission.shouldShowRequestPermissionRationale) {
                    DialogUtil.showTwoBtnDialog(FairApplyOnlineOfflineActivity.this, "权限请求",
                            getString(R.string.permission_read_write_external_storage), "授权", "拒绝",
                            new TwoBtnDialogListener.Adapter() {
                                @Override
                                public void positive() {
                                    super.positive();
                                    permissionDisposable = new RxPermissions(FairApplyOnlineOfflineActivity.this)
                                            .requestEachCombined(PermissionConst.storagePermissions)
                                            .subscribe(p -> handlePermission(layout, p));
                                }
                            });
                } else {
                    ToastUtils.showToastShort(getString(R.string.open_system_setting_of_read_write_external_storage));
                }
            }

            @Override
			public void onDialogClosed(View rootView, Dialog alertDialog) {
			}
		});
	}

	/**
	 * Results other than RESULT_OK are ignored. Code 300 replaces the selected positions, any code
	 * of 400 or more goes to the files layout, and every other code (such as the booth screen's
	 * 100) is dropped here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != Activity.RESULT_OK) return;

		if (requestCode == REQ_CODE_CHOSE_POSITION && data != null) {
			@SuppressWarnings("unchecked")
			List<String> positionIds = (List<String>) data.getSerializableExtra("PositionIds");
            // A missing list keeps the previous selection unchanged.
            if (positionIds == null) return;
            FairApplyHelper.updateFairApplyPosition(this, choseApplyPositionFl, positionIds);

            //更新带申请的岗位ids
            applyForm.positionIds.clear();
            applyForm.positionIds.addAll(positionIds);
        } else if (requestCode >= REQ_CODE_CHOSE_FILE) {
			fairApplyOnlineOfflineFiles.onActivityResult(requestCode, data);
        }
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops a permission request that is still running once the screen is gone.
		if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
			permissionDisposable.dispose();
		}
	}

	/**
	 * Opens the type picker with the current choice pre-selected; the chosen value comes back
	 * through onFairTypeChosen.
	 */
	private void showFairTypeDialog(View view) {
		FairApplyHelper.dialogForFairType(this, choseTypeFl, selectedFairType, this::onFairTypeChosen);
	}

	/**
	 * Type 2 switches to online mode. Any other type switches to invite-code mode and calls
	 * fetchInviteCode again on every such choice.
	 */
	private void onFairTypeChosen(int type) {
		this.selectedFairType = type;
		applyOnlineOfflineMode(type == 2, false);
	}

	/**
	 * Callback from the branch dialog; rebuilds branchIds from the checked flags. For example,
	 * checks on items with Ids 5 and 9 give [5, 9].
	 */
	private void updateBranchIds(List<BranchItemBean> branchList) {
		applyForm.branchIds.clear();
		for (int i = 0; i < branchList.size(); i++) {
			if (branchList.get(i).check) {
				applyForm.branchIds.add(branchList.get(i).Id);
			}
		}
	}

	/**
	 * The branch list stays empty until fetchFairDetail parses it, so an early tap only shows a
	 * toast.
	 */
	private void showBranchDialog(View view) {
		if (branchList.isEmpty()) {
			ToastUtils.showToastShort("暂无分会场数据");
			return;
		}
		FairApplyHelper.dialogForFairBranch(this, choseBranchFl, branchList, applyForm.branchIds, fromSource, this::updateBranchIds);
	}

	/**
	 * Opens the booth screen with request code 100; onActivityResult does not act on that code.
	 */
	private void openBoothDetail(View view) {
		if (booth == null) {
			ToastUtils.showToastShort("展会数据为空，请重试！");
			return;
		}
		FairApplyStandActivity.launchActivity(this, 100, booth);
	}

	/**
	 * Passes the current selection so the chooser can start from it; the log call has no effect on
	 * the flow.
	 */
	private void openPositionChooser(View view) {
		if (signUpInfo != null && signUpInfo.Data != null && signUpInfo.Data.jobFair != null) {
			LogUtil.showDebug("IsFilterInternshipPost", signUpInfo.Data.jobFair.IsFilterInternshipPost + "");
		}
		JobFairChosePositionActivity.launchActivity(this, REQ_CODE_CHOSE_POSITION, 1, fromSource, pkSaid, applyForm.positionIds);

	}

	/**
	 * After confirmation, replaces the selection with every known position id; with no ids loaded,
	 * confirming changes nothing.
	 */
	private void importAllPositions(View view) {
		DialogUtil.showTwoBtnDialog2(this, "需要一键导入所有岗位吗？", "导入", "取消", new TwoBtnDialogListener.Adapter() {
			@Override
			public void positive() {
				super.positive();
				if (!allPositionIds.isEmpty()) {
					applyForm.positionIds.clear();
					applyForm.positionIds.addAll(allPositionIds);
					
					FairApplyHelper.updateFairApplyPosition(FairApplyOnlineOfflineActivity.this, choseApplyPositionFl,
							applyForm.positionIds);
				}
			}
		});
	}

	private void onCancelClick(View view) {
		finishWithAnim();
	}

	private void onSignUpClick(View view) {
		submitSignUp();
	}

	/**
	 * Capture is asynchronous; the bitmap arrives in saveBitmapToGallery.
	 */
	private void captureViewToGallery(View view) {
		ViewCaptureUtil.captureViewBitmap(view, this::saveBitmapToGallery);
	}

	/**
	 * Skips saving once the activity is finishing; an empty returned path is reported as a failed
	 * download.
	 */
	private void saveBitmapToGallery(Bitmap bitmap) {
		if (isFinishing()) {
			return;
		}

		String filePath = KtImageUtilKt.saveBitmap2PublicDir(this, bitmap, null);
		if (!TextUtils.isEmpty(filePath)) {
			ToastUtils.showToastShort("图片已保存至系统相册");
		} else {
			ToastUtils.showToastShort("图片下载失败");
		}
    }

	/**
	 * Runs in invite-code mode. When the server returns a code, it fills the field, which fires
	 * the watcher and sets applyForm.inviteCode, and then locks the field. On failure or an empty
	 * code the field stays editable.
	 */
	private void fetchInviteCode() {
		HashMap<String, Object> map = RequestMapData.singleMap();
		map.put("ActivityId", pkSaid);

		requestData("NoahAccredit/OpenService/V2/Invitation/GetActivityInvitationCode", map, GetActivityInvitationByHrBean.class, new RequestApi.HttpCallback() {

			@Override
			public void onSuccess(Object data, String msg) {
				GetActivityInvitationByHrBean dataBean = (GetActivityInvitationByHrBean) data;
				if (dataBean != null && dataBean.Data != null && !TextUtils.isEmpty(dataBean.Data.InviteCode)) {
					String inviteCode = dataBean.Data.InviteCode;
					if (!TextUtils.isEmpty(inviteCode)) {
						inviteCodeEt.setText(inviteCode);
						inviteCodeEt.setEnabled(false);
					}
				}
			}

			@Override
			public void onFail(int code, String message, boolean isInterceptorStopped) {
			}
		});
	}

	/**
	 * 显示校友企业弹框
	 */
	private void showAlumniDialog() {
		// Pre-fills the dialog with earlier input. The cancel and confirm listeners are attached
		// only when fairDetail and its jobFair are present.
		DialogUtil.showCenterDialog(this, R.layout.dialog_alumnus_view, false, false, new DialogUtil.CenterDialogProvider() {
			@Override
			public void onDialogShow(View rootView, Dialog dialog) {
				EditText nameEt = rootView.findViewById(R.id.nameEt);
				EditText schoolEt = rootView.findViewById(R.id.schoolEt);
				EditText majorEt = rootView.findViewById(R.id.majorEt);
				EditText mobileEt = rootView.findViewById(R.id.mobileEt);
				EditText postEt = rootView.findViewById(R.id.postEt);

				if (!TextUtils.isEmpty(applyForm.alumniName)) {
					nameEt.setText(applyForm.alumniName);
				}
				if (!TextUtils.isEmpty(applyForm.alumniChildSchName)) {
					schoolEt.setText(applyForm.alumniChildSchName);
				}
				if (!TextUtils.isEmpty(applyForm.alumniSpecial)) {
					majorEt.setText(applyForm.alumniSpecial);
				}
				if (!TextUtils.isEmpty(applyForm.alumniMobile)) {
					mobileEt.setText(applyForm.alumniMobile);
				}
				if (!TextUtils.isEmpty(applyForm.alumniPost)) {
					postEt.setText(applyForm.alumniPost);
				}

				if (fairDetail != null && fairDetail.Data != null && fairDetail.Data.jobFair != null) {
					TextView cancelTv = rootView.findViewById(R.id.cancelTv);
					cancelTv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							dialog.dismiss();
						}
					});
					TextView confirmTv = rootView.findViewById(R.id.confirmTv);
					confirmTv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// The values are copied into the form before they are checked, so a
							// rejected attempt still keeps the partial input for the next opening.
							applyForm.alumniName = nameEt.getText().toString();
							applyForm.alumniChildSchName = schoolEt.getText().toString();
							applyForm.alumniSpecial = majorEt.getText().toString();
							applyForm.alumniMobile = mobileEt.getText().toString();
							applyForm.alumniPost = postEt.getText().toString();

							// Checks name, school, major, mobile and post in that order; the first
							// empty one shows a toast and the dialog stays open.
							if (TextUtils.isEmpty(applyForm.alumniName)) {
								ToastUtils.showToastShort("请输入姓名");
								return;
							}
							if (TextUtils.isEmpty(applyForm.alumniChildSchName)) {
								ToastUtils.showToastShort("请输入学校名称");
								return;
							}
							if (TextUtils.isEmpty(applyForm.alumniSpecial)) {
								ToastUtils.showToastShort("请输入专业");
								return;
							}
							if (!TextUtils.isEmpty(applyForm.alumniSpecial)) {
								if (TextUtils.isEmpty(applyForm.alumniMobile)) {
									ToastUtils.showToastShort("请输入手机号");
									return;
								}
								if (TextUtils.isEmpty(applyForm.alumniPost)) {
									ToastUtils.showToastShort("请输入职位");
									return;
								}
							}

							// Once set, this flag is never cleared, even if the user later picks
							// "no" and then "yes" again.
							alumniInfoFilled = true;
							dialog.dismiss();
						}
					});
				}
			}

			@Override
			public void onDialogClosed(View rootView, Dialog dialog) {
			}
		});
	}

	/**
	 * Runs the checks in a fixed order and stops at the first failure: type-specific validation,
	 * fair detail present, branch, position, attachments, then alumni.
	 */
	private void submitSignUp() {
		if (selectedFairType == 2) {
			if (!applyForm.validateOnline()) return;
		} else {
			if (!applyForm.validateOffline()) return;
		}

		HashMap<String, Object> map = RequestMapData.singleMap();
		// Every rule below reads fairDetail, so nothing is sent until that request has succeeded.
		if (fairDetail == null || fairDetail.Data == null || fairDetail.Data.jobFair == null) {
			ToastUtils.showToastShort("展会数据为空，请重试！");
			return;
		}
		// A branchStatus of 1 makes at least one branch mandatory.
		if (fairDetail.Data.jobFair.branchStatus == 1 && applyForm.branchIds.isEmpty()) {
			ToastUtils.showToastShort("请选择分会场");
			return;
		}
		// An IsAllowNoPostSignUp of 0 makes at least one position mandatory, matching the position
		// block shown in fetchFairDetail.
		if (fairDetail.Data.jobFair.IsAllowNoPostSignUp == 0 && applyForm.positionIds.isEmpty()) {
			ToastUtils.showToastShort("请选择岗位");
			return;
		}

		List<FileUploadBean.DataBean> list = new ArrayList<>();
		// Attachments are checked only for type 2 when signUpInfo lists required files; for
		// example, 3 required and 2 uploaded shows a toast and stops.
		if (signUpInfo != null && signUpInfo.Data != null && signUpInfo.Data.examineReturnJson != null && !signUpInfo.Data.examineReturnJson.isEmpty()) {
			if (selectedFairType == 2) {
				if (applyForm.attachmentFiles.size() < signUpInfo.Data.examineReturnJson.size()) {
					ToastUtils.showToastShort("参会文件未全部上传");
					return;
				}
				// Copies entries in key order 0, 1, 2 and so on; for other types the list is sent
				// empty.
				for (int i = 0; i < applyForm.attachmentFiles.size(); i++) {
					list.add(applyForm.attachmentFiles.get(i));
				}
			}
		}

		// The alumni step applies only when fairType is 1 and the fair enables it; an unanswered
		// choice (-1) blocks the submit.
		if (fairType == 1 && fairDetail.getData().jobFair.IsEnableAlumniEnt == 1) {
            if (isAlumniEnt == -1) {
                ToastUtils.showToastShort("请选择是否为校友企业");
                return;
            }
            if (isAlumniEnt == 1) {
				// Reopens the dialog so the missing details can be entered before retrying.
				if (!alumniInfoFilled) {
					this.showAlumniDialog();
					ToastUtils.showToastShort("请填写校友企业信息");
					return;
				}
				// The alumni keys are added to the request only in this branch.
				map.put("AlumniName", StringUtil.emptyOther(applyForm.alumniName, ""));
				map.put("AlumniMobile", StringUtil.emptyOther(applyForm.alumniMobile, ""));
				map.put("AlumniPost", StringUtil.emptyOther(applyForm.alumniPost, ""));
				map.put("AlumniChildSchName", StringUtil.emptyOther(applyForm.alumniChildSchName, ""));
				map.put("AlumniSpecial", StringUtil.emptyOther(applyForm.alumniSpecial, ""));
			}
        }

		// These keys are always sent; IsAlumniEnt goes out as -1 when the alumni step did not
		// apply and nothing was chosen.
		map.put("AttachmentList", list);
		map.put("PK_SAID", applyForm.pkSaid);
		map.put("InviteCode", applyForm.inviteCode);
		map.put("BranchIds", applyForm.branchIds);
		map.put("PK_AEBID", applyForm.aebId);
		map.put("JoinUserInfo", applyForm.joinUserInfo);
		map.put("IsOffline", applyForm.isOffline);
		map.put("ContactName", applyForm.contactName);
		map.put("ContactPhone", applyForm.contactPhone);
		map.put("PositionIds", applyForm.positionIds);
        map.put("IsAlumniEnt", isAlumniEnt);

		// On success, opens the result screen with request code -1, finishes and sends the
		// broadcast; failures are left to the shared request handling.
		requestDataPostJson("NoahActivity/OpenService/V2/SpecialActivity/HRSignUpJobFair", GsonUtil.mapToJson(map), BaseDataBean.class, new RequestApi.HttpCallback() {

			@Override
			public void onSuccess(Object data, String msg) {
				ToastUtils.showToastShort("报名成功");
				FairApplyResultActivity.launchActivity(FairApplyOnlineOfflineActivity.this, -1, pkSaid, fairDetailListBean, fairType);
				finish();
                //发送广播
                sendBrocast();
			}

			@Override
			public void onFail(int code, String message, boolean isInterceptorStopped) {
			}
		});
	}

	/**
	 * Collects every position's id for one-key import; the list is cleared before it is refilled,
	 * so a repeated call leaves no duplicates.
	 */
	private void fetchAllPositions() {
		HashMap<String, Object> map = RequestMapData.singleMap();
		map.put("PK_SAID", pkSaid);

		requestData("NoahActivity/OpenService/V2/SpecialActivity/HRGetAllPostWithApplyStatus", map, HRGetAllPostWithApplyStatusBean.class, new RequestApi.HttpCallback() {

			@Override
			public void onSuccess(Object data, String msg) {
				HRGetAllPostWithApplyStatusBean resultBean = (HRGetAllPostWithApplyStatusBean) data;
				List<HRGetAllPostWithApplyStatusBean.DataBean> allPosition = resultBean.Data;

				allPositionIds.clear();
				for (int i = 0; i < allPosition.size(); i++) {
					HRGetAllPostWithApplyStatusBean.DataBean dataBean = allPosition.get(i);
					allPositionIds.add(dataBean.positionID);
				}
			}

			@Override
			public void onFail(int code, String message, boolean isInterceptorStopped) {
			}
		});
	}

	/**
	 * Stores the fair detail, then sets the QR, branch, booth, position and alumni blocks from it.
	 * A missing Data or jobFair only hides the QR block and leaves the rest untouched.
	 */
	private void fetchFairDetail() {
		HashMap<String, Object> map = RequestMapData.singleMap();
		map.put("PK_SAID", pkSaid);

		requestData("NoahActivity/OpenService/V2/SpecialActivity/HRGetJobFairDetail", map, HRGetJobFairDetailBean.class, new RequestApi.HttpCallback() {

			@Override
			public void onSuccess(Object data, String msg) {
				fairDetail = (HRGetJobFairDetailBean) data;
				if (fairDetail == null || fairDetail.Data == null) {
                    communicateQRLl.setVisibility(View.GONE);
                    return;
                }
				if (fairDetail.getData().jobFair == null) {
                    communicateQRLl.setVisibility(View.GONE);
                    return;
                }

                communicateQRLl.setVisibility(TextUtils.isEmpty(fairDetail.getData().jobFair.communicateQR) ? View.GONE : View.VISIBLE);

                // Branches arrive as a JSON string; if parsing yields null, the list stays empty
                // and the branch dialog only shows its toast.
                branchList.clear();
				String branchListJson = fairDetail.getData().jobFair.branchList;
				List<BranchItemBean> tempList = GsonUtil.getCommGson().fromJson(branchListJson, new TypeToken<List<BranchItemBean>>() {
				}.getType());
				if (tempList != null) {
					branchList.addAll(tempList);
				}

                //是否展示参会文件信息
                boolean showParticipateInFile = fairDetail.Data.jobFair.isUseExamineReturn == 1;
				// fetchSignUpInfo can also hide this part, and whichever response arrives last
				// decides.
				fairApplyOnlineOfflineFiles.setParticipateInFileLlVisible(showParticipateInFile);

                //是否允许选择展位
                boolean showChosePosition = fairDetail.Data.jobFair.isAllowSelectionBooth == 1;
				// Overrides the booth visibility set by applyOnlineOfflineMode, and a later type
				// change overrides this in turn.
				choseShowPosBlockLl.setVisibility(showChosePosition ? View.VISIBLE : View.GONE);
				if (fairDetail.Data.jobFair.branchStatus == 1) {
					choseBranchBlockLl.setVisibility(View.VISIBLE);
				} else {
					choseBranchBlockLl.setVisibility(View.GONE);
				}

                //是否必须选择岗位
                boolean needPosition = fairDetail.Data.jobFair.IsAllowNoPostSignUp == 0;
                // Hidden when positions are optional, which matches the check in submitSignUp.
                choseApplyPositionLl.setVisibility(needPosition ? View.VISIBLE : View.GONE);
                choseApplyPositionFl.setVisibility(needPosition ? View.VISIBLE : View.GONE);

                // The alumni block becomes visible only here, together with the tip text from the
                // server.
                if (fairType == 1 && fairDetail.getData().jobFair.IsEnableAlumniEnt == 1) {
                    schoolCompanySubTitleTv.setText(fairDetail.getData().jobFair.AlumniEntTip);
                    bottomSchoolCompany.setVisibility(View.VISIBLE);
                }
			}

			@Override
			public void onFail(int code, String message, boolean isInterceptorStopped) {
            }
		});
	}

	/**
	 * Stores the sign-up information, loads the venue documents and the booth, and passes the
	 * required-file list to the files layout.
	 */
	private void fetchSignUpInfo() {
		HashMap<String, Object> map = RequestMapData.singleMap();
		map.put("PK_SAID", pkSaid);

		requestData("NoahActivity/OpenService/V2/SpecialActivity/HRGetSignUpInformation", map, HRGetSignUpInformationBean.class, new RequestApi.HttpCallback() {

			@Override
			public void onSuccess(Object data, String msg) {
				signUpInfo = (HRGetSignUpInformationBean) data;

				//会场当日必读资料Url
				loadVenueDocs(signUpInfo.Data.enclosureURLs);

				booth = signUpInfo.Data.booth;
				// With no required files listed, the attendance-file part is hidden and the list
				// is never processed.
				boolean hasAttachment = signUpInfo.Data.examineReturnJson != null && !signUpInfo.Data.examineReturnJson.isEmpty();
				if (!hasAttachment) {
                    //隐藏"参会文件"
                    fairApplyOnlineOfflineFiles.setParticipateInFileLlVisible(false);
					return;
                }

				fairApplyOnlineOfflineFiles.processAttachmentList(signUpInfo.Data.examineReturnJson);
			}

			@Override
			public void onFail(int code, String message, boolean isInterceptorStopped) {
			}
		});
	}

    /**
	 * 添加会场当日必读资料
	 *
	 * @param enclosureUrls 必读资料信息
	 */
	private void loadVenueDocs(List<HRGetSignUpInformationBean.DataBean.EnclosureURLsBean> enclosureUrls) {
		// The documents are added only from onGrant, so if the permission check does not pass, no
		// venue documents appear.
		permCheck(this, 1, new PermCheckAdapter() {
			@Override
			public void onGrant() {
				super.onGrant();
				fairApplyOnlineOfflineFiles.fillVenueFormulaDocs(FairApplyOnlineOfflineActivity.this, enclosureUrls);
			}
		});
	}

	/**
	 * Switches between the online mode (true: booth block and online-only block shown, invite code
	 * hidden) and invite-code mode (false: the reverse, plus a fetch of the invite code).
	 */
	private void applyOnlineOfflineMode(boolean isOnlineOffline, boolean initOnly) {
		if (initOnly) {
			choseTypeLl.setVisibility(isOnlineOffline ? View.VISIBLE : View.GONE);
			choseTypeFl.setVisibility(isOnlineOffline ? View.VISIBLE : View.GONE);
		}

		inviteCodeBlockLl.setVisibility(isOnlineOffline ? View.GONE : View.VISIBLE);
		choseShowPosBlockLl.setVisibility(isOnlineOffline ? View.VISIBLE : View.GONE);
		onlyShowOnlineAndOfflineLl.setVisibility(isOnlineOffline ? View.VISIBLE : View.GONE);

		if (!isOnlineOffline) {
			fetchInviteCode();
		}

		// Every call keeps the form's IsOffline value in step with the visible mode.
		applyForm.isOffline = isOnlineOffline ? 1 : 0;
	}

	/**
	 * Builds the counter text and colors the part before the slash; a count of 4 gives "4/6" with
	 * a span over index 0 up to 1.
	 */
	private SpannableString buildCountSpan(int count) {
		SpannableString spannableString = new SpannableString(String.format(Locale.CHINA, "%d/6", count));
		String indicatorStr = spannableString.toString();
		int slashIdx = indicatorStr.indexOf("/");
		spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3476FE")), 0, slashIdx, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	/**
	 * 发送广播
	 */
	public void sendBrocast(){
        // The broadcast carries no target package or component, so any receiver registered for the
        // action can receive it.
        Intent intent = new Intent();
        intent.setAction(BROADCAST_APPLY_SUCCESS);
        intent.putExtra(KEY_BANNER_APPLY_SEND, "注册成功");
        sendBroadcast(intent);
	}
}
