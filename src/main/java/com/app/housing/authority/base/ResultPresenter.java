/*
 * Gives subclasses an observer type that shows loading when it is constructed, hides it on the
 * first response or failure, and calls onSuccess only for successful results.
 */
package com.app.housing.authority.base;

import android.text.TextUtils;

import com.app.housing.authority.entity.BaseResult;
import com.hyx.app.library.base.BaseObserver;
import com.hyx.app.library.base.BasePresenter;
import com.hyx.app.library.base.BaseView;

/**
 * Presenter 基类：请求应答 "9999" 交给 onSuccess，其余及网络错误交给界面的 showError；界面已离开时不回调
 */
public abstract class ResultPresenter<V extends BaseView> extends BasePresenter<V> {

    protected abstract class ResultObserver<T extends BaseResult> extends BaseObserver<T> {

        /**
         * Loading starts when the observer is constructed, before the request is subscribed.
         */
        protected ResultObserver() {
            if (mView != null) {
                mView.showLoading();
            }
        }

        @Override
        public void onNext(T result) {
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            // TextUtils.equals treats a null resultCode as unequal, so a code such as "0001" or a
            // missing code both reach showError with the server's message.
            if (TextUtils.equals("9999", result.getResultCode())) {
                onSuccess(result);
            } else {
                mView.showError(result.getResultCode(), result.getResultMsg());
            }
        }

        @Override
        protected void onFailure(String code, String message) {
            if (mView != null) {
                mView.hideLoading();
                mView.showError(code, message);
            }
        }

        protected abstract void onSuccess(T result);
    }
}
