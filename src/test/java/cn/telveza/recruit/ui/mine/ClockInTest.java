/*
 * Runs both clock-in paths end to end. The server state is prepared through the API, the device is
 * made to report an enrolled fingerprint, and the mine grid's first entry is clicked; a biometric
 * result is then injected straight into the prompt's view model instead of coming from a sensor
 * touch. The second test also needs a position, so it resets the app's location singleton before
 * the screens start and simulates a GPS fix once the clock-in screen is open. Each outcome is
 * checked by its toast and by reading state back from the server.
 */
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
import android.location.Location;
import android.location.LocationManager;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import cn.telveza.recruit.R;
import cn.telveza.recruit.bean.BaseJsonBean;
import cn.telveza.recruit.bean.me.CheckUserJoinProjectBean;
import cn.telveza.recruit.global.location.NoahLocationManager;
import cn.telveza.recruit.live.ui.room.bean.GetUserShiftBean;
import cn.telveza.recruit.signin.ui.SignInMainActivity;
import cn.telveza.recruit.signin.ui.SignInSettingActivity;

/**
 * Clock-in from the mine tab's "考勤打卡" entry: a project member without a sign-in way sets up the fingerprint;
 * one with the fingerprint signs in at the device's position.
 */
public class ClockInTest extends MineTestBase {
    /** The device: a fingerprint sensor with one enrolled finger behind a secure lock screen. */
    private static void fingerprintDevice() {
        // The system feature, detected hardware, one enrolled finger and a secure keyguard are all
        // reported together, and the phone-state and location permissions are granted in advance.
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
        // BiometricViewModel is not public, so it is reached by name; ViewModelProvider hands back
        // the one instance kept for this activity, which is the one a prompt shown from that
        // activity holds.
        Class<?> model = Class.forName("androidx.biometric.BiometricViewModel");
        Object viewModel = new ViewModelProvider(activity).get(model.asSubclass(androidx.lifecycle.ViewModel.class));
        // The result's constructor is not public either, so it is built with no crypto object and
        // with the biometric result type that a fingerprint match reports.
        Constructor<BiometricPrompt.AuthenticationResult> result = BiometricPrompt.AuthenticationResult.class
                .getDeclaredConstructor(BiometricPrompt.CryptoObject.class, int.class);
        result.setAccessible(true);
        Method set = model.getDeclaredMethod("setAuthenticationResult", BiometricPrompt.AuthenticationResult.class);
        set.setAccessible(true);
        set.invoke(viewModel, result.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
        // settle(500) lets the main-thread callback, and whatever it starts, run before the test
        // goes on.
        settle(500);
    }

    @Test
    public void aProjectMemberSetsUpTheFingerprintFromTheMineTab() throws Exception {
        logIn("13900001481");
        // Joins project p1 with no clock-in way set, the state in which the entry is expected to
        // open the sign-in settings.
        assertNull(post("NoahAccredit/OpenService/V2/SignIn/JoinProject", map("PK_PID", "p1", "ProjectName", "园区项目"), BaseJsonBean.class).errCode);
        fingerprintDevice();
        RecyclerView entries = startMine("13900001481").findViewById(R.id.commonUseFuctionRv);
        // The grid fills only after the mine data loads, so its first child is awaited before it
        // is clicked.
        waitFor(() -> entries.getChildCount() > 0, 5000);
        click(entries.getChildAt(0));
        settle(1000);
        SignInSettingActivity settings = follow(SignInSettingActivity.class);
        click(settings.findViewById(R.id.fingerprint_verify_cil));
        fingerAccepted(settings);
        waitFor(() -> "指纹绑定成功".equals(lastToast()), 5000);
        assertEquals("指纹绑定成功", lastToast());
        // The binding is read back from the server, which must now report fingerprint
        // authentication for this user.
        CheckUserJoinProjectBean held = (CheckUserJoinProjectBean) post("NoahAccredit/OpenService/V2/SignIn/CheckUserJoinProject",
                map("DeviceID", "x"), CheckUserJoinProjectBean.class).bean;
        assertTrue(held.getData().isFingerAuth());
    }

    /** A new process: the app's location holder starts empty, bound to this application as NZPApplication sets it up. */
    private void newLocationHolder() throws Exception {
        // Clearing the static field first means that no position held from an earlier test can
        // carry over.
        dropLocationHolder();
        NoahLocationManager.getInstance().initLocationManager(RuntimeEnvironment.getApplication());
    }

    /** The next test's process holds no position from this one. */
    @After
    public void dropLocationHolder() throws Exception {
        // The static "instance" field is cleared by reflection, where a null target is allowed
        // because the field is static; this runs after every test, including the first, which
        // never set up a holder.
        Field holder = NoahLocationManager.class.getDeclaredField("instance");
        holder.setAccessible(true);
        holder.set(null, null);
    }

    @Test
    public void aMemberSignsInByFingerprintWhereTheDeviceIs() throws Exception {
        logIn("13900001482");
        // These three calls give the member project p2 with clock-in type 1, an enabled
        // fingerprint and a field shift for today, all before the app starts.
        assertNull(post("NoahAccredit/OpenService/V2/SignIn/JoinProject", map("PK_PID", "p2", "ProjectName", "园区项目", "ClockInType", 1), BaseJsonBean.class).errCode);
        assertNull(post("NoahAccredit/OpenService/V2/SignIn/SetFinger", map("DeviceID", "x", "EnableStatus", true), BaseJsonBean.class).errCode);
        assertNull(post("NoahAccredit/OpenService/V2/SignIn/SaveShift", map("ShiftName", "外勤", "ShiftTime", "09:00-18:00", "Type", 3,
                "IsToday", 1, "IsFieldShift", true), BaseJsonBean.class).errCode);
        fingerprintDevice();
        // This must come after fingerprintDevice and before the mine tab starts, so the screens
        // find the holder already bound to the application.
        newLocationHolder();
        RecyclerView entries = startMine("13900001482").findViewById(R.id.commonUseFuctionRv);
        waitFor(() -> entries.getChildCount() > 0, 5000);
        click(entries.getChildAt(0));
        settle(1000);
        SignInMainActivity punch = follow(SignInMainActivity.class);

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2741);
        here.setLongitude(120.1551);
        here.setTime(System.currentTimeMillis());
        // The fix is simulated only once the clock-in screen is open, so its location listeners
        // are registered to receive it; the circle is expected to become clickable after the
        // position arrives, and waitFor's boolean result is asserted.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(here);
        assertTrue(waitFor(() -> punch.findViewById(R.id.signinCircleIv).isClickable(), 5000));
        click(punch.findViewById(R.id.signinCircleIv));
        fingerAccepted(punch);
        waitFor(() -> "打卡成功".equals(lastToast()), 5000);
        assertEquals("打卡成功", lastToast());
        // The first shift, the one saved above, must now read "已打卡".
        GetUserShiftBean shifts = (GetUserShiftBean) post("NoahAccredit/OpenService/v2/SignIn/GetUserShift", map(), GetUserShiftBean.class).bean;
        assertEquals("已打卡", shifts.getData().get(0).getStatusText());
    }
}
