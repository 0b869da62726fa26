/*
 * Runs the profile tab: it shows the logged-in user's nickname, phone, ID card and certification
 * state, and resets to a login prompt on logout. User info is fetched through MinePresenter on
 * three triggers: a saved local user in loadData, a token posted as StringHolder on RxBus, and a
 * DismissSignal. When info arrives, onUserInfoLoaded posts the token as a TextHolder (which
 * MessageFragment listens for), stores it in AppState, updates the views and saves the user
 * locally. onLogout clears AppState, local storage and the push alias, then posts RefreshSignal.
 * Login state lives in AppState and is shared with the other tabs.
 */
package com.app.housing.authority.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.housing.authority.AppState;
import com.app.housing.authority.R;
import com.app.housing.authority.local.UserInfoProvider;
import com.app.housing.authority.service.PushManager;
import com.app.housing.authority.base.BaseFragment;
import com.app.housing.authority.component.ActivityInjector;
import com.app.housing.authority.entity.UserInfo;
import com.app.housing.authority.entity.UserInfoResult;
import com.app.housing.authority.navigation.ArgsHolder;
import com.app.housing.authority.navigation.Navigator;
import com.app.image.picker.ImagePickerDialog;
import com.hyx.app.library.base.BasePresenter;
import com.hyx.app.library.util.RxBus;
import com.hyx.app.library.util.SPUtil;
import com.hyx.app.library.util.ToastUtils;
import com.hyx.app.library.widget.MessageDialog;

import io.reactivex.disposables.CompositeDisposable;

public class MineFragment extends BaseFragment implements UserEvents.MineView {

    @BindView(R.id.userInfoLayout)
    LinearLayout mUserInfoLayout;
    @BindView(R.id.imgCertStatus)
    ImageView mImgCertStatus;
    @BindView(R.id.tvLogin)
    TextView mTvLogin;
    @BindView(R.id.tvCertCheck)
    TextView mTvCertCheck;
    @BindView(R.id.tvUserPhone)
    TextView mTvUserPhone;
    @BindView(R.id.tvUserCert)
    TextView mTvUserCert;
    @BindView(R.id.certCheckLayout)
    LinearLayout mCertCheckLayout;
    @BindView(R.id.modifyProfileLayout)
    View mModifyProfileLayout;
    @BindView(R.id.imgUserHead)
    ImageView mImgUserHead;
    @BindView(R.id.logoutLayout)
    LinearLayout mLogoutLayout;

    /**
     * Set during initInjector; createPresenter attaches this view to it, so injection must come
     * first.
     */
    MinePresenter presenter;

