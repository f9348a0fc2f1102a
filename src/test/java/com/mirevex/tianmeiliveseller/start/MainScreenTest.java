/*
 * Drives a logged-in MainActivity under Robolectric. setUp starts the test server, logs
 * TestSupport.PHONE in and only then builds the activity from its ObtainIntent, so each test
 * begins on a fully set-up main screen. Tabs are found by their fragment tags and bottom-bar
 * labels by their text colour, while the other tests call the activity directly or read the
 * preferences that JPushInterface.setAlias writes.
 */
package com.mirevex.tianmeiliveseller.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.jpush.android.api.JPushInterface;

/** The main screen's three tabs, the unread badge, back twice to leave and the push alias. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.login(TestSupport.PHONE);
        main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.ObtainIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /**
     * findFragmentByTag gives null for a tag that is not there, so a renamed tab tag makes the
     * caller throw a NullPointerException instead of failing an assertion.
     */
    private Fragment tab(String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private int color(int id) {
        return ((TextView) main.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void aTabTapShowsItsFragmentAndColours() {
        int selected = main.getResources().getColor(R.color.color_f54f82);
        int plain = main.getResources().getColor(R.color.color_88);
        main.findViewById(R.id.rl_message).performClick();
        // The fragment switch may be applied after the click returns, so the test waits for the
        // store tab to be hidden before it checks the other two.
        TestSupport.await(() -> tab("店铺").isHidden());
        assertFalse(tab("消息").isHidden());
        assertTrue(tab("我的").isHidden());
        assertEquals(selected, color(R.id.tv_message));
        assertEquals(plain, color(R.id.tv_store));

        main.findViewById(R.id.ll_mine).performClick();
        TestSupport.await(() -> tab("消息").isHidden());
        assertFalse(tab("我的").isHidden());
        assertEquals(selected, color(R.id.tv_mine));
        assertEquals(plain, color(R.id.tv_message));
    }

    @Test
    public void recreatingKeepsOneFragmentPerTab() {
        // This test builds a second activity because recreate needs a controller; the main built
        // in setUp is not used here.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                MainActivity.ObtainIntent(RuntimeEnvironment.getApplication())).setup();
        c.recreate();
        // Only fragments with the three tab tags are counted, so other fragments don't matter;
        // tabs added again on top of the restored ones would give 6 instead of 3.
        assertEquals(3, c.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> Arrays.asList("店铺", "消息", "我的").contains(f.getTag())).count());
    }

    @Test
    public void theUnreadBadgeFollowsCommunicate() {
        TextView badge = main.findViewById(R.id.tv_unread);
        main.communicate(3);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
        // Zero hides the badge entirely (GONE, not INVISIBLE) rather than showing 0.
        main.communicate(0);
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // No clock time passes between the two presses, so the second one falls inside the
        // two-second window and finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void thePhoneIsRegisteredAsPushAlias() {
        // The null default makes an alias that was never written fail the check.
        String alias = RuntimeEnvironment.getApplication()
                .getSharedPreferences(JPushInterface.PREFS, Context.MODE_PRIVATE)
                .getString(JPushInterface.KEY_ALIAS, null);
        assertEquals(TestSupport.PHONE, alias);
    }
}
