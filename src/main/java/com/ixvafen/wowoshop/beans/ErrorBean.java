/*
 * Base holder for a single error string, extended by ArrayBean and BannerBean.
 */
package com.ixvafen.wowoshop.beans;

public class ErrorBean {
    public String error;
}
