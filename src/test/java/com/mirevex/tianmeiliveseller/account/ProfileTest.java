/*
 * Drives the profile screen for a signed-in seller. It covers loading details, editing nickname,
 * sex, birthday and email, setting a portrait by camera or album through crop and upload, and the
 * lock a recorded ID number places on fields. open signs in the given phone and waits for the
 * details to load before any test acts. Saves are checked through AccountRoutes.lastProfileEdit,
 * the last body sent, whose keys show that only fields differing from the loaded values go out.
 */
package com.mirevex.tianmeiliveseller.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.ModifyUserInfoActivity;
import com.mirevex.tianmeiliveseller.utils.Persist;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

import javax.imageio.ImageIO;

import stubserver.AccountRoutes;
import stubserver.Seller;

/** The profile screen loads, edits and saves the seller's details. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private Seller seller;

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /**
     * The phone row fills only once the profile has loaded. Waiting on it means loaded values are
     * in place before a test edits or compares them.
     */
    private ModifyUserInfoActivity open(String phone) {
        seller = TestSupport.login(phone);
        // The mine tab opens it with a plain intent.
        ModifyUserInfoActivity a = Robolectric.buildActivity(ModifyUserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyUserInfoActivity.class)).setup().get();
        TestSupport.await(() -> !TestSupport.text(a.getWindow().getDecorView(), R.id.user_info_phone_text).isEmpty());
        return a;
    }

    /**
     * The save action is the title bar's right-hand text.
     */
    private static void save(Activity a) {
        a.findViewById(R.id.right_text).performClick();
    }

    @Test
    public void sendsOnlyChangedFieldsAndStoredInfoFollows() {
        ModifyUserInfoActivity a = open(TestSupport.PHONE);
        assertEquals("小美", TestSupport.text(a.findViewById(android.R.id.content), R.id.user_info_nickname_text));
        assertEquals("女", TestSupport.text(a.findViewById(android.R.id.content), R.id.tv_sex));

        TestSupport.type(a.findViewById(android.R.id.content), R.id.user_info_nickname_text, "小美美");
        a.findViewById(R.id.user_info_sex_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick(); // 男
        a.findViewById(R.id.user_info_birthday_layout).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.getWindow().getDecorView().findViewWithTag("year")).setValue(1996);
        picker.findViewById(R.id.tv_finish).performClick();
        assertTrue(TestSupport.text(a.findViewById(android.R.id.content), R.id.user_info_birthday_text).startsWith("1996-"));

        // A malformed email is refused before anything is sent.
        TestSupport.type(a.findViewById(android.R.id.content), R.id.user_info_email_text, "not-an-email");
        // The email check runs before any request, so lastProfileEdit stays null.
        save(a);
        assertEquals("请输入正确的格式邮箱账号", ShadowToast.getTextOfLatestToast());
        assertNull(AccountRoutes.lastProfileEdit());

        TestSupport.type(a.findViewById(android.R.id.content), R.id.user_info_email_text, "xiaomei@example.com");
        save(a);
        TestSupport.await(() -> AccountRoutes.lastProfileEdit() != null);
        JsonObject sent = AccountRoutes.lastProfileEdit();
        // Only the nickname, sex and birthday differ from the loaded values, so the email is not
        // among the keys sent. Sex goes as 1 for the male choice, and birthday goes as the text
        // shown.
        assertEquals(new HashSet<>(Arrays.asList("userName", "sex", "birthday")), sent.keySet());
        assertEquals(1, sent.get("sex").getAsInt());
        assertEquals(TestSupport.text(a.findViewById(android.R.id.content), R.id.user_info_birthday_text),
                sent.get("birthday").getAsString());
        // The seller record takes the new nickname.
        assertEquals("小美美", seller.nickname);
        // After the save the user centre is read again and stored for the mine tab.
        TestSupport.await(() -> Persist.getUserBaseInfo() != null && Persist.getUserBaseInfo().contains("小美美"));
    }

    @Test
    public void sexPickedBackToTheLoadedOneIsNotSent() {
        ModifyUserInfoActivity a = open(TestSupport.PHONE);
        a.findViewById(R.id.user_info_sex_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick(); // 男
        a.findViewById(R.id.user_info_sex_layout).performClick();
        // Picking the loaded sex again restores the display and drops the key, because the
        // comparison is against the loaded value and not against the previous pick.
        ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick(); // 女, as loaded
        assertEquals("女", TestSupport.text(a.findViewById(android.R.id.content), R.id.tv_sex));
        save(a);
        TestSupport.await(() -> AccountRoutes.lastProfileEdit() != null);
        assertFalse(AccountRoutes.lastProfileEdit().has("sex"));
    }

    @Test
    public void portraitIsPickedCroppedUploadedAndSaved() throws Exception {
        // Both permissions are granted up front, so the camera and album choices start their
        // intents straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        ModifyUserInfoActivity a = open(TestSupport.PHONE);
        ShadowActivity shadow = shadowOf(a);

        // The camera writes its photo to the file behind the content Uri it is handed; that photo goes to crop.
        a.findViewById(R.id.user_info_portrait_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
        Intent capture = shadow.getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri photoUri = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", photoUri.getScheme());
        // The photo file sits in the app's external Pictures directory under the Uri's last path
        // segment. A 640x480 JPEG is written there before the capture result returns.
        File photo = new File(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photoUri.getLastPathSegment());
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadow.receiveResult(capture, Activity.RESULT_OK, null);
        // A successful capture sends the same content Uri on to crop.
        assertEquals(photoUri, shadow.getNextStartedActivity().getData());

        a.findViewById(R.id.user_info_portrait_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick();
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The album path returns a file Uri to a 600x400 PNG in the cache directory.
        File picked = new File(a.getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB), "png", picked);
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The system's crop screen writes the 300x300 result where the app asked.
        Intent crop = shadow.getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(Uri.fromFile(picked), crop.getData());
        // Crop is asked for an output 300 pixels wide and writes to the file behind its
        // EXTRA_OUTPUT Uri, so the test puts a 300x300 PNG there.
        assertEquals(300, crop.getIntExtra("outputX", 0));
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        ImageIO.write(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), "png", cropped);
        shadow.receiveResult(crop, Activity.RESULT_OK, null);

        // The save waits for the upload's answer, which puts its URL among the fields to send.
        TestSupport.await(() -> ReflectionHelpers.<java.util.Map<?, ?>>getField(a, "paramMap").containsKey("headThumb"));
        save(a);
        TestSupport.await(() -> AccountRoutes.lastProfileEdit() != null);
        assertEquals(AccountRoutes.lastUploadUrl(), seller.portrait);
        // Nothing else changed, so headThumb is the only key, and the seller's portrait is the URL
        // the last upload produced.
        assertEquals(new HashSet<>(Arrays.asList("headThumb")), AccountRoutes.lastProfileEdit().keySet());
        // The portrait read back has the cropped file's byte count, so the upload sent the crop
        // result and not the original picked image.
        try (InputStream in = new URL(seller.portrait).openStream()) {
            assertEquals(cropped.length(), in.readAllBytes().length);
        }
    }

    @Test
    public void idNumberLocksSexBirthdayAndRealName() {
        // This seller's account has an ID number on record.
        ModifyUserInfoActivity a = open("13800000002");
        assertEquals("110101199001011234", TestSupport.text(a.findViewById(android.R.id.content), R.id.user_info_idcard_text));
        assertFalse(a.findViewById(R.id.user_info_truename_text).isEnabled());
        for (int row : new int[]{R.id.user_info_sex_layout, R.id.user_info_birthday_layout, R.id.user_info_truename_layout}) {
            // Resetting the toasts keeps an earlier toast from satisfying the check for this row.
            ShadowToast.reset();
            Dialog before = ShadowDialog.getLatestDialog();
            a.findViewById(row).performClick();
            assertEquals("已实名认证，不能修改", ShadowToast.getTextOfLatestToast());
            // The latest dialog is the same object as before the tap, so the locked row opened no
            // picker.
            assertEquals(before, ShadowDialog.getLatestDialog());
        }
    }
}
