/*
 * Shows a web page passed in through intent extras, under a header with a back button, and lets
 * the page's script start VipBuyActivity. start() packs the url and title extras, and initData()
 * reads them back, sets the header text and loads the page. The inner Item object is exposed to
 * the page's JavaScript under the name "aa".
 */
package com.dralero.zmgy.ui.web;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralero.zmgy.R;
import com.dralero.zmgy.base.BaseActivity;
import com.dralero.zmgy.ui.vip.VipBuyActivity;
import com.dralero.zmgy.util.WebViewUtils;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.webView)
    WebView webView;
    private String url;
    private String title;

    @Override
    protected void initData() {
        // Either extra may be null. A null title falls back to the default header text, and a null
        // url leaves the WebView unloaded.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        ttFinish.setVisibility(View.VISIBLE);
        if (title == null) {
            ttContent.setText("详情");
        } else {
            ttContent.setText(title);
        }
        WebViewUtils.init(webView);
        // The JavaScript bridge is registered only when there is a url to load, so without a url
        // no "aa" object exists.
        if (url != null) {
            webView.loadUrl(url);
            webView.addJavascriptInterface(new Item(),"aa");
        }
    }

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.tt_finish)
    public void onViewClicked() {
        finish();
    }

    public class Item {
        @JavascriptInterface
        public void goVip() {
            VipBuyActivity.start(WebViewActivity.this);
        }
    }
}
