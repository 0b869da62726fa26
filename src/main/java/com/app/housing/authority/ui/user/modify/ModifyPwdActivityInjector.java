/*
 * Sets the password screen's package-private presenter field directly on the activity instance.
 */
package com.app.housing.authority.ui.user.modify;

public final class ModifyPwdActivityInjector {
  public static void injectPresenter(ModifyPwdActivity instance, ModifyPwdPresenter presenter) {
    instance.presenter = presenter;
  }
}
