/*
 * Checks the message centre inside MainActivity: three pages of conversation lists (0 today, 1
 * all, 2 collected), their counts, and what tapping a row starts. setUp signs in, builds
 * MainActivity and taps rl_message to show the message tab. page finds a list by its "fragment"
 * argument. The lists load from ImRoutes asynchronously, so tests wait until the page they need
 * exists and shows a known name.
 */
package com.mirevex.tianmeiliveseller.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.ChatActivity;
import com.mirevex.tianmeiliveseller.activity.MainActivity;
import com.mirevex.tianmeiliveseller.fragment.MessageFragment;
import com.mirevex.tianmeiliveseller.utils.IntentConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.ImRoutes;

/** The message centre's three lists and what their rows open. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {
    /**
     * Rebuilt in setUp; leavingWhileTheListLoadsCrashesNothing replaces it with its own controlled
     * instance.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        ImUi.signIn();
        main = ImUi.main();
        main.findViewById(R.id.rl_message).performClick();
    }

    private View page(int type) {
        // The MessageFragment is looked up among MainActivity's fragments, and its child fragments
        // hold one list page each.
        MessageFragment message = (MessageFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageFragment).findFirst().get();
        for (Fragment f : message.getChildFragmentManager().getFragments()) {
            // Returns null while the wanted page has not been created, which is why callers check
            // page(n) != null before searching it.
            if (f.getArguments().getInt("fragment") == type) {
                return f.getView();
            }
        }
        return null;
    }

    @Test
    public void listsTodayAllAndCollectedWithUnreadCounts() {
        // Waits for the all page to show the store account before checking both the today page and
        // the all page.
        TestSupport.await(() -> page(1) != null && ImUi.find(page(1), "合作店铺小助手") != null);
        // today: the waiting buyer (2 unread) above today's replied chat; older chats only under "all"
        assertNotNull(ImUi.find(page(0), "待回复(1)"));
        assertNotNull(ImUi.find(page(0), "赵等等"));
        assertNotNull(ImUi.find(page(0), "麻烦尽快回复"));
        assertNotNull(ImUi.find(page(0), "王小二"));
        assertNull(ImUi.find(page(0), "李阿丽"));
        // The all page counts four conversations, and 李阿丽 sits far enough down that its row is not
        // bound at first.
        assertNotNull(ImUi.find(page(1), "全部(4)"));
        ((RecyclerView) page(1).findViewById(R.id.rv_hasReception)).scrollToPosition(4);
        // find only sees rows the RecyclerView has bound, so the scroll to position 4 above must
        // bind 李阿丽's row first.
        TestSupport.await(() -> ImUi.find(page(1), "李阿丽") != null);
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // The tab title and the tv_unread badge must both show one.
        assertEquals("今日接待(1)", tabs.getTabAt(0).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_unread)).getText().toString());

        ((ViewPager) main.findViewById(R.id.vpMsg)).setCurrentItem(2);
        // Page 2 exists only after the pager has turned to it.
        TestSupport.await(() -> page(2) != null && ImUi.find(page(2), "李阿丽") != null);
        assertNull(ImUi.find(page(2), "王小二"));
        View row = (View) ImUi.find(page(2), "李阿丽").getParent();
        // Rows on the collected page show the iv_isCollect marker.
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_isCollect).getVisibility());
    }

    @Test
    public void takingOverAWaitingBuyerOpensTheChatAndMovesItToReplied() {
        TestSupport.await(() -> page(0) != null && ImUi.find(page(0), "赵等等") != null);
        // Tapping the waiting buyer's row takes the buyer over: the started chat intent carries
        // the buyer's id and name.
        ImUi.tapRow(page(0), "赵等等");
        TestSupport.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(ImUi.WAITING, chat.getStringExtra("userId"));
        assertEquals("赵等等", chat.getStringExtra("name"));
        // After the takeover, ImRoutes must no longer list the buyer as waiting for
        // seller_13800000001.
        assertFalse(ImRoutes.waiting("seller_13800000001", ImUi.WAITING));

        // Opening the chat marks the buyer's messages read, which the reloaded counts below depend
        // on.
        ImUi.chat(ImUi.WAITING, "赵等等", false, null);
        TestSupport.await(() -> ImRoutes.between(ImUi.WAITING, ImUi.self()).stream().allMatch(m -> m.read));
        // Switching to the store tab and back reloads the lists. Afterwards the waiting count must
        // read 0 and the all count 2.
        main.findViewById(R.id.ll_store).performClick();
        main.findViewById(R.id.rl_message).performClick();
        TestSupport.await(() -> ImUi.find(page(0), "待回复(0)") != null);
        assertNotNull(ImUi.find(page(0), "全部(2)"));
    }

    @Test
    public void leavingWhileTheListLoadsCrashesNothing() {
        // Builds its own MainActivity through a controller so it can be destroyed while a list
        // request is still pending.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        main = screen.get();
        main.findViewById(R.id.rl_message).performClick();
        TestSupport.await(() -> page(1) != null && ImUi.find(page(1), "合作店铺小助手") != null);
        // Turning to "all" asks for the list again; the seller leaves before it comes.
        ((ViewPager) main.findViewById(R.id.vpMsg)).setCurrentItem(1);
        screen.pause().stop().destroy();
        // Waits five seconds of wall time after destroy so the pending request can come back; the
        // test passes if nothing throws meanwhile.
        long end = System.currentTimeMillis() + 5000;
        TestSupport.await(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void collectedRowOpensTheChatAsARecord() {
        ((ViewPager) main.findViewById(R.id.vpMsg)).setCurrentItem(2);
        TestSupport.await(() -> page(2) != null && ImUi.find(page(2), "李阿丽") != null);
        ImUi.tapRow(page(2), "李阿丽");
        // A collected row opens the chat in record mode, with the COMMON_BOOLEAN extra that
        // ImUi.chat sets from its record flag.
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ImUi.COLLECTED, chat.getStringExtra("userId"));
        assertEquals("李阿丽", chat.getStringExtra("name"));
        assertTrue(chat.getBooleanExtra(IntentConstants.COMMON_BOOLEAN, false));
    }
}
