/*
 * Banner entry with an address and an image path, plus an inherited error string.
 */
package com.ixvafen.wowoshop.beans;

public class BannerBean extends ErrorBean{
    public String address;
    public String imagepath;
}
