/*
 * Shows a web page in a WebView built in code and added to a container, with a title taken from
 * the intent. init sets the title, enables JavaScript and DOM storage, keeps navigation inside the
 * view with a plain WebViewClient and then loads the url extra. onDestroy detaches and destroys
 * the WebView before the activity ends.
 */
package com.fenlarix.et_iov.newHotModels.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.newBase.view.TitleBar;

/** VR view of a hot model: extra "url" in a WebView under the title of extra "header". */
public class VrWebViewActivity extends BaseActivity {

    TitleBar titleBar;
    LinearLayout mLinearLayout;
    private WebView webView;

    @Override
    protected int getViewId() {
        return R.layout.activity_vr_webview;
    }

    @Override
    protected void init() {
        titleBar.setTitleText(getIntent().getStringExtra("header"));
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Without a WebViewClient, tapped links would be handed to another app; the default client
        // loads them in this view.
        webView.setWebViewClient(new WebViewClient());
        mLinearLayout.addView(webView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The view is taken out of the layout before destroy() so that the layout never holds a
        // destroyed WebView.
        mLinearLayout.removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
