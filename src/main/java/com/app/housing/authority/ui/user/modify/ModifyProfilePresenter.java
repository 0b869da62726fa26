/*
 * Sends the entered name and ID card number to the repository and, when it reports success, tells
 * the attached view. The BaseResult body is not inspected, and any other outcome is left to
 * ResultObserver.
 */
package com.app.housing.authority.ui.user.modify;

import com.app.housing.authority.base.ResultPresenter;
import com.app.housing.authority.data.AuthRepository;
import com.app.housing.authority.entity.BaseResult;

public class ModifyProfilePresenter extends ResultPresenter<ModifyProfileContract.ModifyProfileView> {

    private final AuthRepository repository;

    public ModifyProfilePresenter(AuthRepository repository) {
        this.repository = repository;
    }

    public void modifyProfile(String userName, String idCard) {
        repository.modifyProfile(userName, idCard, new ResultObserver<BaseResult>() {
            @Override
            protected void onSuccess(BaseResult result) {
                mView.onModifySuccess();
            }
        });
    }
}
