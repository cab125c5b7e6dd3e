/*
 * Generic list result with items, a count and two strings, plus ErrorBean's error.
 */
package com.ixvafen.wowoshop.beans;

import java.util.ArrayList;

public class ArrayBean<M> extends ErrorBean {

    public ArrayList<M> list;
    public int count;
    public String poundage;
    public String wallet;
}
