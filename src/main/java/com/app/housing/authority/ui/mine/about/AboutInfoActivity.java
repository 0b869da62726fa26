/*
 * Shows the app name and the installed version on an about screen that has no presenter and
 * injects nothing.
 */
package com.app.housing.authority.ui.mine.about;

import android.content.pm.PackageManager;
import android.widget.TextView;

import butterknife.BindView;

import com.app.housing.authority.R;
import com.app.housing.authority.base.BaseActivity;
import com.hyx.app.library.base.BasePresenter;

public class AboutInfoActivity extends BaseActivity {

    @BindView(R.id.tvAppName)
    TextView mTvAppName;
    @BindView(R.id.tvVersion)
    TextView mTvVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created for this screen, so there is nothing to attach.
        return null;
    }

    @Override
    public void initViews() {
        initToolbar();
        initStatusBar();
        setTitleText(getString(R.string.title_about));
    }

    @Override
    public void initData() {
        mTvAppName.setText(getString(R.string.app_name));
        try {
            // Reads this app's own package info; if the lookup throws, the version text is left as
            // the layout set it.
            mTvVersion.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }
}
