/*
 * Binds the reset screen's three inputs to the activity and attaches one shared click listener to
 * the get-code and submit views, both forwarding to onViewClicked. unbind nulls the inputs and
 * removes the listener from both views.
 */
package com.app.housing.authority.ui.user.forgot;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.housing.authority.R;

public class ForgotPwdActivity_ViewBinding implements Unbinder {
  private ForgotPwdActivity target;

  private View viewTvGetCode;
  private View viewTvSubmit;

  public ForgotPwdActivity_ViewBinding(final ForgotPwdActivity target, View source) {
    this.target = target;

    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'mEtCode'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'mEtPassword'", EditText.class);
    // A single listener instance serves both buttons, so onViewClicked can tell them apart only by
    // the view id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // Both click views are click-only and are kept just so unbind can reach them.
    viewTvGetCode = Utils.findRequiredView(source, R.id.tvGetCode, "method 'onViewClicked'");
    viewTvGetCode.setOnClickListener(listener);
    viewTvSubmit = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    viewTvSubmit.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    ForgotPwdActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mEtPassword = null;

    // The listener is shared, so it must be removed from each view separately.
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
