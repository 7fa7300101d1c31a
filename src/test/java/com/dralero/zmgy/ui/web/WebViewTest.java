/*
 * Follows the home screen's member entry into WebViewActivity, then checks its title and the URL
 * it loaded. The JavaScript interface registered as "aa" is called directly, as the page would,
 * and must open the purchase screen.
 */
package com.dralero.zmgy.ui.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.dralero.zmgy.R;
import com.dralero.zmgy.ShopTest;
import com.dralero.zmgy.ui.MainActivity;
import com.dralero.zmgy.ui.vip.VipBuyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class WebViewTest extends ShopTest {

    @Test
    public void theHomeOpensTheMemberPageWhoseButtonOpensTheMembershipPurchase() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tv_vip);
        WebViewActivity web = next(WebViewActivity.class);
        assertEquals("子麦会员", text(web, R.id.tt_content));
        ShadowWebView page = shadowOf(web.webView);
        assertEquals("https://shop.example/h5/#/subPackage/vip/vip", page.getLastLoadedUrl());
        ((WebViewActivity.Item) page.getJavascriptInterface("aa")).goVip();
        // Calling goVip on the registered object stands in for the page's button and must start
        // VipBuyActivity.
        next(VipBuyActivity.class);
    }
}
