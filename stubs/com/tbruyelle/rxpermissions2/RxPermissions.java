// Stand-in for the RxPermissions library's RxPermissions (not served here): only the members this app calls.
// Asks the framework for the permissions not yet granted (through the activity's result registry, else a
// headless fragment that receives onRequestPermissionsResult) and emits one combined Permission: granted only if all are granted.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Asks through the activity's ActivityResultRegistry whenever the activity is a ComponentActivity
 * and falls back to a headless framework fragment only otherwise, unlike the library, which always
 * adds its own headless fragment to make the request.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private Permission combined(String[] permissions) {
        boolean granted = true, rationale = false;
        for (String p : permissions) {
            if (!isGranted(p)) {
                granted = false;
                rationale |= activity.shouldShowRequestPermissionRationale(p);
            }
        }
        return new Permission(TextUtils.join(", ", permissions), granted, rationale);
    }

    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) if (!isGranted(p)) missing.add(p);
            if (missing.isEmpty()) {
                emitter.onNext(combined(permissions));
                emitter.onComplete();
                return;
            }
            if (activity instanceof ComponentActivity) { // the activity asks and hands the answer to its registry
                List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
                launcher.add(((ComponentActivity) activity).getActivityResultRegistry().register(TAG + "#" + System.nanoTime(),
                        new ActivityResultContracts.RequestMultiplePermissions(), answer -> {
                            launcher.get(0).unregister();
                            if (!emitter.isDisposed()) {
                                emitter.onNext(combined(permissions));
                                emitter.onComplete();
                            }
                        }));
                launcher.get(0).launch(missing.toArray(new String[0]));
                return;
            }
            RequestFragment fragment = new RequestFragment();
            fragment.onResult = () -> {
                activity.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                if (!emitter.isDisposed()) {
                    emitter.onNext(combined(permissions));
                    emitter.onComplete();
                }
            };
            fragment.permissions = missing.toArray(new String[0]);
            activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        });
    }

    /** Headless fragment that asks once it is attached and reports when the answer arrives. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        Runnable onResult;

        @Override
        public void onStart() {
            super.onStart();
            if (permissions != null) {
                requestPermissions(permissions, 42);
                permissions = null;
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
            if (requestCode == 42 && onResult != null) onResult.run();
        }
    }
}
