/*
 * Sends the real name and ID card number to the repository and tells the view when verification
 * succeeds.
 */
package com.app.housing.authority.ui.user.attestation;

import com.app.housing.authority.base.ResultPresenter;
import com.app.housing.authority.data.AuthRepository;
import com.app.housing.authority.entity.BaseResult;

public class AttestationPresenter extends ResultPresenter<AttestationContract.AttestationView> {

    private final AuthRepository repository;

    AttestationPresenter(AuthRepository repository) {
        this.repository = repository;
    }

    public void attest(String realName, String idCard) {
        // Only success is reported to the view here; no input checks run before the repository
        // call.
        repository.attestation(realName, idCard, new ResultObserver<BaseResult>() {
            @Override
            protected void onSuccess(BaseResult result) {
                mView.onAttestSuccess();
            }
        });
    }
}
