/*
 * Company account login screen: sends account and password to the presenter and, on success,
 * records the enterprise login through SPUtil and in AppState before showing a toast and closing.
 */
package com.app.housing.authority.ui.user.login;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.housing.authority.AppState;
import com.app.housing.authority.R;
import com.app.housing.authority.base.BaseActivity;
import com.hyx.app.library.base.BasePresenter;
import com.hyx.app.library.util.SPUtil;

public class CompanyLoginActivity extends BaseActivity implements CompanyLoginContract.CompanyLoginView {

    /**
     * Set by initInjector; createPresenter dereferences it, so injection must happen first.
     */
    CompanyLoginPresenter presenter;

    @BindView(R.id.etAccount)
    EditText mEtAccount;
    @BindView(R.id.etPassword)
    EditText mEtPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_login;
    }

    @Override
    public void initInjector() {
        getActivityComponent().inject(this);
    }

    @Override
    public BasePresenter createPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    public void initViews() {
        initToolbar();
        initStatusBar();
        setTitleText(getString(R.string.title_company_login));
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tvLogin)
    public void onViewClicked(View view) {
        // Account and password go to the presenter as typed; empty fields are not caught here.
        presenter.companyLogin(mEtAccount.getText().toString(), mEtPassword.getText().toString());
    }

    @Override
    public void onCompanyLoginSuccess() {
        // The flag is written under the key is_enterprise_login and mirrored in
        // AppState.enterpriseLogin; both are set before finish, and nothing in this screen resets
        // them.
        SPUtil.put(this, "is_enterprise_login", true);
        AppState.enterpriseLogin = true;
        showToast(String.format(getString(R.string.success), getString(R.string.login)));
        finish();
    }
}
