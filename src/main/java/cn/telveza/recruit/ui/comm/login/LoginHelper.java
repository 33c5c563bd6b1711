/*
 * Process-wide singleton of input checks and loading toggles used by the login screens. Each check
 * returns whether the input passed and can optionally show a short toast giving the reason. The
 * status methods ignore a null or finishing activity and otherwise call the show or hide method of
 * either LoginActivity or LoginHrActivity.
 */
package cn.telveza.recruit.ui.comm.login;

import android.app.Activity;
import android.text.TextUtils;

import cn.telveza.recruit.util.StringUtil;
import cn.telveza.recruit.util.ToastUtils;

public class LoginHelper {
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static LoginHelper instance;

    private LoginHelper() {
    }

    /**
     * The second null check inside the lock stops a thread that waited on the lock from creating
     * another instance.
     */
    public static LoginHelper getInstance() {
        if (null == instance) {
            synchronized (LoginHelper.class) {
                if (null == instance) {
                    instance = new LoginHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 检查密码是否合法，并根据校验结果弹出Toast提示
     */
    public boolean checkPasswordValid(String passwordText, boolean isNeedToast) {
        // Checks run in order: empty first, then length, then the weak-password test. A
        // 5-character input fails at the length step.
        if (TextUtils.isEmpty(passwordText)) {
            if (isNeedToast) ToastUtils.showToastShort("\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
            return false;
        }
        // Both bounds are inclusive, so lengths 6 and 16 both pass.
        if (passwordText.length() < 6 || passwordText.length() > 16) {
            if (isNeedToast) ToastUtils.showToastShort("\u8bf7\u8f93\u51656-16\u4f4d\u7684\u6570\u5b57\u548c\u5b57\u6bcd\u7ec4\u5408\u5bc6\u7801");
            return false;
        } else {
            if(isWeakPassword(passwordText)){
                if (isNeedToast) ToastUtils.showToastShort("\u8bf7\u8f93\u51656-16\u4f4d\u7684\u6570\u5b57\u548c\u5b57\u6bcd\u7ec4\u5408\u5bc6\u7801");
                return false;
            }

        }
        return true;
    }

    @SuppressWarnings("SameReturnValue")
    private boolean isWeakPassword(String passwordText) {
        return false;
    }

    /**
     * 简单校验手机号（是否为空、位数、特殊符号），如果不符合要求的话，弹土司
     */
    public boolean checkPhoneNoEasily(String phoneNo, boolean isNeedToast) {
        boolean phoneNoFine = true;

        // The helper's return code picks the branch. Only 0 passes, and each listed negative code
        // maps to its own toast.
        int checkCode = StringUtil.checkDigitSeqByLengthWithReason(phoneNo, 11);
        switch (checkCode) {
            case 0://= 表示真正的合法
                break;
            case -1:// 手机号不能为空
                phoneNoFine = false;
                if (isNeedToast) ToastUtils.showToastShort("\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
                break;
            case -2:// 手机号位数不足
                phoneNoFine = false;
                if (isNeedToast) ToastUtils.showToastShort("\u624b\u673a\u53f7\u4f4d\u6570\u4e0d\u8db3");
                break;
            case -3:// 手机号包含特殊符号
                phoneNoFine = false;
                if (isNeedToast) ToastUtils.showToastShort("\u624b\u673a\u53f7\u5305\u542b\u7279\u6b8a\u7b26\u53f7");
                break;
            default:
                // Unlike the other branches, this toast is shown even when isNeedToast is false.
                ToastUtils.showToastShort("\u672a\u77e5\u5f02\u5e38\uff08\u624b\u673a\u53f7\uff09");
                phoneNoFine = false;
                break;
        }
        return phoneNoFine;
    }

    /**
     * 校验手机号是否合法，如果不合法弹土司
     */
    public boolean checkPhoneNoValid(String phoneNo, boolean isNeedToast) {
        // The result comes entirely from StringUtil.checkPhoneNoValid; this method only adds the
        // optional toast.
        boolean phoneNoFine = StringUtil.checkPhoneNoValid(phoneNo);
        if (!phoneNoFine && isNeedToast) ToastUtils.showToastShort("\u624b\u673a\u53f7\u7801\u4e0d\u5408\u6cd5");

        return phoneNoFine;
    }

    /**
     * 校验验证码格式（是否为空、位数、特殊符号），如果不符合要求的话，弹土司
     */
    public boolean checkValidCodeValid(String validCode, boolean isNeedToast) {
        boolean validCodeFine = true;
        // Uses the same code scheme as checkPhoneNoEasily but with a required length of 6. Here
        // the default branch shows its toast only when isNeedToast is true.
        int checkCode = StringUtil.checkDigitSeqByLengthWithReason(validCode, 6);
        switch (checkCode) {
            case 0:
                break;
            case -1: // 验证码不能为空
                validCodeFine = false;
                if (isNeedToast) ToastUtils.showToastShort("\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a");
                break;
            case -2:// 验证码位数不足
                validCodeFine = false;
                if (isNeedToast) ToastUtils.showToastShort("\u9a8c\u8bc1\u7801\u4f4d\u6570\u4e0d\u8db3");
                break;
            case -3:// 验证码包含特殊符号
                validCodeFine = false;
                if (isNeedToast) ToastUtils.showToastShort("\u9a8c\u8bc1\u7801\u5305\u542b\u7279\u6b8a\u7b26\u53f7");
                break;
            default:
                validCodeFine = false;
                if (isNeedToast) ToastUtils.showToastShort("\u672a\u77e5\u5f02\u5e38\uff08\u9a8c\u8bc1\u7801\uff09");
                break;
        }
        return validCodeFine;
    }

    /**
     * 隐藏login的各种loading界面
     */
    public void statusLayoutHidden(Activity activity) {
        if (null == activity || activity.isFinishing()) return;
        // Any host that is not a LoginActivity is cast to LoginHrActivity.
        if (activity instanceof LoginActivity) {
            ((LoginActivity) activity).hideLoading();
        } else {
            ((LoginHrActivity) activity).hideStatusLayout();
        }
    }

    /**
     * 显示login的loading界面
     */
    public void statusLayoutLoading(Activity activity) {
        // Mirrors statusLayoutHidden, with the same guard and the same two host types.
        if (null == activity || activity.isFinishing()) return;
        if (activity instanceof LoginActivity) {
            ((LoginActivity) activity).showLoading();
        } else {
            ((LoginHrActivity) activity).showLoadingStatus();
        }
    }
}
