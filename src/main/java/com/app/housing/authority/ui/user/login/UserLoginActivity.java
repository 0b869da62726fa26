/*
 * Login screen. It watches both text fields to show each clear icon, and it enables the login
 * button only while both fields are non-empty. The entered credentials go to LoginPresenter. On
 * success the screen posts the returned result on the bus and closes. It also finishes whenever
 * any StringHolder arrives on the bus, including the one it posts itself.
 */
package com.app.housing.authority.ui.user.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.housing.authority.R;
import com.app.housing.authority.base.BaseActivity;
import com.app.housing.authority.entity.LoginResult;
import com.app.housing.authority.navigation.ArgsHolder;
import com.app.housing.authority.navigation.Navigator;
import com.hyx.app.library.base.BasePresenter;
import com.hyx.app.library.util.RxBus;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class UserLoginActivity extends BaseActivity implements LoginContract.LoginView {


    @BindView(R.id.etUserName)
    EditText mEtUserName;
    @BindView(R.id.etPassWord)
    EditText mEtPassWord;
    @BindView(R.id.imgLogo)
    ImageView mImgLogo;
    @BindView(R.id.tvLogin)
    TextView mTvLogin;
    @BindView(R.id.imgClearName)
    ImageView mImgClearName;
    @BindView(R.id.imgClearPwd)
    ImageView mImgClearPwd;

    @Inject
    LoginPresenter presenter;

    /**
     * Holds only the bus subscription made in initData, and is cleared in onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initInjector() {
        getActivityComponent().inject(this);
    }

    @Override
    public BasePresenter createPresenter() {
        presenter.attachView(this);
        return presenter;
    }


    @Override
    public void initViews() {
        hideTitleBar();
        initStatusBar();

        // RxTextView emits the current text as soon as a subscriber attaches, so each stream
        // starts from the field's initial state. Each subscriber below gets its own listener on
        // the field.
        Observable<Boolean> nameFilled = RxTextView.textChangeEvents(mEtUserName)
                .map(textViewTextChangeEvent -> {
                    return !TextUtils.isEmpty(textViewTextChangeEvent.text().toString());
                });
        Observable<Boolean> pwdFilled = RxTextView.textChangeEvents(mEtPassWord)
                .map(textViewTextChangeEvent -> {
                    return !TextUtils.isEmpty(textViewTextChangeEvent.text().toString());
                });

        nameFilled.subscribe(filled -> mImgClearName.setVisibility(filled? View.VISIBLE: View.GONE));
        pwdFilled.subscribe(filled -> mImgClearPwd.setVisibility(filled? View.VISIBLE: View.GONE));

        // combineLatest emits only after both streams have emitted once, then again on every
        // change. For example, a filled name with an empty password gives false and disables the
        // button.
        Observable.combineLatest(nameFilled,pwdFilled,(name, pwd) -> name && pwd)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(enabled-> mTvLogin.setEnabled(enabled));
    }

    @Override
    public void initData() {
        disposables.add(RxBus.getInstance().toObservable(ArgsHolder.StringHolder.class)
                .subscribe(holder -> finish()));
    }

    @OnClick({R.id.imgClearName, R.id.imgClearPwd, R.id.tvForgotPwd, R.id.tvLogin, R.id.tvRegister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgClearName:
                mEtUserName.setText("");
                break;
            case R.id.imgClearPwd:
                mEtPassWord.setText("");
                break;
            case R.id.tvForgotPwd:
                Navigator.startForgotPwd(this);
                break;
            case R.id.tvLogin:
                // The raw text is passed without trimming; this click can only happen while both
                // fields are non-empty.
                presenter.login(mEtUserName.getText().toString(),
                        mEtPassWord.getText().toString());
                break;
            case R.id.tvRegister:
                Navigator.startUserRegister(this);
                break;
            default:
                break;
        }
    }

    /**
     * Posts result.getResult() wrapped in a StringHolder so that bus subscribers learn of the
     * login. This activity's own subscription from initData also receives it and calls finish.
     */
    @Override
    public void onLoginSuccess(LoginResult result) {
        //通知登录
        RxBus.getInstance().post(new ArgsHolder.StringHolder(result.getResult()));
        // The success string is a format pattern that is filled with the login label.
        showToast(String.format(getString(R.string.success),
                getString(R.string.login)));
        finish();
    }

    @Override
    public void showError(String code, String message) {
        showToast(message);
    }

    @Override
    protected void onDestroy() {
        // Disposing the bus subscription here stops a later StringHolder from calling finish on an
        // activity that has already been destroyed.
        disposables.clear();
        super.onDestroy();
    }
}
