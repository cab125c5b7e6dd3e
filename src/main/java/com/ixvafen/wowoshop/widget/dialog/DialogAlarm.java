/*
 * Base dialog for the IAlarm contract. On creation it wraps the subclass's view in a FrameLayout,
 * and it forwards show, cancel and dismiss events to one AlarmListener. It supports a delayed show
 * through a Handler, and cancel withdraws any pending delayed show before cancelling.
 */
package com.ixvafen.wowoshop.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Dialog whose view the subclass inflates into the given container (getView) and then wires up
 * (onViewCreated).
 */
public abstract class DialogAlarm extends Dialog implements IAlarm {
    /**
     * Handler() binds to the Looper of the thread that constructs the dialog, so construction
     * needs a thread with a Looper, normally the main thread.
     */
    private Handler handler = new Handler();
    /**
     * One Runnable is reused for every delayed show, so removeCallbacks can find all pending posts
     * of it.
     */
    private Runnable showTask = new Runnable() {
        @Override
        public void run() {
            show();
        }
    };

    public DialogAlarm(Context context, int theme) {
        super(context, theme);
    }

    public abstract View getView(ViewGroup viewGroup);

    public abstract void onViewCreated(View view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(getContext());
        // Only the container becomes the content view, so getView must add its view to the
        // container, for example by inflating with attachToRoot true; onViewCreated then receives
        // whatever getView returned.
        View view = getView(container);
        setContentView(container);
        // Runs after setContentView, so the view is already in the dialog's window when the
        // subclass wires it up.
        onViewCreated(view);
    }

    @Override
    public void setAlarmListener(final AlarmListener alarmListener) {
        // Dialog keeps one listener of each kind, so a second call replaces all three, and a later
        // direct setOnShowListener, setOnCancelListener or setOnDismissListener call would
        // displace the matching one here.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                alarmListener.onShow(DialogAlarm.this);
            }
        });
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                alarmListener.onCancel(DialogAlarm.this);
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                alarmListener.onDismiss(DialogAlarm.this);
            }
        });
    }

    @Override
    public void show(long delayMillis) {
        // Repeated calls queue separate posts of the same task, and cancel removes all of them.
        handler.postDelayed(showTask, delayMillis);
    }

    @Override
    public void cancel() {
        // The pending show is removed before cancelling, so a delayed show cannot reopen the
        // dialog after it was cancelled.
        handler.removeCallbacks(showTask);
        super.cancel();
    }
}
