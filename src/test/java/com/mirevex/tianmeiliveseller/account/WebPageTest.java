/*
 * Opens the web page screen from the settings privacy entry. It checks the loaded page, the title
 * shown, the mixed content setting and back handling. Back first steps through the page's own
 * history, and the screen finishes only when there is no earlier page.
 */
package com.mirevex.tianmeiliveseller.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.HFiveActivity;
import com.mirevex.tianmeiliveseller.activity.SetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The web page screen shows the page it is given and walks back through its history. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    @Test
    public void showsPageWithTitleAndBackWalksHistoryFirst() {
        // No sign-in is done; reaching the privacy entry and the page needs only the server.
        TestSupport.server();
        SetActivity set = Robolectric.buildActivity(SetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetActivity.class)).setup().get();
        set.findViewById(R.id.ll_policy).performClick();
        Intent intent = shadowOf(set).getNextStartedActivity();

        HFiveActivity page = Robolectric.buildActivity(HFiveActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webview);
        ShadowWebView shadowWeb = shadowOf(web);
        assertEquals("https://agreement.example/PrivacyPolicy.html", shadowWeb.getLastLoadedUrl());
        // The title extra carried by the intent is shown among the screen's texts.
        assertTrue(TestSupport.texts(page).contains("隐私政策"));
        // The secure page loads no plain-http scripts or frames.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());

        // A link followed inside the page, then back: the page goes back and the screen stays.
        shadowWeb.pushEntryToHistory("https://agreement.example/PrivacyPolicy.html");
        shadowWeb.pushEntryToHistory("https://agreement.example/cookies.html");
        page.onBackPressed();
        assertFalse(page.isFinishing());
        assertEquals(1, shadowWeb.getGoBackInvocations());
        // The second back finds no earlier page and finishes the screen.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
