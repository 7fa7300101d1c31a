/*
 * Checks the settings screen: the cache size label and its clearing behind a confirm dialog, the
 * three agreement buttons, and logout. The agreement texts are compared with the server's seed
 * data rather than fixed strings, so the test follows the seed. Logout is judged by the stored
 * token becoming empty and the login screen opening.
 */
package com.dralero.zmgy.ui.tab4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.webkit.WebView;

import com.dralero.zmgy.R;
import com.dralero.zmgy.ShopTest;
import com.dralero.zmgy.ui.login.LoginActivity;
import com.dralero.zmgy.ui.login.XyActivity;
import com.dralero.zmgy.util.sp.SpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

public class SetTest extends ShopTest {

    @Test
    public void showsTheCacheSizeAndClearsItAfterTheConfirm() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image.cache");
        // 3 × 1024 bytes reads as "3.00KB", so the label counts kilobytes of 1024 with two
        // decimals.
        Files.write(cached.toPath(), new byte[3 * 1024]);
        SetActivity set = launch(SetActivity.class);
        assertEquals("3.00KB", text(set, R.id.tv_cash));

        click(set, R.id.tv_cash);
        // The confirm dialog is the latest one shown; its positive button does the clearing.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(cached.exists());
        // An emptied cache uses the shorter "0K" form, not "0.00KB".
        assertEquals("0K", text(set, R.id.tv_cash));
    }

    @Test
    public void theThreeAgreementsShowTheirTexts() {
        SetActivity set = launch(SetActivity.class);
        int[] buttons = {R.id.btn_xy, R.id.btn_us, R.id.btn_yy};
        // Each pair holds the expected title and the seed key under "texts"; the pairs are in the
        // same order as buttons.
        String[][] pages = {{"用户协议", "user_text"}, {"关于我们", "regard_text"}, {"隐私协议", "user_privacy"}};
        for (int i = 0; i < buttons.length; i++) {
            click(set, buttons[i]);
            XyActivity xy = next(XyActivity.class);
            assertEquals(pages[i][0], text(xy, R.id.tt_content));
            String page = shadowOf((WebView) xy.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
            assertTrue(page, page.contains(server.db.seed.getAsJsonObject("texts").get(pages[i][1]).getAsString()));
        }
    }

    @Test
    public void logoutClearsTheLoginAndOpensTheLoginScreen() {
        loggedIn("13800000011");
        SetActivity set = launch(SetActivity.class);
        click(set, R.id.btn_logout);
        next(LoginActivity.class);
        // An empty token, not a missing one, is what logout leaves behind.
        assertEquals("", SpUtils.getToken());
    }
}
