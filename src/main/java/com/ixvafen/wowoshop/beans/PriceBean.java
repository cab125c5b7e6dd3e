/*
 * Pairs a typesName string with its int typesId, with no behavior.
 */
package com.ixvafen.wowoshop.beans;

public class PriceBean {
    public String typesName;
    public int typesId;
}
