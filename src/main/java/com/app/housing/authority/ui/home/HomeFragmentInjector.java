/*
 * Assigns the given HomeMenuLoader to HomeFragment's presenter field.
 */
package com.app.housing.authority.ui.home;

public final class HomeFragmentInjector {
  public static void injectPresenter(HomeFragment instance, HomeMenuLoader presenter) {
    instance.presenter = presenter;
  }
}
