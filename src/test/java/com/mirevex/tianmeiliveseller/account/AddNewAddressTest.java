/*
 * Drives the address form through three outcomes: a new address whose region is chosen level by
 * level in a dialog, an existing address edited from the manager list, and refusals for incomplete
 * input. Each test starts from a signed-in seller and a manager screen already holding two
 * addresses. The form is opened from the intent the manager starts. Each test then checks both
 * what the screens show and what AccountRoutes holds for that seller.
 */
package com.mirevex.tianmeiliveseller.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.address.AddNewAddressActivity;
import com.mirevex.tianmeiliveseller.activity.address.AddressManagerActivity;
import com.mirevex.tianmeiliveseller.bean.AddressItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.AccountRoutes;
import stubserver.Seller;

/** Adding and editing an address, its region picked level by level. */
@RunWith(RobolectricTestRunner.class)
public class AddNewAddressTest {
    /**
     * The signed-in seller, whose id keys AccountRoutes.addresses so the tests can read what the
     * server side kept after each save.
     */
    private Seller seller;
    private AddressManagerActivity manager;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestSupport.server();
        seller = TestSupport.login(TestSupport.PHONE);
        // open(false) returns only once the list holds two rows, so every test starts from the
        // same two stored addresses, with the screen in managing rather than choosing mode.
        manager = AddressManagerTest.open(false);
        list = manager.findViewById(R.id.rvAddress);
    }

    /**
     * The form is built from the intent the manager itself started, so the form gets the same
     * extras as in the app: none for a new address, an AddressItem for an edit.
     */
    private AddNewAddressActivity form(Intent intent) {
        return Robolectric.buildActivity(AddNewAddressActivity.class, intent).setup().get();
    }

    private AddNewAddressActivity newForm() {
        manager.findViewById(R.id.btnAddNewAddress).performClick();
        // The click only records the intent; getNextStartedActivity takes it off the activity's
        // queue, so each newForm call needs its own click.
        return form(shadowOf(manager).getNextStartedActivity());
    }

    /** Taps row i of one level's list once the list holds n rows. */
    private static void pick(View selector, int listId, int n, int i) {
        RecyclerView level = selector.findViewById(listId);
        // Waiting on both the row count and visibility keeps the tap from landing before this
        // level's list has loaded and been shown.
        TestSupport.await(() -> TestSupport.itemCount(level) == n && level.getVisibility() == View.VISIBLE);
        TestSupport.row(level, i).performClick();
    }

    @Test
    public void addsAnAddressWhoseRegionIsPickedLevelByLevel() {
        AddNewAddressActivity form = newForm();
        View root = form.findViewById(android.R.id.content);
        TestSupport.type(root, R.id.etName, "张三");
        TestSupport.type(root, R.id.etMobile, "13712345678");
        TestSupport.type(root, R.id.etDetailAddress, "工体北路8号");
        TestSupport.type(root, R.id.etAddressCode, "100027");

        // The region selector opens as a dialog, so its views are looked up through the dialog
        // window's decor view rather than through the activity.
        form.findViewById(R.id.tvProvince).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View selector = dialog.getWindow().getDecorView();
        pick(selector, R.id.rvProvince, 3, 1);          // 广东省
        pick(selector, R.id.rvCity, 2, 0);              // 深圳市
        pick(selector, R.id.rvArea, 2, 0);              // 南山区
        pick(selector, R.id.rvStreet, 2, 1);            // 南头街道
        assertEquals("深圳市", TestSupport.text(selector, R.id.tvCity));
        // The street label carries an optional marker once a street is picked, unlike the levels
        // above it.
        assertEquals("南头街道(可选)", TestSupport.text(selector, R.id.tvStreet));

        // Another province clears the levels below it.
        selector.findViewById(R.id.tvProvince).performClick();
        pick(selector, R.id.rvProvince, 3, 0);          // 北京市
        assertEquals("请选择", TestSupport.text(selector, R.id.tvCity));
        assertEquals("请选择", TestSupport.text(selector, R.id.tvDistrict));
        assertEquals("请选择", TestSupport.text(selector, R.id.tvStreet));
        // This city list holds a single row, unlike the two rows under the other province.
        pick(selector, R.id.rvCity, 1, 0);              // 北京市
        pick(selector, R.id.rvArea, 2, 0);              // 朝阳区
        pick(selector, R.id.rvStreet, 2, 0);            // 三里屯街道
        selector.findViewById(R.id.tvSubmit).performClick();
        assertFalse(dialog.isShowing());
        // Four levels were picked but three names show, two spaces apart: the province is dropped
        // because the city has the same name.
        assertEquals("北京市  朝阳区  三里屯街道", TestSupport.text(root, R.id.tvProvince));

        ((SwitchCompat) form.findViewById(R.id.sc_switch_compat)).setChecked(true);
        form.findViewById(R.id.btnSaveNewAddress).performClick();
        // The save is confirmed by the reloaded manager list growing to three rows; the new
        // address is appended last, hence get(2).
        TestSupport.await(() -> TestSupport.itemCount(list) == 3);
        List<AccountRoutes.Address> held = AccountRoutes.addresses(seller.id);
        AccountRoutes.Address added = held.get(2);
        assertEquals("张三", added.name);
        // The id kept for the new address is the one for the street picked at the deepest level.
        assertEquals("110105001", added.streetId);
        assertEquals("100027", added.zipCode);
        assertEquals(1, added.isDefault);
        // Making the new address default cleared the flag on both earlier addresses, so only one
        // address is default.
        assertEquals(0, held.get(0).isDefault);
        assertEquals(0, held.get(1).isDefault);
    }

    @Test
    public void editsTheAddressPassedAndTheListReloads() {
        // Row 1 holds the second stored address; its edit button starts the form with that
        // AddressItem under "address_to_edit".
        TestSupport.row(list, 1).findViewById(R.id.tvEdit).performClick();
        Intent intent = shadowOf(manager).getNextStartedActivity();
        assertEquals("a102", ((AddressItem) intent.getParcelableExtra("address_to_edit")).getAddressId());
        AddNewAddressActivity form = form(intent);
        View root = form.findViewById(android.R.id.content);
        // The form is prefilled from the passed item, including the joined region text.
        assertEquals("仓库退货组", TestSupport.text(root, R.id.etName));
        assertEquals("北京市  朝阳区  三里屯街道", TestSupport.text(root, R.id.tvProvince));

        TestSupport.type(root, R.id.etDetailAddress, "工体北路5号");
        form.findViewById(R.id.btnSaveNewAddress).performClick();
        // The form gives no separate signal, so the test waits until the reloaded list row shows
        // the new detail address.
        TestSupport.await(() -> TestSupport.text(TestSupport.row(list, 1), R.id.tvAddress).endsWith("工体北路5号"));
        AccountRoutes.Address held = AccountRoutes.addresses(seller.id).get(1);
        assertEquals("工体北路5号", held.address);
        // The district id is unchanged because the region was not touched, and the count stays at
        // two: an edit updates in place and adds nothing.
        assertEquals("110105", held.districtId);
        assertEquals(2, AccountRoutes.addresses(seller.id).size());
    }

    @Test
    public void emptyFieldsABadPhoneAndNoRegionAreRefused() {
        AddNewAddressActivity form = newForm();
        View root = form.findViewById(android.R.id.content);
        // Each step fills one more field, saves, and expects the toast for the next failing check.
        // The form therefore checks name, phone, phone format, detail address, zip code and region
        // in that order. The seven-digit phone passes the empty check but fails the format check.
        String[][] steps = {
                {null, null, "请输入姓名"},
                {"etName", "张三", "请输入手机号"},
                {"etMobile", "1234567", "请输入正确的手机号"},
                {"etMobile", "13712345678", "请输入详细地址"},
                {"etDetailAddress", "工体北路8号", "请输入邮政编码"},
                {"etAddressCode", "100027", "请选择地址"}};
        for (String[] step : steps) {
            if (step[0] != null) {
                // Rows name view ids as strings, resolved at run time with getIdentifier; the null
                // first row saves with every field empty.
                TestSupport.type(root, form.getResources().getIdentifier(step[0], "id", form.getPackageName()), step[1]);
            }
            form.findViewById(R.id.btnSaveNewAddress).performClick();
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        // No refused save finished the form or added an address.
        assertFalse(form.isFinishing());
        assertEquals(2, AccountRoutes.addresses(seller.id).size());
    }
}
