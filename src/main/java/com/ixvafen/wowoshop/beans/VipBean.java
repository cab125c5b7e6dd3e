/*
 * Payment result holding an int type, an alipay string and a nested WXBean.
 */
package com.ixvafen.wowoshop.beans;

public class VipBean {
    public int type;
    public String alipay;
    public WXBean weixin;
}
