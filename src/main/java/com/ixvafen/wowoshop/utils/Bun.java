/*
 * Wraps one Bundle so values can be added in a chain, because each put returns this same builder,
 * and ok() returns the Bundle.
 */
package com.ixvafen.wowoshop.utils;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Bundle 链式调用
 */

public class Bun {
    /**
     * ok() returns this field itself, so later puts on the same Bun still change a Bundle already
     * handed out.
     */
    private Bundle bundle=new Bundle();
    public Bun putString(String key,String value){
        bundle.putString(key,value);
        return this;
    }

    public Bun putInt(String key,int value){
        bundle.putInt(key,value);
        return this;
    }

    public Bun putBoolean(String key,boolean b){
        bundle.putBoolean(key,b);
        return this;
    }
    public Bun putSR(String key,Serializable s){
        bundle.putSerializable(key,s);
        return this;
    }
    public Bun putP(String key,Parcelable p){
        bundle.putParcelable(key,p);
        return this;
    }
    public Bundle ok(){
        return bundle;
    }
}
