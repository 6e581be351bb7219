package com.fenlarix.et_iov.fragment.banner;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;

/** Shows the link of a home banner (extra "url") in a WebView. */
public class BannerActivity extends BaseActivity {

    WebView webView;

    @Override
    protected int getViewId() {
        return R.layout.activity_banner;
    }

    @Override
    protected void init() {
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        webView = findViewById(R.id.web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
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
