/*
 * Shows the shared base layout titled with the login string, and has no presenter or data of its
 * own.
 */
package com.app.housing.authority.ui.user.info;

import com.app.housing.authority.R;
import com.app.housing.authority.base.BaseActivity;
import com.hyx.app.library.base.BasePresenter;

public class UserInfoActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    public void initInjector() {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.login));
    }

    @Override
    public void initData() {

    }
}
