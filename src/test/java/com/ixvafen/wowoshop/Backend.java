package com.ixvafen.wowoshop;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.wowoshop.base.BaseApp;
import com.ixvafen.wowoshop.beans.AppModel;
import com.ixvafen.wowoshop.network.Net;
import com.ixvafen.wowoshop.utils.PreferenceUtils;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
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
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return snackbar(activity) != null;
            }
        });
        return snackbar(activity);
    }
}
