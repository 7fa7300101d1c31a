/*
 * Checks the company purchase flow from CompanyBuyActivity into CompanySuggestionActivity and on
 * to the CompanyApi request list on the test server. form() fills every field but the phone, so
 * one test adds the phone and expects one stored request, and the other submits without it and
 * expects a refusal with nothing stored.
 */
package com.dralero.zmgy.ui.tab4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dralero.zmgy.R;
import com.dralero.zmgy.ShopTest;

import org.junit.Test;

import java.util.List;

import shopserver.CompanyApi;
import shopserver.Db;
import shopserver.Reply;

public class CompanyBuyTest extends ShopTest {

    /**
     * Leaves et_phone empty on purpose, so each test decides whether the form is complete.
     */
    private CompanySuggestionActivity form() {
        CompanyBuyActivity buy = launch(CompanyBuyActivity.class);
        assertEquals("企业购", text(buy, R.id.tt_content));
        click(buy, R.id.btn_sure);
        CompanySuggestionActivity form = next(CompanySuggestionActivity.class);
        type(form, R.id.et_company, "示例科技");
        type(form, R.id.et_name, "王经理");
        type(form, R.id.et_content, "每周水果50箱");
        return form;
    }

    @Test
    public void theRequestReachesTheServer() {
        Db.User user = loggedIn("13800000801");
        CompanySuggestionActivity form = form();
        type(form, R.id.et_phone, "13900000000");
        click(form, R.id.btn_sure);
        assertEquals("提交成功，我们会尽快与您联系", toast());
        assertTrue(form.isFinishing());
        // The server keeps each submitted request as a map with the user's id, so exactly one
        // matching entry proves one request was sent with these values.
        assertEquals(List.of(Reply.map("user_id", user.id, "company", "示例科技", "name", "王经理",
                "phone", "13900000000", "content", "每周水果50箱")), server.api(CompanyApi.class).requests);
    }

    @Test
    public void anEmptyFieldIsRefused() {
        loggedIn("13800000802");
        CompanySuggestionActivity form = form();
        // Only the phone is missing, so the refusal names the contact phone and the server gets
        // nothing.
        click(form, R.id.btn_sure);
        assertEquals("请输入联系电话", toast());
        assertTrue(server.api(CompanyApi.class).requests.isEmpty());
    }
}
