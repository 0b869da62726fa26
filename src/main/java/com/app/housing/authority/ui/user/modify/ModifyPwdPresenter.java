/*
 * Forwards the old and new password to the repository's modifyPwd and, on success, notifies the
 * attached view without reading the returned BaseResult. Any other outcome is left to
 * ResultObserver.
 */
package com.app.housing.authority.ui.user.modify;

import com.app.housing.authority.base.ResultPresenter;
import com.app.housing.authority.data.AuthRepository;
import com.app.housing.authority.entity.BaseResult;

public class ModifyPwdPresenter extends ResultPresenter<ModifyPwdContract.ModifyPwdView> {

    private final AuthRepository repository;

    public ModifyPwdPresenter(AuthRepository repository) {
        this.repository = repository;
    }

    public void modifyPwd(String oldPassword, String newPassword) {
        repository.modifyPwd(oldPassword, newPassword, new ResultObserver<BaseResult>() {
            @Override
            protected void onSuccess(BaseResult result) {
                mView.onModifySuccess();
            }
        });
    }
}
