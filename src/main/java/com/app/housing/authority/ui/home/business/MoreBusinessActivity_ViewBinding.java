/*
 * Binds the activity's RecyclerView from its view tree and clears that field again on unbind.
 */
package com.app.housing.authority.ui.home.business;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.housing.authority.R;

public class MoreBusinessActivity_ViewBinding implements Unbinder {
  private MoreBusinessActivity target;

  public MoreBusinessActivity_ViewBinding(MoreBusinessActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks recycler_view or it is not a RecyclerView, so a mismatch fails at
    // bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreBusinessActivity target = this.target;
    // Target was nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
