/*
 * Shows a job-fair hall's details for an HR user: booth labels, branch-venue labels, sign-up time,
 * a service QR code, an invite code, and the attachments and review records from sign-up. On the
 * first resume, initView reads the fair detail held by the hosting HallInfoActivity and sets the
 * mode flags, then three network requests fill the page. The mode flags are set before the sign-up
 * request is sent, so its callback reads them in their final state. Two invite codes arrive from
 * separate requests, and showInviteCode chooses between them once the sign-up status is known.
 */
package cn.telveza.recruit.ui2.company.hrjobfair.hall;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.BaseFragment;
import cn.telveza.recruit.base.PermissionConst;
import cn.telveza.recruit.bean.BaseObjectBean;
import cn.telveza.recruit.bean.GetActivityInvitationByHrBean;
import cn.telveza.recruit.bean.HRGetJobFairDetailBean;
import cn.telveza.recruit.bean.login.HRGetSignUpInformationBean;
import cn.telveza.recruit.ktutils.KtImageUtilKt;
import cn.telveza.recruit.net.RequestApi;
import cn.telveza.recruit.net.RequestMapData;
import cn.telveza.recruit.ui.comm.dialog.DialogUtil;
import cn.telveza.recruit.ui.comm.dialog.TwoBtnDialogListener;
import cn.telveza.recruit.ui2.company.hrjobfair.GeneQrCodeTask;
import cn.telveza.recruit.ui2.company.hrjobfair.apply.BranchItemBean;
import cn.telveza.recruit.ui2.company.hrjobfair.apply.FairApplyOnlineOfflineFilesLayout;
import cn.telveza.recruit.util.ConvertUtils;
import cn.telveza.recruit.util.GsonUtil;
import cn.telveza.recruit.util.InputUtil;
import cn.telveza.recruit.util.ToastUtils;
import cn.telveza.recruit.util.ViewCaptureUtil;
import cn.telveza.recruit.util.imageloader.ImageLoaderHelper;
import cn.telveza.recruit.wigt.CustomLableLayout;
import cn.telveza.recruit.wigt.FlowLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Must be hosted by HallInfoActivity, because several methods cast getActivity() to that class to
 * read the fair detail and the participation time.
 */
public class HallInfoPage3Fragment extends BaseFragment {//大会信息

	@BindView (R.id.standFlowLayout) FlowLayout standFlowLayout;
	@BindView (R.id.venusFlowLayout) FlowLayout venusFlowLayout;
	@BindView (R.id.standCountTv) TextView standCountTv;
	@BindView (R.id.communicateQRLl) LinearLayout communicateQRLl;
	@BindView (R.id.venusCountTv) TextView venusCountTv;
	@BindView (R.id.standBlockLl) LinearLayout standBlockLl;
	@BindView (R.id.venusBlockLl) LinearLayout venusBlockLl;
	@BindView (R.id.signUpTimeTv) TextView signUpTimeTv;
	@BindView (R.id.serviceRl) RelativeLayout serviceRl;
	@BindView (R.id.participateInLl) LinearLayout participateInLl;
	@BindView (R.id.inviteCodeBlockLl) LinearLayout inviteCodeBlockLl;
	@BindView (R.id.inviteCodeTv) TextView inviteCodeTv;
	@BindView (R.id.participateInChildrenLl) LinearLayout participateInChildrenLl;
	@BindView (R.id.fairApplyOnlineOfflineFiles) FairApplyOnlineOfflineFilesLayout fairApplyOnlineOfflineFiles;
	@BindView (R.id.onlyShowOnlineAndOfflineLl) LinearLayout onlyShowOnlineAndOfflineLl;

	/**
	 * Set only by setFairApplyMode; when false, the sign-up callback stops before adding any
	 * review rows.
	 */
	private boolean participateInVisible = false;
	/**
	 * Set only by setFairApplyMode; when false, fillVenueFormulaDocs skips the attachment list.
	 */
	private boolean onlineOfflineFilesVisible = false;

