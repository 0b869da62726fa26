/*
 * View callback invoked after a password change succeeds.
 */
package com.app.housing.authority.ui.user.modify;

import com.hyx.app.library.base.BaseView;

public interface ModifyPwdContract {

    interface ModifyPwdView extends BaseView {

        void onModifySuccess();
    }
}
