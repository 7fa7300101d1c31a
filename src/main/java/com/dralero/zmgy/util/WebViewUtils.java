/*
 * Sets up a WebView and shows HTML text that may arrive with its tags escaped. setH5Data unescapes
 * the text with parseH5Content, wraps it in a page that fits images to the screen width, and loads
 * that page. Nothing in setH5Data calls init, so the WebView's settings are whatever the caller
 * last applied.
 */
package com.dralero.zmgy.util;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView 设置与富文本显示
 */
public class WebViewUtils {

    /**
     * Turns on JavaScript and DOM storage, and makes the page lay out at its own width, zoomed out
     * to fit. The plain WebViewClient keeps link clicks inside this WebView instead of handing
     * them to another app.
     */
    public static void init(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());
    }

    /**
     * 显示后台返回的富文本，图片按屏宽缩放
     */
    public static void setH5Data(WebView webView, String html) {
        // The viewport meta and the img rule make wide pictures shrink to the screen width and
        // keep their aspect ratio.
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto}</style></head><body>"
                + parseH5Content(html) + "</body></html>";
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    /**
     * 后台富文本可能转义过，还原成 html
     */
    public static String parseH5Content(String content) {
        if (content == null) {
            return "";
        }
        // The &amp; replacement runs last, so "&amp;lt;" becomes the text "&lt;" and not "<". A
        // null input gives an empty body.
        return content.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
    }
}
