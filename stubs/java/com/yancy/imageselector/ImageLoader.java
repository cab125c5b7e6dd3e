// Stand-in for the image selector's loader callback (com.yancy.imageselector.ImageLoader): the picker
// shows each image through the caller's loader.
package com.yancy.imageselector;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
