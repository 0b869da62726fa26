/*
 * Pairs the company info screen's display callback with an abstract presenter that loads the data
 * for that screen.
 */
package com.app.housing.authority.ui.user.info;

import com.app.housing.authority.entity.EnterpriseInfo;
import com.hyx.app.library.base.BasePresenter;
import com.hyx.app.library.base.BaseView;

public interface CompanyInfoContract {

    interface View extends BaseView {

        void showEnterpriseInfo(EnterpriseInfo info);

    }

    abstract class Presenter extends BasePresenter<View>{

        /**
         * Package-private, so only classes in this package can start a load.
         */
        abstract void loadEnterpriseInfo();


    }

}
