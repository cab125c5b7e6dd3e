/*
 * Pairs a string Id with a trueName string, with no behavior.
 */
package com.ixvafen.wowoshop.beans;

public class SaleBean {
    public String Id;
    public String trueName;
}
