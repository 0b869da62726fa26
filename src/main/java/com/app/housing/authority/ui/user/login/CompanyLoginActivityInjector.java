/*
 * Stores a supplied CompanyLoginPresenter in the activity's presenter field.
 */
package com.app.housing.authority.ui.user.login;

public final class CompanyLoginActivityInjector {
  public static void injectPresenter(CompanyLoginActivity instance, CompanyLoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
