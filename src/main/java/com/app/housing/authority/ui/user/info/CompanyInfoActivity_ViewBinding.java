/*
 * Connects CompanyInfoActivity's five TextView fields to views found under a given root and later
 * releases them. unbind can run only once, because a second call finds target already cleared and
 * throws.
 */
package com.app.housing.authority.ui.user.info;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.housing.authority.R;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
  private CompanyInfoActivity target;

  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not a TextView; the
    // quoted field name appears in that error message.
    target.mTvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tvEnterpriseName, "field 'mTvEnterpriseName'", TextView.class);
    target.mTvEnterpriseType = Utils.findRequiredViewAsType(source, R.id.tvEnterpriseType, "field 'mTvEnterpriseType'", TextView.class);
    target.mTvEnterpriseNo = Utils.findRequiredViewAsType(source, R.id.tvEnterpriseNo, "field 'mTvEnterpriseNo'", TextView.class);
    target.mTvEnterpriseAddress = Utils.findRequiredViewAsType(source, R.id.tvEnterpriseAddress, "field 'mTvEnterpriseAddress'", TextView.class);
    target.mTvLegalPersonName = Utils.findRequiredViewAsType(source, R.id.tvLegalPersonName, "field 'mTvLegalPersonName'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeated unbind is detected by the
    // null check above.
    this.target = null;

    target.mTvEnterpriseName = null;
    target.mTvEnterpriseType = null;
    target.mTvEnterpriseNo = null;
    target.mTvEnterpriseAddress = null;
    target.mTvLegalPersonName = null;
  }
}
