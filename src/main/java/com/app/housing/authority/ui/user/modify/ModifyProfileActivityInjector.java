/*
 * Assigns the profile screen's package-private presenter field from outside the activity.
 */
package com.app.housing.authority.ui.user.modify;

public final class ModifyProfileActivityInjector {
  public static void injectPresenter(ModifyProfileActivity instance, ModifyProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
