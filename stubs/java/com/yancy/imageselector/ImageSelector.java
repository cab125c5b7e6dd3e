// Stand-in for the image selector entry point (com.yancy.imageselector.ImageSelector): opens the
// stand-in picker ImageSelectorActivity for result with request code 1002.
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {
    /** The config of the picker being opened; the activity reads it (its loader can't go in an Intent). */
    static ImageConfig config;

    public static void open(Activity activity, ImageConfig imageConfig) {
        config = imageConfig;
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class), 1002);
    }
}
