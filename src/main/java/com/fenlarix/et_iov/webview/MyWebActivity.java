/*
 * Sets up the WebView in BaseActivity's init hook with JavaScript and DOM storage on, then loads
 * the extra. Back presses go through the page history before the screen closes.
 */
package com.fenlarix.et_iov.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;

/** Opens extra "url" (a hot activity link or a message's text) in a WebView. */
public class MyWebActivity extends BaseActivity {

    WebView webView;

    @Override
    protected int getViewId() {
        return R.layout.activity_my_web;
    }

    @Override
    protected void init() {
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        webView = findViewById(R.id.web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
