/*
 * Drives a get-code button with a java.util.Timer. Disabling the button starts a once-a-second
 * tick that counts down on the UI thread and re-enables the button at zero. Each call cancels the
 * previous timer, so at most one runs.
 */
package com.ixvafen.wowoshop.utils;

import android.app.Activity;
import android.widget.TextView;

import com.ixvafen.wowoshop.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The get-code button after an SMS code is sent: disabled for 60 seconds showing the seconds left,
 * then enabled again.
 */
public class CodeCountDown {
    private final Activity activity;
    private final TextView button;
    private Timer timer;
    private int leftTime;

    public CodeCountDown(Activity activity, TextView button) {
        this.activity = activity;
        this.button = button;
    }

    /**
     * False starts the countdown, true ends it.
     */
    public void setEnabled(boolean isEnable) {
        button.setEnabled(isEnable);
        // Cancelling first means a repeated call, or the re-enable from the last tick, never
        // leaves an earlier timer ticking.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (isEnable) {
            button.setText(R.string.reg_code);
            return;
        }
        leftTime = 60;
        timer = new Timer();
        // The first tick comes after 1 s and then one every 1 s. Tick 1 shows "(59s)" and tick 59
        // shows "(1s)". Tick 60 reaches 0 and calls setEnabled(true), which cancels this timer and
        // restores the label.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The tick runs on the Timer's own thread, which must not touch views, so the
                // countdown and the text change are posted to the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        leftTime--;
                        if (leftTime <= 0) {
                            setEnabled(true);
                        } else {
                            button.setText("(" + leftTime + "s)");
                        }
                    }
                });
            }
        }, 1000, 1000);
    }
}
