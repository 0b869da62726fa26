/*
 * Binds the two edit fields of the profile screen and forwards submit clicks to onViewClicked.
 * unbind clears those fields and the listener, and throws if run a second time.
 */
package com.app.housing.authority.ui.user.modify;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.housing.authority.R;

public class ModifyProfileActivity_ViewBinding implements Unbinder {
  private ModifyProfileActivity target;

  private View viewTvSubmit;

  public ModifyProfileActivity_ViewBinding(final ModifyProfileActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not an EditText.
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'mEtUserName'", EditText.class);
    target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'mEtIdCard'", EditText.class);
    // The submit view is held only so unbind can detach its listener, since the activity has no
    // field for it.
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
    ModifyProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUserName = null;
    target.mEtIdCard = null;

    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
