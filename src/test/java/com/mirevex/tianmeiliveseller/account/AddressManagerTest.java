/*
 * Checks the address manager list against the two addresses a signed-in seller starts with. It
 * covers how rows read, moving the single default, deleting after a confirm dialog, and handing
 * the tapped address back when the screen is opened for a result. open is shared with
 * AddNewAddressTest so both start from a loaded list.
 */
package com.mirevex.tianmeiliveseller.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.address.AddressManagerActivity;
import com.mirevex.tianmeiliveseller.bean.AddressItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.AccountRoutes;
import stubserver.Seller;

/** The address list, its default, deleting, and handing an address back to the refund screen. */
@RunWith(RobolectricTestRunner.class)
public class AddressManagerTest {
    private Seller seller;

    @Before
    public void setUp() {
        TestSupport.server();
        seller = TestSupport.login(TestSupport.PHONE);
    }

    /**
     * choose is passed to obtainIntent and selects picking mode. The wait for two rows means no
     * test acts on a list that is still loading.
     */
    static AddressManagerActivity open(boolean choose) {
        AddressManagerActivity a = Robolectric.buildActivity(AddressManagerActivity.class,
                AddressManagerActivity.obtainIntent(RuntimeEnvironment.getApplication(), choose)).setup().get();
        RecyclerView list = a.findViewById(R.id.rvAddress);
        TestSupport.await(() -> TestSupport.itemCount(list) == 2);
        return a;
    }

    /**
     * Each row's CheckedTextView marker shows whether that address is the default.
     */
    private static boolean checked(RecyclerView list, int row) {
        return ((CheckedTextView) TestSupport.row(list, row).findViewById(R.id.ctvChoseDefault)).isChecked();
    }

    @Test
    public void listsSetsOneDefaultAndDeletes() {
        AddressManagerActivity a = open(false);
        RecyclerView list = a.findViewById(R.id.rvAddress);
        assertEquals("李小美", TestSupport.text(TestSupport.row(list, 0), R.id.tvName));
        // The province is followed by two spaces, then city, district, street and detail run
        // together.
        assertEquals("广东省  深圳市南山区粤海街道科技园南区8栋101", TestSupport.text(TestSupport.row(list, 0), R.id.tvAddress));
        // Province and city of the same name show once.
        assertEquals("北京市朝阳区三里屯街道工体北路3号", TestSupport.text(TestSupport.row(list, 1), R.id.tvAddress));
        assertTrue(checked(list, 0));

        // Tapping another row's marker moves the default. After row 1 turns checked, row 0 must be
        // unchecked, both on screen and in the stored flags.
        TestSupport.row(list, 1).findViewById(R.id.ctvChoseDefault).performClick();
        TestSupport.await(() -> checked(list, 1));
        assertFalse(checked(list, 0));
        List<AccountRoutes.Address> held = AccountRoutes.addresses(seller.id);
        assertEquals(0, held.get(0).isDefault);
        assertEquals(1, held.get(1).isDefault);
        TestSupport.row(list, 1).findViewById(R.id.ctvChoseDefault).performClick();
        // Tapping the marker of the address that is already default only shows this toast.
        assertEquals("已经是默认地址了", ShadowToast.getTextOfLatestToast());

        // Delete first asks for confirmation; only the dialog's confirm button removes the
        // address, after which the list reloads to the remaining one.
        TestSupport.row(list, 0).findViewById(R.id.tvDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_text_dialog_confirm_button).performClick();
        TestSupport.await(() -> TestSupport.itemCount(list) == 1);
        assertEquals("仓库退货组", TestSupport.text(TestSupport.row(list, 0), R.id.tvName));
        assertEquals(1, AccountRoutes.addresses(seller.id).size());
        assertEquals("a102", AccountRoutes.addresses(seller.id).get(0).addressId);
    }

    @Test
    public void openedForAResultHandsTheTappedAddressBack() {
        AddressManagerActivity a = open(true);
        // In choosing mode a row tap finishes the screen with RESULT_OK. The tapped AddressItem
        // comes back under "receive_address", its address field holding only the detail line.
        TestSupport.row(a.findViewById(R.id.rvAddress), 1).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        AddressItem item = shadowOf(a).getResultIntent().getParcelableExtra("receive_address");
        assertEquals("a102", item.getAddressId());
        assertEquals("工体北路3号", item.getAddress());
    }
}
