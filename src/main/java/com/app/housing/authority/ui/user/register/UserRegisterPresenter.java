/*
 * Drives the registration screen. getVerifyCode and register each pass their arguments to the
 * repository and forward a successful result to the view, with registration reporting through
 * onLoginSuccess. startCountdown runs separately on a timer and updates the get-code button text
 * on the main thread.
 */
package com.app.housing.authority.ui.user.register;

import com.app.housing.authority.base.ResultPresenter;
import com.app.housing.authority.data.AuthRepository;
import com.app.housing.authority.entity.LoginResult;
import com.app.housing.authority.entity.VerifyCodeResult;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class UserRegisterPresenter extends ResultPresenter<UserRegisterContract.UserRegisterView> {

    private final AuthRepository repository;

    UserRegisterPresenter(AuthRepository repository) {
        this.repository = repository;
    }

    public void getVerifyCode(String mobile) {
        repository.getVerifyCode(mobile, new ResultObserver<VerifyCodeResult>() {
            @Override
            protected void onSuccess(VerifyCodeResult result) {
                mView.onVerifyCodeSuccess(result);
            }
        });
    }

    public void register(String mobile, String verifyCode, String password, String userName, String idCard,
                         String companyName) {
        repository.register(mobile, verifyCode, password, userName, idCard, companyName,
                new ResultObserver<LoginResult>() {
                    @Override
                    protected void onSuccess(LoginResult result) {
                        mView.onLoginSuccess(result);
                    }
                });
    }

    /**
     * 每秒显示剩余秒数，结束后恢复获取按钮
     */
    public void startCountdown(int seconds) {
        // intervalRange emits ticks 0..seconds, one per second, starting at once. With seconds =
        // 60 the view shows 60s at once and 1s after 59 s; tick 60 is skipped by the check, and
        // completion then resets the button. With seconds = 0 only the reset happens. Each call
        // starts its own timer.
        Observable.intervalRange(0, seconds + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    // The null check lets the timer keep running after detachView without touching
                    // a missing view.
                    if (mView != null && tick < seconds) {
                        mView.setGetCodeText((seconds - tick) + "s");
                    }
                }, error -> {
                }, () -> {
                    if (mView != null) {
                        mView.resetGetCodeButton();
                    }
                });
    }
}
