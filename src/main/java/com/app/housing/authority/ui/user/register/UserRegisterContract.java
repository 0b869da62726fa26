/*
 * Callbacks the register presenter drives: the results of registration and code requests, plus the
 * countdown text on the get-code button and its reset when the countdown ends.
 */
package com.app.housing.authority.ui.user.register;

import com.app.housing.authority.entity.LoginResult;
import com.app.housing.authority.entity.VerifyCodeResult;
import com.hyx.app.library.base.BaseView;

public interface UserRegisterContract {

    interface UserRegisterView extends BaseView {

        void onLoginSuccess(LoginResult result);

        void onVerifyCodeSuccess(VerifyCodeResult result);

        void showMessage(String code, String msg);

        void setGetCodeText(String text);

        void resetGetCodeButton();
    }
}
