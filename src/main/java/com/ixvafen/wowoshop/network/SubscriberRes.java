/*
 * Rx subscriber that unwraps BaseEntityRes. A SUCCESS status hands data to onSuccess; any other
 * status, or a transport error, shows a snackbar and calls completeDialog. completeDialog runs
 * only on those two failure paths, never after onSuccess.
 */
package com.ixvafen.wowoshop.network;

import android.support.design.widget.Snackbar;
import android.view.View;

import rx.Subscriber;

/**
 * 成功时交给 onSuccess；失败时在 rootView 上提示服务器的消息（或网络错误）并调用 completeDialog
 */
public abstract class SubscriberRes<T> extends Subscriber<BaseEntityRes<T>> {

    public View rootView;

    public SubscriberRes(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        snb("网络连接失败，请稍后重试！");
        completeDialog();
    }

    @Override
    public void onNext(BaseEntityRes<T> res) {
        // Only status 1 counts as success; for example, 0 shows msg instead. On success, data is
        // passed on as it is, even when null.
        if (res.status == BaseEntityRes.SUCCESS) {
            onSuccess(res.data);
        } else {
            snb(res.msg);
            completeDialog();
        }
    }

    private void snb(String msg) {
        if (rootView != null) {
            // A null msg shows an empty snackbar. Without a rootView nothing is shown, but
            // completeDialog still runs in the callers.
            Snackbar.make(rootView, msg == null ? "" : msg, Snackbar.LENGTH_SHORT).show();
        }
    }

    public abstract void onSuccess(T data);

    public abstract void completeDialog();
}
