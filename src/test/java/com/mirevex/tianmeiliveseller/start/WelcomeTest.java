/*
 * Launches WelcomeActivity under Robolectric with the test server running and checks three starts.
 * With no stored login it stays until the login button is tapped; with a login stored by
 * TestSupport.login it logs into the IM SDK and moves on to MainActivity by itself; with storage
 * refused it closes. The first two tests grant the storage permissions before launch, so only the
 * third sees the screen ask for them.
 */
package com.mirevex.tianmeiliveseller.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.LoginActivity;
import com.mirevex.tianmeiliveseller.activity.MainActivity;
import com.mirevex.tianmeiliveseller.activity.WelcomeActivity;
import com.mirevex.tianmeiliveseller.utils.IntentConstants;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** The launch screen, with and without a stored token, and its storage permission. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    /**
     * The two permissions the screen checks; the third test leaves them ungranted so the screen
     * has to request them.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void setUp() {
        TestSupport.server();
    }

    private static WelcomeActivity launch() {
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    @Test
    public void withoutTokenTheLoginButtonOpensLogin() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        WelcomeActivity welcome = launch();
        assertTrue(TestSupport.texts(welcome).contains("登录"));
        // Without a stored token nothing starts on its own; the screen waits for the login button.
        assertNull(Shadows.shadowOf(welcome).getNextStartedActivity());

        welcome.findViewById(R.id.tv_login).performClick();
        Intent next = Shadows.shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The screen finishes itself as it hands over to LoginActivity, so back does not return to
        // it.
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void withTokenItLogsIntoImAndOpensMain() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        TestSupport.login(TestSupport.PHONE);
        WelcomeActivity welcome = launch();
        ShadowActivity shadow = Shadows.shadowOf(welcome);
        // The move to MainActivity comes after setup has returned, so the test waits until the
        // screen finishes before reading the started intent.
        TestSupport.await(welcome::isFinishing);
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals("seller_13800000001", IntentConstants.NOWASSISTANCE);
        assertEquals("seller_13800000001", V2TIMManager.getInstance().getLoginUser());
        assertEquals(TestSupport.PHONE, IntentConstants.PHONE);
    }

    @Test
    public void refusingStorageClosesTheScreen() {
        WelcomeActivity welcome = launch();
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(welcome).getLastRequestedPermission();
        // Both STORAGE permissions are asked for in one request.
        assertEquals(2, asked.requestedPermissions.length);
        // Feeds the refusal back through the activity's own callback with the request's code, both
        // permissions denied, as the system would.
        welcome.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(welcome.isFinishing());
    }
}
