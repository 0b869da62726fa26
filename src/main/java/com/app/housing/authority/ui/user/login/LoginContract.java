/*
 * View callback for user login, which receives the LoginResult returned by the repository.
 */
package com.app.housing.authority.ui.user.login;

import com.app.housing.authority.entity.LoginResult;
import com.hyx.app.library.base.BaseView;

public interface LoginContract {

    interface LoginView extends BaseView {

        void onLoginSuccess(LoginResult result);
    }
}
