/*
 * View callback fired once a profile update has succeeded.
 */
package com.app.housing.authority.ui.user.modify;

import com.hyx.app.library.base.BaseView;

public interface ModifyProfileContract {

    interface ModifyProfileView extends BaseView {

        void onModifySuccess();
    }
}
