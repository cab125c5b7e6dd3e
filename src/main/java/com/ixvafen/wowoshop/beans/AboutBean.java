/*
 * Public-field holder for a join_image string and a tel string.
 */
package com.ixvafen.wowoshop.beans;

public class AboutBean {
    public String join_image;
    public String tel;
}