	private String activityId;
	/**
	 * Booth data from the last sign-up response; null when the response has none.
	 */
	private HRGetSignUpInformationBean.DataBean.BoothBean booth;
	/**
	 * Code returned by the bound-code request, or the one the user has just bound; shown when
	 * showHrInviteCode is false.
	 */
	private String bindInviteCode;
	/**
	 * The HR user's own activity code; shown when showHrInviteCode is true.
	 */
	private String hrInviteCode;
	/**
	 * Stays null until the delayed block in the sign-up callback sets it, so earlier calls to
	 * showInviteCode only store codes.
	 */
	private Boolean showHrInviteCode;
	/**
	 * Holds only the most recent permission subscription, and each new request replaces it;
	 * onDestroyView disposes it.
	 */
	private Disposable permissionDisposable;

	private void setSignUpTime() {
		// Runs 500 ms after initView (posted there) and copies whatever text the activity holds at
		// that moment.
		String userParticipationTime = ((HallInfoActivity) getActivity()).getUserParticipationTime();
		signUpTimeTv.setText(userParticipationTime);
	}

	private void showInviteCode() {
		// Both guards matter: codes that arrive before the sign-up status is known, or after the
		// view is unbound, are kept in fields without being shown.
		if (showHrInviteCode == null || inviteCodeTv == null) return;
		inviteCodeTv.setText(showHrInviteCode ? hrInviteCode : bindInviteCode);
	}

	private void showAskServiceDialog(View v) {
		DialogUtil.showCenterDialog(getActivity(), R.layout.dialog_ask_service, false, true, new DialogUtil.CenterDialogProvider() {
			@Override
			public void onDialogShow(View view, Dialog dialog) {
				// The fair detail is read again each time the dialog opens, so the QR reflects the
				// activity's current data.
				HRGetJobFairDetailBean.DataBean.JobFairDTO jobFair = ((HallInfoActivity) getActivity()).getJobFair();
				if (jobFair != null) {
					String communicateQR = jobFair.communicateQR;
					if (TextUtils.isEmpty(communicateQR)) {//如果url为空 就不显示二维码
					} else {
						ImageView qrCodeIv = view.findViewById(R.id.qrCodeIv);
						FrameLayout save2GalleryFl = view.findViewById(R.id.save2GalleryFl);

						// Renders the QR for the URL off the main thread at a 157 dp square size.
						GeneQrCodeTask copyTask = new GeneQrCodeTask(qrCodeIv, ConvertUtils.dp2px(157));
						copyTask.execute(communicateQR);

						// A long press on the QR asks for storage permission and then captures
						// save2GalleryFl, not only the image view.
						qrCodeIv.setOnLongClickListener(v -> requestStoragePermission(save2GalleryFl, dialog, v));
					}
				}
			}

			@Override
			public void onDialogClosed(View view, Dialog dialog) {
			}

			private void saveCapturedBitmap(Bitmap bitmap) {
				// The capture callback can arrive after the screen has closed, so a finishing
				// activity skips the save.
				if (getActivity() == null || getActivity().isFinishing()) return;
				// An empty returned URI is treated as a failed save.
				String savedUri = KtImageUtilKt.saveBitmap2PublicDir(getActivity(), bitmap, null);
				if (TextUtils.isEmpty(savedUri)) {
					ToastUtils.showToastShort("图片下载失败");
				} else {
					ToastUtils.showToastShort("图片已保存至系统相册");
				}
			}

			// Granted: capture and save. Rationale needed: explain first; the positive button requests
			// the permission again. Otherwise: a toast points the user to system settings.
			private void requestPermissionAndCapture(FrameLayout save2GalleryFl, Permission permission) throws Exception {
				if (permission.granted) {
					// The bitmap is taken from the frame in the dialog's view, even though the
					// dialog has already been dismissed by this point.
					ViewCaptureUtil.captureViewBitmap(save2GalleryFl, this::saveCapturedBitmap);
				} else if (permission.shouldShowRequestPermissionRationale) {
					DialogUtil.showTwoBtnDialog(getActivity(), "权限请求", getString(R.string.permission_read_write_external_storage), "授权", "拒绝", new TwoBtnDialogListener.Adapter() {
						@Override
						public void positive() {
							super.positive();
							// The result goes back into this same method, so a denial that again
							// needs a rationale shows this dialog again.
							permissionDisposable = new RxPermissions(getActivity()).requestEachCombined(PermissionConst.storagePermissions)
									.subscribe(p -> requestPermissionAndCapture(save2GalleryFl, p));
						}
					});
				} else {
					ToastUtils.showToastShort(getString(R.string.open_system_setting_of_read_write_external_storage));
				}
			}

			private boolean requestStoragePermission(FrameLayout save2GalleryFl, Dialog dialog, View v) {
				RxPermissions rxPermissions = new RxPermissions(getActivity());
				// requestEachCombined sends one combined Permission for all storage permissions,
				// so a single branch runs per request.
				permissionDisposable = rxPermissions.requestEachCombined(PermissionConst.storagePermissions)
						.subscribe(permission -> requestPermissionAndCapture(save2GalleryFl, permission));
				// The dialog closes right after the request is subscribed, before the user answers
				// the permission prompt.
				dialog.dismiss();
				// Returning false leaves the long press unconsumed.
				return false;
			}
		});
	}

