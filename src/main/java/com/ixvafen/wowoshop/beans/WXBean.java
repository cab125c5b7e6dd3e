/*
 * Payment parameters held as strings. Gson maps the JSON key package onto packages because package
 * is a reserved word in Java.
 */
package com.ixvafen.wowoshop.beans;

import com.google.gson.annotations.SerializedName;

public class WXBean {
    public String sign;
    public String appid;
    @SerializedName("package")
    public String packages;
    public String prepayid;
    public String partnerid;
    public String noncestr;
    public String timestamp;
    public String orderString;
}
