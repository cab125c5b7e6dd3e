// Stand-in for the Pgyer update check (com.pgyersdk.update.PgyUpdateManager). The "server" is a
// version descriptor file named by the system property "pgyer.descriptor" (JSON with versionCode,
// versionName, downloadURL). With no property set there is no check and no callback. A descriptor
// whose versionCode is above the app's own calls onUpdateAvailable(descriptor JSON); otherwise (or
// if the file can't be read) onNoUpdateAvailable. The callback is posted to the main thread.
package com.pgyersdk.update;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.util.Scanner;

public class PgyUpdateManager {
    public static void register(Activity activity, final UpdateManagerListener listener) {
        String descriptor = System.getProperty("pgyer.descriptor");
        if (descriptor == null || descriptor.isEmpty()) {
            return;
        }
        String json = null;
        try {
            Scanner in = new Scanner(new File(descriptor), "UTF-8");
            json = in.useDelimiter("\\A").next();
            in.close();
            int own = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            if (new JSONObject(json).optInt("versionCode") <= own) {
                json = null;
            }
        } catch (Exception e) {
            Log.w("PgyUpdate", "no version descriptor read from " + descriptor, e);
            json = null;
        }
        final String result = json;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    listener.onUpdateAvailable(result);
                } else {
                    listener.onNoUpdateAvailable();
                }
            }
        });
    }
}
