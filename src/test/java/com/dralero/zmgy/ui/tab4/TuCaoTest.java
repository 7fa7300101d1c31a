/*
 * Checks the feedback screen. A logged-in user's text lands in ProfileApi's feedbacks list
 * together with their id. Empty text is refused by a toast, and a guest who enters text is sent to
 * login with nothing stored.
 */
package com.dralero.zmgy.ui.tab4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dralero.zmgy.R;
import com.dralero.zmgy.ShopTest;
import com.dralero.zmgy.ui.login.LoginActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import shopserver.Db;
import shopserver.ProfileApi;
import shopserver.Reply;

public class TuCaoTest extends ShopTest {

    @Test
    public void feedbackReachesTheServer() {
        Db.User user = loggedIn("13800000012");
        TuCaoActivity tuCao = launch(TuCaoActivity.class);
        type(tuCao, R.id.et_content, "配送很快，水果新鲜");
        click(tuCao, R.id.btn_sure);
        assertEquals("提交成功", toast());
        assertTrue(tuCao.isFinishing());
        // The list must equal exactly one map, so a duplicate submit or any extra field would fail
        // this.
        assertEquals(List.of(Reply.map("user_id", user.id, "content", "配送很快，水果新鲜")),
                server.api(ProfileApi.class).feedbacks);
    }

    @Test
    public void emptyFeedbackIsRefusedAndAGuestIsSentToLogin() {
        // No loggedIn call here, so the screen runs as a guest.
        TuCaoActivity tuCao = launch(TuCaoActivity.class);
        click(tuCao, R.id.btn_sure);
        assertEquals("请输入反馈内容", toast());

        type(tuCao, R.id.et_content, "希望多些品种");
        click(tuCao, R.id.btn_sure);
        next(LoginActivity.class);
        assertTrue(server.api(ProfileApi.class).feedbacks.isEmpty());
    }
}
