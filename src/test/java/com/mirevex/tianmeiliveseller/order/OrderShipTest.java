/*
 * Exercises the ship dialog opened from the first row of the wait-delivery tab. setUp opens tab 1
 * with its 5 orders loaded, and openShipDialog waits for the courier list to fill the dialog's
 * Spinner. Each test then picks a courier, enters a tracking number and confirms. Results are
 * checked on screen and also against the server through TestSupport.api, using the order-count and
 * logistic endpoints. The scan test writes a generated Code 128 image and passes its path in the
 * scan.frame system property, which tearDown clears so that later tests start without it.
 */
package com.mirevex.tianmeiliveseller.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.ScanActivity;
import com.mirevex.tianmeiliveseller.activity.order.OrderManageActivity;
import com.mirevex.tianmeiliveseller.bean.order.DeliverCompanyItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Shipping from the wait-delivery list, with the number typed or scanned. */
@RunWith(RobolectricTestRunner.class)
public class OrderShipTest {
    /**
     * Set by setUp before every test; list is tab 1's RecyclerView, taken only after its 5 rows
     * have loaded.
     */
    private OrderManageActivity screen;
    private RecyclerView list;

    @Before
    public void setUp() {
        screen = Orders.openFromStore(R.id.ll_group_wait_delivery);
        TestSupport.await(() -> TestSupport.dataCount(TestSupport.tabList(screen, 1)) == 5);
        list = TestSupport.tabList(screen, 1);
    }

    @After
    public void tearDown() {
        System.clearProperty("scan.frame");
    }

    /** Taps row 0's ship button; returns the dialog once its courier list has loaded. */
    private Dialog openShipDialog() {
        TestSupport.row(list, 0).findViewById(R.id.tvShip).performClick();
        Dialog dialog = Orders.dialog();
        Spinner spinner = dialog.findViewById(R.id.spinner);
        // Confirming with no courier chosen is refused, so position 0 is not a courier; the
        // couriers start at position 1.
        TestSupport.await(() -> spinner.getAdapter().getCount() == 9);
        return dialog;
    }

    /**
     * Returns the key of the chosen courier, the value sent as logisticType, for example SF.
     */
    private static String selectedCompany(Dialog dialog) {
        Spinner spinner = dialog.findViewById(R.id.spinner);
        return ((DeliverCompanyItem) spinner.getSelectedItem()).getKey();
    }

    @Test
    public void shippingMovesTheOrderOutOfWaitDeliveryAndChangesTheCounts() {
        Dialog dialog = openShipDialog();
        Spinner spinner = dialog.findViewById(R.id.spinner);
        assertEquals("顺丰速运", ((DeliverCompanyItem) spinner.getAdapter().getItem(1)).getName());
        // Position 2 is the courier whose name the logistics check below expects.
        spinner.setSelection(2);
        ((EditText) dialog.findViewById(R.id.etDeliverNo)).setText(" 73100000000099 ");
        // The number is typed with spaces around it, but the logistics record below holds it
        // without them.
        dialog.findViewById(R.id.common_text_dialog_confirm_button).performClick();

        TestSupport.awaitToast("发货成功");
        // The shipped order leaves the tab, so 4 rows remain and I1012 moves to the top.
        assertEquals(4, TestSupport.dataCount(list));
        assertEquals("I1012", TestSupport.text(TestSupport.row(list, 0), R.id.tvOrderNo));
        // On the server, wait-send drops from 5 to 4 and sent rises from 3, the shipped count in
        // the classify menu, to 4.
        assertEquals(4, Orders.countOf("waitSendCount"));
        assertEquals(4, Orders.countOf("sendCount"));
        // The logistic record for order O1011, item I1011 now holds the trimmed number and the
        // chosen courier's name.
        String logistics = TestSupport.api("api/admin/m/order/logistic?orderId=O1011&itemId=I1011", null).toString();
        assertTrue(logistics, logistics.contains("\"expressNo\":\"73100000000099\"") && logistics.contains("中通快递"));
    }

    @Test
    public void shipDialogRefusesAMissingCompanyOrNumber() {
        Dialog dialog = openShipDialog();
        // With no courier selected, the first refusal is about the company.
        dialog.findViewById(R.id.common_text_dialog_confirm_button).performClick();
        TestSupport.awaitToast("请输入公司");
        ((Spinner) dialog.findViewById(R.id.spinner)).setSelection(1);
        // Runs the spinner's pending selection callback on the main looper before the next
        // confirm.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) dialog.findViewById(R.id.etDeliverNo)).setText("   ");
        // A number of only spaces counts as missing.
        dialog.findViewById(R.id.common_text_dialog_confirm_button).performClick();
        TestSupport.awaitToast("请输入快递单号");
        // Neither refusal closes the dialog or changes the server, so wait-send stays at 5.
        assertTrue(dialog.isShowing());
        assertEquals(5, Orders.countOf("waitSendCount"));
    }

    @Test
    public void anOrderShippedMeanwhileFromAnotherPhoneIsNotShownAsShippedHere() throws Exception {
        Dialog dialog = openShipDialog();
        // Ships I1011 directly on the server while the dialog is open, so the dialog's send
        // becomes a second shipment of the same item.
        TestSupport.api("api/admin/m/order/send", "{\"itemId\":\"I1011\",\"logisticType\":\"SF\",\"expressNo\":\"SF1234567890001\"}");
        ((Spinner) dialog.findViewById(R.id.spinner)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) dialog.findViewById(R.id.etDeliverNo)).setText("73100000000099");
        dialog.findViewById(R.id.common_text_dialog_confirm_button).performClick();
        // The stand-in refuses the second shipment in its answer, which this list shows nowhere: give it a moment.
        Thread.sleep(1000);
        // Runs what the main looper queued after the answer arrived, so a success toast would show
        // up before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals("发货成功", ShadowToast.getTextOfLatestToast());
        // The row stays in the list because no success was reported.
        assertEquals(5, TestSupport.dataCount(list));
    }

    @Test
    public void scannedNumberFillsTheDialogWithTheRecognisedCompany() throws Exception {
        // Both permissions are granted up front, so no permission prompt comes between the tap and
        // the scan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        File frame = File.createTempFile("frame", ".png");
        // Encodes the tracking number as a Code 128 bar code, 600 by 200.
        BitMatrix bars = new Code128Writer().encode("SF1234567890999", BarcodeFormat.CODE_128, 600, 200);
        BufferedImage image = new BufferedImage(bars.getWidth(), bars.getHeight(), BufferedImage.TYPE_INT_RGB);
        // Copies the matrix pixel by pixel: set modules become black and the rest white, giving a
        // plain PNG.
        for (int x = 0; x < bars.getWidth(); x++) {
            for (int y = 0; y < bars.getHeight(); y++) {
                image.setRGB(x, y, bars.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ImageIO.write(image, "png", frame);
        // The image path is passed in the scan.frame property, which tearDown clears.
        System.setProperty("scan.frame", frame.getPath());

        Dialog dialog = openShipDialog();
        dialog.findViewById(R.id.ivScan).performClick();
        ScanActivity scan = TestSupport.started(screen, ScanActivity.class);
        EditText number = dialog.findViewById(R.id.etDeliverNo);
        // The decoded number selects the SF courier and fills the number field in full.
        TestSupport.await(() -> "SF".equals(selectedCompany(dialog)));
        assertEquals("SF1234567890999", number.getText().toString());
        // ScanActivity finishes itself once it has handed back the number.
        assertTrue(scan.isFinishing());
    }
}
