/*
 * Configures a WebView, optionally exposing JSInterface to page scripts, shows load progress on a
 * ProgressBar, and maps the back action to web history before closing the activity.
 */
package com.rentalio.ywyd.core.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.rentalio.ywyd.core.util.js.JSInterface;

/**
 * WebView 设置
 */
public class WebViewUtils {
    /** H5 调用原生方法时使用的对象名：window.android.showInfoFromJs("getLocation") */
    public static final String JS_NAME = "android";

    /**
     * @param isJs 是否开启 JavaScript 并注册 JSInterface
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public static void webSetting(Context context, WebView webView, boolean isJs) {
        WebSettings settings = webView.getSettings();
        // JavaScript follows isJs, so with false the page runs no scripts and gets no bridge
        // object.
        settings.setJavaScriptEnabled(isJs);
        settings.setDomStorageEnabled(true);
        // Wide viewport with overview mode lays pages out at their own width and zooms out to fit
        // the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        if (isJs) {
            // Registered only when isJs is true, together with enabling JavaScript.
            webView.addJavascriptInterface(new JSInterface(context, webView), JS_NAME);
        }
    }

    /**
     * 加载进度显示在 progressBar 上，加载完成后隐藏
     */
    public static void webShowProgressBar(ProgressBar progressBar, WebView webView) {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // The bar stays visible below 100, is hidden at 100, and shows again when a new
                // load reports lower progress.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * 网页能后退则后退，否则关闭页面
     */
    public static void webCanGoBack(Activity activity, WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            activity.finish();
        }
    }
}
