/*
 * Same amount, time and reason strings as MingXiBean, plus an int change_type.
 */
package com.ixvafen.wowoshop.beans;

public class PurchaseBean {
    public String change_amount;
    public int change_type;
    public String create_time;
    public String change_reason;
}
