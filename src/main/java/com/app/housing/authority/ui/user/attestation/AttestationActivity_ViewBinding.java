/*
 * Binds the verification screen's name and ID inputs to the activity and sends taps on the submit
 * view to onViewClicked; unbind nulls both inputs and removes the listener.
 */
package com.app.housing.authority.ui.user.attestation;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.housing.authority.R;

public class AttestationActivity_ViewBinding implements Unbinder {
  private AttestationActivity target;

  /**
   * Submit has no activity field, so the binding keeps the view for unbind.
   */
  private View viewTvSubmit;

  public AttestationActivity_ViewBinding(final AttestationActivity target, View source) {
    this.target = target;

    target.mEtRealName = Utils.findRequiredViewAsType(source, R.id.etRealName, "field 'mEtRealName'", EditText.class);
    target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'mEtIdCard'", EditText.class);
    // Throws if tvSubmit is missing from the layout.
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
    AttestationActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtRealName = null;
    target.mEtIdCard = null;

    // Detaching the listener drops its capture of the activity.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
