package com.ixvafen.wowoshop.beans;

/**
 * The path field is named image_path here, but imagepath in MyPhotoBean.
 */
public class PhotoBean {
    public String image_path;
    public String imageId;
}
