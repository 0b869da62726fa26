/*
 * Loading and error display hooks every screen's view must implement.
 */
package com.hyx.app.library.base;

public interface BaseView {

    void showLoading();

    void hideLoading();

    void showError(String code, String message);
}