	private void loadSignUpInformation() {
		HashMap<String, Object> map = RequestMapData.singleMap();
		map.put("PK_SAID", activityId);
		requestData("NoahActivity/OpenService/V2/SpecialActivity/HRGetSignUpInformation", map, HRGetSignUpInformationBean.class, new RequestApi.HttpCallback() {
			@Override
			public void onSuccess(Object o, String tag) {
				HRGetSignUpInformationBean hrGetSignUpInformationBean = (HRGetSignUpInformationBean) o;
				// Attachments go to the activity's storage-permission check first, and they are
				// rendered only when that check runs the callback.
				fillEnclosureDocs(hrGetSignUpInformationBean.Data.enclosureURLs);
				booth = hrGetSignUpInformationBean.Data.booth;
				// Calls getActivity() without a null check, unlike the delayed block below.
				View decorView = getActivity().getWindow().getDecorView();
				// The two invite-code fields are filled by requests started just before this one;
				// this block runs 800 ms later and picks which field to show; codes arriving
				// afterwards refresh the label.
				decorView.postDelayed(() -> {
					// The block runs 800 ms later, when the fragment may already be gone, so it
					// bails out if the activity is missing or finishing.
					if (getActivity() == null || getActivity().isFinishing()) return;
					HRGetJobFairDetailBean.DataBean.JobFairDTO jobFair = ((HallInfoActivity) getActivity()).getJobFair();
					if (jobFair == null) {
						// No fair detail yet: the block keeps its visibility.
					} else if (jobFair.signIsOffline != null && jobFair.signIsOffline == 0) {
						inviteCodeBlockLl.setVisibility(View.VISIBLE);
					} else {
						if (jobFair.isOffline != null && jobFair.isOffline == 0) {//是否为线下展
							inviteCodeBlockLl.setVisibility(View.VISIBLE);
						} else {
							inviteCodeBlockLl.setVisibility(View.GONE);
						}
					}

					// Example: applyStatus -1 shows hrInviteCode. Any other value, or null, shows
					// bindInviteCode.
					showHrInviteCode = hrGetSignUpInformationBean.Data.applyStatus != null && hrGetSignUpInformationBean.Data.applyStatus == -1;
					showInviteCode();
				}, 800);

				// Shows the booth name in full-width brackets, e.g. "A" gives "（A）". A null booth
				// gives "（）".
				standCountTv.setText(String.format(Locale.CHINA, "（%s）", booth != null ? booth.name : ""));
				//展位信息不为空，才显示。
				if (booth == null) {
					standBlockLl.setVisibility(View.GONE);
				} else {
					standFlowLayout.removeAllViews();
					//只添加状态为5的展位
					if (booth.exhibitionArea == null || booth.exhibitionArea.isEmpty()) {
						standBlockLl.setVisibility(View.GONE);
					} else {
						// Spacing is zeroed here and each label gets its own 10 dp right margin
						// instead.
						standFlowLayout.setHorizontalSpacing(0);
						standFlowLayout.setVerticalSpacing(0);
						int right = getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_10_dp);
						for (HRGetSignUpInformationBean.DataBean.BoothBean.ExhibitionAreaBean areaBean : booth.exhibitionArea) {
							String area = areaBean.area;
							for (int i = 0; i < areaBean.booths.size(); i++) {
								HRGetSignUpInformationBean.DataBean.BoothBean.ExhibitionAreaBean.BoothsBean boothsBean = areaBean.booths.get(i);
								if (boothsBean.state == 5) {
									CustomLableLayout lableLayout = new CustomLableLayout(getContext());
									// A label reads area, then "区-", then booth name, e.g. area
									// "B" and booth "12" give "B区-12".
									lableLayout.setLabName(area + "区-" + boothsBean.name);
									lableLayout.setItemMargin(0, 0/*top*/, right, 0/*bottom*/);
									standFlowLayout.addView(lableLayout);
								}
							}
						}
						// The block stays hidden when no booth in any area has state 5, even if
						// areas exist.
						standBlockLl.setVisibility(standFlowLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
					}
				}

				//审核信息与附件为空或数量不一致，则不显示参会信息栏。
				List<HRGetSignUpInformationBean.DataBean.ExamineReturnJsonBean> examineReturnJson = hrGetSignUpInformationBean.Data.examineReturnJson;
				List<HRGetSignUpInformationBean.DataBean.AttachmentListBean> attachmentList = hrGetSignUpInformationBean.Data.attachmentList;
				// Review records and attachments are paired by index, so row i uses
				// examineReturnJson[i] with attachmentList[i]. That is why unequal sizes hide the
				// section.
				if (examineReturnJson == null || attachmentList == null || examineReturnJson.size() != attachmentList.size()) {
					participateInLl.setVisibility(View.GONE);
				} else {
					if (examineReturnJson.isEmpty()) {
						participateInLl.setVisibility(View.GONE);
					} else {
						//动态添加参会信息，开关关闭时不添加。
						if (!participateInVisible) return;
						for (int i = 0; i < examineReturnJson.size(); i++) {
							// Set on each pass; it only changes anything on the first one.
							participateInLl.setVisibility(View.VISIBLE);
							HRGetSignUpInformationBean.DataBean.ExamineReturnJsonBean enclosureURLItem = examineReturnJson.get(i);
							HRGetSignUpInformationBean.DataBean.AttachmentListBean attachmentItem = attachmentList.get(i);

							// Only fileType "1" counts as an image; any other value gets the
							// generic file icon.
							boolean isImage = TextUtils.equals(enclosureURLItem.fileType, "1");
							View fillView = View.inflate(getActivity(), R.layout.layout_fair_apply_online_offline_file_upload3, null);
							RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
									RelativeLayout.LayoutParams.MATCH_PARENT,
									RelativeLayout.LayoutParams.WRAP_CONTENT);
							int dp = ConvertUtils.dp2px(20);
							// Example: each row gets 20 dp margins on the left, top and right, and
							// none on the bottom.
							lParams.setMargins(dp, dp, dp, 0/*bottom*/);
							fillView.setLayoutParams(lParams);

							TextView fileNameTv = fillView.findViewById(R.id.fileNameTv);
							TextView fileDescTv = fillView.findViewById(R.id.fileDescTv);
							ImageView deleteIv = fillView.findViewById(R.id.deleteIv);
							ImageView coverQmIv = fillView.findViewById(R.id.coverQmIv2);

							fileNameTv.setText(enclosureURLItem.fileName);
							fileDescTv.setText(enclosureURLItem.fileExplain);
							// Rows here are read-only, so the delete control is hidden.
							deleteIv.setVisibility(View.GONE);

							//是否为图片。
							if (isImage) {
								if (!TextUtils.isEmpty(attachmentItem.fileUrl)) {
									ImageLoaderHelper.loadUrlImage(getContext(), attachmentItem.fileUrl, R.drawable.common_image_placeholder, new ImageLoaderHelper.ImageLoadListener() {
										@Override
										public void loadImageCompleted(Drawable resource) {
											coverQmIv.setImageDrawable(resource);
										}

										@Override
										public void loadImageFailed(Drawable errorDrawable) {
											coverQmIv.setImageDrawable(errorDrawable);
										}
									});
								} else {
									// An image entry without a URL shows the placeholder directly
									// instead of starting a load.
									coverQmIv.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.common_image_placeholder, getActivity().getTheme()));
								}
							} else {
								coverQmIv.setImageResource(R.mipmap.show_file_icon);
							}

							// Rows are appended without clearing first; this load runs only from
							// the first resume.
							participateInChildrenLl.addView(fillView);
						}
					}
				}
			}

