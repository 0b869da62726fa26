/*
 * Starts MainActivity under Robolectric and checks the four bottom-tab labels, the home list built
 * from the server's menu data, and the rule that back must be pressed twice to leave.
 */
package com.app.housing.authority.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.app.housing.authority.AppTest;
import com.app.housing.authority.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTest {

    @Test
    public void startShowsFourTabsAndTheServersHomeSections() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("首页", ((RadioButton) activity.findViewById(R.id.rbHome)).getText().toString());
        assertEquals("查询", ((RadioButton) activity.findViewById(R.id.rbSearch)).getText().toString());
        assertEquals("消息", ((RadioButton) activity.findViewById(R.id.rbMessage)).getText().toString());
        assertEquals("我的", ((RadioButton) activity.findViewById(R.id.rbMine)).getText().toString());

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The list fills only after the menu request returns, so the count is polled until it is
        // above zero instead of being read at once.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // menus.tsv: three types with 4, 3 and 3 home rows, each type under its header
        assertEquals(13, list.getAdapter().getItemCount());
        // A RecyclerView has no child rows until it is measured and laid out; with no scrolling,
        // child indices match adapter positions starting at 0.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        assertEquals("住房保障", ((TextView) list.getChildAt(0).findViewById(R.id.tvHeader)).getText().toString());
        assertEquals("公租房申请", ((TextView) list.getChildAt(1).findViewById(R.id.tvMenuName)).getText().toString());
        // Index 5 is the second header: the first header is at 0 and the first type's four rows
        // fill 1 to 4.
        assertEquals("企业业务", ((TextView) list.getChildAt(5).findViewById(R.id.tvHeader)).getText().toString());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first press only shows the toast and keeps the activity open; the second, made right
        // after it, finishes the activity.
        activity.onBackPressed();
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
