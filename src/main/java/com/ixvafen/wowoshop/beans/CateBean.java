/*
 * Order-style record: order id and status, payment total string, double rebate_plan, seller and
 * user names.
 */
package com.ixvafen.wowoshop.beans;

public class CateBean {
    public int type;
    public String pay_total;
    public String name;
    public String nickName;
    public double rebate_plan;
    public String image_head;
    public String sellerId;
    public String orderId;
    public String seller_name;
    public int order_status;
}
