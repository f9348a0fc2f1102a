/*
 * Checks the settings screen for a signed-in seller: the version label, the screens its entries
 * start, and logout. Entries are checked through the intents they start, without opening those
 * screens. Logout goes through a confirm popup and must then clear the stored token and the push
 * alias, and start the login screen.
 */
package com.mirevex.tianmeiliveseller.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.PopupWindow;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.ChangePasswordActivity;
import com.mirevex.tianmeiliveseller.activity.HFiveActivity;
import com.mirevex.tianmeiliveseller.activity.LoginActivity;
import com.mirevex.tianmeiliveseller.activity.SetActivity;
import com.mirevex.tianmeiliveseller.utils.IntentConstants;
import com.mirevex.tianmeiliveseller.utils.Persist;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

/** The settings screen's entries and logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private SetActivity set;

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.login(TestSupport.PHONE);
        set = Robolectric.buildActivity(SetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetActivity.class)).setup().get();
    }

    @Test
    public void opensPasswordTermsAndPrivacyAndShowsVersion() {
        // The version is shown behind a fixed prefix.
        assertEquals("版本1.0.0", TestSupport.text(set.findViewById(android.R.id.content), R.id.tv_version));
        set.findViewById(R.id.rl_change_password).performClick();
        assertEquals(ChangePasswordActivity.class.getName(),
                shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        set.findViewById(R.id.ll_agreement).performClick();
        Intent terms = shadowOf(set).getNextStartedActivity();
        // Terms and privacy open the same web page screen and are told apart by their title extra.
        assertEquals(HFiveActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("用户协议", terms.getStringExtra("title"));
        set.findViewById(R.id.ll_policy).performClick();
        assertEquals("隐私政策", shadowOf(set).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void logoutAfterConfirmClearsSessionAndOpensLogin() {
        Context app = RuntimeEnvironment.getApplication();
        // An alias is set first, so logout has one to clear.
        JPushInterface.setAlias(app, 1, "seller_13800000001");
        set.findViewById(R.id.tv_logout).performClick();
        // The confirm prompt is a PopupWindow, not a dialog, so it is found through the
        // application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();

        // The login screen starts only after the confirm has been handled, so the test waits for
        // the next started activity.
        TestSupport.await(() -> shadowOf(set).peekNextStartedActivity() != null);
        Intent login = shadowOf(set).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The extra defaults to true here, so a missing extra would fail as well as a true one.
        assertFalse(login.getBooleanExtra(IntentConstants.COMMON_BOOLEAN, true));
        // Either a null or an empty token counts as cleared.
        assertTrue(Persist.getAccessToken() == null || Persist.getAccessToken().isEmpty());
        // The alias must disappear from the push preferences; the check polls because the clearing
        // follows the confirm.
        TestSupport.await(() -> app.getSharedPreferences(JPushInterface.PREFS, Context.MODE_PRIVATE)
                .getString(JPushInterface.KEY_ALIAS, null) == null);
    }
}