			@Override
			public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
			}
		});
	}

	private void loadActivityInviteCode() {
		requestData("NoahAccredit/OpenService/V2/Invitation/GetActivityInvitationCode", null/*params*/, GetActivityInvitationByHrBean.class, new RequestApi.HttpCallback() {
			@Override
			public void onSuccess(Object o, String tag) {
				GetActivityInvitationByHrBean getActivityInvitationBean = (GetActivityInvitationByHrBean) o;
				// An empty or missing code leaves hrInviteCode unchanged, so the label keeps its
				// previous choice.
				if (getActivityInvitationBean == null || getActivityInvitationBean.Data == null || TextUtils.isEmpty(getActivityInvitationBean.Data.InviteCode)) {

				} else {
					hrInviteCode = getActivityInvitationBean.Data.InviteCode;
					showInviteCode();
				}
			}

			@Override
			public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
			}
		});
	}


	private void loadBoundInviteCode() {
		HashMap<String, Object> map = RequestMapData.singleMap();
		map.put("ActivityId", activityId);
		requestData("NoahAccredit/OpenService/V2/Invitation/GetActivityInvitationByHr", map, GetActivityInvitationByHrBean.class, new RequestApi.HttpCallback() {
			@Override
			public void onSuccess(Object o, String tag) {
				GetActivityInvitationByHrBean getActivityInvitationBean = (GetActivityInvitationByHrBean) o;
				// As above, an empty code leaves bindInviteCode unchanged.
				if (getActivityInvitationBean == null || getActivityInvitationBean.Data == null || TextUtils.isEmpty(getActivityInvitationBean.Data.InviteCode)) {

				} else {
					bindInviteCode = getActivityInvitationBean.Data.InviteCode;
					showInviteCode();
				}
				//点击事件
				inviteCodeTv.setOnClickListener(v -> showInviteCodeInputDialog(v));
			}

			private void showInviteCodeInputDialog(View v) {
				//已有邀约码就不做处理。
				if (!TextUtils.isEmpty(inviteCodeTv.getText().toString().trim())) {
					return;
				}
				DialogUtil.showTopDialog(getActivity(), R.layout.dialog_input_invite_code, false, new DialogUtil.TopDialogProvider() {
					@Override
					public void onDialogShow(View view, Dialog dialog) {
						FrameLayout backFl = view.findViewById(R.id.backFl);
						EditText inputInviteCodeEt = view.findViewById(R.id.inputInviteCodeEt);
						// Input is capped at 6 characters and also passes through InputUtil's
						// character filter.
						inputInviteCodeEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6), InputUtil.onlyNumericOrUpperCaseLetter()});
						TextView confirmTv = view.findViewById(R.id.confirmTv);
						confirmTv.setOnClickListener(v -> submitInviteCode(inputInviteCodeEt, dialog, v));
						backFl.setOnClickListener(v -> dialog.dismiss());
					}

					@Override
					public void onDialogDismiss() {
					}

					private void submitInviteCode(EditText inputInviteCodeEt, Dialog dialog, View v) {
						String inviteCode = inputInviteCodeEt.getText().toString();
						if (TextUtils.isEmpty(inviteCode)) {
							ToastUtils.showToastShort("请输入邀约码");
						} else {
							bindInviteCode(inviteCode);
						}
						// The dialog closes in both branches, including after the empty-input
						// toast.
						dialog.dismiss();
					}
				});
			}

			@Override
			public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
			}
		});
	}

	private void bindInviteCode(String inviteCode) {
		HashMap<String, Object> map = RequestMapData.singleMap();
		map.put("ActivityId", activityId);
		map.put("InviteCode", inviteCode);
		// BaseObjectBean is enough here, because only success or failure is used.
		requestData("NoahAccredit/OpenService/V2/Invitation/BindActivityInvitationCode", map, BaseObjectBean.class, new RequestApi.HttpCallback() {
			@Override
			public void onSuccess(Object o, String tag) {
				// The bindInviteCode field follows the shown text, so a code arriving later does not
				// blank the label again.
				bindInviteCode = inviteCode;
				// Sets the label directly, whatever showHrInviteCode holds; a failed bind leaves
				// the label empty.
				inviteCodeTv.setText(inviteCode);
			}

			@Override
			public void onFail(int errorCode, String errorMsg, boolean unifiedHandled) {
			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Disposes only the latest subscription, which stops a permission result from reaching a
		// destroyed view.
		if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
			permissionDisposable.dispose();
		}
	}

	@Override
	protected void onFragmentResume(boolean isFirst, boolean isViewDestroyed) {
		super.onFragmentResume(isFirst, isViewDestroyed);
		// Everything runs only on the first resume. initView goes first because the loads need
		// activityId and the mode flags.
		if (isFirst) {
			initView();
			// The two code requests are sent before the sign-up request, ahead of its 800 ms
			// delayed choice of which code to show.
			loadActivityInviteCode();
			loadBoundInviteCode();
			loadSignUpInformation();
		}
	}

	private void initView() {
		// The activity id is the first argument passed to newInstance.
		activityId = getArguments().getString("param1");

		onlyShowOnlineAndOfflineLl.setVisibility(View.VISIBLE);
		fairApplyOnlineOfflineFiles.setParticipateInFileLlVisible(false);
		signUpTimeTv.postDelayed(() -> setSignUpTime(), 500);
		serviceRl.setOnClickListener(v -> showAskServiceDialog(v));
		HRGetJobFairDetailBean.DataBean.JobFairDTO jobFair = ((HallInfoActivity) getActivity()).getJobFair();
		if (jobFair != null) {
			String communicateQR = jobFair.communicateQR;
			// Hides the service QR row when the fair has no QR URL; the dialog checks the URL
			// again on its own.
			communicateQRLl.setVisibility(TextUtils.isEmpty(communicateQR) ? View.GONE : View.VISIBLE);

			String branchList = jobFair.branchList;
			Gson gson = GsonUtil.getCommGson();
			// 使用TypeToken来获取Type对象
			java.lang.reflect.Type type = new TypeToken<List<BranchItemBean>>() {
			}.getType();
			// 将JSON字符串转换为List<BranchItemBean>对象
			List<BranchItemBean> branchItemBeans = gson.fromJson(branchList, type);
			if (branchItemBeans == null || branchItemBeans.isEmpty()) {
				venusBlockLl.setVisibility(View.GONE);
			} else {
				venusFlowLayout.removeAllViews();
				//添加item。
				venusFlowLayout.setVisibility(View.VISIBLE);
				venusFlowLayout.setHorizontalSpacing(0);
				venusFlowLayout.setVerticalSpacing(0);
				int right = getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_10_dp);
				for (BranchItemBean branchItemBean : branchItemBeans) {
					CustomLableLayout lableLayout = new CustomLableLayout(getContext());
					lableLayout.setLabName(branchItemBean.Name);
					lableLayout.setItemMargin(0, 0/*top*/, right, 0/*bottom*/);
					venusFlowLayout.addView(lableLayout);
				}
				venusBlockLl.setVisibility(View.VISIBLE);
				// The count is the number of branches parsed, e.g. three branches give "（3）".
				venusCountTv.setText(String.format(Locale.CHINA, "（%d）", branchItemBeans.size()));
			}

			//iSignedUp 为 -1 时提示先报名。
			if (jobFair.iSignedUp != null && jobFair.iSignedUp == -1) {
				ToastUtils.showToastShort("请先报名招聘会");
			}
			// Mode 3 hides both sections and is the default; the checks below may replace it.
			setFairApplyMode(3);
			// Example: iSignedUp -3 with signIsOffline 1 gives mode 2. With signIsOffline 2 and
			// isOffline 1 it also gives mode 2, but with isOffline 0 or a null signIsOffline the
			// default mode 3 stays.
			if (jobFair.iSignedUp != null && (jobFair.iSignedUp == -1 || jobFair.iSignedUp == -3)) {
				if (jobFair.signIsOffline != null) {
					if (jobFair.signIsOffline == 0) {
						setFairApplyMode(3);
					} else {
						if (jobFair.signIsOffline == 1) {
							setFairApplyMode(2);
						} else {
							if (jobFair.isOffline != null && jobFair.isOffline == 1) {
								setFairApplyMode(2);
							}
						}
					}
				}
			} else {
				// Example: iSignedUp null or 1 with signIsOffline 0 gives mode 3; with any other
				// signIsOffline it gives mode 0.
				if (jobFair.signIsOffline != null && jobFair.signIsOffline == 0) {
					setFairApplyMode(3);
				} else {
					setFairApplyMode(0);
				}
			}
		} else {
			communicateQRLl.setVisibility(View.GONE);
		}
	}

	/**
	 * Values 1 and 2 each show one section, and any value outside 0, 1 and 2 falls to the default
	 * branch that hides both.
	 */
	private void setFairApplyMode(int modeValue) {//0 参会信息和文件都显示。 1 只显示参会信息。 2 只显示文件。 其他都不显示。
		// Each branch sets the flag and the view visibility together, so loadSignUpInformation and
		// fillVenueFormulaDocs see the same choice the user sees.
		switch (modeValue) {
			case 0:
				participateInVisible = true;
				onlineOfflineFilesVisible = true;
				participateInLl.setVisibility(View.VISIBLE);
				fairApplyOnlineOfflineFiles.setVisibility(View.VISIBLE);
				break;
			case 1:
				participateInVisible = true;
				onlineOfflineFilesVisible = false;
				participateInLl.setVisibility(View.VISIBLE);
				fairApplyOnlineOfflineFiles.setVisibility(View.GONE);
				break;
			case 2:
				participateInVisible = false;
				onlineOfflineFilesVisible = true;
				participateInLl.setVisibility(View.GONE);
				fairApplyOnlineOfflineFiles.setVisibility(View.VISIBLE);
				break;
			default:
				participateInVisible = false;
				onlineOfflineFilesVisible = false;
				participateInLl.setVisibility(View.GONE);
				fairApplyOnlineOfflineFiles.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * @return A new instance of fragment HallInfoPage3Fragment.
	 */
	public static HallInfoPage3Fragment newInstance(String param1, String param2) {
		HallInfoPage3Fragment fragment = new HallInfoPage3Fragment();
		Bundle args = new Bundle();
		args.putString("param1", param1);
		// param2 is stored, but only param1 is read in this class.
		args.putString("param2", param2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getBaseView() {
		return R.layout.fragment_hall_info_page3;
	}

	private void fillEnclosureDocs(List<HRGetSignUpInformationBean.DataBean.EnclosureURLsBean> enclosureURLs) {
		// The network callback can outlive the screen, so a missing or finishing activity skips
		// the permission check.
		if (getActivity() == null || getActivity().isFinishing()) return;
		((HallInfoActivity) getActivity()).permCheckStorage(() -> fillVenueFormulaDocs(enclosureURLs));
	}

	private void fillVenueFormulaDocs(List enclosureURLs) {
		// Uses the flag and not the view's visibility, so mode 1 or 3 leaves the file list
		// unfilled.
		if (!onlineOfflineFilesVisible) return;
		fairApplyOnlineOfflineFiles.fillVenueFormulaDocs(getActivity(), enclosureURLs);
	}

}
