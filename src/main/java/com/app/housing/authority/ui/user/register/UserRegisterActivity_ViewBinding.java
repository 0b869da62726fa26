/*
 * Wires the registration layout to UserRegisterActivity. The constructor fetches six edit fields
 * and several buttons by id, stores them in the activity, and sends clicks from six views to one
 * onViewClicked method. unbind undoes this by nulling the activity's fields and removing each
 * listener. It uses target as the marker that the binding is still live.
 */
package com.app.housing.authority.ui.user.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.housing.authority.R;

public class UserRegisterActivity_ViewBinding implements Unbinder {
  private UserRegisterActivity target;

  /**
   * References kept purely so unbind can clear their listeners; the company-name clear button
   * exists only here, with no activity field.
   */
  private View viewTvGetCode;
  private View viewTvRegister;
  private View viewImgClearName;
  private View viewImgClearId;
  private View viewImgClearCompanyName;
  private View viewImgClearPwd;

  public UserRegisterActivity_ViewBinding(final UserRegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or bound to a different view type,
    // naming the field in the message.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'mEtCode'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'mEtPassword'", EditText.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'mEtUserName'", EditText.class);
    target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'mEtIdCard'", EditText.class);
    // Looked up once, then cast to TextView for the activity field and reused as the click source.
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'mTvGetCode'", TextView.class);
    viewTvGetCode = view;
    // All six listeners call the same onViewClicked, passing the clicked view so the activity can
    // branch on it; the debouncing wrapper ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'mTvRegister' and method 'onViewClicked'");
    target.mTvRegister = Utils.castView(view, R.id.tvRegister, "field 'mTvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'mCompanyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgClearName, "field 'mImgClearName' and method 'onViewClicked'");
    target.mImgClearName = Utils.castView(view, R.id.imgClearName, "field 'mImgClearName'", ImageView.class);
    viewImgClearName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the name and password buttons, the ID clear button is both stored in the activity and
    // given a click handler.
    view = Utils.findRequiredView(source, R.id.imgClearId, "field 'mImgClearId' and method 'onViewClicked'");
    target.mImgClearId = Utils.castView(view, R.id.imgClearId, "field 'mImgClearId'", ImageView.class);
    viewImgClearId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgClearPwd, "field 'mImgClearPwd' and method 'onViewClicked'");
    target.mImgClearPwd = Utils.castView(view, R.id.imgClearPwd, "field 'mImgClearPwd'", ImageView.class);
    viewImgClearPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click handler is attached here; unbind still has to detach it through
    // viewImgClearCompanyName.
    view = Utils.findRequiredView(source, R.id.imgClearCompanyName, "method 'onViewClicked'");
    viewImgClearCompanyName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserRegisterActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mEtPassword = null;
    target.mEtUserName = null;
    target.mEtIdCard = null;
    target.mTvGetCode = null;
    target.mTvRegister = null;
    target.mCompanyName = null;
    target.mImgClearName = null;
    target.mImgClearId = null;
    target.mImgClearPwd = null;

    // Each stored view loses its listener and is then nulled, so the binding drops its references
    // to the views.
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewImgClearName.setOnClickListener(null);
    viewImgClearName = null;
    viewImgClearId.setOnClickListener(null);
    viewImgClearId = null;
    viewImgClearCompanyName.setOnClickListener(null);
    viewImgClearCompanyName = null;
    viewImgClearPwd.setOnClickListener(null);
    viewImgClearPwd = null;
  }
}
