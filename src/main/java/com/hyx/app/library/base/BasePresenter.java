/*
 * Holds the attached view in mView; detachView sets it back to null.
 */
package com.hyx.app.library.base;

public abstract class BasePresenter<V> {

    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }
}
