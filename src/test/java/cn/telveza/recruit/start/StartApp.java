package cn.telveza.recruit.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.fingerprint.FingerprintManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import cn.telveza.recruit.AppTestBase;
import cn.telveza.recruit.ui.comm.splash.SplashActivity;

/**
 * The start command (README): runs the app as a phone would, with Robolectric as its host and the
 * stand-in server, from the manifest's launcher. The phone's screen is 360 x 780 (dp = pixels); it has a
 * camera and a document picker (other apps), and a fingerprint sensor with one enrolled
 * finger behind a secure lock screen. Steps come from -Dsteps (separated by ';') or from the file
 * -DstepsFile, one per line (a line starting with '#' is skipped). VIEW is a view's id name, its text,
 * its content description, its hint, or a text it contains; of several, the one shown on screen;
 * ID@TEXT is the view with that id in the list row that shows TEXT.
 * <ul>
 * <li>{@code tap VIEW} touches the screen on the part of the view that shows (what a finger there reaches
 * gets it; a view with no place on screen ends the run, one covered wholly gets the touch itself);
 * {@code touch X Y} touches that point of the screen (pixels of the PNGs); {@code doubletap VIEW}.</li>
 * <li>{@code type VIEW TEXT} focuses the field and puts TEXT in it; {@code type VIEW sms:PHONE} puts the
 * code the server's log shows for that phone (-DserverLog=FILE: the log of a server started on its own);
 * {@code input TEXT} types into the field that has focus (e.g. after a tap on it).</li>
 * <li>{@code enter [go|search|send|next|done]}: the keyboard's action key on the field that has focus: the
 * action its imeOptions name, else the key named (the rebuilt layouts name none), else Enter.</li>
 * <li>{@code scroll [VIEW] [up]}: a finger's swipe over the list (else the first one that can scroll) to
 * its next page; {@code turn VIEW N}: turns a wheel picker N rows on (N &lt; 0: back), by its own row spacing.</li>
 * <li>{@code swipe VIEW left|right}: a finger's sideways swipe over the list row that holds the view (else
 * the view), at the view's height, as MotionEvents through the window (a row's swipe menu opens).</li>
 * <li>{@code back}: the phone's back key (the first back hides a shown keyboard); {@code wait N}: N seconds pass (real time too).</li>
 * <li>{@code allow} / {@code deny}: answers the system's permission request; on the app's page of the
 * system settings, switches all its permissions on (or none) and comes back.</li>
 * <li>{@code menu ITEM}: opens the action bar's overflow menu and picks the item.</li>
 * <li>{@code pick FILE}: answers what the app asked outside itself (document or photo picker, camera)
 * with that file of the machine, as a person picks or shoots it.</li>
 * <li>{@code picture FILE}: puts the file among the phone's pictures, dated when the step puts it there
 * (the app's own picture picker lists it; the last one put there is the newest).</li>
 * <li>{@code finger}: the enrolled finger on the sensor, as the fingerprint prompt asks.</li>
 * <li>{@code open LINK}: opens a link (noah://..., http...) as the system hands it to the app.</li>
 * <li>{@code locate LAT LNG}: the phone is at that place: from then on its GPS gives a fix of it once a
 * second through the system location manager (what the app's location stand-in hands on).</li>
 * <li>{@code copy TEXT}: puts TEXT on the phone's clipboard, as a person copies it in another app.</li>
 * </ul>
 * Screens are kept as a phone keeps them: the top one gets the steps; when it finishes, the one below
 * gets its result and resumes. Dialogs and menus likewise. A soft keyboard (280 px) shows and hides as the app asks
 * the input method manager (a touch on a text field asks too), hides on back and when the top screen changes,
 * and while it shows the visible display frame ends above it and the top screen's content stays above it. Each started screen gets a parcelled copy
 * of its Intent. After the start and each step it prints the top screen (activity, the shown dialog's
 * texts, or the screen's texts), the latest toast, the address a shown web view loaded, a request
 * outside the app and a permission request, and saves target/screens/stepN.png (a dialog at its place over its
 * screen). A step whose view is missing says so and ends the run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp", shadows = StartApp.Keyboard.class)
public class StartApp extends AppTestBase {
    /**
     * The phone's soft keyboard: while it shows, the windows' visible display frame ends HEIGHT px higher, as
     * on a phone (Robolectric's View.getWindowVisibleDisplayFrame reads the display's Display.getRectSize).
     */
    @Implements(android.view.Display.class)
    public static class Keyboard extends org.robolectric.shadows.ShadowDisplay {
        static final int HEIGHT = 280;
        /** The keyboard's height while it shows, else 0. */
        static int height;
        @org.robolectric.annotation.RealObject
        private android.view.Display display;

        @Implementation
        protected void getRectSize(Rect outSize) {
            android.util.DisplayMetrics m = new android.util.DisplayMetrics();
            display.getMetrics(m);
            outSize.set(0, 0, m.widthPixels, m.heightPixels - height);
        }
    }

    /** The screen window that the shown keyboard resized (its bottom padding before), or null. */
    private View resized;
    private int paddingBefore;

    /** The screens as a phone keeps them, the last on top, with who started each and the request it answers. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, Activity> callers = new HashMap<>();
    private final Map<Activity, Intent> requests = new HashMap<>();
    /** A request for something outside the app (for a result), and its caller, until a step answers it. */
    private Intent outside;
    private Activity outsideCaller;
    private boolean outsideShown;
    private Toast toastShown;
    /** The phone's pictures (picture FILE), and when each arrived on the phone (its gallery date). */
    private final List<File> pictures = new ArrayList<>();
    private final List<Long> arrived = new ArrayList<>();
    /** The field a step touched or typed into last. */
    private EditText field;
    /** The system's permission request, its request code and the screen that asked, until a step answers it. */
    private Intent permissionsAsked;
    private Activity permissionsCaller;

    @Test
    public void run() throws Exception {
        // View animations go on as the frames draw them (frame()), as on a phone, not on Robolectric's own timer,
        // which ends them without the parent that draws them knowing
        ShadowView.setUseRealViewAnimations(true);
        running = this;
        List<String> steps = new ArrayList<>();
        if (System.getProperty("stepsFile") != null) {
            steps.addAll(Files.readAllLines(Paths.get(System.getProperty("stepsFile"))));
        } else if (System.getProperty("steps") != null) {
            steps.addAll(Arrays.asList(System.getProperty("steps").split(";")));
        }
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        mediaStore();
        Keyboard.height = 0;
        // the keyboard shows and hides as the input method manager is asked (a touch on a text field, showSoftInput,
        // toggleSoftInput, hideSoftInputFromWindow)
        shadowOf(imm()).setSoftInputVisibilityHandler(this::keyboard);
        // the phone's camera and document picker (other apps: pick FILE answers them)
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        ComponentName documents = new ComponentName("com.android.documentsui", "com.android.documentsui.picker.PickActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(documents);
        IntentFilter shoot = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        shoot.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, shoot);
        IntentFilter choose = new IntentFilter(Intent.ACTION_GET_CONTENT);
        choose.addAction(Intent.ACTION_OPEN_DOCUMENT);
        choose.addAction(Intent.ACTION_PICK);
        choose.addCategory(Intent.CATEGORY_DEFAULT);
        choose.addCategory(Intent.CATEGORY_OPENABLE);
        choose.addDataType("*/*");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(documents, choose);
        launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class), -1, null);
        settle();
        show(0, "start");
        int n = 0;
        for (String line : steps) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            n++;
            try {
                step(line.split("\\s+", 3));
            } catch (NoSuchElementException e) {
                System.out.println("[" + n + "] " + line + " -> " + e.getMessage() + " on " + top().getClass().getName() + "; the run ends");
                return;
            }
            settle();
            if (stack.isEmpty()) {
                System.out.println("[" + n + "] " + line + " -> the app closed");
                return;
            }
            show(n, line);
        }
    }

    @After
    public void endRun() {
        running = null;
        ShadowView.setUseRealViewAnimations(false);
    }

    private void step(String[] step) throws Exception {
        String arg = step.length > 1 ? step[1] : "";
        String rest = step.length > 2 ? step[2] : "";
        switch (step[0]) {
            case "tap":
                tap(find(arg));
                break;
            case "touch":
                pauseBeforeTap();
                if (Keyboard.height > 0 && Float.parseFloat(rest) >= root().getRootView().getHeight() - Keyboard.height
                        && root() == top().getWindow().getDecorView()) {
                    System.out.println("    (on the shown keyboard: the touch does not reach the app)");
                    break;
                }
                int[] at = place(root());
                touch(root(), Float.parseFloat(arg) - at[0], Float.parseFloat(rest) - at[1]);
                break;
            case "doubletap":
                View v = find(arg);
                tap(v);
                pass(150);
                tap(v);
                break;
            case "type":
                View field = find(arg);
                if (!(field instanceof EditText)) {
                    throw new NoSuchElementException("no field " + arg);
                }
                this.field = (EditText) field;
                field.requestFocus();
                // "sms:PHONE" is the code the server's log shows for that phone, as a person reads the SMS.
                ((EditText) field).setText(rest.startsWith("sms:") ? smsCodeFromServerLog(rest.substring(4)) : rest);
                ((EditText) field).setSelection(((EditText) field).length());
                break;
            case "input":
                focused().setText(step.length > 2 ? arg + " " + rest : arg);
                ((EditText) focused()).setSelection(focused().length());
                break;
            case "enter":
                TextView f = focused();
                int action = f.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                if (action == EditorInfo.IME_ACTION_UNSPECIFIED && !arg.isEmpty()) {
                    // the key named: the rebuilt layouts give their fields no imeOptions
                    action = Arrays.asList("go", "search", "send", "next", "done").indexOf(arg) + EditorInfo.IME_ACTION_GO;
                }
                if (action == EditorInfo.IME_ACTION_UNSPECIFIED && (f.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0) {
                    key(f, KeyEvent.KEYCODE_ENTER);
                } else {
                    f.onEditorAction(action != EditorInfo.IME_ACTION_UNSPECIFIED ? action
                            : f.focusSearch(View.FOCUS_DOWN) != null ? EditorInfo.IME_ACTION_NEXT : EditorInfo.IME_ACTION_DONE);
                }
                break;
            case "scroll":
                boolean up = arg.equals("up") || rest.equals("up");
                View list = arg.isEmpty() || arg.equals("up") ? scrollable(root(), up ? -1 : 1) : find(arg);
                if (list == null && (arg.isEmpty() || arg.equals("up"))) {
                    // a list that fits can still be swiped: it hands the drag to a collapsing header above it
                    list = first(root(), View::isNestedScrollingEnabled);
                }
                if (list == null) {
                    throw new NoSuchElementException("no list to scroll");
                }
                Rect r = visible(list);
                swipe(r.centerX(), r.top + r.height() * (up ? 0.15f : 0.85f), r.top + r.height() * (up ? 0.85f : 0.15f));
                break;
            case "turn":
                turn(find(arg), Integer.parseInt(rest));
                break;
            case "swipe":
                if (!rest.equals("left") && !rest.equals("right")) {
                    throw new NoSuchElementException("no direction " + rest + " (left or right)");
                }
                sideways(find(arg), rest.equals("left"));
                break;
            case "back":
                if (Keyboard.height > 0) {
                    // the first back hides a shown keyboard, as on a phone
                    imm().hideSoftInputFromWindow(root().getWindowToken(), 0);
                } else if (root() == top().getWindow().getDecorView()) {
                    top().onBackPressed();
                } else {
                    key(root(), KeyEvent.KEYCODE_BACK);
                }
                break;
            case "wait":
                for (long t = 0; t < Long.parseLong(arg) * 1000; t += 50) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                    Thread.sleep(50);
                    gps();
                    frame();
                }
                break;
            case "allow":
            case "deny":
                answerPermissions(step[0].equals("allow"));
                break;
            case "menu":
                openMenu();
                tap(find(step.length > 2 ? arg + " " + rest : arg));
                break;
            case "pick":
                pick(new File(step.length > 2 ? arg + " " + rest : arg));
                break;
            case "picture":
                picture(new File(step.length > 2 ? arg + " " + rest : arg));
                break;
            case "finger":
                finger();
                break;
            case "locate":
                locate(Double.parseDouble(arg), Double.parseDouble(rest));
                break;
            case "copy":
                String copied = step.length > 2 ? arg + " " + rest : arg;
                RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class)
                        .setPrimaryClip(ClipData.newPlainText("text", copied));
                break;
            case "open":
                Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(arg)).addCategory(Intent.CATEGORY_BROWSABLE)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launch(link, -1, null);
                break;
            default:
                throw new NoSuchElementException("no step " + step[0]);
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private static InputMethodManager imm() {
        return RuntimeEnvironment.getApplication().getSystemService(InputMethodManager.class);
    }

    /**
     * The keyboard shows or hides: the visible display frame ends higher (or again at the screen's foot), the
     * top screen's window keeps its content above the keyboard (as a resizing window does), and the windows
     * are laid out anew, so their layout listeners hear of it.
     */
    private void keyboard(boolean shown) {
        Keyboard.height = shown ? Keyboard.HEIGHT : 0;
        if (resized != null) {
            resized.setPadding(resized.getPaddingLeft(), resized.getPaddingTop(), resized.getPaddingRight(), paddingBefore);
            resized = null;
        }
        if (stack.isEmpty()) {
            return;
        }
        WindowManager.LayoutParams attrs = top().getWindow().getAttributes();
        int adjust = attrs.softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST;
        // a full-screen window, or one that pans or does nothing for the keyboard, keeps its size
        if (shown && (attrs.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0
                && adjust != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN && adjust != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) {
            resized = top().getWindow().getDecorView();
            paddingBefore = resized.getPaddingBottom();
            resized.setPadding(resized.getPaddingLeft(), resized.getPaddingTop(), resized.getPaddingRight(), paddingBefore + Keyboard.HEIGHT);
        }
        for (View w : ((ShadowWindowManagerImpl) Shadow.extract(top().getSystemService(WindowManager.class))).getViews()) {
            w.requestLayout();
        }
    }

    /** A new screen comes on top or the top one leaves: the keyboard hides, as on a phone. */
    private static void hideKeyboard() {
        if (Keyboard.height > 0) {
            imm().hideSoftInputFromWindow(null, 0);
        }
    }

    /** Lets the app run for ms: the looper's clock and real time (the server answers on other threads), a frame drawn every 50 ms. */
    private static void pass(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
            gps();
            frame();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The run going on, whose screens the frames draw. */
    private static StartApp running;

    /**
     * A phone's frame: the top window and its activity's window are drawn at the frame's time. Drawing is what moves
     * a view's Animation on and ends it (its end listener; a view removed while it animates leaves the screen when
     * its animation ends) and lets scrollers settle (computeScroll), as on a phone; Robolectric draws no frames.
     */
    private static void frame() {
        if (running == null || running.stack.isEmpty()) {
            return;
        }
        View window = running.top().getWindow().getDecorView();
        View top = running.root();
        draw(window);
        if (top != window) {
            draw(top);
        }
    }

    /** Draws the window's views at the clock's time (the frame's drawing time, which view animations read). */
    private static Bitmap draw(View root) {
        try {
            Field info = View.class.getDeclaredField("mAttachInfo");
            info.setAccessible(true);
            Object attach = info.get(root);
            if (attach != null) {
                Field time = attach.getClass().getDeclaredField("mDrawingTime");
                time.setAccessible(true);
                time.setLong(attach, SystemClock.uptimeMillis());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Where the phone is (locate LAT LNG), and when its GPS last gave a fix. */
    private static Location position;
    private static long lastFix;

    /** The phone is at that place: its GPS gives a fix of it now and then once a second. */
    private static void locate(double lat, double lng) {
        position = new Location(LocationManager.GPS_PROVIDER);
        position.setLatitude(lat);
        position.setLongitude(lng);
        position.setAccuracy(5f);
        lastFix = SystemClock.uptimeMillis() - 1000;
        gps();
    }

    /** The GPS's fix of the phone's position, once a second (through the system location manager, as a receiver hands it on). */
    private static void gps() {
        if (position == null || SystemClock.uptimeMillis() - lastFix < 1000) {
            return;
        }
        lastFix = SystemClock.uptimeMillis();
        Location fix = new Location(position);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
    }

    /** Runs the app until no screen starts or finishes: started screens go on top, finished ones leave. */
    private void settle() throws Exception {
        for (int round = 0; round < 20; round++) {
            pass(2000);
            boolean changed = false;
            Activity caller = stack.isEmpty() ? null : top();
            ShadowActivity.IntentForResult next;
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            while (caller != null && (next = shadowOf(caller).getNextStartedActivityForResult()) != null) {
                started.add(0, next); // Robolectric hands the latest first: they start in the order asked, the last on top
            }
            for (ShadowActivity.IntentForResult s : started) {
                launch(s.intent, s.requestCode, caller);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    finish(i);
                    changed = true;
                }
            }
            if (!changed) {
                return;
            }
        }
    }

    /** Starts the screen with a parcelled copy of the intent, as the system does, over the top one; else notes a request outside the app. */
    private void launch(Intent intent, int requestCode, Activity caller) throws Exception {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            permissionsAsked = intent;
            permissionsCaller = caller;
            // what was granted before is granted again without asking
            if (Arrays.stream(intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))
                    .allMatch(n -> caller.checkSelfPermission(n) == PackageManager.PERMISSION_GRANTED)) {
                answerPermissions(true);
            }
            return;
        }
        Context app = RuntimeEnvironment.getApplication();
        ComponentName c = intent.getComponent();
        if (c == null) {
            ResolveInfo found = app.getPackageManager().resolveActivity(intent, 0);
            c = found == null || !found.activityInfo.packageName.equals(app.getPackageName()) ? null
                    : new ComponentName(found.activityInfo.packageName, found.activityInfo.name);
        }
        Class<? extends Activity> cls = null;
        try {
            cls = c == null ? null : Class.forName(c.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            // a screen of another app
        }
        if (cls == null) {
            outside = intent;
            outsideCaller = requestCode >= 0 ? caller : null;
            outsideShown = false;
            return;
        }
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        copy.setComponent(c);
        copy.setExtrasClassLoader(getClass().getClassLoader());
        // CLEAR_TOP: the screens over a running one of the class leave; with SINGLE_TOP it gets the intent, else it is started anew
        for (int i = stack.size() - 1; i >= 0 && (copy.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0; i--) {
            if (stack.get(i).get().getClass() == cls && !stack.get(i).get().isFinishing()) {
                for (int j = stack.size() - 1; j > i; j--) {
                    stack.get(j).get().finish();
                    finish(j);
                }
                if ((copy.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                    stack.get(i).newIntent(copy);
                    return;
                }
                stack.get(i).get().finish();
                finish(i);
                break;
            }
        }
        hideKeyboard();
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.pause();
        }
        ActivityController<? extends Activity> ctl = Robolectric.buildActivity(cls, copy).setup();
        if (below != null) {
            below.stop();
        }
        stack.add(ctl);
        // a screen whose window asks for the keyboard (stateVisible / stateAlwaysVisible) gets it on its focused text field
        int state = ctl.get().getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE;
        View focus = ctl.get().getCurrentFocus();
        if ((state == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE || state == WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                && focus != null && focus.onCheckIsTextEditor()) {
            imm().showSoftInput(focus, 0);
        }
        callers.put(ctl.get(), caller);
        requests.put(ctl.get(), requestCode >= 0 ? intent : null);
    }

    /** A finished screen leaves; when it was on top, its caller gets the result and the one below resumes. */
    private void finish(int i) {
        ActivityController<? extends Activity> done = stack.remove(i);
        Activity a = done.get();
        boolean wasTop = i == stack.size();
        if (wasTop) {
            hideKeyboard();
            done.pause();
        }
        Activity caller = callers.remove(a);
        Intent request = requests.remove(a);
        if (caller != null && request != null && !caller.isFinishing()) {
            shadowOf(caller).receiveResult(request, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        }
        if (wasTop && !stack.isEmpty() && !top().isFinishing()) {
            stack.get(stack.size() - 1).restart().resume();
        }
        done.stop().destroy();
    }

    /**
     * The window that gets the steps: the last shown dialog, menu or popup of the top screen, else the
     * top screen's window (a screen's window is added after the dialogs it shows as it starts).
     */
    private View root() {
        Activity top = top();
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(top.getSystemService(WindowManager.class))).getViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = views.get(i);
            if (v.getVisibility() != View.VISIBLE || !v.isAttachedToWindow()
                    || ((WindowManager.LayoutParams) v.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_TOAST
                    || stack.stream().anyMatch(s -> s.get().getWindow().peekDecorView() == v)) {
                continue;
            }
            Activity owner = activityOf(v.getContext());
            if (owner == null || owner == top) {
                return v;
            }
        }
        return top.getWindow().getDecorView();
    }

    /** Where a window of the top screen sits on the screen (its gravity and offsets), as the PNGs show it. */
    private int[] place(View window) {
        View screen = top().getWindow().getDecorView();
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
        if (window == screen || lp == null) {
            return new int[]{0, 0};
        }
        int g = android.view.Gravity.getAbsoluteGravity(lp.gravity, View.LAYOUT_DIRECTION_LTR);
        int free = screen.getWidth() - window.getWidth(), x;
        switch (g & android.view.Gravity.HORIZONTAL_GRAVITY_MASK) {
            case android.view.Gravity.LEFT: x = lp.x; break;
            case android.view.Gravity.RIGHT: x = free - lp.x; break;
            default: x = free / 2 + lp.x;
        }
        free = screen.getHeight() - window.getHeight();
        switch (g & android.view.Gravity.VERTICAL_GRAVITY_MASK) {
            case android.view.Gravity.TOP: return new int[]{x, lp.y};
            case android.view.Gravity.BOTTOM: return new int[]{x, free - lp.y};
            default: return new int[]{x, free / 2 + lp.y};
        }
    }

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    /** The view a person means by the key: by id name, text, description or hint; of several, a shown one. */
    private View find(String key) {
        View root = root();
        int at = key.indexOf('@');
        String rowText = at > 0 ? key.substring(at + 1) : null;
        key = at > 0 ? key.substring(0, at) : key;
        int id = root.getResources().getIdentifier(key, "id", RuntimeEnvironment.getApplication().getPackageName());
        List<View> all = new ArrayList<>();
        views(root, all);
        View found = null;
        for (int pass = 0; pass < 5 && found == null; pass++) {
            for (View v : all) {
                boolean match = pass == 0 ? id != 0 && v.getId() == id
                        : pass == 1 ? v instanceof TextView && key.contentEquals(((TextView) v).getText())
                        : pass == 2 ? key.contentEquals(String.valueOf(v.getContentDescription()))
                        : pass == 3 ? v instanceof TextView && key.contentEquals(String.valueOf(((TextView) v).getHint()))
                        : v instanceof TextView && ((TextView) v).getText().toString().contains(key);
                if (match && rowText != null) {
                    View row = v;
                    while (row != null && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView
                            || row.getParent() instanceof android.widget.AbsListView)) {
                        row = row.getParent() instanceof View ? (View) row.getParent() : null;
                    }
                    List<String> rowTexts = new ArrayList<>();
                    if (row != null) {
                        collect(row, rowTexts);
                    }
                    match = rowTexts.contains(rowText);
                }
                if (match && v.isShown() && (found == null || !found.getGlobalVisibleRect(new Rect()) && v.getGlobalVisibleRect(new Rect()))) {
                    found = v;
                }
            }
        }
        if (found == null) {
            throw new NoSuchElementException("no view " + key);
        }
        return found;
    }

    private static void views(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                views(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The part of the view shown in its window (window coordinates); scrolled into view when it is off screen. */
    private static Rect visible(View v) throws InterruptedException {
        Rect r = new Rect();
        if (!v.getGlobalVisibleRect(r) || r.isEmpty()) {
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            pass(300);
            if (!v.getGlobalVisibleRect(r) || r.isEmpty()) {
                r.setEmpty();
            }
        }
        return r;
    }

    private void tap(View v) throws Exception {
        if (v instanceof EditText) {
            field = (EditText) v;
        }
        Rect r = visible(v);
        pauseBeforeTap();
        if (r.isEmpty()) {
            // a view that its layout gives no place on screen: no finger reaches it
            throw new NoSuchElementException("no place on screen for " + name(v));
        }
        // a person touches the part of the view that shows: the first point (centre first) where the
        // touch reaches the view, a view inside it or the row holding it
        float[] at = {0.5f, 0.25f, 0.75f, 0.1f, 0.9f};
        for (float fy : at) {
            for (float fx : at) {
                int x = r.left + (int) (r.width() * fx), y = r.top + (int) (r.height() * fy);
                View reached = reached(v.getRootView(), x, y);
                if (reached != null && (holds(v, reached) || holds(reached, v))) {
                    touch(v.getRootView(), x, y);
                    return;
                }
            }
        }
        // covered wholly by another view that takes touches (the rebuilt layouts overlap): the touch is given to the view
        View reached = reached(v.getRootView(), r.centerX(), r.centerY());
        System.out.println("    (covered by " + (reached == null ? "nothing" : reached.getClass().getSimpleName()) + ": touched directly)");
        touch(v, v.getWidth() / 2f, v.getHeight() / 2f);
    }

    /** The view's id name, else its class and text. */
    private static String name(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException noId) {
            return v.getClass().getSimpleName() + (v instanceof TextView ? " " + ((TextView) v).getText() : "");
        }
    }

    /** The view that a touch at (x, y) of the window reaches: the topmost one there that takes touches. */
    private static View reached(View v, int x, int y) {
        Rect r = new Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(r) || !r.contains(x, y)) {
            return null;
        }
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = reached(((ViewGroup) v).getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        Object touchListener = null;
        try {
            Field info = View.class.getDeclaredField("mListenerInfo");
            info.setAccessible(true);
            Object listeners = info.get(v);
            if (listeners != null) {
                Field f = listeners.getClass().getDeclaredField("mOnTouchListener");
                f.setAccessible(true);
                touchListener = f.get(listeners);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        boolean eats = v instanceof androidx.appcompat.widget.Toolbar || v instanceof android.widget.Toolbar
                || v instanceof android.widget.AbsListView || v instanceof android.widget.ScrollView
                || v instanceof androidx.core.view.ScrollingView || v instanceof androidx.viewpager.widget.ViewPager;
        return v.isClickable() || v.isLongClickable() || touchListener != null || eats ? v : null;
    }

    /** Whether the view is inner or that view itself. */
    private static boolean holds(View outer, View inner) {
        for (View p = inner; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == outer) {
                return true;
            }
        }
        return false;
    }

    /** A finger's touch: down and up at the point, dispatched to the window's root (or the view). */
    private static void touch(View root, float x, float y) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y, 0));
        pass(100);
    }

    /** A finger's slow swipe in the top window from y0 to y1, held still before it lifts (no fling). */
    private void swipe(float x, float y0, float y1) throws Exception {
        swipe(x, y0, x, y1);
    }

    /** A finger's slow swipe in the top window from (x0, y0) to (x1, y1), held still before it lifts (no fling). */
    private void swipe(float x0, float y0, float x1, float y1) throws Exception {
        View root = root();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
            // whole pixels, as a touch screen reports them
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 30 * i, MotionEvent.ACTION_MOVE, Math.round(x0 + (x1 - x0) * i / 10), Math.round(y0 + (y1 - y0) * i / 10), 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x1, y1, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 510, MotionEvent.ACTION_UP, x1, y1, 0));
        pass(500);
    }

    /**
     * Turns a wheel picker N rows on (N &lt; 0: back), as a finger does: slow swipes of whole rows (the wheel's
     * own row spacing, read from the view), each on the screen, held still before they lift, so the wheel
     * settles on the row.
     */
    private void turn(View wheel, int rows) throws Exception {
        Rect r = visible(wheel);
        if (r.isEmpty()) {
            throw new NoSuchElementException("no place on screen for " + name(wheel));
        }
        float row = rowHeight(wheel);
        int sign = Integer.signum(rows);
        int y0 = sign > 0 ? r.bottom - 5 : r.top + 5;
        int room = sign > 0 ? y0 - 10 : root().getHeight() - 10 - y0;
        int each = Math.max(1, (int) (room / row));
        for (int left = Math.abs(rows); left > 0; left -= each) {
            int n = Math.min(each, left);
            swipe(r.centerX(), y0, r.centerX(), y0 - sign * Math.round(n * row));
        }
    }

    /** The wheel's row spacing: its itemHeight(), else a seventh of its height (seven rows show). */
    private static float rowHeight(View wheel) {
        try {
            java.lang.reflect.Method m = cn.telveza.recruit.datepicker.LoopView.AbsLoopView.class.getDeclaredMethod("itemHeight");
            m.setAccessible(true);
            return ((Number) m.invoke(wheel)).floatValue();
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            return wheel.getHeight() / 7f;
        }
    }

    /**
     * A finger's sideways swipe over the view's row (the list row that holds it, else the view), at the view's
     * height: across most of the row's shown width, to the left or the right (a row's swipe menu opens).
     */
    private void sideways(View v, boolean left) throws Exception {
        Rect at = visible(v);
        if (at.isEmpty()) {
            throw new NoSuchElementException("no place on screen for " + name(v));
        }
        View row = v;
        while (row.getParent() instanceof View && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView
                || row.getParent() instanceof android.widget.AbsListView)) {
            row = (View) row.getParent();
        }
        Rect r = row.getParent() instanceof View ? visible(row) : at;
        float from = r.left + r.width() * (left ? 0.85f : 0.15f), to = r.left + r.width() * (left ? 0.15f : 0.85f);
        swipe(from, at.centerY(), to, at.centerY());
    }

    private static void key(View v, int code) {
        long t = SystemClock.uptimeMillis();
        v.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, code, 0));
        v.dispatchKeyEvent(new KeyEvent(t, t + 50, KeyEvent.ACTION_UP, code, 0));
    }

    /** The first shown view under v that can scroll that way. */
    private static View scrollable(View v, int direction) {
        return first(v, c -> c.canScrollVertically(direction));
    }

    /** The first shown view, depth first, that passes the test. */
    private static View first(View v, java.util.function.Predicate<View> test) {
        if (!v.isShown()) {
            return null;
        }
        if (test.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = first(((ViewGroup) v).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The field that has focus, else the field a step touched or typed into last (a field with no size takes no focus). */
    private TextView focused() {
        View f = root().findFocus();
        if (f instanceof EditText) {
            return (TextView) f;
        }
        if (field == null || !field.isShown()) {
            throw new NoSuchElementException("no field has focus");
        }
        return field;
    }

    /** The system's permission dialog: the answer reaches the screen that asked, as the system hands it back. */
    private void answerPermissions(boolean allow) throws Exception {
        if (permissionsAsked == null && outside != null && Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(outside.getAction())) {
            // the app's page of the system settings: the person switches its permissions on (or leaves them) and comes back
            if (allow) {
                android.app.Application app = RuntimeEnvironment.getApplication();
                shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            }
            outside = null;
            stack.get(stack.size() - 1).pause().stop().restart().resume();
            return;
        }
        if (permissionsAsked == null) {
            throw new NoSuchElementException("no permission request");
        }
        String[] names = permissionsAsked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(names);
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        Intent asked = permissionsAsked;
        permissionsAsked = null;
        shadowOf(permissionsCaller).receiveResult(asked, Activity.RESULT_OK, answer);
    }

    /** The overflow button (⋮) of the top screen's action bar, else the screen's menu key. */
    private void openMenu() throws Exception {
        List<View> all = new ArrayList<>();
        views(top().getWindow().getDecorView(), all);
        for (View v : all) {
            if (v.getClass().getName().endsWith("OverflowMenuButton") && v.isShown()) {
                tap(v);
                return;
            }
        }
        top().openOptionsMenu();
        pass(300);
    }

    /** The file answers the request outside the app: as the picked document or photo, or as the camera's shot. */
    private void pick(File file) throws Exception {
        if (outside == null || outsideCaller == null) {
            throw new NoSuchElementException("nothing outside the app waits for an answer");
        }
        if (!file.isFile()) {
            throw new NoSuchElementException("no file " + file);
        }
        Intent result = new Intent();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(outside.getAction()) && outside.getParcelableExtra(MediaStore.EXTRA_OUTPUT) != null) {
            Uri to = outside.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (MediaStore.AUTHORITY.equals(to.getAuthority())) {
                Files.copy(file.toPath(), pictures.get(Integer.parseInt(to.getLastPathSegment()) - 1).toPath(), StandardCopyOption.REPLACE_EXISTING);
            } else {
                try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(to)) {
                    out.write(Files.readAllBytes(file.toPath()));
                }
            }
            result = null; // a camera answers RESULT_OK with no data: the picture is in the Uri the caller gave
        } else {
            result.setData(Uri.fromFile(file.getAbsoluteFile()));
        }
        Intent asked = outside;
        outside = null;
        shadowOf(outsideCaller).receiveResult(asked, Activity.RESULT_OK, result);
    }

    /**
     * Puts the file among the phone's pictures: the media store (authority "media") answers every query
     * with the pictures put there (one album, "Pictures"; a query that counts gets the album) and opens them.
     */
    private void picture(File file) {
        if (!file.isFile()) {
            throw new NoSuchElementException("no file " + file);
        }
        arrive(file.getAbsoluteFile());
    }

    /** A picture arrives on the phone now (the gallery counts seconds: a second after the one before at least). */
    private void arrive(File f) {
        long now = System.currentTimeMillis() / 1000 * 1000;
        arrived.add(arrived.isEmpty() ? now : Math.max(now, arrived.get(arrived.size() - 1) + 1000));
        pictures.add(f);
        readable(pictures.size());
    }

    /**
     * Streams of picture N read its file: a stream through the store's descriptor fails as it closes here
     * (Robolectric can't reach java.io's FileDescriptor), and PictureSelector's compressor, which closes it
     * on a worker thread, then only logs it and never answers.
     */
    private void readable(int n) {
        File f = pictures.get(n - 1);
        for (String kind : new String[] {"images/media/", "file/"}) {
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(Uri.parse("content://media/external/" + kind + n), () -> {
                try {
                    return new FileInputStream(f);
                } catch (java.io.FileNotFoundException e) {
                    return null;
                }
            });
        }
    }

    /** The phone's media store: it answers every query with the pictures put there and keeps the camera's new ones. */
    private void mediaStore() {
        ContentProvider store = new ContentProvider() {
                @Override
                public boolean onCreate() {
                    return true;
                }

                @Override
                public Cursor query(Uri uri, String[] projection, android.os.Bundle query, android.os.CancellationSignal signal) {
                    String limit = query == null ? null : query.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
                    int offset = query == null ? 0 : query.getInt(ContentResolver.QUERY_ARG_OFFSET, 0);
                    return query(uri, projection, null, null, limit == null ? "offset " + offset : "limit " + limit);
                }

                /** All pictures, newest first, from the offset a page query names ("... offset N"). */
                @Override
                public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
                    Matcher page = Pattern.compile("(?i)offset\\s+(\\d+)").matcher(String.valueOf(sort));
                    int skip = page.find() ? Integer.parseInt(page.group(1)) : 0;
                    String[] cols = projection != null ? projection.clone() : new String[] {"_id", "_data", "mime_type", "_display_name", "_size"};
                    for (int i = 0; i < cols.length; i++) {
                        cols[i] = cols[i].replaceAll("(?i).*\\sAS\\s+", "").trim();
                    }
                    MatrixCursor rows = new MatrixCursor(cols);
                    boolean albums = Arrays.asList(cols).contains("count");
                    for (int n = pictures.size() - skip; n > (albums ? pictures.size() - 1 : 0); n--) {
                        File f = pictures.get(n - 1);
                        java.awt.image.BufferedImage image;
                        try {
                            image = javax.imageio.ImageIO.read(f);
                        } catch (java.io.IOException e) {
                            image = null;
                        }
                        Map<String, Object> row = new HashMap<>();
                        row.put("_id", (long) n);
                        row.put("_data", f.getPath());
                        row.put("mime_type", f.getName().toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg");
                        row.put("_display_name", f.getName());
                        row.put("_size", f.length());
                        row.put("width", image == null ? 0 : image.getWidth());
                        row.put("height", image == null ? 0 : image.getHeight());
                        row.put("bucket_id", 1L);
                        row.put("bucket_display_name", "Pictures");
                        row.put("date_added", arrived.get(n - 1) / 1000);
                        row.put("date_modified", arrived.get(n - 1) / 1000);
                        row.put("datetaken", arrived.get(n - 1));
                        row.put("count", pictures.size());
                        row.put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
                        row.put("duration", 0L);
                        row.put("orientation", 0);
                        rows.addRow(Arrays.stream(cols).map(row::get).toArray());
                    }
                    return rows;
                }

                @Override
                public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
                    return ParcelFileDescriptor.open(pictures.get(Integer.parseInt(uri.getLastPathSegment()) - 1), ParcelFileDescriptor.MODE_READ_ONLY);
                }

                @Override
                public String getType(Uri uri) {
                    return "image/*";
                }

                /** A new picture (the camera's): an empty file the camera fills. */
                @Override
                public Uri insert(Uri uri, ContentValues values) {
                    File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), String.valueOf(values.get("_display_name")));
                    arrive(f);
                    return Uri.parse("content://media/external/images/media/" + pictures.size());
                }

                @Override
                public int delete(Uri uri, String selection, String[] args) {
                    return 0;
                }

                @Override
                public int update(Uri uri, ContentValues values, String selection, String[] args) {
                    return 0;
                }
            };
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        store.attachInfo(RuntimeEnvironment.getApplication(), info);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, store);
    }

    /** The enrolled finger on the sensor: the biometric prompt of the top screen gets the sensor's answer. */
    private void finger() throws Exception {
        if (!(top() instanceof androidx.fragment.app.FragmentActivity)) {
            throw new NoSuchElementException("no fingerprint prompt");
        }
        Class<?> model = Class.forName("androidx.biometric.BiometricViewModel");
        Object viewModel = new androidx.lifecycle.ViewModelProvider((androidx.fragment.app.FragmentActivity) top())
                .get(model.asSubclass(androidx.lifecycle.ViewModel.class));
        java.lang.reflect.Method showing = model.getDeclaredMethod("isPromptShowing");
        showing.setAccessible(true);
        if (!(boolean) showing.invoke(viewModel)) {
            throw new NoSuchElementException("no fingerprint prompt");
        }
        java.lang.reflect.Constructor<androidx.biometric.BiometricPrompt.AuthenticationResult> result =
                androidx.biometric.BiometricPrompt.AuthenticationResult.class
                        .getDeclaredConstructor(androidx.biometric.BiometricPrompt.CryptoObject.class, int.class);
        result.setAccessible(true);
        java.lang.reflect.Method set = model.getDeclaredMethod("setAuthenticationResult", androidx.biometric.BiometricPrompt.AuthenticationResult.class);
        set.setAccessible(true);
        set.invoke(viewModel, result.newInstance(null, androidx.biometric.BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
    }

    private void show(int n, String step) throws Exception {
        View root = root();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        String window = root == top().getWindow().getDecorView() ? "" : " (dialog)";
        System.out.println("[" + n + "] " + step + " -> " + top().getClass().getName() + window + (Keyboard.height > 0 ? " (keyboard shown)" : "") + " " + texts);
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != toastShown) {
            toastShown = toast;
            System.out.println("    toast: " + ShadowToast.getTextOfLatestToast());
        }
        List<View> all = new ArrayList<>();
        views(top().getWindow().getDecorView(), all);
        for (View v : all) {
            if (v instanceof WebView && v.isShown() && shadowOf((WebView) v).getLastLoadedUrl() != null) {
                System.out.println("    web page: " + shadowOf((WebView) v).getLastLoadedUrl());
            }
        }
        if (outside != null && !outsideShown) {
            System.out.println("    asks outside the app: " + outside.toUri(0) + (outsideCaller != null ? " (answer: pick FILE)" : ""));
            outsideShown = true;
        }
        if (permissionsAsked != null) {
            System.out.println("    asks permission: " + Arrays.toString(permissionsAsked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)) + " (allow / deny)");
        }
        new File("target/screens").mkdirs();
        Bitmap bitmap = draw(root);
        View screen = top().getWindow().getDecorView();
        if (root != screen) {
            // a dialog, menu or popup at its place over its screen, which its window dims as it asks
            Bitmap under = draw(screen);
            Canvas canvas = new Canvas(under);
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Math.round(lp.dimAmount * 255) << 24);
            }
            int[] at = place(root);
            canvas.drawBitmap(bitmap, at[0], at[1], null);
            bitmap = under;
        }
        if (Keyboard.height > 0 && root == screen) {
            // the shown keyboard over the screen's foot
            Canvas canvas = new Canvas(bitmap);
            android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xFFD1D4DA);
            canvas.drawRect(0, bitmap.getHeight() - Keyboard.height, bitmap.getWidth(), bitmap.getHeight(), paint);
            paint.setColor(0xFF555555);
            paint.setTextSize(20);
            paint.setTextAlign(android.graphics.Paint.Align.CENTER);
            canvas.drawText("键盘", bitmap.getWidth() / 2f, bitmap.getHeight() - Keyboard.height / 2f, paint);
        }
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
