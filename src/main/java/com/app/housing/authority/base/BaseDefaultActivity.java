/*
 * Shows and hides one lazily created spinner centered over the activity content; the page-load
 * callbacks drive the same spinner.
 */
package com.app.housing.authority.base;

import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 所有界面的基类：页面或请求进行时显示加载圈
 */
public class BaseDefaultActivity extends AppCompatActivity {

    private ProgressBar loadingView;

    public void showLoading() {
        if (loadingView == null) {
            // Created only on the first show and then reused, so repeated shows never add a second
            // bar.
            loadingView = new ProgressBar(this);
            ((ViewGroup) findViewById(android.R.id.content)).addView(loadingView,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        // Visibility is not counted: one hide after two shows hides it, and a hide before any show
        // does nothing.
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void onPageLoadStart() {
        showLoading();
    }

    public void onPageLoadFinish() {
        hideLoading();
    }
}
