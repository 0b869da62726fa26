/*
 * Sets the login activity's package-private presenter field directly.
 */
package com.app.housing.authority.ui.user.login;

public final class UserLoginActivityInjector {
  public static void injectPresenter(UserLoginActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
