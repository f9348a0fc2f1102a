package com.mirevex.tianmeiliveseller.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.mirevex.tianmeiliveseller.R;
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

import stubserver.Seller;

/** Issue 2, jobs 1–2: the start logs into the IM stand-in with the config from api/admin/imaccconfig. */
@RunWith(RobolectricTestRunner.class)
public class ImLoginTest {

    @Test
    public void welcomeWithTokenLogsIntoImAndOpensMain() {
        Seller seller = ImUi.signIn();
        assertEquals(seller.imAccount, ImUi.self());
        assertEquals(seller.imAccount, IntentConstants.NOWASSISTANCE);
    }

    @Test
    public void loginScreenLogsIntoImAndOpensMain() {
        TestSupport.server();
        Persist.setIsFirstInstall(false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(TestSupport.PHONE);
        ((EditText) login.findViewById(R.id.et_passWord)).setText(TestSupport.PASSWORD);
        login.findViewById(R.id.tv_login).performClick();

        TestSupport.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("seller_13800000001", ImUi.self());
        assertEquals(TestSupport.PHONE, IntentConstants.PHONE);
    }
}
