/*
 * Feeds messages and a forced logout through ImRoutes and checks how the signed-in app reacts. The
 * first test keeps the message list and one chat open together, so one pair of posts can be
 * checked on the EventBus, in the open chat and in the list. The second signs the same IM account
 * in elsewhere and expects the app to drop its token and return to the login screen.
 */
package com.mirevex.tianmeiliveseller.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.ChatActivity;
import com.mirevex.tianmeiliveseller.activity.LoginActivity;
import com.mirevex.tianmeiliveseller.activity.MainActivity;
import com.mirevex.tianmeiliveseller.utils.IntentConstants;
import com.mirevex.tianmeiliveseller.utils.Persist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ImRoutes;
import stubserver.Seller;

/** What the IM stand-in pushes in — new messages, and the forced offline. */
@RunWith(RobolectricTestRunner.class)
public class NewMessageTest {

    @Test
    public void buyerMessagesReachTheListenersTheListsAndTheOpenChat() {
        String self = ImUi.signIn().imAccount;
        MainActivity main = ImUi.main();
        main.findViewById(R.id.rl_message).performClick();
        ImUi.awaitText(main, "赵等等");
        ChatActivity chat = ImUi.chat(ImUi.COLLECTED, "李阿丽", false, null);
        ImUi.awaitText(chat, "谢谢支持～");
        // Created after both screens have loaded, so only events caused by the two posts below are
        // counted.
        ImUi.Recorder recorder = new ImUi.Recorder();

        ImRoutes.post(ImUi.COLLECTED, self, "面霜还有货吗", null);
        ImRoutes.post(ImUi.BUYER, self, "什么时候发货", null);
        // Both the new_message and the refresh_conversation events must be posted for these
        // messages.
        TestSupport.await(() -> recorder.has("new_message") && recorder.has("refresh_conversation"));
        ImUi.awaitText(chat, "面霜还有货吗");
        // The open chat must mark its incoming message read, while the other buyer's message must
        // reach the list.
        TestSupport.await(() -> ImRoutes.between(ImUi.COLLECTED, self).stream().allMatch(m -> m.read));
        ImUi.awaitText(main, "什么时候发货");
        recorder.stop();
    }

    @Test
    public void signingInElsewhereForcesOfflineToLogin() {
        Seller seller = ImUi.signIn();
        ImUi.main();
        ImRoutes.signInElsewhere(seller.imAccount);

        TestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent must carry COMMON_BOOLEAN false; the default of true makes a missing
        // extra fail the check.
        assertFalse(login.getBooleanExtra(IntentConstants.COMMON_BOOLEAN, true));
        // The stored access token must be cleared.
        assertEquals("", Persist.getAccessToken());
    }
}
