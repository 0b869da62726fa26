/*
 * Drives a registration screen where the user types a phone number, SMS verification code,
 * password, name, ID number and company name, then submits them through the injected presenter.
 * Click handling validates input locally before calling the presenter, and the presenter reports
 * back through the view callbacks, which show toasts, drive the get-code button's countdown state,
 * or move on to attestation. A reactive stream over five of the inputs keeps the register button
 * enabled only while they hold usable values. The presenter must be injected in initInjector
 * before createPresenter attaches this view to it.
 */
package com.app.housing.authority.ui.user.register;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.housing.authority.R;
import com.app.housing.authority.base.BaseActivity;
import com.app.housing.authority.navigation.ArgsHolder;
import com.app.housing.authority.navigation.Navigator;
import com.app.housing.authority.entity.LoginResult;
import com.app.housing.authority.entity.VerifyCodeResult;
import com.hyx.app.library.base.BasePresenter;
import com.hyx.app.library.util.ClearTextWatcher;
import com.hyx.app.library.util.RxBus;
import com.hyx.app.library.util.ValidateUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function5;

public class UserRegisterActivity extends BaseActivity implements UserRegisterContract.UserRegisterView {
    /**
     * Filled by the activity component in initInjector, not constructed here; createPresenter and
     * every click path use it, so it must be injected first.
     */
    UserRegisterPresenter presenter;

    @BindView(R.id.etPhone)
    EditText mEtPhone;

    @BindView(R.id.etCode)
    EditText mEtCode;

    @BindView(R.id.etPassword)
    EditText mEtPassword;
    @BindView(R.id.etUserName)
    EditText mEtUserName;
    @BindView(R.id.etIdCard)
    EditText mEtIdCard;
    @BindView(R.id.tvGetCode)
    TextView mTvGetCode;
    @BindView(R.id.tvRegister)
    TextView mTvRegister;

    @BindView(R.id.etCompanyName)
    EditText mCompanyName;

