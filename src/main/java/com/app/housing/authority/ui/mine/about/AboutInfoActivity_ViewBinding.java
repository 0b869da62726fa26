/*
 * Binds the about screen's app-name and version text views to the activity and nulls them on
 * unbind; no click listeners are involved.
 */
package com.app.housing.authority.ui.mine.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.housing.authority.R;

public class AboutInfoActivity_ViewBinding implements Unbinder {
  private AboutInfoActivity target;

  public AboutInfoActivity_ViewBinding(AboutInfoActivity target, View source) {
    this.target = target;

    // Both views are required; a missing id or a view that is not a TextView throws during
    // binding.
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tvAppName, "field 'mTvAppName'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'mTvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutInfoActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAppName = null;
    target.mTvVersion = null;
  }
}
