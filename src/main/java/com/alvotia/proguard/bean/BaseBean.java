/*
 * Serializable container whose only field holds a list of ResultBean entries.
 */
package com.alvotia.proguard.bean;

import java.io.Serializable;
import java.util.List;

public class BaseBean implements Serializable {
    public List<ResultBean> results;
}
