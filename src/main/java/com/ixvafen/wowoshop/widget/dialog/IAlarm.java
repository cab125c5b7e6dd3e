package com.ixvafen.wowoshop.widget.dialog;

import android.content.Context;

/**
 * 提示的对象 接口
 */
public interface IAlarm {
    /**
     * @return 上下文
     */
    Context getContext();


    /**
     * 设置提示的监听器
     *
     * @param alarmListener AlarmListener
     */
    void setAlarmListener(AlarmListener alarmListener);

    /**
     * 显示提示 立即显示
     */
    void show();


    /**
     * 显示提示
     *
     * @param delayMillis 延时时长
     */
    void show(long delayMillis);

    /**
     * 隐藏提示
     */
    void dismiss();

    /**
     * 取消提示，取消显示和取消执行
     */
    void cancel();

    /**
     * 提示的监听器
     */
    interface AlarmListener {

        /**
         * 当提示被显示的时候回调
         *
         * @param iAlarm IAlarm
         */
        void onShow(IAlarm iAlarm);

        /**
         * 当提示被开始取消的时侯回调
         *
         * @param iAlarm IAlarm
         */
        void onCancel(IAlarm iAlarm);

        /**
         * Called when the alarm is dismissed, after it has been shown.
         */
        void onDismiss(IAlarm iAlarm);
    }
}
