/*
 * Checks that the mine tab of a logged-in MainActivity shows the store name and number from the
 * user-centre answer that Persist keeps, and that its settings and store rows start SetActivity
 * and ModifyUserInfoActivity. The test first waits for that answer to be saved, then switches tabs
 * so that the mine tab is shown again and reads it.
 */
package com.mirevex.tianmeiliveseller.start;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.MainActivity;
import com.mirevex.tianmeiliveseller.activity.ModifyUserInfoActivity;
import com.mirevex.tianmeiliveseller.activity.SetActivity;
import com.mirevex.tianmeiliveseller.utils.Persist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The mine tab shows the store name and number kept from the user centre; its rows open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void showsTheStoredStoreAndOpensItsRows() {
        TestSupport.server();
        TestSupport.login(TestSupport.PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.ObtainIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The store tab keeps the user centre's answer; the mine tab reads it when it is shown again
        // (all three tabs start unhidden, so the first switch hides it and the next one shows it).
        TestSupport.await(() -> Persist.getUserBaseInfo().contains("甜美小店"));
        main.findViewById(R.id.rl_message).performClick();
        main.findViewById(R.id.ll_mine).performClick();
        TextView name = main.findViewById(R.id.tv_store_name);
        // Filling the name may lag the tab switch, so the test waits for it; the number is read
        // only after the name has been filled.
        TestSupport.await(() -> name.getText().toString().equals("甜美小店"));
        assertEquals("101", ((TextView) main.findViewById(R.id.tv_store_number)).getText().toString());

        main.findViewById(R.id.rl_set).performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // intent started by the store row.
        assertEquals(SetActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.rl_store).performClick();
        assertEquals(ModifyUserInfoActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
