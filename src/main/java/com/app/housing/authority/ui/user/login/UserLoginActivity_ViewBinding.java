/*
 * Wires the login screen's layout to UserLoginActivity. The constructor finds each required view
 * by id, stores input fields and buttons in the activity, and routes clicks on five views to the
 * single onViewClicked method. unbind reverses this by clearing the activity's fields and
 * detaching every listener. The target field doubles as a flag, so a second unbind fails.
 */
package com.app.housing.authority.ui.user.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.housing.authority.R;

public class UserLoginActivity_ViewBinding implements Unbinder {
  private UserLoginActivity target;

  /**
   * Views kept only so unbind can remove their click listeners; the forgot-password and register
   * views have no activity field of their own.
   */
  private View viewImgClearName;
  private View viewImgClearPwd;
  private View viewTvForgotPwd;
  private View viewTvLogin;
  private View viewTvRegister;

  public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted text names the field in that error.
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'mEtUserName'", EditText.class);
    target.mEtPassWord = Utils.findRequiredViewAsType(source, R.id.etPassWord, "field 'mEtPassWord'", EditText.class);
    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'mImgLogo'", ImageView.class);
    // The view is looked up once and used both as the activity field and as the click source.
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tvLogin, "field 'mTvLogin'", TextView.class);
    viewTvLogin = view;
    // Every listener calls the same onViewClicked with the clicked view, which is how that method
    // can tell the five sources apart; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgClearName, "field 'mImgClearName' and method 'onViewClicked'");
    target.mImgClearName = Utils.castView(view, R.id.imgClearName, "field 'mImgClearName'", ImageView.class);
    viewImgClearName = view;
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
    view = Utils.findRequiredView(source, R.id.tvForgotPwd, "method 'onViewClicked'");
    viewTvForgotPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onViewClicked'");
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserLoginActivity target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUserName = null;
    target.mEtPassWord = null;
    target.mImgLogo = null;
    target.mTvLogin = null;
    target.mImgClearName = null;
    target.mImgClearPwd = null;

    viewImgClearName.setOnClickListener(null);
    viewImgClearName = null;
    viewImgClearPwd.setOnClickListener(null);
    viewImgClearPwd = null;
    viewTvForgotPwd.setOnClickListener(null);
    viewTvForgotPwd = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
  }
}
