/*
 * Connects the profile fragment's user-info, certification and settings views to its fields, and
 * sends taps on seven views to one onViewClicked method that receives the tapped view. Views that
 * are both fields and click targets are looked up once and shared between the field and the
 * listener; views that are only click targets are held just by this binding. unbind reverses
 * everything in two passes: it nulls the fragment's fields, then strips each listener and drops
 * the stored view.
 */
package com.app.housing.authority.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.housing.authority.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * One reference per clickable view, needed so unbind can clear listeners even on the three rows
   * the fragment has no field for.
   */
  private View viewThirdBindLayout;
  private View viewModifyPwdLayout;
  private View viewModifyProfileLayout;
  private View viewAboutLayout;
  private View viewTvLogin;
  private View viewImgUserHead;
  private View viewLogoutLayout;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws on a missing id or wrong view type, so the layout must contain
    // every id used here.
    target.mUserInfoLayout = Utils.findRequiredViewAsType(source, R.id.userInfoLayout, "field 'mUserInfoLayout'", LinearLayout.class);
    target.mImgCertStatus = Utils.findRequiredViewAsType(source, R.id.imgCertStatus, "field 'mImgCertStatus'", ImageView.class);
    // Found once as a plain view, then cast to TextView for the field while the uncast view gets
    // the listener.
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tvLogin, "field 'mTvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCertCheck = Utils.findRequiredViewAsType(source, R.id.tvCertCheck, "field 'mTvCertCheck'", TextView.class);
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tvUserPhone, "field 'mTvUserPhone'", TextView.class);
    target.mTvUserCert = Utils.findRequiredViewAsType(source, R.id.tvUserCert, "field 'mTvUserCert'", TextView.class);
    target.mCertCheckLayout = Utils.findRequiredViewAsType(source, R.id.certCheckLayout, "field 'mCertCheckLayout'", LinearLayout.class);
    // modifyProfileLayout is stored without a cast, unlike the other clickable fields, so any view
    // type at that id is accepted.
    view = Utils.findRequiredView(source, R.id.modifyProfileLayout, "field 'mModifyProfileLayout' and method 'onViewClicked'");
    target.mModifyProfileLayout = view;
    viewModifyProfileLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The head image is looked up as a generic view for the listener, then cast to ImageView for
    // the field; a view of another type throws.
    view = Utils.findRequiredView(source, R.id.imgUserHead, "field 'mImgUserHead' and method 'onViewClicked'");
    target.mImgUserHead = Utils.castView(view, R.id.imgUserHead, "field 'mImgUserHead'", ImageView.class);
    viewImgUserHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout row uses the same onViewClicked as every other view here, so that method can tell
    // it apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.logoutLayout, "field 'mLogoutLayout' and method 'onViewClicked'");
    target.mLogoutLayout = Utils.castView(view, R.id.logoutLayout, "field 'mLogoutLayout'", LinearLayout.class);
    viewLogoutLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This and the next two rows are click-only: no fragment field is set and the view is kept
    // solely for unbind.
    view = Utils.findRequiredView(source, R.id.thirdBindLayout, "method 'onViewClicked'");
    viewThirdBindLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modifyPwdLayout, "method 'onViewClicked'");
    viewModifyPwdLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutLayout, "method 'onViewClicked'");
    viewAboutLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Nulling target first makes a second unbind throw rather than clear the fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's references to views from this layout.
    target.mUserInfoLayout = null;
    target.mImgCertStatus = null;
    target.mTvLogin = null;
    target.mTvCertCheck = null;
    target.mTvUserPhone = null;
    target.mTvUserCert = null;
    target.mCertCheckLayout = null;
    target.mModifyProfileLayout = null;
    target.mImgUserHead = null;
    target.mLogoutLayout = null;

    // Each of the seven stored views loses its listener, which captures the fragment, and then its
    // reference; every view given a listener above is covered.
    viewThirdBindLayout.setOnClickListener(null);
    viewThirdBindLayout = null;
    viewModifyPwdLayout.setOnClickListener(null);
    viewModifyPwdLayout = null;
    viewModifyProfileLayout.setOnClickListener(null);
    viewModifyProfileLayout = null;
    viewAboutLayout.setOnClickListener(null);
    viewAboutLayout = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewImgUserHead.setOnClickListener(null);
    viewImgUserHead = null;
    viewLogoutLayout.setOnClickListener(null);
    viewLogoutLayout = null;
  }
}
