/*
 * Sends a company account and password to the repository and tells the attached view when login
 * succeeds. The EnterpriseInfoResult it receives is not passed on to the view, and any outcome
 * other than success is left to ResultObserver.
 */
package com.app.housing.authority.ui.user.login;

import com.app.housing.authority.base.ResultPresenter;
import com.app.housing.authority.data.AuthRepository;
import com.app.housing.authority.entity.EnterpriseInfoResult;

public class CompanyLoginPresenter extends ResultPresenter<CompanyLoginContract.CompanyLoginView> {

    private final AuthRepository repository;

    CompanyLoginPresenter(AuthRepository repository) {
        this.repository = repository;
    }

    public void companyLogin(String account, String password) {
        repository.companyLogin(account, password, new ResultObserver<EnterpriseInfoResult>() {
            @Override
            protected void onSuccess(EnterpriseInfoResult result) {
                // Assumes the view is still attached when the reply arrives.
                mView.onCompanyLoginSuccess();
            }
        });
    }
}
