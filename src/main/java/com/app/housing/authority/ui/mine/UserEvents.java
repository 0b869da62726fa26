/*
 * Callbacks the profile presenter uses to report loaded user info and a completed logout back to
 * the screen.
 */
package com.app.housing.authority.ui.mine;

import com.app.housing.authority.entity.UserInfoResult;
import com.hyx.app.library.base.BaseView;

public interface UserEvents {

    interface MineView extends BaseView {

        void onUserInfoLoaded(UserInfoResult result);

        void onLogout();
    }
}
