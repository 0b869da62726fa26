/*
 * Base screen that runs a fixed setup sequence and builds the dependency component from the
 * app-wide AuthComponent plus an AppModule for this activity. It also supplies shared toolbar,
 * status bar and error toast helpers. Subclasses provide the layout, injection, presenter, view
 * setup and data loading, and the presenter returned by createPresenter is the one detached on
 * destroy.
 */
package com.app.housing.authority.base;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.housing.authority.MyApp;
import com.app.housing.authority.R;
import com.app.housing.authority.component.ActivityInjector;
import com.app.housing.authority.component.ActivityInjectorComponent;
import com.app.housing.authority.di.module.AppModule;
import com.hyx.app.library.base.BasePresenter;
import com.hyx.app.library.base.BaseView;

import butterknife.ButterKnife;

/**
 * 界面基类：依次 setContentView、绑定控件、注入、创建 Presenter、initViews、initData
 */
public abstract class BaseActivity extends BaseDefaultActivity implements BaseView {

    private BasePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds, or the bound views are not found;
        // injection comes before createPresenter so an injected presenter can be returned.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initInjector();
        presenter = createPresenter();
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        // createPresenter may return null, in which case nothing is detached.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void initInjector();

    public abstract BasePresenter createPresenter();

    public abstract void initViews();

    public abstract void initData();

    /**
     * Each call builds from a new builder, with the AuthComponent from MyApp as dependency, so
     * injected repositories are the app-wide one.
     */
    protected ActivityInjector getActivityComponent() {
        return ActivityInjectorComponent.builder()
                .setAppModule(new AppModule(this))
                .setComponentDependency(MyApp.getInstance().getAuthComponent())
                .build();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String code, String message) {
        // The error code is ignored; only the message is shown.
        showToast(message);
    }

    protected void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolBar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // A layout that contains toolBar must also contain imgBack, whose click closes the
            // activity.
            findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        }
    }

    protected void initStatusBar() {
        // Window.setStatusBarColor needs API level 21 or higher.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.bg_theme));
    }

    protected void hideTitleBar() {
        View toolbar = findViewById(R.id.toolBar);
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }

    protected void setTitleText(String title) {
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
    }
}
