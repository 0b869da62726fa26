/*
 * Writes the register screen's package-private presenter field straight onto the activity
 * instance.
 */
package com.app.housing.authority.ui.user.register;

public final class UserRegisterActivityInjector {
  public static void injectPresenter(UserRegisterActivity instance, UserRegisterPresenter presenter) {
    instance.presenter = presenter;
  }
}
