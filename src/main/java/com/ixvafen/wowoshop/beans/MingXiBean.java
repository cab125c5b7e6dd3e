/*
 * Entry holding an amount, a creation time and a reason, all as strings.
 */
package com.ixvafen.wowoshop.beans;

public class MingXiBean {
    public String change_amount;
    public String create_time;
    public String change_reason;
}
