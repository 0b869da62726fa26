/*
 * Passes a mobile number and password to the repository's login and, on success only, hands the
 * LoginResult straight to the attached view; other outcomes are left to ResultObserver.
 */
package com.app.housing.authority.ui.user.login;

import com.app.housing.authority.base.ResultPresenter;
import com.app.housing.authority.data.AuthRepository;
import com.app.housing.authority.entity.LoginResult;

public class LoginPresenter extends ResultPresenter<LoginContract.LoginView> {

    private final AuthRepository repository;

    LoginPresenter(AuthRepository repository) {
        this.repository = repository;
    }

    public void login(String mobile, String password) {
        repository.login(mobile, password, new ResultObserver<LoginResult>() {
            @Override
            protected void onSuccess(LoginResult result) {
                mView.onLoginSuccess(result);
            }
        });
    }
}
