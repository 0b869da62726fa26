/*
 * Shows the signed-in enterprise's details. createPresenter attaches the injected presenter to
 * this view, initData asks the presenter to load, and the presenter calls back either
 * showEnterpriseInfo or showError.
 */
package com.app.housing.authority.ui.user.info;

import android.text.TextUtils;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;

import com.app.housing.authority.R;
import com.app.housing.authority.base.BaseActivity;
import com.app.housing.authority.entity.EnterpriseInfo;
import com.hyx.app.library.base.BasePresenter;

public class CompanyInfoActivity extends BaseActivity implements CompanyInfoContract.View {


    /**
     * Filled by getActivityComponent().inject in initInjector. createPresenter dereferences this
     * field, so injection must already have run by then.
     */
    @Inject
    CompanyInfoPresenter presenter;

    @BindView(R.id.tvEnterpriseName)
    TextView mTvEnterpriseName;
    @BindView(R.id.tvEnterpriseType)
    TextView mTvEnterpriseType;
    @BindView(R.id.tvEnterpriseNo)
    TextView mTvEnterpriseNo;
    @BindView(R.id.tvEnterpriseAddress)
    TextView mTvEnterpriseAddress;
    @BindView(R.id.tvLegalPersonName)
    TextView mTvLegalPersonName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_info;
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
        setTitleText(getString(R.string.company_info));
    }

    @Override
    public void initData() {
        presenter.loadEnterpriseInfo();
    }


    @Override
    public void showError(String code, String message) {
        showToast(message);
    }

    @Override
    public void showEnterpriseInfo(EnterpriseInfo info) {
        // Each field is set only when its value is non-empty, so a null or empty value leaves that
        // TextView's existing text unchanged.
        if(!TextUtils.isEmpty(info.getEnterpriseName()))mTvEnterpriseName.setText(info.getEnterpriseName());
        if(!TextUtils.isEmpty(info.getEnterpriseType()))mTvEnterpriseType.setText(info.getEnterpriseType());
        if(!TextUtils.isEmpty(info.getEnterpriseNo()))mTvEnterpriseNo.setText(info.getEnterpriseNo());
        if(!TextUtils.isEmpty(info.getEnterpriseAddress()))mTvEnterpriseAddress.setText(info.getEnterpriseAddress());
        if(!TextUtils.isEmpty(info.getLegalPersonName()))mTvLegalPersonName.setText(info.getLegalPersonName());
    }
}
