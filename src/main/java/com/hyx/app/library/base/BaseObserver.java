/*
 * Base RxJava observer that turns every error into onFailure(code, message); subclasses supply
 * onNext and onFailure.
 */
package com.hyx.app.library.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            // An HTTP error passes its status code as text, e.g. "404"; other errors get code "-1"
            // and a fixed network-failure message.
            onFailure(String.valueOf(((HttpException) e).code()), e.getMessage());
        } else {
            onFailure("-1", "网络连接失败");
        }
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onFailure(String code, String message);
}
