/*
 * Checks the person page, PersonActivity: sex and birthday set with picker dialogs, a new avatar
 * taken from the album or the camera, then cropped and uploaded, and the address entry. Helpers
 * reach into the latest dialog to turn its wheel and press "完成". answer() plays the outside app
 * for each result request by writing the bytes that app would leave and delivering RESULT_OK. The
 * @Before step clears FileProvider's static cache, since each test has new folders.
 */
package com.dralero.zmgy.ui.tab4;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import androidx.core.content.FileProvider;

import com.dralero.zmgy.R;
import com.dralero.zmgy.ShopTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import shopserver.Db;

public class PersonTest extends ShopTest {

    /** FileProvider keeps the folders it found in a static map, while each test has new ones. */
    @Before
    public void forgetFileProviderFolders() throws Exception {
        // sCache is a private static field, so it is reached by reflection and read with a null
        // instance.
        Field folders = FileProvider.class.getDeclaredField("sCache");
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();
    }

    /** The first view of the type in the picker dialog shown last. */
    private <T extends View> T wheel(Class<T> type) {
        // Breadth-first walk: children are appended while the loop runs, so the loop bound grows
        // until every view is seen, and null comes back if none matches.
        ArrayList<View> views = new ArrayList<>();
        views.add(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            if (type.isInstance(views.get(i))) return type.cast(views.get(i));
            if (views.get(i) instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) views.get(i)).getChildCount(); c++) views.add(((ViewGroup) views.get(i)).getChildAt(c));
            }
        }
        return null;
    }

    private void submit() {
        ArrayList<View> found = new ArrayList<>();
        // The dialog's confirm button is found by its "完成" text, and the first match is clicked.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "完成", View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
    }

    @Test
    public void sexAndBirthdayChosenWithThePickersAreSavedAndShownAgain() {
        Db.User user = loggedIn("13800000021");
        PersonActivity person = launch(PersonActivity.class);
        assertEquals("未选择", text(person, R.id.tv_sex));
        assertEquals("未选择", text(person, R.id.tv_birth));

        click(person, R.id.tv_sex);
        // Value 1 on the sex wheel is stored as "2" and shown as "女".
        wheel(NumberPicker.class).setValue(1);
        submit();
        assertEquals("2", user.sex);
        assertEquals("女", text(person, R.id.tv_sex));

        click(person, R.id.tv_birth);
        // DatePicker months start at 0, so month 4 is saved as "05", giving 1990-05-03.
        wheel(DatePicker.class).updateDate(1990, 4, 3);
        submit();
        assertEquals("1990-05-03", user.birthday);
        assertEquals("1990-05-03", text(person, R.id.tv_birth));
    }

    /** Answers the activity's last request for a result, as the album, camera or crop app would. */
    private Intent answer(Activity activity, String action, Intent data, byte[] written) throws Exception {
        // Takes the oldest request not yet answered, so calls must follow the order in which the
        // activity started them.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(action, request.intent.getAction());
        // Camera and crop apps write to the EXTRA_OUTPUT file, so the bytes go to the file of that
        // name in the activity's cache folder.
        if (written != null) {
            Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            Files.write(new File(activity.getCacheDir(), output.getLastPathSegment()).toPath(), written);
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        settle();
        return request.intent;
    }

    @Test
    public void aNewAvatarFromTheAlbumOrTheCameraIsCroppedUploadedAndSaved() throws Exception {
        Db.User user = loggedIn("13800000022");
        // Both permissions are granted before the avatar tap, otherwise no choice dialog appears.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        PersonActivity person = launch(PersonActivity.class);
        File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});

        click(person, R.id.iv_tx);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        answer(person, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(picked)), null);
        byte[] picture = server.db.file("goods1.png");
        // The crop app's output is a real image from the server's files, which is what gets
        // uploaded.
        Intent crop = answer(person, "com.android.camera.action.CROP", null, picture);
        assertEquals(1, crop.getIntExtra("aspectX", 0));
        assertEquals(1, crop.getIntExtra("aspectY", 0));
        // The picked file's bytes 1, 2, 3 were copied into the cache file that the crop request
        // reads from.
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(person.getCacheDir(), crop.getData().getLastPathSegment()).toPath()));
        assertTrue(user.avatars, user.avatars.startsWith(System.getProperty("okgo.server") + "/files/"));
        // The uploaded file, named by the last part of the avatar URL, holds exactly the cropped
        // picture.
        assertArrayEquals(picture, server.db.files.get(user.avatars.substring(user.avatars.lastIndexOf('/') + 1)));
        assertTrue(loaded(person.findViewById(R.id.iv_tx)));

        click(person, R.id.iv_tx);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Item 1 is the camera; its photo bytes are replaced by the crop output {7}, and only
        // those are uploaded.
        answer(person, MediaStore.ACTION_IMAGE_CAPTURE, null, new byte[]{6});
        answer(person, "com.android.camera.action.CROP", null, new byte[]{7});
        assertArrayEquals(new byte[]{7}, server.db.files.get(user.avatars.substring(user.avatars.lastIndexOf('/') + 1)));
    }

    @Test
    public void deniedPermissionsOfferNoChoiceAndAFailedUploadSaysSo() throws Exception {
        loggedIn("13800000023");
        PersonActivity person = launch(PersonActivity.class);
        click(person, R.id.iv_tx);
        // Without the permissions, tapping the avatar shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(person, R.id.iv_tx);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        answer(person, MediaStore.ACTION_IMAGE_CAPTURE, null, new byte[]{6});
        // The server is stopped before the crop result, so the upload fails and the page shows
        // "系统异常".
        server.stop();
        answer(person, "com.android.camera.action.CROP", null, new byte[]{7});
        assertEquals("系统异常", toast());
    }

    @Test
    public void theAddressEntryOpensTheAddressList() {
        loggedIn("13800000024");
        PersonActivity person = launch(PersonActivity.class);
        click(person, R.id.ll_address);
        next(AddressListActivity.class);
    }
}
