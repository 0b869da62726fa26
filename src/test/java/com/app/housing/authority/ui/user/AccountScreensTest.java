/*
 * Covers the account screens against the test server: the verification-code countdown,
 * registration and its field rules, forgotten and changed passwords, profile edits and the About
 * screen. Sent codes are read back from the server's outbox, and results are checked both on
 * screen and through direct calls to the login and userInfo endpoints. One test replaces RxJava's
 * computation scheduler with a TestScheduler so the countdown can be stepped by hand; the @After
 * reset removes it.
 */
package com.app.housing.authority.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.housing.authority.AppState;
import com.app.housing.authority.AppTest;
import com.app.housing.authority.R;
import com.app.housing.authority.ui.mine.MineFragment;
import com.app.housing.authority.ui.mine.about.AboutInfoActivity;
import com.app.housing.authority.ui.user.attestation.AttestationActivity;
import com.app.housing.authority.ui.user.forgot.ForgotPwdActivity;
import com.app.housing.authority.ui.user.login.UserLoginActivity;
import com.app.housing.authority.ui.user.modify.ModifyProfileActivity;
import com.app.housing.authority.ui.user.modify.ModifyPwdActivity;
import com.app.housing.authority.ui.user.register.UserRegisterActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AccountScreensTest extends AppTest {

    private static final String MOBILE = "13700000001";

    @After
    public void resetSchedulers() {
        // Undoes the scheduler hook. Without this, timers in later tests would run on a frozen
        // test clock.
        RxJavaPlugins.reset();
    }

    /**
     * Returns the code the server last sent to this mobile, taken from the result field.
     */
    private String code(String mobile) throws Exception {
        return call("operator/outbox", "mobile=" + mobile).getString("result");
    }

    @Test
    public void verifyCodeButtonCountsDownTheServersSecondsThenAsksAgain() {
        TestScheduler clock = new TestScheduler();
        // The countdown runs on the computation scheduler. Routing it to the test clock lets the
        // test decide when each second passes.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        TextView getCode = register.findViewById(R.id.tvGetCode);
        // The seven digits are rejected with the input_mobile_error toast before any code is sent.
        type(register, R.id.etPhone, "1380000");
        click(getCode);
        assertEquals(register.getString(R.string.input_mobile_error), lastToast());

        type(register, R.id.etPhone, MOBILE);
        click(getCode);
        // The button turns disabled and gray once the code request succeeds; that reply is
        // asynchronous, so it is polled.
        waitFor(() -> !getCode.isEnabled());
        assertEquals(register.getResources().getColor(R.color.font_gray_8), getCode.getCurrentTextColor());
        // Time zero shows 60s. One second later it shows 59s. After 59 more seconds, 60 in all,
        // the count is used up and the button reads 重新获取 and is enabled again.
        clock.triggerActions();
        idle();
        assertEquals("60s", getCode.getText().toString());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        assertEquals("59s", getCode.getText().toString());
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        idle();
        assertEquals("重新获取", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
    }

    @Test
    public void registerChecksItsRulesThenLogsInAndOpensAttestation() throws Exception {
        startMain();
        click(tab(MineFragment.class).findViewById(R.id.tvLogin));
        UserLoginActivity login = next(main, UserLoginActivity.class);
        click(login, R.id.tvRegister);
        UserRegisterActivity register = next(login, UserRegisterActivity.class);
        View submit = register.findViewById(R.id.tvRegister);
        type(register, R.id.etPhone, MOBILE);
        type(register, R.id.etCode, "000000");
        type(register, R.id.etPassword, "ab_c#1");
        // The field keeps only letters and digits: ab_c#1 loses _ and #, leaving abc1.
        assertEquals("abc1", ((EditText) register.findViewById(R.id.etPassword)).getText().toString());
        type(register, R.id.etUserName, "李四");
        assertFalse(submit.isEnabled());
        type(register, R.id.etIdCard, "33010019900101");
        // Submit is enabled once every field has text, even with an ID too short to be valid. The
        // checks happen on submit.
        assertTrue(submit.isEnabled());

        click(submit);
        // Submit checks run in order. First the 4-character abc1 fails the 6 to 16 rule, then the
        // 14-digit ID fails the ID check, and only then does the server reject the made-up code
        // 000000.
        assertEquals("密码须为6-16位字母和数字组合", lastToast());
        type(register, R.id.etPassword, "abc123");
        click(submit);
        assertEquals(register.getString(R.string.identity_card_trips), lastToast());
        type(register, R.id.etIdCard, "330100199001011234");
        click(submit);
        waitFor(() -> "验证码错误".equals(lastToast()));

        // A real code is requested, and the button turning disabled shows it was sent before it is
        // read from the outbox.
        click(register, R.id.tvGetCode);
        waitFor(() -> !register.findViewById(R.id.tvGetCode).isEnabled());
        type(register, R.id.etCode, code(MOBILE));
        click(submit);
        waitFor(register::isFinishing);
        // Successful registration finishes both the register and login screens, logs the user in
        // and opens attestation from the register screen.
        assertTrue(login.isFinishing());
        View mine = tab(MineFragment.class);
        waitFor(() -> "李四".equals(text(mine, R.id.tvLogin)));

        AttestationActivity attestation = next(register, AttestationActivity.class);
        type(attestation, R.id.etRealName, "李四");
        type(attestation, R.id.etIdCard, "330100199001011234");
        click(attestation, R.id.tvSubmit);
        waitFor(attestation::isFinishing);
        // The status is checked both in AppState and in the server's user record.
        waitFor(() -> "realNameNow".equals(AppState.certStatus));
        assertEquals("realNameNow", call("app/userInfo", "authToken=" + AppState.authToken)
                .getJSONObject("result").getString("userCertStatus"));
    }

    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        ForgotPwdActivity forgot = Robolectric.buildActivity(ForgotPwdActivity.class).setup().get();
        type(forgot, R.id.etPhone, "13800000000");
        click(forgot, R.id.tvGetCode);
        waitFor(() -> "获取验证码成功".equals(lastToast()));
        type(forgot, R.id.etCode, code("13800000000"));
        type(forgot, R.id.etPassword, "new123");
        click(forgot, R.id.tvSubmit);
        waitFor(forgot::isFinishing);
        // 9999 means the new password logs in; 1001 is the server's answer for the old one.
        assertEquals("9999", call("app/login", "mobile=13800000000&password=new123").getString("resultCode"));
        assertEquals("1001", call("app/login", "mobile=13800000000&password=abc123").getString("resultCode"));
    }

    @Test
    public void modifyPasswordNeedsTheOldOne() throws Exception {
        startMain();
        login("13800000000", "abc123");
        click(tab(MineFragment.class).findViewById(R.id.modifyPwdLayout));
        ModifyPwdActivity modify = next(main, ModifyPwdActivity.class);
        type(modify, R.id.etOldPassword, "bad123");
        type(modify, R.id.etNewPassword, "new456");
        click(modify, R.id.tvSubmit);
        waitFor(() -> "原密码错误".equals(lastToast()));
        // A wrong old password leaves the screen open; only that field is retyped before the
        // retry.
        assertFalse(modify.isFinishing());
        type(modify, R.id.etOldPassword, "abc123");
        click(modify, R.id.tvSubmit);
        waitFor(modify::isFinishing);
        assertEquals("9999", call("app/login", "mobile=13800000000&password=new456").getString("resultCode"));
    }

    @Test
    public void modifyProfileSavesNameAndIdAndMineShowsThem() {
        startMain();
        login("13800000000", "abc123");
        View mine = tab(MineFragment.class);
        click(mine.findViewById(R.id.modifyProfileLayout));
        ModifyProfileActivity modify = next(main, ModifyProfileActivity.class);
        type(modify, R.id.etUserName, "王五");
        type(modify, R.id.etIdCard, "330100199001015678");
        click(modify, R.id.tvSubmit);
        waitFor(modify::isFinishing);
        waitFor(() -> "王五".equals(text(mine, R.id.tvLogin)));
        assertEquals("330100199001015678", text(mine, R.id.tvUserCert));
    }

    @Test
    public void aboutShowsNameAndVersion() {
        startMain();
        click(tab(MineFragment.class).findViewById(R.id.aboutLayout));
        AboutInfoActivity about = next(main, AboutInfoActivity.class);
        // The text helper takes a View, so the activity's decor view is passed.
        assertEquals("住房保障", text(about.getWindow().getDecorView(), R.id.tvAppName));
        assertEquals("版本 1.0.0", text(about.getWindow().getDecorView(), R.id.tvVersion));
    }
}
