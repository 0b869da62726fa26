/*
 * Base for Robolectric tests that drive the real app against a stub HTTP server. Each test gets a
 * new server, and AppState and RxBus are reset afterwards. Helpers run the main looper after every
 * action, because clicks and server answers are delivered there, and waitFor repeats that until an
 * asynchronous condition holds. startMain must run before the helpers that read main, such as
 * fragment, tab and login, while call talks to the server directly and bypasses the app.
 */
package com.app.housing.authority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.housing.authority.ui.main.MainActivity;
import com.app.housing.authority.ui.mine.MineFragment;
import com.app.housing.authority.ui.user.login.UserLoginActivity;

import com.hyx.app.library.util.RxBus;
import com.hyx.app.library.util.SPUtil;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import poseidon.StubServer;

/** Starts the stub server for each test and points the app's server_url setting at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;
    protected MainActivity main;
    protected ActivityController<MainActivity> mainController;

    @Before
    public void startServer() {
        // Built anew for each test from the stubs/server/data files and started with port 0;
        // baseUrl then gives the address that both the app setting and call use.
        server = new StubServer(new File("stubs/server/data"));
        server.start(0);
        SPUtil.put(MyApp.getInstance(), "server_url", server.baseUrl());
    }

    @After
    public void stopServer() {
        // Pending main-thread work runs first, while the server is still up; then the shared
        // static state is reset so the next test starts logged out and with RxBus cleared.
        idle();
        server.stop();
        RxBus.getInstance().clear();
        AppState.loggedIn = false;
        AppState.authToken = "";
        AppState.enterpriseLogin = false;
        AppState.certStatus = "";
    }

    /** Runs the main looper until the condition holds (server answers arrive on the main thread). */
    protected static void waitFor(BooleanSupplier condition) {
        // Five-second limit; each pass runs queued main-thread work, checks the condition, then
        // sleeps 10 ms so background network threads can deliver.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Butterknife takes one click per main-looper turn, so each click is followed by one. */
    protected static void click(View view) {
        // Fails if no click listener was attached to the view.
        assertTrue(view.performClick());
        idle();
    }

    /** The next activity of that type that the given one started (permission requests skipped), built and shown. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent;
        do {
            // Started intents without a component, such as permission requests, are skipped;
            // running out of intents fails the test.
            intent = shadowOf(from).getNextStartedActivity();
            assertTrue("no " + type.getSimpleName() + " started", intent != null);
        } while (intent.getComponent() == null);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() drives the activity through create, start and resume with the captured intent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected MainActivity startMain() {
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        idle();
        // the start's permission request
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        return main;
    }

    protected <T extends Fragment> T fragment(Class<T> type) {
        // Returns the first attached fragment of that type and fails with an AssertionError naming
        // the class when none is there.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type);
    }

    /** The content view of one of MainActivity's tab fragments. */
    protected View tab(Class<? extends Fragment> type) {
        return fragment(type).getView();
    }

    /** Logs in through Mine -> login screen and waits until the Mine tab shows the user. */
    protected void login(String mobile, String password) {
        // Needs startMain first; the final wait covers the round trip to the server.
        View mine = tab(MineFragment.class);
        click(mine.findViewById(R.id.tvLogin));
        UserLoginActivity login = next(main, UserLoginActivity.class);
        type(login, R.id.etUserName, mobile);
        type(login, R.id.etPassWord, password);
        click(login, R.id.tvLogin);
        waitFor(() -> mine.findViewById(R.id.userInfoLayout).getVisibility() == View.VISIBLE);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A call to the stub server, as an operator or a test's own setup makes it. */
    protected JSONObject call(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        // Turning output on makes HttpURLConnection send a POST with the form as its body.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            // A non-success HTTP status makes getInputStream throw and fail the test; the body
            // must be a JSON object.
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
