package com.ellazo.zd;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.graphics.ColorUtils;

import com.ellazo.zd.base.BaseSingleUser;
import com.ellazo.zd.manager.ActivityManager;
import com.ellazo.zd.manager.MessageManager;
import com.ellazo.zd.server.ZdServer;
import com.ellazo.zd.ui.activity.HomeActivity;
import com.ellazo.zd.ui.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Drives the app in Robolectric as a user would: the stand-in server, waiting, reading and tapping the screen. */
public final class Ui {

    private Ui() {
    }

    /** The backend stand-in in its seed state, with the server setting of the app pointed at it. */
    public static void server() {
        // STACK is static. Controllers left by the last test would otherwise be paused and stopped
        // by the first start.
        STACK.clear();
        // process-wide state that outlives a Robolectric test: a handled push, FileProvider's roots in old app dirs
        MessageManager.getInstance().setPushTag(0);
        MessageManager.getInstance().setPushJson(null);
        try {
            // sCache is a private field. If it cannot be reached, the test fails instead of
            // running with stale roots.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        String url = ZdServer.start();
        // Puts the seed data back, including data an earlier test changed.
        ZdServer.reset();
        BaseSingleUser user = BaseSingleUser.getInstance();
        // Plain, upload and web requests all go to the same server.
        user.setHostUrl(url);
        user.setUploadHostUrl(url);
        user.setWebHostUrl(url);
    }

    /** Agrees and logs in with the stand-in's seed account: Home, before its hospital question. */
    public static HomeActivity login() {
        start(SplashActivity.class, null);
        tap("同意");
        Activity login = next();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("zd123456");
        tap(login.findViewById(R.id.sbtn_login));
        // Waits for the login screen to finish, not just for an intent, so Home is what next()
        // starts.
        waitFor("home", login::isFinishing);
        return next();
    }

    /** Logs in and picks the stationed hospital: Home. */
    public static HomeActivity login(String hospital) {
        HomeActivity home = login();
        waitFor("hospital choice", () -> shows("请选择您的驻点医院"));
        press(hospital);
        tap("确定");
        return home;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Gives up after 10 s. Each pass runs the main looper, then checks, then sleeps 20 ms.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition met on the last pass
            // still passes.
            assertTrue("timed out waiting for " + what + "; screen: " + screenText(), System.currentTimeMillis() < end);
            sleep();
        }
    }

    /** The activities started through {@link #start}: the top one resumed, the others stopped. */
    private static final List<ActivityController<? extends Activity>> STACK = new ArrayList<>();

