/*
 * Connects the old and new password fields to ModifyPwdActivity and routes submit clicks to
 * onViewClicked through a debouncing listener. unbind nulls those fields, detaches the listener
 * and rejects a repeated call.
 */
package com.app.housing.authority.ui.user.modify;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.housing.authority.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  private View viewTvSubmit;

  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    target.mEtOldPassword = Utils.findRequiredViewAsType(source, R.id.etOldPassword, "field 'mEtOldPassword'", EditText.class);
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'mEtNewPassword'", EditText.class);
    // Held here only for unbind, because the activity keeps no reference to the submit view.
    viewTvSubmit = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    viewTvSubmit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // The first unbind nulls target, so any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOldPassword = null;
    target.mEtNewPassword = null;

    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
