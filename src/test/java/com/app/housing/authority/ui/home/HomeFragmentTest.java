/*
 * Robolectric tests of the home tab's banner and business menus against the stub server. Each menu
 * tap is judged by what follows: no action, a toast, a started Html5Activity with a page URL, a
 * login screen or a dialog, depending on whether the business is online, needs login, needs
 * approved certification or needs a bound enterprise. Server-side state is changed through call,
 * and the app is then prompted to pick it up.
 */
package com.app.housing.authority.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import java.lang.reflect.Field;

import com.app.housing.authority.AppState;
import com.app.housing.authority.AppTest;
import com.app.housing.authority.R;
import com.app.housing.authority.navigation.ArgsHolder;
import com.app.housing.authority.ui.home.business.MoreBusinessActivity;
import com.app.housing.authority.ui.html.Html5Activity;
import com.app.housing.authority.ui.mine.MineFragment;
import com.app.housing.authority.ui.user.attestation.AttestationActivity;
import com.app.housing.authority.ui.user.info.CompanyInfoActivity;
import com.app.housing.authority.ui.user.login.CompanyLoginActivity;
import com.app.housing.authority.ui.user.login.UserLoginActivity;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hyx.app.library.util.RxBus;
import com.hyx.app.library.util.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeFragmentTest extends AppTest {

    /**
     * Prefix of the web page URLs the menus are expected to open.
     */
    private static final String PLAT = "http://203.0.113.10:80/poseidon-server/plat/";

    private RecyclerView list() {
        RecyclerView list = tab(HomeFragment.class).findViewById(R.id.recycler_view);
        // Menus come from the server, so the list stays empty until its answer is handled.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static void row(RecyclerView list, int position) {
        // Measuring unbounded and laying out 8000 px tall creates view holders for far rows, such
        // as position 11, which the click needs.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 8000);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static String page(Activity from) {
        // The page URL travels in the PARCELABLE extra.
        return next(from, Html5Activity.class).getIntent().getStringExtra("PARCELABLE");
    }

    private static void answerDialog(String message, int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        idle();
    }

    private void certStatusFromServer(String path, String form, String status) throws Exception {
        call(path, form);
        // The wait passes only once the app has stored the new status, which this test expects to
        // follow the DismissSignal.
        RxBus.getInstance().post(new ArgsHolder.DismissSignal());
        waitFor(() -> status.equals(AppState.certStatus));
    }

    @Test
    public void refreshReloadsTheMenusAndAServerErrorStopsTheSpinner() throws Exception {
        startMain();
        RecyclerView list = list();
        SwipeRefreshLayout swipe = tab(HomeFragment.class).findViewById(R.id.swipe_refresh);
        // The refresh listener is private, so reflection reads it to run a pull-to-refresh without
        // touch events.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener pull = (SwipeRefreshLayout.OnRefreshListener) listener.get(swipe);
        ((BusinessMenuAdapter) list.getAdapter()).setNewData(null);
        pull.onRefresh();
        assertTrue(swipe.isRefreshing());
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(13, list.getAdapter().getItemCount());

        // With the server down the request fails, yet the spinner must still stop and a
        // network-failure toast must show.
        server.stop();
        pull.onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        assertEquals("网络连接失败", lastToast());
    }

    @Test
    public void bannerShowsThePlaceholderOpensTheIntroductionAndTurnsWhileResumed() {
        startMain();
        ConvenientBanner banner = tab(HomeFragment.class).findViewById(R.id.convenientBanner);
        assertTrue(banner.isTurning());
        // The banner's first child is its pager; the first page shows the placeholder drawable and
        // opens the introduction page when tapped.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        ImageView image = (ImageView) pages.getChildAt(0);
        assertEquals(R.drawable.ic_banner, shadowOf(image.getDrawable()).getCreatedFromResId());
        click(image);
        assertEquals(PLAT + "housingBusiness/introduce.html", page(main));
        // Turning follows the activity lifecycle: it stops on pause and restarts on resume.
        mainController.pause();
        assertFalse(banner.isTurning());
        mainController.resume();
        assertTrue(banner.isTurning());
    }

    @Test
    public void menuRulesFollowOnlineLoginAndCertStatus() throws Exception {
        startMain();
        RecyclerView list = list();
        // Row 0 starts nothing, row 11 is not yet online, row 3 opens without login, and row 1
        // sends a guest to the login screen.
        row(list, 0);
        assertNull(shadowOf(main).getNextStartedActivity());
        row(list, 11);
        assertEquals("该业务还未上线，敬请期待", lastToast());
        row(list, 3);
        assertEquals(PLAT + "housingSecurity/policy.html", page(main));
        row(list, 1);
        next(main, UserLoginActivity.class);

        // After login, row 1 follows the certification status: the expired prompt leads to
        // attestation, submitting it leaves the status under review, and operator approval lets
        // the apply page open.
        login("13900000000", "abc123");
        row(list, 1);
        answerDialog("您的实名认证已过期，是否重新认证？", DialogInterface.BUTTON_POSITIVE);
        next(main, AttestationActivity.class);
        certStatusFromServer("app/attestation", "authToken=" + AppState.authToken + "&realName=张三&idCard=330100199001011234", "realNameNow");
        row(list, 1);
        assertEquals("您的实名认证还在审核中，请等待", lastToast());
        certStatusFromServer("operator/approve", "mobile=13900000000", "realName");
        row(list, 1);
        assertEquals(PLAT + "housingSecurity/publicRentalApply.html", page(main));
    }

    @Test
    public void moreListsEveryMenuOfTheTypeUnderTheSameRules() {
        startMain();
        // Row 4 is the more entry; the more screen lists all 7 menus of the type and applies the
        // same offline, public and login rules.
        row(list(), 4);
        MoreBusinessActivity more = next(main, MoreBusinessActivity.class);
        assertEquals("更多住房保障", text(more.getWindow().getDecorView(), R.id.tvTitle));
        RecyclerView list = more.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        row(list, 6);
        assertEquals("该业务还未上线，敬请期待", lastToast());
        row(list, 5);
        assertEquals(PLAT + "housingSecurity/allocationResult.html", page(more));
        row(list, 4);
        next(more, UserLoginActivity.class);
    }

    @Test
    public void enterpriseBusinessNeedsAnEnterpriseBoundOnTheServer() throws Exception {
        // Server-side setup before the app starts: log in directly, using the result field as the
        // token, then submit certification and approve it.
        call("app/attestation", "authToken=" + call("app/login", "mobile=13800000000&password=abc123").getString("result")
                + "&realName=张三&idCard=330100199001011234");
        call("operator/approve", "mobile=13800000000");
        startMain();
        RecyclerView list = list();
        login("13800000000", "abc123");
        // Row 2 needs only certification, while row 6 asks to bind an enterprise account.
        row(list, 2);
        assertEquals(PLAT + "housingSecurity/rentSubsidyApply.html", page(main));
        row(list, 6);
        answerDialog("该业务需要企业账号绑定，是否绑定？", DialogInterface.BUTTON_POSITIVE);
        next(main, CompanyLoginActivity.class);

        // The local flag alone is not enough: with no binding stored on the server, row 6 still
        // leads to company login.
        AppState.enterpriseLogin = true;
        row(list, 6);
        // The activity starts only after asynchronous work, so the test waits for it instead of
        // checking at once.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        next(main, CompanyLoginActivity.class);
        // Binding on the server directly lets row 7 open its enterprise page.
        call("app/companyLogin", "authToken=" + AppState.authToken + "&account=hxjs001&password=abc123");
        row(list, 7);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(PLAT + "enterprise/presalePermit.html", page(main));
    }

    @Test
    public void mineBindsAnEnterpriseAfterRealNameAndThenShowsIt() throws Exception {
        startMain();
        login("13800000000", "abc123");
        android.view.View mine = tab(MineFragment.class);
        // Binding is refused until certification is approved.
        click(mine.findViewById(R.id.thirdBindLayout));
        assertEquals("请先完成实名认证", lastToast());
        certStatusFromServer("operator/approve", "mobile=13800000000", "realName");
        click(mine.findViewById(R.id.thirdBindLayout));
        CompanyLoginActivity company = next(main, CompanyLoginActivity.class);
        type(company, R.id.etAccount, "hxjs001");
        type(company, R.id.etPassword, "wrong1");
        click(company, R.id.tvLogin);
        // A wrong password keeps the screen open with an error toast; the right one finishes it
        // and stores is_enterprise_login.
        waitFor(() -> "企业账号或密码错误".equals(lastToast()));
        type(company, R.id.etPassword, "abc123");
        click(company, R.id.tvLogin);
        waitFor(company::isFinishing);
        assertTrue((Boolean) SPUtil.get(main, "is_enterprise_login", false));

        // Once bound, the same entry opens the company details, filled from the server's answer.
        click(mine.findViewById(R.id.thirdBindLayout));
        CompanyInfoActivity info = next(main, CompanyInfoActivity.class);
        android.view.View screen = info.getWindow().getDecorView();
        waitFor(() -> "华兴建设开发有限公司".equals(text(screen, R.id.tvEnterpriseName)));
        assertEquals("房地产开发企业", text(screen, R.id.tvEnterpriseType));
        assertEquals("91000000MA00000001", text(screen, R.id.tvEnterpriseNo));
        assertEquals("滨江区江南大道100号", text(screen, R.id.tvEnterpriseAddress));
        assertEquals("李建国", text(screen, R.id.tvLegalPersonName));
    }
}
