package com.ixvafen.wowoshop.network;

/**
 * 接口返回：status 为 SUCCESS 时 data 有效，否则 msg 是服务器给出的原因
 */
public class BaseEntityRes<T> {
    /**
     * Any other status counts as a failure in SubscriberRes.
     */
    public static final int SUCCESS = 1;

    public int status;
    /**
     * msg is only read when status is not SUCCESS.
     */
    public String msg;
    public T data;
}
