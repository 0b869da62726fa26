/*
 * Wires the main activity's view pager and four bottom tab views to the activity, and undoes that
 * on unbind. All four tabs call the same onViewClicked method, which receives the tapped view so
 * it can tell them apart by id. Each tab view is kept in a field of this binding because the
 * activity has no field for it, and unbind needs it to remove the listener.
 */
package com.app.housing.authority.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.housing.authority.R;
import com.hyx.app.library.widget.CustomViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Held only so unbind can detach listeners; the activity never sees these references.
   */
  private View viewRbHome;
  private View viewRbSearch;
  private View viewRbMessage;
  private View viewRbMine;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.rbHome, "method 'onViewClicked'");
    viewRbHome = view;
    // ButterKnife's debouncing listener ignores repeated clicks in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbSearch, "method 'onViewClicked'");
    viewRbSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbMessage, "method 'onViewClicked'");
    viewRbMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbMine, "method 'onViewClicked'");
    viewRbMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Nulling target before clearing means a repeated unbind throws instead of writing to a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;

    // Removing each listener drops the anonymous listener that captures the activity.
    viewRbHome.setOnClickListener(null);
    viewRbHome = null;
    viewRbSearch.setOnClickListener(null);
    viewRbSearch = null;
    viewRbMessage.setOnClickListener(null);
    viewRbMessage = null;
    viewRbMine.setOnClickListener(null);
    viewRbMine = null;
  }
}
