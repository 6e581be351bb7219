package com.fenlarix.et_iov.fragment.banner;

import com.fenlarix.et_iov.webview.MyWebActivity;

/** Shows the link of a home banner (extra "url") in a WebView, as MyWebActivity does. */
public class BannerActivity extends MyWebActivity {
}
