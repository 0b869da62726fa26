/*
 * View callback for company login: a single signal that login succeeded.
 */
package com.app.housing.authority.ui.user.login;

import com.hyx.app.library.base.BaseView;

public interface CompanyLoginContract {

    interface CompanyLoginView extends BaseView {

        void onCompanyLoginSuccess();
    }
}
