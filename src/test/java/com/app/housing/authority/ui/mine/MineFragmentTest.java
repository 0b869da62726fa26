/*
 * Drives the Mine tab and the screens it opens (login, attestation, search and message pages,
 * logout) through the AppTest helpers, with a test server behind them. The tests share the static
 * AppState fields loggedIn, authToken and certStatus. Some tests set these directly to get past
 * login checks or to mimic a restart. Others post DismissSignal, RefreshSignal or StringHolder on
 * RxBus, after which an open Mine or page tab must reload. Each test calls startMain first, so
 * that `main` and its tabs exist before they are used.
 */
package com.app.housing.authority.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.app.housing.authority.AppState;
import com.app.housing.authority.AppTest;
import com.app.housing.authority.R;
import com.app.housing.authority.local.UserInfoProvider;
import com.app.housing.authority.navigation.ArgsHolder;
import com.app.housing.authority.ui.html.JsBridgeChromeClient;
import com.app.housing.authority.ui.message.MessageFragment;
import com.app.housing.authority.ui.search.SearchFragment;
import com.app.housing.authority.ui.user.attestation.AttestationActivity;
import com.app.housing.authority.ui.user.login.UserLoginActivity;
import com.hyx.app.library.util.RxBus;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MineFragmentTest extends AppTest {

    /**
     * These are the pages the search and message tabs must load, and also the URLs whose cookies
     * carry the token.
     */
    private static final String SEARCH_URL = "http://203.0.113.10:80/portal-server/plat/ExampleProject/applicationProgress.html";
    private static final String MESSAGE_URL = "http://203.0.113.10:80/poseidon-server/plat/DemoPortal/message.html";

    @Test
    public void loginEnablesAndClearsFieldsRejectsWrongPasswordThenShowsTheUser() {
        startMain();
        View mine = tab(MineFragment.class);
        click(mine.findViewById(R.id.tvLogin));
        UserLoginActivity login = next(main, UserLoginActivity.class);
        EditText name = login.findViewById(R.id.etUserName);
        EditText password = login.findViewById(R.id.etPassWord);
        name.setText("13800000000");
        idle();
        // With only the phone filled, login stays disabled and only the clear icon of the
        // non-empty field is shown. Once both fields have text, login is enabled.
        assertFalse(login.findViewById(R.id.tvLogin).isEnabled());
        assertEquals(View.VISIBLE, login.findViewById(R.id.imgClearName).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.imgClearPwd).getVisibility());
        password.setText("wrong1");
        idle();
        assertTrue(login.findViewById(R.id.tvLogin).isEnabled());
        click(login, R.id.tvLogin);
        // The error toast arrives after the server answers, so it is polled. A rejected password
        // keeps the login screen open.
        waitFor(() -> "用户名或密码错误".equals(lastToast()));
        assertFalse(login.isFinishing());

        // Clearing the password empties the field and disables login again.
        click(login, R.id.imgClearPwd);
        assertEquals("", password.getText().toString());
        assertFalse(login.findViewById(R.id.tvLogin).isEnabled());
        password.setText("abc123");
        idle();
        click(login, R.id.tvLogin);
        waitFor(() -> login.isFinishing());
        assertEquals("登录成功", lastToast());
        // After login finishes, Mine fills from the server's user record: the name, the phone, the
        // uncheck icon, and the visible profile row for this account.
        waitFor(() -> "演示用户".equals(text(mine, R.id.tvLogin)));
        assertEquals("13800000000", text(mine, R.id.tvUserPhone));
        assertEquals(R.drawable.ic_cert_uncheck, iconOf(mine));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.modifyProfileLayout).getVisibility());
        click(mine.findViewById(R.id.certCheckLayout));
        next(main, AttestationActivity.class);
    }

    @Test
    public void eachCertificationStatusHasItsIconAndClick() throws Exception {
        startMain();
        // This test account starts with the overdue icon. The cert row still opens attestation in
        // that state.
        login("13900000000", "abc123");
        View mine = tab(MineFragment.class);
        assertEquals("330100199001011234", text(mine, R.id.tvUserCert));
        assertEquals(R.drawable.ic_cert_overdue, iconOf(mine));
        click(mine.findViewById(R.id.certCheckLayout));
        next(main, AttestationActivity.class);

        // Attests on the server directly with the current token, leaving the opened
        // AttestationActivity untouched.
        call("app/attestation", "authToken=" + AppState.authToken + "&realName=张三&idCard=330100199001011234");
        // The wait below relies on Mine re-reading the user after this signal.
        RxBus.getInstance().post(new ArgsHolder.DismissSignal());
        waitFor(() -> iconOf(mine) == R.drawable.ic_cert_checking);
        assertEquals(View.GONE, mine.findViewById(R.id.modifyProfileLayout).getVisibility());
        // performClick returns false when no click listener is set, so in the checking state the
        // cert row does nothing.
        assertFalse(mine.findViewById(R.id.certCheckLayout).performClick());

        call("operator/approve", "mobile=13900000000");
        RxBus.getInstance().post(new ArgsHolder.DismissSignal());
        waitFor(() -> iconOf(mine) == R.drawable.ic_cert_checked);
        assertEquals("realName", AppState.certStatus);
    }

    @Test
    public void savedSessionIsRestoredAndRefreshedFromTheServer() throws Exception {
        startMain();
        login("13800000000", "abc123");
        String token = AppState.authToken;
        // Renames the user on the server only. The restart below must therefore show the name
        // refreshed from the server, not a saved copy.
        call("app/modifyProfile", "authToken=" + token + "&userName=新名字&idCard=330100199001011234");
        main.finish();
        // Clearing the statics mimics a restart. loggedIn and the token coming back at startup
        // must then come from what login saved.
        AppState.loggedIn = false;
        AppState.authToken = "";

        startMain();
        assertTrue(AppState.loggedIn);
        assertEquals(token, AppState.authToken);
        View mine = tab(MineFragment.class);
        waitFor(() -> "新名字".equals(text(mine, R.id.tvLogin)));
    }

    @Test
    public void searchAndMessageTabsNeedLoginThenShowTheirPagesWithTheToken() {
        startMain();
        // While logged out, both the Search and Message tabs open the login screen instead.
        click(main, R.id.rbSearch);
        next(main, UserLoginActivity.class);
        click(main, R.id.rbMessage);
        next(main, UserLoginActivity.class);
        click(tab(SearchFragment.class).findViewById(R.id.tvRefresh));
        assertEquals("您未登录，请先登录", lastToast());
        // Setting the flag by hand, with no token, is enough for refresh to load the search page.
        AppState.loggedIn = true;
        click(tab(SearchFragment.class).findViewById(R.id.tvRefresh));
        click(tab(MessageFragment.class).findViewById(R.id.tvRefresh));
        assertEquals(SEARCH_URL, shadowOf(page(tab(SearchFragment.class), R.id.content)).getLastLoadedUrl());
        AppState.loggedIn = false;

        login("13800000000", "abc123");
        WebView search = page(tab(SearchFragment.class), R.id.content);
        WebView message = page(tab(MessageFragment.class), R.id.contentLayout);
        assertEquals(SEARCH_URL, shadowOf(search).getLastLoadedUrl());
        assertEquals(MESSAGE_URL, shadowOf(message).getLastLoadedUrl());
        // A page was already loaded before login, yet each frame holds one WebView, so pages are
        // not stacked.
        assertEquals(1, ((FrameLayout) tab(SearchFragment.class).findViewById(R.id.content)).getChildCount());
        assertEquals(1, ((FrameLayout) tab(MessageFragment.class).findViewById(R.id.contentLayout)).getChildCount());
        assertTrue(shadowOf(search).getWebChromeClient() instanceof JsBridgeChromeClient);
        assertTrue(shadowOf(message).getWebChromeClient() instanceof JsBridgeChromeClient);
        // The token reaches both pages as an authToken cookie on their URLs.
        assertEquals("authToken=" + AppState.authToken, CookieManager.getInstance().getCookie(SEARCH_URL));
        assertEquals("authToken=" + AppState.authToken, CookieManager.getInstance().getCookie(MESSAGE_URL));
        click(tab(MessageFragment.class).findViewById(R.id.tvRefresh));
        // Refreshing a loaded page counts one reload on that same WebView.
        assertEquals(1, shadowOf(message).getReloadInvocations());
    }

    @Test
    public void logoutEndsTheTokenAndClearsTheUserAndPages() throws Exception {
        startMain();
        login("13800000000", "abc123");
        String token = AppState.authToken;
        View mine = tab(MineFragment.class);
        click(mine.findViewById(R.id.logoutLayout));
        // The logout row only opens a confirmation dialog. The positive button is what logs out.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "登录/注册".equals(text(mine, R.id.tvLogin)));

        assertFalse(AppState.loggedIn);
        assertEquals(View.GONE, mine.findViewById(R.id.userInfoLayout).getVisibility());
        assertNull(new UserInfoProvider(main).load());
        // The server answers 1002 for the old token, showing logout ended it there too.
        assertEquals("1002", call("app/userInfo", "authToken=" + token).getString("resultCode"));
        assertEquals(0, ((FrameLayout) tab(SearchFragment.class).findViewById(R.id.content)).getChildCount());
        assertEquals(0, ((FrameLayout) tab(MessageFragment.class).findViewById(R.id.contentLayout)).getChildCount());
        assertNull(CookieManager.getInstance().getCookie(SEARCH_URL));
    }

    @Test
    public void closedTabsNoLongerTakeBusEvents() {
        startMain();
        // Runs the destroy lifecycle on the main activity and its tabs through the Robolectric
        // controller.
        mainController.pause().stop().destroy();
        CookieManager.getInstance().setCookie(SEARCH_URL, "authToken=t1");
        RxBus.getInstance().post(new ArgsHolder.StringHolder("t1"));
        RxBus.getInstance().post(new ArgsHolder.RefreshSignal());
        // Both values stay as set, so no destroyed tab acted on the token or the refresh posted
        // after destroy.
        assertFalse(AppState.loggedIn);
        assertEquals("authToken=t1", CookieManager.getInstance().getCookie(SEARCH_URL));
    }

    /**
     * Reads the resource id the cert icon drawable was created from, via its Robolectric shadow.
     */
    private static int iconOf(View mine) {
        return shadowOf(((ImageView) mine.findViewById(R.id.imgCertStatus)).getDrawable()).getCreatedFromResId();
    }

    private static WebView page(View tab, int contentId) {
        FrameLayout content = tab.findViewById(contentId);
        // The newest WebView is the frame's last child.
        return (WebView) content.getChildAt(content.getChildCount() - 1);
    }
}
