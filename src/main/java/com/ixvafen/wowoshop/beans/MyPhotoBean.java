/*
 * Selectable photo entry. Gson maps the JSON key image_path onto imagepath, and isSelect starts
 * false.
 */
package com.ixvafen.wowoshop.beans;

import com.google.gson.annotations.SerializedName;

public class MyPhotoBean {
    @SerializedName("image_path")
    public String imagepath;
    public String imageId;
    public boolean isSelect = false;
}
