/*
 * Password-change screen: submit sends the old and new password text to ModifyPwdPresenter, and on
 * success a toast is shown and the screen finishes. Unlike the profile screen, it posts nothing on
 * RxBus.
 */
package com.app.housing.authority.ui.user.modify;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.housing.authority.R;
import com.app.housing.authority.base.BaseActivity;
import com.hyx.app.library.base.BasePresenter;

public class ModifyPwdActivity extends BaseActivity implements ModifyPwdContract.ModifyPwdView {

    ModifyPwdPresenter presenter;

    @BindView(R.id.etOldPassword)
    EditText mEtOldPassword;
    @BindView(R.id.etNewPassword)
    EditText mEtNewPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public void initInjector() {
        getActivityComponent().inject(this);
    }

    @Override
    public BasePresenter createPresenter() {
        // Relies on initInjector having set presenter first; otherwise attachView is called on
        // null.
        presenter.attachView(this);
        return presenter;
    }

    @Override
    public void initViews() {
        initToolbar();
        initStatusBar();
        setTitleText(getString(R.string.title_modify_pwd));
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked(View view) {
        // Nothing here checks that the new password is non-empty or differs from the old one.
        presenter.modifyPwd(mEtOldPassword.getText().toString(), mEtNewPassword.getText().toString());
    }

    @Override
    public void onModifySuccess() {
        showToast(String.format(getString(R.string.success), getString(R.string.title_modify_pwd)));
        finish();
    }
}
