/*
 * Renders a view into a bitmap and writes it as a full-quality JPEG into the shared Pictures
 * directory, reporting the outcome with a toast.
 */
package com.ixvafen.wowoshop.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    /**
     * Saves what the view shows as a JPEG of that name in the public Pictures folder.
     */
    public static void viewSaveToImage(View view, String fileName) {
        // The view must already be laid out, because a width or height of 0 makes createBitmap
        // throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result of mkdirs is not checked; if the folder is missing, opening the file fails
        // and the failure toast appears.
        dir.mkdirs();
        // try-with-resources closes the stream, and an existing file with the same name is
        // overwritten.
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            ToolsUtils.toast(view.getContext(), "图片已保存");
        } catch (IOException e) {
            ToolsUtils.toast(view.getContext(), "图片保存失败");
        }
    }
}
