package com.ixvafen.wowoshop.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.wowoshop.Backend;
import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.beans.UserBean;
import com.ixvafen.wowoshop.network.HttpUtils;
import com.ixvafen.wowoshop.network.SubscriberRes;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.smssdk.SMSSDK;
import stubs.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Test support for the customer jobs: fresh members, typing, clicking and what the user is told. */
final class Shop {
    private Shop() {
    }

    /** The stand-ins for a new start: the backend, and an SMS service without the last test's screens. */
    static Store setUp() throws Exception {
        // Every test starts on a fresh backend. Handlers left by the last test's screens are
        // dropped so they get none of this test's SMS events.
        Backend.start();
        SMSSDK.unregisterAllEventHandler();
        return Backend.server.store;
    }

    /** A phone number no test has used. */
    static String freshPhone() {
        // nanoTime in microseconds, last eight digits, zero-padded: 123456789012345 ns gives
        // 56789012, so "13956789012". Always eleven digits.
        return "139" + String.format("%08d", System.nanoTime() / 1000 % 100000000L);
    }

    /** A new member with the phone and password 123456, registered as the app registers. */
    static Store.Member member(String tel) throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        map.put("password", "123456");
        // A one-element array lets the callback set a flag the wait can read.
        final boolean[] done = {false};
        HttpUtils.Register(new SubscriberRes<UserBean>(null) {
            @Override
            public void onSuccess(UserBean data) {
                done[0] = true;
            }

            @Override
            public void completeDialog() {
            }
        }, HttpUtils.getBase64(map));
        // Only success sets the flag, so a failed registration leaves the wait to give up.
        Backend.waitFor(() -> done[0]);
        return Backend.server.store.byTel(tel);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Clicks the view and lets what the click posted run (a second's worth: drawers, dialogs). */
    static void tap(View view) {
        view.performClick();
        // A second of looper time lets delayed posts run, like drawer animations and dialog
        // showing.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String title(Activity activity) {
        return text(activity.getWindow().getDecorView(), R.id.tv_title);
    }

    /** Waits until a Snackbar in the activity shows the message (older ones may still be up). */
    static void snack(Activity activity, String message) throws Exception {
        Backend.waitFor(() -> snacks(activity.getWindow().getDecorView(), new ArrayList<>()).contains(message));
        // Five seconds of looper time let this Snackbar's display time run out before the next
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
    }

    private static List<String> snacks(View view, List<String> into) {
        // Walks the whole view tree, so every Snackbar shown in the activity is counted.
        if (view.getId() == android.support.design.R.id.snackbar_text) {
            into.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            snacks(((android.view.ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    /** Waits for a toast with the message. */
    static void toast(String message) throws Exception {
        Backend.waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        // Reset so the next toast() cannot match this toast again.
        ShadowToast.reset();
    }

    /** Destroys the finished activity, as the system does. */
    static void destroy(Activity activity) {
        // performDestroy is hidden from the SDK, so it is called by reflection.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(activity, "performDestroy");
    }

    /** Waits until the activity has started another one and returns its intent. */
    static Intent started(Activity activity) throws Exception {
        // Peeks, not gets, so the intent stays queued for later reads.
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).peekNextStartedActivity();
    }

    static void assertStarted(Activity activity, Class<?> cls) throws Exception {
        assertEquals(cls.getName(), started(activity).getComponent().getClassName());
    }
}
