/*
 * Stores a supplied ForgotPresenter in the activity's presenter field.
 */
package com.app.housing.authority.ui.user.forgot;

public final class ForgotPwdActivityInjector {
  public static void injectPresenter(ForgotPwdActivity instance, ForgotPresenter presenter) {
    instance.presenter = presenter;
  }
}
