/*
 * Flat holder of store and company details, all as public strings. Several of these names, such as
 * card_frond, card_reverse, company_licence and store_logo, also appear as fields on AppModel.
 */
package com.ixvafen.wowoshop.beans;

public class BusBean {
    public String Id;
    public String seller_type;
    public String contacts_name;
    public String store_address;
    public String business_project;
    public String store_tel;
    public String trueName;
    public String store_licence;
    public String card_frond;
    public String card_reverse;
    public String company_nature;
    public String store_name;
    public String licence_number;
    public String company_licence;
    public String sellerId;
    public String store_logo;
    public String business_scope;
    public String company_name;
    public String store_son_name;
}
