/*
 * Notice entry holding creation time, title, content and noticeId, all as strings.
 */
package com.ixvafen.wowoshop.beans;

public class MsgBean {
    public String create_time;
    public String title;
    public String content;
    public String noticeId;
}
