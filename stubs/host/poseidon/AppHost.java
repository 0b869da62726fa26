// Starts the app in its host here: Robolectric stands in for the device, launching MainActivity with the
// stub server (poseidon.StubServer) running and the app's server_url setting pointed at it, then prints
// what the first screen shows. Run by the README's start command; not part of the test suite.
package poseidon;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.housing.authority.MyApp;
import com.app.housing.authority.ui.main.MainActivity;
import com.hyx.app.library.util.SPUtil;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer(new File("stubs/server/data"));
        server.start(0);
        SPUtil.put(MyApp.getInstance(), "server_url", server.baseUrl());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("=== First screen (server " + server.baseUrl() + ") ===");
        print(activity.getWindow().getDecorView());
        server.stop();
    }

    private static void print(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
