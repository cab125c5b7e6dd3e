/*
 * Store listing entry with coordinates kept as strings, a double distance, an int collect, store
 * contact fields and a list of PhotoBean images.
 */
package com.ixvafen.wowoshop.beans;

import java.util.ArrayList;

public class BusinessBean {
    public String lng;
    public double distance;
    public int collect;
    public String business_project;
    public String store_tel;
    public String lat;
    public String store_address;
    public String store_logo;
    public String activity;
    public String sellerId;
    public String seller_name;
    public ArrayList<PhotoBean> images;
}
