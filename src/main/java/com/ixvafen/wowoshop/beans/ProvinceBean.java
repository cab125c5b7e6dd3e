/*
 * Holder for one public name string, with no behavior of its own.
 */
package com.ixvafen.wowoshop.beans;

public class ProvinceBean {

    public String name;
}
