/*
 * The main-screen presenter holds only the AuthRepository it is built with and adds no behavior of
 * its own.
 */
package com.app.housing.authority.ui.main;

import com.app.housing.authority.data.AuthRepository;

public class MainPresenter extends MainContract.MainPresenterBase {

    private AuthRepository dataManager;

    MainPresenter(AuthRepository dataManager) {
        this.dataManager = dataManager;
    }
}
