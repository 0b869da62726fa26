/*
 * Identity verification screen: takes a real name and ID card number, submits them through the
 * injected presenter, and on success shows a toast, posts a dismiss signal on RxBus and closes.
 */
package com.app.housing.authority.ui.user.attestation;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.housing.authority.R;
import com.app.housing.authority.base.BaseActivity;
import com.app.housing.authority.navigation.ArgsHolder;
import com.hyx.app.library.base.BasePresenter;
import com.hyx.app.library.util.RxBus;

public class AttestationActivity extends BaseActivity implements AttestationContract.AttestationView {

    /**
     * Set by initInjector through the activity component; createPresenter dereferences it, so
     * injection must happen first.
     */
    AttestationPresenter presenter;

    @BindView(R.id.etRealName)
    EditText mEtRealName;
    @BindView(R.id.etIdCard)
    EditText mEtIdCard;

    @Override
    public int getLayoutId() {
        return R.layout.activity_attestation;
    }

    @Override
    public void initInjector() {
        getActivityComponent().inject(this);
    }

    @Override
    public BasePresenter createPresenter() {
        // The view is attached before the presenter is handed back, so callbacks can reach this
        // activity.
        presenter.attachView(this);
        return presenter;
    }

    @Override
    public void initViews() {
        initToolbar();
        initStatusBar();
        setTitleText(getString(R.string.title_attestation));
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked(View view) {
        // Both inputs are sent as typed, with no local checks; an empty name or ID still reaches
        // the presenter.
        presenter.attest(mEtRealName.getText().toString(), mEtIdCard.getText().toString());
    }

    @Override
    public void onAttestSuccess() {
        showToast(String.format(getString(R.string.success), getString(R.string.title_attestation)));
        // Posted before finish so subscribers to DismissSignal learn of the success while this
        // activity is still alive.
        RxBus.getInstance().post(new ArgsHolder.DismissSignal());
        finish();
    }
}
