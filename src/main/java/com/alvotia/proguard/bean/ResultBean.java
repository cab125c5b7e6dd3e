/*
 * Serializable record made of a numeric id and two text fields.
 */
package com.alvotia.proguard.bean;

import java.io.Serializable;

public class ResultBean implements Serializable {
    public int id;
    public String content;
    public String name;

}
