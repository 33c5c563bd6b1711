package cn.telveza.recruit.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.me.CheckUserJoinProjectBean;
import cn.telveza.recruit.signin.ui.SignInSettingActivity;

/** Clock-in from the mine tab's "考勤打卡" entry: a project member without a sign-in way sets up the fingerprint. */
public class ClockInTest extends MineTestBase {
    /** The device: a fingerprint sensor with one enrolled finger behind a secure lock screen. */
    private static void fingerprintDevice() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The sensor accepts the finger: the biometric prompt's result arrives as the system reports it. */
    private static void fingerAccepted(FragmentActivity activity) throws Exception {
        Class<?> model = Class.forName("androidx.biometric.BiometricViewModel");
        Object viewModel = new ViewModelProvider(activity).get(model.asSubclass(androidx.lifecycle.ViewModel.class));
        Constructor<BiometricPrompt.AuthenticationResult> result = BiometricPrompt.AuthenticationResult.class
                .getDeclaredConstructor(BiometricPrompt.CryptoObject.class, int.class);
        result.setAccessible(true);
        Method set = model.getDeclaredMethod("setAuthenticationResult", BiometricPrompt.AuthenticationResult.class);
        set.setAccessible(true);
        set.invoke(viewModel, result.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
        settle(500);
    }

    @Test
    public void aProjectMemberSetsUpTheFingerprintFromTheMineTab() throws Exception {
        logIn("13900001481");
        assertNull(post("NoahAccredit/OpenService/V2/SignIn/JoinProject", map("PK_PID", "p1", "ProjectName", "园区项目"), BaseJsonBean.class).errCode);
        fingerprintDevice();
        RecyclerView entries = startMine("13900001481").findViewById(R.id.commonUseFuctionRv);
        waitFor(() -> entries.getChildCount() > 0, 5000);
        click(entries.getChildAt(0));
        settle(1000);
        SignInSettingActivity settings = follow(SignInSettingActivity.class);
        click(settings.findViewById(R.id.fingerprint_verify_cil));
        fingerAccepted(settings);
        waitFor(() -> "指纹绑定成功".equals(lastToast()), 5000);
        assertEquals("指纹绑定成功", lastToast());
        CheckUserJoinProjectBean held = (CheckUserJoinProjectBean) post("NoahAccredit/OpenService/V2/SignIn/CheckUserJoinProject",
                map("DeviceID", "x"), CheckUserJoinProjectBean.class).bean;
        assertTrue(held.getData().isFingerAuth());
    }
}
