/*
 * Changes the signed-in seller's password with a code sent to the phone the screen shows. setUp
 * reaches the change screen through the settings entry, so the screen receives the intent the app
 * itself builds. The tests then check the stored seller, the toasts, and that sign-in follows the
 * new password.
 */
package com.mirevex.tianmeiliveseller.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.ChangePasswordActivity;
import com.mirevex.tianmeiliveseller.activity.SetActivity;
import com.mirevex.tianmeiliveseller.http.HttpManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import stubserver.AccountRoutes;
import stubserver.Seller;

/** The password is changed with an SMS code sent to the stored phone. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    private Seller seller;
    private ChangePasswordActivity screen;
    private View root;

    @Before
    public void setUp() {
        TestSupport.server();
        seller = TestSupport.login(TestSupport.PHONE);
        SetActivity set = Robolectric.buildActivity(SetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetActivity.class)).setup().get();
        set.findViewById(R.id.rl_change_password).performClick();
        // The change screen is built from the intent that the settings row click started.
        screen = Robolectric.buildActivity(ChangePasswordActivity.class, shadowOf(set).getNextStartedActivity()).setup().get();
        root = screen.findViewById(android.R.id.content);
    }

    @Test
    public void codeThenNewPasswordChangesTheSignInPassword() {
        // The phone comes from the stored account and is shown, not typed.
        assertEquals(TestSupport.PHONE, TestSupport.text(root, R.id.tv_phone));
        screen.findViewById(R.id.tv_get_code).performClick();
        TestSupport.awaitToast("验证码已发送");

        // codeFor reads the code the server side issued, so it can only be read after the sent
        // toast has appeared.
        TestSupport.type(root, R.id.et_code, AccountRoutes.codeFor(TestSupport.PHONE));
        TestSupport.type(root, R.id.et_password, "newpass88");
        screen.findViewById(R.id.btn_submit).performClick();
        TestSupport.await(screen::isFinishing);
        assertEquals("newpass88", seller.password);
        // The next sign-in takes the new password and refuses the old one.
        Map<String, Object> signIn = new HashMap<>();
        signIn.put("loginName", TestSupport.PHONE);
        signIn.put("passWord", "newpass88");
        // Sign-in is called through HttpManager directly, blocking for its first response: 200
        // accepts the new password and 400 refuses the old one.
        assertEquals(200, HttpManager.getInstance().login(signIn).blockingFirst().getCode());
        signIn.put("passWord", TestSupport.PASSWORD);
        assertEquals(400, HttpManager.getInstance().login(signIn).blockingFirst().getCode());
    }

    @Test
    public void emptyFieldsAndAWrongCodeAreRefused() {
        // An empty submit is checked for the code before the password; any non-empty code passes
        // that check, even before one was sent.
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        TestSupport.type(root, R.id.et_code, "000000");
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.tv_get_code).performClick();
        TestSupport.awaitToast("验证码已发送");
        // Picks whichever of two codes differs from the issued one, so the wrong code is never
        // right by chance.
        String wrong = AccountRoutes.codeFor(TestSupport.PHONE).equals("000000") ? "111111" : "000000";
        TestSupport.type(root, R.id.et_code, wrong);
        TestSupport.type(root, R.id.et_password, "newpass88");
        screen.findViewById(R.id.btn_submit).performClick();
        TestSupport.awaitToast("验证码错误");
        assertFalse(screen.isFinishing());
        assertEquals(TestSupport.PASSWORD, seller.password);
        // A wrong code leaves the issued code in place, so the seller can still use it.
        assertNotNull(AccountRoutes.codeFor(TestSupport.PHONE));
    }
}
