/*
 * Account profile of public fields that parallels much of AppModel, such as is_ok, seller_status,
 * sex, sellerId, pay_image and token. Some names differ: here pay_password and notice_user are
 * ints, and image_head and nickName have no same-named AppModel field.
 */
package com.ixvafen.wowoshop.beans;

public class UserBean {
    public int is_ok;
    public String nickName;
    public int seller_status;
    public String activity;
    public String alipay_name;
    public int memberId;
    public String notice_seller;
    public String seller_name;
    public String sellerId;
    public int sex;
    public String address;
    public String openid_wx;
    public String image_head;
    public String tel;
    public String alipay;
    public String token;
    public String reason;
    public int notice_user;
    public int status;
    public String pay_image;
    public int pay_password;
}
