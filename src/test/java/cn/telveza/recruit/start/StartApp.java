package cn.telveza.recruit.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import cn.telveza.recruit.AppTestBase;
import cn.telveza.recruit.ui.comm.splash.SplashActivity;

/**
 * The start command (README): runs the app as a phone would, with Robolectric as its host and the
 * stand-in server, from the manifest's launcher. Steps come from -Dsteps (separated by ';') or from
 * the file -DstepsFile, one per line: "tap ID_NAME_OR_TEXT", "type ID_NAME TEXT", "back", "wait SECONDS".
 * After the start and after each step it prints the foreground activity and the texts on screen and
 * saves target/screens/stepN.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
    private Activity current;

    @Test
    public void run() throws Exception {
        List<String> steps = new ArrayList<>();
        if (System.getProperty("stepsFile") != null) {
            steps.addAll(Files.readAllLines(Paths.get(System.getProperty("stepsFile"))));
        } else if (System.getProperty("steps") != null) {
            steps.addAll(Arrays.asList(System.getProperty("steps").split(";")));
        }
        current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(0, "start");
        for (int i = 0; i < steps.size(); i++) {
            String[] step = steps.get(i).trim().split("\\s+", 3);
            View root = root();
            if (step[0].equals("tap")) {
                pauseBeforeTap();
                find(root, step[1]).performClick();
            } else if (step[0].equals("type")) {
                String text = step.length > 2 ? step[2] : "";
                // "sms:PHONE" is the code the server's log shows for that phone, as a person reads the SMS.
                ((EditText) find(root, step[1])).setText(text.startsWith("sms:") ? smsCodeFromServerLog(text.substring(4)) : text);
            } else if (step[0].equals("back")) {
                current.onBackPressed();
            } else if (step[0].equals("wait")) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(step[1])));
            }
            show(i + 1, steps.get(i).trim());
        }
    }

    /** The showing dialog's window, else the foreground activity's. */
    private View root() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
    }

    private View find(View root, String key) {
        int id = current.getResources().getIdentifier(key, "id", current.getPackageName());
        View view = id != 0 ? root.findViewById(id) : null;
        return view != null ? view : findText(root, key);
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void show(int n, String step) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next;
        while ((next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(cls, next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        View root = root();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("[" + n + "] " + step + " -> " + current.getClass().getName() + " " + texts);
        new File("target/screens").mkdirs();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screens/step" + n + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
