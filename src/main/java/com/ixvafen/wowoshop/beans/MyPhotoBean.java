package com.ixvafen.wowoshop.beans;

/**
 * isSelect starts false on each new instance.
 */
public class MyPhotoBean {
    public String imagepath;
    public String imageId;
    public boolean isSelect = false;
}
