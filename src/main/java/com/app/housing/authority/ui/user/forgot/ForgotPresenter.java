/*
 * Handles the two requests of a password reset: asking for a verification code for a mobile
 * number, and submitting number, code and new password. Each success is reported to the view
 * through its own callback; the two calls are independent and share no state here.
 */
package com.app.housing.authority.ui.user.forgot;

import com.app.housing.authority.base.ResultPresenter;
import com.app.housing.authority.data.AuthRepository;
import com.app.housing.authority.entity.BaseResult;
import com.app.housing.authority.entity.VerifyCodeResult;

public class ForgotPresenter extends ResultPresenter<ForgotContract.ForgotView> {

    private final AuthRepository repository;

    ForgotPresenter(AuthRepository repository) {
        this.repository = repository;
    }

    public void getVerifyCode(String mobile) {
        // The returned VerifyCodeResult is not read; the view is only told the request succeeded.
        repository.getVerifyCode(mobile, new ResultObserver<VerifyCodeResult>() {
            @Override
            protected void onSuccess(VerifyCodeResult result) {
                mView.onVerifyCodeSuccess();
            }
        });
    }

    public void resetPassword(String mobile, String verifyCode, String password) {
        // Nothing here checks that getVerifyCode ran first; the repository gets whatever code is
        // passed.
        repository.forgotPwd(mobile, verifyCode, password, new ResultObserver<BaseResult>() {
            @Override
            protected void onSuccess(BaseResult result) {
                mView.onResetSuccess();
            }
        });
    }
}
