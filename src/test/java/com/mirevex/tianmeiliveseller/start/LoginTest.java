/*
 * Tests the login screen. submit clears the first-install flag, builds LoginActivity with the
 * Intent WelcomeActivity uses, fills the phone and password and taps the login button. Validation
 * toasts are read at once, while the server's answer is awaited. A successful login must store the
 * token and phone, start MainActivity and sign the seller in to the Tencent IM SDK. The
 * first-install test builds LoginActivity without that flag cleared, so the agreement dialog shows
 * and its links can be followed.
 */
package com.mirevex.tianmeiliveseller.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.HFiveActivity;
import com.mirevex.tianmeiliveseller.activity.LoginActivity;
import com.mirevex.tianmeiliveseller.activity.MainActivity;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Phone and password login against the stand-in server, and the first-install agreement. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        // Each test prepares the server before any request is made.
        TestSupport.server();
    }

    /** Opens the screen the way WelcomeActivity does, types the fields and taps 登录. */
    private static LoginActivity submit(String phone, String password) {
        // Clearing the first-install flag keeps the agreement dialog from opening over the screen.
        Persist.setIsFirstInstall(false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.ObtainIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_passWord)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        return login;
    }

    @Test
    public void emptyFieldsShowTheirToasts() {
        // Validation runs before any request is sent, so the toast is there without waiting.
        submit("", "123456");
        assertEquals("请输入您的手机号", ShadowToast.getTextOfLatestToast());
        submit(TestSupport.PHONE, "");
        assertEquals("请输入您的密码", ShadowToast.getTextOfLatestToast());
        // Neither attempt reaches the server, so no token is stored.
        assertEquals("", Persist.getAccessToken());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = submit(TestSupport.PHONE, "000000");
        // This toast text comes from the server's answer, so the test waits for it.
        TestSupport.awaitToast("密码错误");
        assertEquals("", Persist.getAccessToken());
        // A failed login stays on this screen and starts nothing.
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void rightPasswordStoresTheTokenAndOpensMain() {
        LoginActivity login = submit(TestSupport.PHONE, TestSupport.PASSWORD);
        // The activity finishes only after the asynchronous login completes, so the checks below
        // wait for that.
        TestSupport.await(login::isFinishing);
        assertEquals("seed-token-1", Persist.getAccessToken());
        assertEquals(TestSupport.PHONE, Persist.getUserPhone());
        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The IM login user is the phone number prefixed with seller_.
        assertEquals("seller_13800000001", V2TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void firstInstallShowsTheAgreementAndItsLinks() {
        // The first-install flag is left as it is, so the agreement dialog shows on start.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        agreement.findViewById(R.id.tv_user_agreement).performClick();
        Intent terms = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(HFiveActivity.class.getName(), terms.getComponent().getClassName());
        // The Intent that the link started is built into an HFiveActivity to check the page it
        // shows.
        HFiveActivity page = Robolectric.buildActivity(HFiveActivity.class, terms).setup().get();
        assertTrue(TestSupport.texts(page).contains("用户协议"));

        agreement.findViewById(R.id.tv_agree).performClick();
        assertFalse(agreement.isShowing());
        // Agreeing dismisses the dialog and clears the first-install flag, so the dialog does not
        // show again.
        assertFalse(Persist.getIsFirstInstall());

        login.findViewById(R.id.tv_policy).performClick();
        Intent policy = Shadows.shadowOf(login).getNextStartedActivity();
        // The policy link passes its address in the webUrl extra.
        assertEquals("https://terms.example/PrivacyPolicy.html", policy.getStringExtra("webUrl"));
    }
}
