// Stand-in for the Pgyer update SDK's callback (com.pgyersdk.update.UpdateManagerListener). The
// result string is the version descriptor JSON, e.g. {"versionCode":2,"versionName":"1.1",
// "downloadURL":"http://..."}; startDownloadTask opens the URL with ACTION_VIEW (no in-app download).
package com.pgyersdk.update;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.pgyersdk.javabean.AppBean;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UpdateManagerListener {
    public abstract void onUpdateAvailable(String result);

    public abstract void onNoUpdateAvailable();

    public static AppBean getAppBeanFromString(String result) {
        try {
            return new AppBean(new JSONObject(result).optString("downloadURL"));
        } catch (JSONException e) {
            return new AppBean("");
        }
    }

    public static void startDownloadTask(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Log.w("PgyUpdate", "nothing opens " + url);
        }
    }
}
