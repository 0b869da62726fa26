/*
 * Declares the injection entry points for the app's screens: one inject overload per activity or
 * fragment type. A caller hands over its own instance, and the implementing object fills in that
 * screen's dependencies.
 */
package com.app.housing.authority.component;

import com.app.housing.authority.ui.home.HomeFragment;
import com.app.housing.authority.ui.home.business.MoreBusinessActivity;
import com.app.housing.authority.ui.main.MainActivity;
import com.app.housing.authority.ui.mine.MineFragment;
import com.app.housing.authority.ui.user.attestation.AttestationActivity;
import com.app.housing.authority.ui.user.forgot.ForgotPwdActivity;
import com.app.housing.authority.ui.user.info.CompanyInfoActivity;
import com.app.housing.authority.ui.user.login.CompanyLoginActivity;
import com.app.housing.authority.ui.user.login.UserLoginActivity;
import com.app.housing.authority.ui.user.modify.ModifyProfileActivity;
import com.app.housing.authority.ui.user.modify.ModifyPwdActivity;
import com.app.housing.authority.ui.user.register.UserRegisterActivity;

/**
 * Overload resolution picks the method by the static type of the argument, so each screen must be
 * passed as its own class. Adding a screen means adding an overload here and in every
 * implementation.
 */
public interface ActivityInjector
{
    void inject(HomeFragment instance);

    void inject(MoreBusinessActivity instance);

    void inject(MainActivity instance);

    void inject(MineFragment instance);

    void inject(AttestationActivity instance);

    void inject(ForgotPwdActivity instance);

    void inject(CompanyInfoActivity instance);

    void inject(CompanyLoginActivity instance);

    void inject(UserLoginActivity instance);

    void inject(ModifyProfileActivity instance);

    void inject(ModifyPwdActivity instance);

    void inject(UserRegisterActivity instance);
}
