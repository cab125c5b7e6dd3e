/*
 * Keeps the view that attachView last stored, for subclasses to use.
 */
package com.ixvafen.wowoshop.base;

public abstract class BasePresenter<V> {
    // 这里有可能因为持有view的实体类而造成Leaked
    protected V view;
    public void attachView(V view) {
        this.view = view;
    }
}
