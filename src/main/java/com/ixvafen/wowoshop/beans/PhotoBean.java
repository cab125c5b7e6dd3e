package com.ixvafen.wowoshop.beans;

/**
 * The path field is named image_path here; MyPhotoBean's imagepath travels as JSON under the same name.
 */
public class PhotoBean {
    public String image_path;
    public String imageId;
}
