/*
 * Shows the sign-in rules page by handing XyActivity the title 签到规则 and the server text key
 * sign_text.
 */
package com.dralero.zmgy.ui.tab4;

import com.dralero.zmgy.ui.login.XyActivity;

/**
 * 签到规则：服务器文本 sign_text
 */
public class SignRulesActivity extends XyActivity {
    @Override
    protected void initData() {
        getIntent().putExtra("title", "签到规则").putExtra("key", "sign_text");
        super.initData();
    }
}
