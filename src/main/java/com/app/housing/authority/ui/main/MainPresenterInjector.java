/*
 * Assigns an already built MainPresenter to the activity's package-private presenter field.
 */
package com.app.housing.authority.ui.main;

public final class MainPresenterInjector {
  public static void injectPresenter(MainActivity activity, MainPresenter presenter) {
    activity.presenter = presenter;
  }
}
