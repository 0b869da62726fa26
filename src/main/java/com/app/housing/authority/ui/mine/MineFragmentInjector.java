/*
 * Assigns a supplied MinePresenter directly into the fragment's presenter field.
 */
package com.app.housing.authority.ui.mine;

public final class MineFragmentInjector {
  public static void injectPresenter(MineFragment instance, MinePresenter presenter) {
    instance.presenter = presenter;
  }
}
