/*
 * Password reset screen that collects phone, verification code and new password, and routes both
 * of its buttons through one click handler to the presenter. The get-code button is checked
 * locally for a valid mobile number before any request; submit goes straight to the presenter. A
 * successful reset closes the screen, while a sent code only shows a toast.
 */
package com.app.housing.authority.ui.user.forgot;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.housing.authority.R;
import com.app.housing.authority.base.BaseActivity;
import com.hyx.app.library.base.BasePresenter;
import com.hyx.app.library.util.ValidateUtils;

public class ForgotPwdActivity extends BaseActivity implements ForgotContract.ForgotView {

    /**
     * Set by initInjector; createPresenter dereferences it, so injection must come first.
     */
    ForgotPresenter presenter;

    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.etCode)
    EditText mEtCode;
    @BindView(R.id.etPassword)
    EditText mEtPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_pwd;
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
        setTitleText(getString(R.string.title_forgot_pwd));
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tvGetCode, R.id.tvSubmit})
    public void onViewClicked(View view) {
        // Read once for both buttons, since each needs the phone number.
        String mobile = mEtPhone.getText().toString();
        // Any id other than tvSubmit is treated as the get-code button, as only tvGetCode and
        // tvSubmit are bound to this handler.
        if (view.getId() == R.id.tvSubmit) {
            presenter.resetPassword(mobile, mEtCode.getText().toString(), mEtPassword.getText().toString());
        } else if (ValidateUtils.isMobile(mobile)) {
            presenter.getVerifyCode(mobile);
        } else {
            // An invalid number shows an error toast and sends no request.
            showToast(getString(R.string.input_mobile_error));
        }
    }

    @Override
    public void onVerifyCodeSuccess() {
        showToast(String.format(getString(R.string.success), getString(R.string.get_verification_code)));
    }

    @Override
    public void onResetSuccess() {
        showToast(String.format(getString(R.string.success), getString(R.string.submit)));
        // The screen closes only on reset success; a code success leaves it open so the code can
        // be entered.
        finish();
    }
}
