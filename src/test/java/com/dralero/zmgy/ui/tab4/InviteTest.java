/*
 * Checks the invite page, InviteActivity, and the screens it opens: the QR code page, the rules
 * web view and the rebate detail list. The first test gives the user one rebate through InviteApi
 * plus extra money, then checks the amounts, the QR image stored on the server and the detail row
 * for the friend. The second test holds the balance just under the withdraw threshold.
 */
package com.dralero.zmgy.ui.tab4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralero.zmgy.R;
import com.dralero.zmgy.ShopTest;

import org.junit.Test;

import shopserver.Db;
import shopserver.InviteApi;

public class InviteTest extends ShopTest {

    @Test
    public void showsQrCodeEarningsRulesAndDetail() {
        Db.User user = loggedIn("13800000301");
        Db.User friend = server.db.addUser("13800000302", "abc123");
        // A rebate of 5 from a friend's order of 100, shown later as "￥5.00" and "￥100.00".
        server.api(InviteApi.class).rebate(user, friend, "红富士苹果", "https://shop.example/files/jf_1.png", 100, 5);
        // With the rebate of 5 this makes the 25.00 balance, while only the 5 counts as earned in
        // tv_had_money.
        user.money += 20;
        InviteActivity invite = launch(InviteActivity.class);
        assertEquals("25.00", text(invite, R.id.tv_money));
        assertEquals("0.00", text(invite, R.id.tv_wait_money));
        assertEquals("5.00", text(invite, R.id.tv_had_money));
        assertEquals("满10元可申请提现", text(invite, R.id.tips));
        // 25.00 passes the 10 yuan threshold named in the tips, so withdraw is enabled.
        assertTrue(invite.withdraw.isEnabled());
        assertTrue(loaded(invite.findViewById(R.id.iv_ewm)));

        click(invite, R.id.tt_iv_r);
        Invite2Activity qr = next(Invite2Activity.class);
        // The QR file is named from the user's invite code and served under /files/ of the test
        // server.
        String file = "qrcode_" + user.invite_code + ".png";
        assertEquals(System.getProperty("okgo.server") + "/files/" + file, qr.getIntent().getStringExtra("ewm"));
        assertTrue(loaded(qr.findViewById(R.id.iv_ewm)));
        // Bytes 1 to 3 of a PNG file are the letters of its signature, so the stored file is a
        // real PNG image.
        assertEquals("PNG", new String(server.db.files.get(file), 1, 3));

        click(invite, R.id.btn_rule);
        InviteRulesActivity rules = next(InviteRulesActivity.class);
        assertTrue(shadowOf(rules.webview).getLastLoadDataWithBaseURL().data.contains("邀请规则"));

        click(invite, R.id.btn_detail);
        InviteMxActivity detail = next(InviteMxActivity.class);
        // The detail rows live in the first fragment's RecyclerView, not in the activity's own
        // layout.
        RecyclerView list = detail.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        View row = row(list, 0);
        assertEquals(friend.username, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("￥5.00", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("红富士苹果", ((TextView) row.findViewById(R.id.tv_pro_name)).getText().toString());
        assertEquals("￥100.00", ((TextView) row.findViewById(R.id.tv_pro_money)).getText().toString());
        leaveAtOnce(InviteMxActivity.class, detail.getIntent());
    }

    @Test
    public void withdrawWaitsForTheThreshold() {
        // 9.99 sits just under the 10 yuan threshold, so withdraw stays disabled.
        loggedIn("13800000303").money = 9.99;
        InviteActivity invite = launch(InviteActivity.class);
        assertEquals("9.99", text(invite, R.id.tv_money));
        assertFalse(invite.withdraw.isEnabled());
    }
}