    /** Lets pending work finish: the main looper and the answers in flight; a finished activity goes, the one below resumes. */
    public static void settle() {
        // 15 rounds with a 20 ms sleep each give background answers at least about 300 ms to
        // arrive.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Walks from the top down, so removing index j never shifts an entry not yet visited.
            for (int j = STACK.size() - 1; j >= 0; j--) {
                ActivityController<? extends Activity> c = STACK.get(j);
                if (c.get().isFinishing()) {
                    boolean top = j == STACK.size() - 1;
                    // Only the top one is resumed; the ones below were already stopped by start.
                    if (top) {
                        c.pause().stop();
                    }
                    c.destroy();
                    STACK.remove(j);
                    // The one below resumes only when the top one is removed.
                    if (top && !STACK.isEmpty()) {
                        STACK.get(STACK.size() - 1).restart().resume();
                    }
                }
            }
            sleep();
        }
    }

    /** Starts an activity as the system would: the one below stops. */
    public static <A extends Activity> A start(Class<A> type, Intent intent) {
        if (!STACK.isEmpty()) {
            // Keeps only the top activity resumed, as STACK promises.
            STACK.get(STACK.size() - 1).pause().stop();
        }
        ActivityController<A> controller = Robolectric.buildActivity(type, intent);
        STACK.add(controller);
        controller.setup();
        settle();
        return controller.get();
    }

    /** Starts the activity that the app asked for last. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A next() {
        // This takes the intent off the queue. An intent without a component throws here.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no activity was started; screen: " + screenText(), intent != null);
        try {
            return start((Class<A>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The root views of the windows on screen: the top activity and its dialogs above it. */
    @SuppressWarnings("unchecked")
    public static List<View> roots() {
        try {
            Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
            views.setAccessible(true);
            // A copy, because mViews is the window manager's own list.
            List<View> all = new ArrayList<>((List<View>) views.get(WindowManagerGlobal.getInstance()));
            Activity top = ActivityManager.getInstance().getTopActivity();
            // Only shown windows whose activity is the top one. Dialog windows resolve to the
            // activity that owns them.
            all.removeIf(v -> !v.isShown() || activityOf(v) != top);
            // TYPE_BASE_APPLICATION (1) sorts below a dialog's TYPE_APPLICATION (2). List.sort is
            // stable, so windows of one type keep the order they were added.
            all.sort(Comparator.comparingInt(v -> ((WindowManager.LayoutParams) v.getLayoutParams()).type));
            return all;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Activity activityOf(View root) {
        // The content child's context leads to the activity even when the window's own context
        // does not.
        View content = root.findViewById(android.R.id.content);
        Context context = content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0
                ? ((ViewGroup) content).getChildAt(0).getContext() : root.getContext();
        // Unwraps theme and other wrappers. Ends at null when the chain never reaches an Activity.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The text of each visible view, window by window. */
    public static String screenText() {
        StringBuilder out = new StringBuilder();
        for (View root : roots()) {
            out.append("[").append(((WindowManager.LayoutParams) root.getLayoutParams()).getTitle()).append("]\n");
            texts(root, out);
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!visible(view)) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The shown view with this text, looked for from the top window down. */
    public static TextView text(String text) {
        // The whole text must match, unlike shows, which matches any part.
        return top(v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()), "\"" + text + "\"");
    }

    /** The shown view with this id, looked for from the top window down. */
    public static <V extends View> V view(int id) {
        return top(v -> v.getId() == id, "view " + id);
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V top(Predicate<View> test, String what) {
        List<View> roots = roots();
        // The top window is searched first, so a dialog's button wins over the same text beneath
        // it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), test);
            if (found != null) {
                return (V) found;
            }
        }
        throw new AssertionError("no " + what + " on screen: " + screenText());
    }

    private static boolean visible(View view) {
        // A width of 0 means not yet laid out and counts as visible. Otherwise some part must be
        // on screen, so a closed drawer is skipped.
        return view.isShown() && (view.getWidth() == 0 || view.getGlobalVisibleRect(new Rect()));
    }

    private static View find(View view, Predicate<View> test) {
        // A hidden view hides its whole subtree.
        if (!visible(view)) {
            return null;
        }
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The colour that the view's background fills it with in its present state. */
    public static int fill(View view) {
        // Throws unless the current background state is a GradientDrawable. getCurrent picks the
        // state that applies now.
        return ((GradientDrawable) view.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    /** Whether the view's text stands out from its background's fill (a contrast of 2:1 at least). */
    public static boolean readable(TextView view) {
        // Contrast runs from 1 to 21; white on black gives 21.
        return ColorUtils.calculateContrast(view.getCurrentTextColor(), fill(view)) >= 2;
    }

    public static boolean shows(String text) {
        // Matches any part of any window's text, e.g. a word inside a longer line.
        return screenText().contains(text);
    }

    /** Lets a second of frames be drawn, so that scrolls and animations (pager pages, the drawer) run to their end. */
    public static void frames() {
        // 10 steps of 100 ms give one second of looper time.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (View root : roots()) {
                // Bitmap.createBitmap throws for a zero width or height.
                if (root.getWidth() > 0 && root.getHeight() > 0) {
                    // Drawing calls computeScroll on the views, which is where scroller-driven
                    // motion moves on.
                    root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
                }
            }
        }
        settle();
    }

    /** Taps the clickable view that holds this text (a row, a tab) and lets its frames run. */
    public static void press(String text) {
        View view = text(text);
        // Climbs from the text to the nearest ancestor with a click listener, or to the outermost
        // view if there is none.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
        frames();
    }

    /** Taps the view and lets the app react. */
    public static void tap(View view) {
        assertTrue("not shown: " + view, view.isShown());
        // performClick calls the listener directly, with no touch events.
        view.performClick();
        settle();
    }

    public static void tap(String text) {
        tap(text(text));
    }

    /** Draws every window into one PNG (needs the native graphics mode). */
    public static void png(File file) throws Exception {
        List<View> roots = roots();
        // The first root after sorting is the activity's window, and it sets the picture's size.
        View base = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots) {
            // 窗口按其 gravity 摆放在屏幕内（dialog 默认居中），FLAG_DIM_BEHIND 的窗口下面先画一层暗色
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            Rect at = new Rect();
            // The window's rectangle inside the screen, from its gravity and its x/y offsets.
            Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, base.getWidth(), base.getHeight()), lp.x, lp.y, at);
            if (root != base && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // dimAmount runs from 0 to 1, e.g. 0.6 gives alpha 153.
                canvas.drawColor(Color.argb((int) (255 * lp.dimAmount), 0, 0, 0));
            }
            canvas.save();
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set for the caller.
            Thread.currentThread().interrupt();
        }
    }

    /** Hands the result of a finished activity back to the one that started it for result, as the system does. */
    public static void answer(Activity caller, Activity finished) {
        // Settles first so the finished screen is gone. The second settle lets the caller react to
        // the result.
        settle();
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        settle();
    }

    /** The device's media store as the album screen queries it. */
    public static class Album extends ContentProvider {
        /**
         * Static and shared by every test, so set it before the screen queries. An empty list
         * gives an empty cursor.
         */
        public static List<String> paths = List.of();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the DATA column, whatever the projection, selection or order asks for.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : paths) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
