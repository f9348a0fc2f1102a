/*
 * Checks what happens when a session expires. After a normal login, both tokens are overwritten
 * with a value the server rejects, and MainActivity is started so that its requests are answered
 * with 401. The test polls until the access token is empty. It then checks that the refresh token
 * is cleared, that the alias key is gone from the JPush preferences, and that LoginActivity was
 * started with COMMON_BOOLEAN set to false.
 */
package com.mirevex.tianmeiliveseller.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.LoginActivity;
import com.mirevex.tianmeiliveseller.activity.MainActivity;
import com.mirevex.tianmeiliveseller.utils.IntentConstants;
import com.mirevex.tianmeiliveseller.utils.Persist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import cn.jpush.android.api.JPushInterface;

/** A 401 answer opens LoginActivity, clears the tokens and removes the push alias. */
@RunWith(RobolectricTestRunner.class)
public class ExpiredSessionTest {

    @Test
    public void a401OpensLoginAndClearsTheSession() {
        TestSupport.server();
        // Logging in first creates the stored session that the 401 must clear.
        TestSupport.login(TestSupport.PHONE);
        // The server no longer knows this token, so the store tab's requests are answered with 401.
        Persist.setAccessToken("expired-token");
        // Both tokens are replaced, so neither matches what the server holds.
        Persist.setRefreshToken("expired-token");
        Robolectric.buildActivity(MainActivity.class,
                MainActivity.ObtainIntent(RuntimeEnvironment.getApplication())).setup();
        SharedPreferences push = RuntimeEnvironment.getApplication()
                .getSharedPreferences(JPushInterface.PREFS, Context.MODE_PRIVATE);

        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // The tokens are cleared asynchronously after the 401 arrives, so the check polls.
        TestSupport.await(() -> Persist.getAccessToken().isEmpty());
        assertEquals("", Persist.getRefreshToken());
        assertFalse(push.contains(JPushInterface.KEY_ALIAS));
        Intent next = app.getNextStartedActivity();
        // Other activities may be started before LoginActivity, so the queue is drained until it
        // turns up; if it never does, next ends up null and the assertion below fails.
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = app.getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // With a default of true, this fails both when the extra is missing and when it is true.
        assertFalse(next.getBooleanExtra(IntentConstants.COMMON_BOOLEAN, true));
    }
}