    @BindView(R.id.imgClearName)
    ImageView mImgClearName;
    @BindView(R.id.imgClearId)
    ImageView mImgClearId;
    @BindView(R.id.imgClearPwd)
    ImageView mImgClearPwd;


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_register;
    }

    @Override
    public void initInjector() {
        getActivityComponent().inject(this);
    }

    /**
     * Attaches this activity as the presenter's view before handing it to the base class, so
     * callbacks such as onVerifyCodeSuccess have a view to reach. A null field here means
     * initInjector has not run yet.
     */
    @Override
    public BasePresenter createPresenter() {
        presenter.attachView(this);
        return presenter;
    }

    /**
     * One handler serves both action buttons and the clear icons; each clear icon empties only its
     * own field, and that change then flows through the text-change streams set up in initViews.
     */
    @OnClick({R.id.tvGetCode, R.id.tvRegister, R.id.imgClearName, R.id.imgClearId, R.id.imgClearCompanyName, R.id.imgClearPwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGetCode:
                sendVerifyCode();
                break;
            case R.id.tvRegister:
                submitRegister();
                break;
            case R.id.imgClearName:
                mEtUserName.setText("");
                break;
            case R.id.imgClearId:
                mEtIdCard.setText("");
                break;
            case R.id.imgClearCompanyName:
                mCompanyName.setText("");
                break;

            case R.id.imgClearPwd:
                mEtPassword.setText("");
                break;
        }
    }


    /**
     * Only a number that passes the mobile check reaches the presenter; anything else, including
     * an empty field, gives an error toast and sends no request.
     */
    private void sendVerifyCode() {
        String mobile = mEtPhone.getText().toString();
        if (ValidateUtils.isMobile(mobile)) {
            presenter.getVerifyCode(mobile);
        } else {
            showToast(getString(R.string.input_mobile_error));
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast shows per tap.
     * The ID check only tests length: 14 characters is rejected, while 15 or 18 pass. The code,
     * name and company name are not checked here; the enabled state of the button covers code and
     * name only.
     */
    private void submitRegister() {
        String mobile = mEtPhone.getText().toString();
        String verifyCode = mEtCode.getText().toString();
        String password = mEtPassword.getText().toString();
        String userName = mEtUserName.getText().toString();
        String idNum = mEtIdCard.getText().toString();
        String companyName = mCompanyName.getText().toString();
        if (!ValidateUtils.isMobile(mobile)) {
            showToast(getString(R.string.input_mobile_error));
        } else if (!ValidateUtils.isPassword(password)) {
            showToast(getString(R.string.pwd_type_trips));
        } else if (idNum.length() < 15) {
            showToast(getString(R.string.identity_card_trips));
        } else {
            presenter.register(mobile, verifyCode, password, userName, idNum, companyName);
        }
    }

    /**
     * Reports success, then posts the result string on the RxBus for any subscriber before opening
     * attestation. Calling finish last removes this screen from the back stack, so Back from
     * attestation does not return to the form.
     */
    @Override
    public void onLoginSuccess(LoginResult result) {
        // The success string is a format pattern, so the action name is inserted into it, here the
        // register label.
        showToast(String.format(getString(R.string.success), getString(R.string.register)));
        RxBus.getInstance().post(new ArgsHolder.StringHolder(result.getResult()));
        Navigator.startAttestation(this);
        finish();
    }

    /**
     * Disables and greys the get-code button at once, so a second tap cannot send another request,
     * then starts the countdown with the wait time from the server response.
     */
    @Override
    public void onVerifyCodeSuccess(VerifyCodeResult result) {
        mTvGetCode.setEnabled(false);
        mTvGetCode.setTextColor(getResources().getColor(R.color.font_gray_8));
        showToast(String.format(getString(R.string.success), getString(R.string.get_verification_code)));
        presenter.startCountdown(result.getResult().getVerifTime());
    }

    /**
     * The code argument is ignored; only the message text is shown.
     */
    @Override
    public void showMessage(String code, String msg) {
        showToast(msg);
    }

    /**
     * Part of the view contract for updating the get-code label, such as showing countdown text
     * while the button is disabled.
     */
    @Override
    public void setGetCodeText(String text) {
        mTvGetCode.setText(text);
    }

    @Override
    public void initViews() {
        initToolbar();
        initStatusBar();
        // Strips special characters from the password as it is typed. Calling setText fires this
        // listener again; the equals check ends that loop once the text comes back unchanged, and
        // setSelection puts the cursor at the end, since replacing the text would otherwise move
        // it.
        mEtPassword.addTextChangedListener(new ClearTextWatcher(mImgClearPwd) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = mEtPassword.getText().toString();
                String newText = ValidateUtils.filterSpecialChars(value);
                if (!value.equals(newText)) {
                    mEtPassword.setText(newText);
                    mEtPassword.setSelection(newText.length());
                }
            }
        });

        // The register button is enabled only while every required input is valid.
        Observable.combineLatest(RxTextView.textChangeEvents(mEtPhone).map(new Function<TextViewTextChangeEvent, Boolean>() {
                                                                               @Override
                                                                               public Boolean apply(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                                                                                   // The phone has to pass the full mobile check, while
                                                                                   // the other four fields only need to be non-empty.
                                                                                   return ValidateUtils.isMobile(textViewTextChangeEvent.text().toString());
                                                                               }
                                                                           }
                ), RxTextView.textChangeEvents(mEtCode).map(new Function<TextViewTextChangeEvent, Boolean>() {
                                                                @Override
                                                                public Boolean apply(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                                                                    return !TextUtils.isEmpty(textViewTextChangeEvent.text().toString());
                                                                }
                                                            }
                ), RxTextView.textChangeEvents(mEtPassword).map(new Function<TextViewTextChangeEvent, Boolean>() {
                                                                    @Override
                                                                    public Boolean apply(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                                                                        return !TextUtils.isEmpty(textViewTextChangeEvent.text().toString());
                                                                    }
                                                                }
                ), RxTextView.textChangeEvents(mEtUserName).map(new Function<TextViewTextChangeEvent, Boolean>() {
                                                                    @Override
                                                                    public Boolean apply(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                                                                        return !TextUtils.isEmpty(textViewTextChangeEvent.text().toString());
                                                                    }
                                                                }
                ), RxTextView.textChangeEvents(mEtIdCard).map(new Function<TextViewTextChangeEvent, Boolean>() {
                                                                  @Override
                                                                  public Boolean apply(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                                                                      return !TextUtils.isEmpty(textViewTextChangeEvent.text().toString());
                                                                  }
                                                              }
                ), new Function5<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean>() {
                                                                  @Override
                                                                  public Boolean apply(Boolean phone, Boolean code, Boolean pwd, Boolean name, Boolean idNum) throws Exception {
                                                                      return phone && code && pwd
                                                                              && name && idNum;
                                                                  }

                                                              }

        ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean enabled) throws Exception {
                        mTvRegister.setEnabled(enabled);

                    }
                });

    }

    @Override
    public void initData() {

    }

    /**
     * Part of the view contract, undoing what onVerifyCodeSuccess did: it enables the button
     * again, sets a resend label and restores the theme text color so the user can ask for a new
     * code.
     */
    @Override
    public void resetGetCodeButton() {
        mTvGetCode.setEnabled(true);
        mTvGetCode.setText(getString(R.string.again_verify_code));
        mTvGetCode.setTextColor(getResources().getColor(R.color.font_theme));
    }
}
