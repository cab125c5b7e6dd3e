/*
 * Flat record of public fields mixing int ids and flags, text contact details, media paths and a
 * double price.
 */
package com.ixvafen.wowoshop.beans;

public class BridgeBean  {
    public int famousId;
    public String imagepath;
    public String name;
    public String company;
    public String phone;
    public String videopath;
    public int status;
    public double price;
    public int id;
    public int flg;
    public String data;
    public int exchange;
    public int storeId;
}
