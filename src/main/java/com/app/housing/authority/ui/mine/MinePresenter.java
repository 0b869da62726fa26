/*
 * Presenter for the profile screen that loads user info and logs out through the repository,
 * passing each success on to the attached view.
 */
package com.app.housing.authority.ui.mine;

import com.app.housing.authority.base.ResultPresenter;
import com.app.housing.authority.data.AuthRepository;
import com.app.housing.authority.entity.BaseResult;
import com.app.housing.authority.entity.UserInfoResult;

public class MinePresenter extends ResultPresenter<UserEvents.MineView> {

    private final AuthRepository repository;

    MinePresenter(AuthRepository repository) {
        this.repository = repository;
    }

    /**
     * The token is passed through unchanged; only the success path is handled in this method, so
     * failures never reach onUserInfoLoaded.
     */
    public void fetchUserInfo(String authToken) {
        repository.getUserInfo(authToken, new ResultObserver<UserInfoResult>() {
            @Override
            protected void onSuccess(UserInfoResult result) {
                mView.onUserInfoLoaded(result);
            }
        });
    }

    /**
     * onLogout is reported only after the repository's logout call succeeds; no local state is
     * cleared here.
     */
    public void logout() {
        repository.logout(new ResultObserver<BaseResult>() {
            @Override
            protected void onSuccess(BaseResult result) {
                mView.onLogout();
            }
        });
    }
}
