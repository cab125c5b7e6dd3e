// Stand-in for the Mob SMSSDK SMS verification service (cn.smssdk.SMSSDK). No SMS is sent: a random
// 4-digit code per phone is written to the log (tag "SMSSDK") as the sent message and kept here;
// lastCodeSentTo(phone) reads it back (for tests). Handlers are called on a background thread, as
// the real service does. Keys, countries and voice codes are not checked or supported.
package cn.smssdk;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    public static final int EVENT_GET_SUPPORTED_COUNTRIES = 1;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<EventHandler>();
    private static final Map<String, String> codes = new ConcurrentHashMap<String, String>();
    private static final Random random = new Random();
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "SMSSDK");
            t.setDaemon(true);
            return t;
        }
    });

    public static void initSDK(Context context, String appKey, String appSecret) {
    }

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterAllEventHandler() {
        handlers.clear();
    }

    public static void getVerificationCode(String country, String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        Log.i("SMSSDK", "SMS to +" + country + " " + phone + ": verification code " + code);
        fire(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, null);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        if (code != null && code.equals(codes.get(phone))) {
            fire(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, null);
        } else {
            fire(EVENT_SUBMIT_VERIFICATION_CODE, 0, new Throwable("{\"status\":468,\"detail\":\"验证码错误\"}"));
        }
    }

    /** The code last "sent" by SMS to this phone, or null. */
    public static String lastCodeSentTo(String phone) {
        return codes.get(phone);
    }

    private static void fire(final int event, final int result, final Object data) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                for (EventHandler h : handlers) {
                    h.afterEvent(event, result, data);
                }
            }
        });
    }
}
