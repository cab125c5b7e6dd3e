/*
 * Holder for a single public name string, with no behavior.
 */
package com.ixvafen.wowoshop.beans;

public class MerchantBean {
    public String name;
}
