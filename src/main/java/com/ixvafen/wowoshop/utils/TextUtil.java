package com.ixvafen.wowoshop.utils;

import android.widget.TextView;

import com.ixvafen.wowoshop.network.Net;

import java.util.regex.Pattern;

public class TextUtil {
    /**
     * An 11-digit number whose second digit is 3 to 9, with no "+", country code or spaces.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Sets the text, showing nothing for null; a missing view is skipped.
     */
    public static void setText(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text == null ? "" : text);
        }
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobile(String tel) {
        return tel != null && MOBILE.matcher(tel).matches();
    }

    /**
     * Full address of an image the server returned as a relative path.
     */
    public static String getImagePath(String path) {
        // Null, empty, or already absolute paths ("http" also covers "https") come back unchanged.
        if (StringUtil.isEmpty(path) || path.startsWith("http")) {
            return path;
        }
        // "upload/a.jpg" becomes HOST + "/wowoshang/upload/a.jpg". A path that starts with "/"
        // gets a double slash.
        return Net.HOST + "/wowoshang/" + path;
    }
}
