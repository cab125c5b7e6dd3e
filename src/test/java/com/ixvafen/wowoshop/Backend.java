package com.ixvafen.wowoshop;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.wowoshop.activity.MainActivity;
import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.beans.AppModel;
import com.ixvafen.wowoshop.network.Net;
import com.ixvafen.wowoshop.utils.PreferenceUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the backend stand-in on a loopback port (one per Robolectric class loader, as the
 * app's Net.HOST setting is), a fresh stored login for each test, and waiting for replies, which
 * arrive on the main looper.
 */
public class Backend {
    /**
     * Static, so one server serves every test in this class loader; start() builds it only while
     * this is null.
     */
    public static BackendServer server;

    public static BackendServer start() throws Exception {
        // Only the first call builds the server; later calls keep it and Net.HOST but still reset
        // the stored login below.
        if (server == null) {
            server = new BackendServer();
            // The result of start(0) becomes the app's Net.HOST for every later request.
            Net.HOST = server.start(0);
        }
        // The app's preference store outlives the Application that Robolectric makes for each test.
        Field util = PreferenceUtils.class.getDeclaredField("mUtil");
        util.setAccessible(true);
        // Nulling mUtil leaves the next use of PreferenceUtils to build it afresh.
        util.set(null, null);
        Field model = BaseApp.class.getDeclaredField("model");
        model.setAccessible(true);
        // The model is rebuilt from this test's Application, not from the previous test's.
        model.set(null, AppModel.init(RuntimeEnvironment.getApplication()));
        // Butter Knife ignores a click until the main looper has run after the previous one; a
        // test that ends between the two would leave every later click ignored.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        return server;
    }

    /**
     * Lets the requests a test left on their way land before it ends: a reply that reached the main
     * looper after Robolectric reset it would run in the next test, before its application exists.
     */
    public static void settle() throws Exception {
        // quiet counts rounds in a row in which busy() is 0, and any busy round sets it back to 0.
        // The loop ends after five quiet rounds, so it takes at least about 100 ms.
        for (int quiet = 0; quiet < 5; quiet = server.busy() == 0 ? quiet + 1 : 0) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Runs what was posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The limit is wall time. The condition is checked before the deadline, so one last check
        // can fall after it.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** The text of the Snackbar shown in the activity, or null. */
    public static String snackbar(Activity activity) {
        View text = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    /** Waits for a Snackbar in the activity and returns its text. */
    public static String awaitSnackbar(final Activity activity) throws Exception {
        waitFor(() -> snackbar(activity) != null);
        // Read again, as the lambda's result is only a flag.
        return snackbar(activity);
    }

    /** Opens the activity the intent names, as the system would. */
    public static <T extends Activity> T open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible, as a
        // real launch would.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the activity that the given one started last. */
    public static <T extends Activity> T next(Activity from) throws Exception {
        // Robolectric consumes the intent it returns, so each started activity can be taken once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started from " + from);
        }
        return open(intent);
    }

    /** Adds the texts of the visible TextViews under the view, in order. */
    public static List<String> texts(View view, List<String> into) {
        // A view that isn't VISIBLE hides its whole subtree, children included.
        if (view.getVisibility() != View.VISIBLE) {
            return into;
        }
        // Subclasses such as Button and EditText count too. Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /** Opens the app's launcher activity, as the system starts the app. */
    public static <T extends Activity> T launch() throws Exception {
        return open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** Logs in through the launcher with phone and password; returns the MainActivity it opens. */
    public static MainActivity logIn(String tel, String password) throws Exception {
        Activity login = launch();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(tel);
        ((EditText) login.findViewById(R.id.edit_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        waitFor(login::isFinishing);
        return next(login);
    }

    /** The first view under root (depth first) that shows the text, or null. */
    public static View withText(View root, String text) {
        // Needs an exact match on the whole text and ignores visibility, unlike texts().
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Hands the result of the finished activity back to the one that started it for a result. */
    public static void returnResult(Activity from, Activity finished) {
        // The request is matched by the intent the finished activity was opened with, so it must
        // be the instance next() took.
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Puts a picture file named name where the image selector looks for pictures. */
    public static void picture(String name) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "ImageSelector/Pictures");
        dir.mkdirs();
        // Only the first four bytes of a PNG signature: enough for the file to be listed, not a
        // whole image.
        Files.write(new File(dir, name).toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
    }

    /**
     * In the image selector that from opened last, ticks the named pictures and taps its submit
     * view ("完成", or "完成(n/max)" when several may be picked).
     */
    public static void pick(Activity from, String submit, String... names) throws Exception {
        Activity picker = next(from);
        for (String name : names) {
            ((View) withText(picker.getWindow().getDecorView(), name).getParent()).performClick();
        }
        // submit must match the label exactly, count included.
        withText(picker.getWindow().getDecorView(), submit).performClick();
        // The picker's result never reaches from by itself, so it is handed over before the looper
        // runs onActivityResult's work.
        returnResult(from, picker);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view and lets the main looper run, as a user's next tap would. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the activity shows the text (a Snackbar's, say), letting the app's clock run. */
    public static void awaitText(Activity activity, String text) throws Exception {
        waitFor(() -> {
            // Each round moves the app's clock 200 ms, so delayed posts such as Snackbar timers
            // run. As the limit is wall time, the app's clock can run far past ten seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return withText(activity.getWindow().getDecorView(), text) != null;
        });
    }
}
