package com.ixvafen.wowoshop;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.beans.AppModel;
import com.ixvafen.wowoshop.network.Net;
import com.ixvafen.wowoshop.utils.PreferenceUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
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
    public static BackendServer server;

    public static BackendServer start() throws Exception {
        if (server == null) {
            server = new BackendServer();
            Net.HOST = server.start(0);
        }
        // The app's preference store outlives the Application that Robolectric makes for each test.
        Field util = PreferenceUtils.class.getDeclaredField("mUtil");
        util.setAccessible(true);
        util.set(null, null);
        Field model = BaseApp.class.getDeclaredField("model");
        model.setAccessible(true);
        model.set(null, AppModel.init(RuntimeEnvironment.getApplication()));
        return server;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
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
        return snackbar(activity);
    }

    /** Opens the activity the intent names, as the system would. */
    public static <T extends Activity> T open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the activity that the given one started last. */
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started from " + from);
        }
        return open(intent);
    }

    /** Adds the texts of the visible TextViews under the view, in order. */
    public static List<String> texts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return into;
        }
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
}