    /**
     * Created in loadData; onUserInfoLoaded and onLogout both use it, so neither may run before
     * loadData.
     */
    private UserInfoProvider userInfoProvider;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Switches the header from the login prompt to the user's details. setOnClickListener replaces
     * the listener ButterKnife bound, so the nickname stops opening login and the avatar opens the
     * image picker. The certification status picks the icon and decides whether profile editing
     * and the attestation link are offered: noRealName and realNameExpired offer both, while
     * realNameNow and realName hide editing and disable the link. Any other status leaves those
     * views as they were.
     */
    private void showUserInfo(UserInfo info) {
        mTvLogin.setText(info.getNickName());
        mTvLogin.setOnClickListener(null);

        mImgUserHead.setOnClickListener(view -> {
            ImagePickerDialog imagePicker = new ImagePickerDialog(mActivity);
            imagePicker.show();
        });

        mTvUserPhone.setText(info.getMobile());
        mTvUserCert.setText(info.getIdentityCard());

        // Kept globally because the thirdBindLayout click compares it with realName.
        AppState.certStatus = info.getUserCertStatus();

        if (TextUtils.equals("noRealName", info.getUserCertStatus())) {
            // unchecked
            mModifyProfileLayout.setVisibility(View.VISIBLE);
            mImgCertStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_cert_uncheck));
            mCertCheckLayout.setOnClickListener(view -> Navigator.startAttestation(mActivity));
        } else if (TextUtils.equals("realNameNow", info.getUserCertStatus())) {
            // checking
            mModifyProfileLayout.setVisibility(View.GONE);
            mImgCertStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_cert_checking));
            mCertCheckLayout.setOnClickListener(null);
        } else if (TextUtils.equals("realNameExpired", info.getUserCertStatus())) {
            // expired
            mModifyProfileLayout.setVisibility(View.VISIBLE);
            mImgCertStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_cert_overdue));
            mCertCheckLayout.setOnClickListener(view -> Navigator.startAttestation(mActivity));
        } else if (TextUtils.equals("realName", info.getUserCertStatus())) {
            // checked
            mModifyProfileLayout.setVisibility(View.GONE);
            mImgCertStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_cert_checked));
            mCertCheckLayout.setOnClickListener(null);
        }
        mUserInfoLayout.setVisibility(View.VISIBLE);
        mLogoutLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Marks the session as logged in for every tab, restores the enterprise flag saved under
     * is_enterprise_login (default false), and binds the push alias to the token.
     */
    private void saveAuthToken(String token) {
        AppState.authToken = token;
        AppState.loggedIn = true;
        AppState.enterpriseLogin = (boolean) SPUtil.get(getContext(), "is_enterprise_login", false);
        PushManager.getInstance().bindAlias(AppState.authToken);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData(Bundle arguments) {

    }

    @Override
    public void initViews(View contentView) {
        // A StringHolder carries a fresh login token. It is saved first so AppState is logged in,
        // then user info is fetched with it.
        disposables.add(RxBus.getInstance().toObservable(ArgsHolder.StringHolder.class)
                .subscribe(holder -> {
                    saveAuthToken(holder.value);
                    presenter.fetchUserInfo(holder.value);
                }));

        // Fetches again using the token already held in AppState.
        disposables.add(RxBus.getInstance().toObservable(ArgsHolder.DismissSignal.class)
                .subscribe(signal -> {
                    presenter.fetchUserInfo(AppState.authToken);
                }));
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * The server's token is posted first so MessageFragment loads its page with the cookie. It is
     * then saved, which rebinds the push alias, and the user is shown and persisted. A
     * StringHolder login therefore calls saveAuthToken twice: once with the posted token and once
     * with the token from the response.
     */
    @Override
    public void onUserInfoLoaded(UserInfoResult result) {
        RxBus.getInstance().post(new ArgsHolder.TextHolder(result.getResult().getAuthToken()));
        saveAuthToken(result.getResult().getAuthToken());
        showUserInfo(result.getResult());
        userInfoProvider.save(result.getResult());
    }

    @Override
    public void initInjector() {
        // Uses the activity's component, which MainActivity returns from getComponent.
        getComponent(ActivityInjector.class).inject(this);
    }

    @Override
    public BasePresenter createPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    @Override
    public void showError(String code, String msg) {
        showToast(msg);
    }

    /**
     * A saved user means an earlier session, so its token is used to bind push and fetch fresh
     * info. With no saved user, nothing is fetched.
     */
    @Override
    public void loadData() {
        // 实例化用户持久存储工具
        userInfoProvider = new UserInfoProvider(mActivity);
        // 加载本地用户信息
        UserInfo localUserInfo = new UserInfoProvider(mActivity).load();
        // 如果本地存在用户信息
        if (localUserInfo != null) {
            // AppState is not marked logged in here; that happens only when onUserInfoLoaded calls
            // saveAuthToken.
            PushManager.getInstance().bindAlias(localUserInfo.getAuthToken());
            // 获取用户信息
            presenter.fetchUserInfo(localUserInfo.getAuthToken());
        }
    }

    /**
     * The enterprise flag is persisted as false so that saveAuthToken does not restore it on the
     * next login. The login text and avatar get listeners that open login again, and RefreshSignal
     * makes MessageFragment drop its page and cookie.
     */
    @Override
    public void onLogout() {
        AppState.authToken = "";
        AppState.loggedIn = false;
        AppState.enterpriseLogin = false;
        SPUtil.put(getContext(), "is_enterprise_login", AppState.enterpriseLogin);
        AppState.certStatus = "";
        PushManager.getInstance().bindAlias("");

        mUserInfoLayout.setVisibility(View.GONE);
        mLogoutLayout.setVisibility(View.GONE);
        mImgCertStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_cert_uncheck));
        mTvLogin.setText(getString(R.string.login_or_register));
        mTvLogin.setOnClickListener(view -> {
            Navigator.startUserLogin(mActivity);
        });
        mImgUserHead.setOnClickListener(view -> Navigator.startUserLogin(mActivity));

        userInfoProvider.clear();

        RxBus.getInstance().post(new ArgsHolder.RefreshSignal());
    }

    /**
     * tvLogin and imgUserHead reach this method only until showUserInfo or onLogout replaces their
     * listeners.
     */
    @OnClick({R.id.thirdBindLayout, R.id.modifyPwdLayout, R.id.modifyProfileLayout, R.id.aboutLayout, R.id.tvLogin, R.id.imgUserHead, R.id.logoutLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.thirdBindLayout:
                // Binding requires certStatus to be realName. After that, enterprise-logged-in
                // users go to company info and everyone else goes to company login.
                if (!TextUtils.equals("realName", AppState.certStatus)) {
                    ToastUtils.show("请先完成实名认证");
                } else {
                    if (AppState.enterpriseLogin) {
                        Navigator.startCompanyInfo(mActivity);
                    } else {
                        Navigator.startCompanyLogin(mActivity);
                    }
                }
                break;
            case R.id.modifyPwdLayout:
                Navigator.startModifyPwd(mActivity);
                break;
            case R.id.modifyProfileLayout:
                Navigator.startModifyProfile(mActivity);
                break;
            case R.id.aboutLayout:
                Navigator.startAboutInfo(mActivity);
                break;
            case R.id.tvLogin:
                Navigator.startUserLogin(mActivity);
                break;
            case R.id.imgUserHead:
                Navigator.startUserLogin(mActivity);
                break;
            case R.id.logoutLayout:
                // presenter.logout runs only from the dialog's confirm callback.
                MessageDialog messageDialog = new MessageDialog(mActivity, getString(R.string.notice),
                        getString(R.string.user_logout_trips),
                        true, () -> {
                    // 退出登录
                    presenter.logout();
                });
                messageDialog.show();
                break;
        }
    }

}
