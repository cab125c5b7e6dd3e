package com.ixvafen.wowoshop.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;

public class ToolsUtils {
    /**
     * Screen width in pixels, set when the app starts.
     */
    public static int M_SCREEN_WIDTH;

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A text part of a multipart request.
     */
    public static RequestBody getBody(String text) {
        // Declaring charset utf-8 lets non-ASCII text arrive intact.
        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), text);
    }

    /**
     * A file part of a multipart request.
     */
    public static RequestBody getBody(File file) {
        return RequestBody.create(MediaType.parse("image/*"), file);
    }

    /**
     * Whether the app with this package name is installed.
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            // Flags 0 only tests that the package exists. NameNotFoundException means it is not
            // installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
