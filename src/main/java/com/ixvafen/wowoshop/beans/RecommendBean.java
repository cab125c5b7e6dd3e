/*
 * Holder for one public name string, the same shape as ProvinceBean.
 */
package com.ixvafen.wowoshop.beans;

public class RecommendBean {

    public String name;
}
