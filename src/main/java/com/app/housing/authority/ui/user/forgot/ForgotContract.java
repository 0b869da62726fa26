/*
 * Callbacks for the password reset screen: verification code sent, and password reset done.
 */
package com.app.housing.authority.ui.user.forgot;

import com.hyx.app.library.base.BaseView;

public interface ForgotContract {

    interface ForgotView extends BaseView {

        void onVerifyCodeSuccess();

        void onResetSuccess();
    }
}
