/*
 * Binds the company login screen's account and password inputs to the activity and sends taps on
 * the login view to onViewClicked; unbind nulls both inputs and removes the listener.
 */
package com.app.housing.authority.ui.user.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.housing.authority.R;

public class CompanyLoginActivity_ViewBinding implements Unbinder {
  private CompanyLoginActivity target;

  /**
   * Login view has no activity field, so the binding keeps it for unbind.
   */
  private View viewTvLogin;

  public CompanyLoginActivity_ViewBinding(final CompanyLoginActivity target, View source) {
    this.target = target;

    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'mEtAccount'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'mEtPassword'", EditText.class);
    // Throws if tvLogin is missing from the layout.
    viewTvLogin = Utils.findRequiredView(source, R.id.tvLogin, "method 'onViewClicked'");
    viewTvLogin.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyLoginActivity target = this.target;
    // A repeated unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAccount = null;
    target.mEtPassword = null;

    // Removing the listener drops its capture of the activity.
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
  }
}
