/*
 * Sets the activity's presenter field directly. This works because that field is package-private
 * and this class shares its package.
 */
package com.app.housing.authority.ui.user.info;

public final class CompanyInfoInjector {


  public static void injectPresenter(CompanyInfoActivity activity,
                                     CompanyInfoPresenter presenter) {
    activity.presenter = presenter;
  }
}
