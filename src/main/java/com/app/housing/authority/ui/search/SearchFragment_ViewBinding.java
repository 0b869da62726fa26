/*
 * Binds the search fragment's title bar, logged-out layout and content container, and routes taps
 * on the login and refresh views to the fragment's single onViewClicked handler. unbind nulls
 * every fragment field, then detaches both listeners and drops the stored views.
 */
package com.app.housing.authority.ui.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.housing.authority.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Click views kept so unbind can remove their listeners; tvRefresh has no fragment field.
   */
  private View viewTvLogin;
  private View viewTvRefresh;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // tvLogin serves as both field and click target, so it is found once, cast for the field, and
    // the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tvLogin, "field 'mTvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container is looked up by the id content while the field is named mContentLayout, so the
    // layout id and field name differ here.
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentLayout'", FrameLayout.class);
    target.mNoLoginLayout = Utils.findRequiredViewAsType(source, R.id.noLoginLayout, "field 'mNoLoginLayout'", LinearLayout.class);
    target.mStatusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'mStatusBarView'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    // tvRefresh is click-only; the view is held just in viewTvRefresh.
    view = Utils.findRequiredView(source, R.id.tvRefresh, "method 'onViewClicked'");
    viewTvRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // Target was nulled by a previous unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLogin = null;
    target.mContentLayout = null;
    target.mNoLoginLayout = null;
    target.mStatusBarView = null;
    target.mTvTitle = null;

    // Listeners capture the fragment, so both are removed before the references are dropped.
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvRefresh.setOnClickListener(null);
    viewTvRefresh = null;
  }
}
