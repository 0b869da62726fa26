/*
 * Loads the business list for one type through the repository and hands it to the view, grouped
 * into header and menu rows.
 */
package com.app.housing.authority.ui.home.business;

import com.app.housing.authority.base.ResultPresenter;
import com.app.housing.authority.data.AuthRepository;
import com.app.housing.authority.entity.BusinessResult;
import com.app.housing.authority.entity.BusinessSection;

public class BusinessListPresenter extends ResultPresenter<MoreBusinessContract.View> {

    private final AuthRepository repository;

    BusinessListPresenter(AuthRepository repository) {
        this.repository = repository;
    }

    public void loadBusinessList(String type) {
        // The observer shows loading when created; on a "9999" reply the list is grouped,
        // otherwise showError gets the server code and message.
        repository.getBusinessList(type, new ResultObserver<BusinessResult>() {
            @Override
            protected void onSuccess(BusinessResult result) {
                mView.showSections(BusinessSection.group(result.getResult()));
            }
        });
    }
}
