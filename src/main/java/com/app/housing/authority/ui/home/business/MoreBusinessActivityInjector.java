/*
 * Assigns a supplied BusinessListPresenter straight into the activity's presenter field.
 */
package com.app.housing.authority.ui.home.business;

public final class MoreBusinessActivityInjector {
  public static void injectPresenter(MoreBusinessActivity instance, BusinessListPresenter presenter) {
    instance.presenter = presenter;
  }
}
