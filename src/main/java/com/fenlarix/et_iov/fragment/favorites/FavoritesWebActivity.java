/*
 * Shows one of several bundled web pages in a WebView. The page is chosen from an integer saved
 * under Constants.TYPE, and the stored token and username are appended as query parameters. init
 * configures the WebView and loads the page once. Back presses step through page history before
 * closing, and onDestroy releases the WebView.
 */
package com.fenlarix.et_iov.fragment.favorites;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.constant.Constants;
import com.fenlarix.et_iov.util.SharedPreferencesTool;

public class FavoritesWebActivity extends BaseActivity {

    WebView mWebView;
    @Override
    protected void init() {
        mWebView=findViewById(R.id.web);



        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every load read from the source instead of the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        // Values 1 to 12 each select one asset page; any other value matches no case and leaves
        // url empty.
        int type = SharedPreferencesTool.newInstance().getIntData(Constants.TYPE);
        String url="";
        switch (type){
            case 1:
                url= "file:///android_asset/vue/favorites.html";
                break;
            case 2:
                url= "file:///android_asset/vue/coin.html";
                break;
            case 3:
                url= "file:///android_asset/vue/forum.html";
                break;
            case 4:
                url= "file:///android_asset/vue/guide.html";
                break;
            case 5:
                url= "file:///android_asset/vue/integral.html";
                break;
            case 6:
                url= "file:///android_asset/vue/lease.html";
                break;
            case 7:
                url= "file:///android_asset/vue/mall.html";
                break;
            case 8:
                url= "file:///android_asset/vue/models.html";
                break;
            case 9:
                url= "file:///android_asset/vue/rent.html";
                break;
            case 10:
                url= "file:///android_asset/vue/second.html";
                break;
                case 11:
                    url= "file:///android_asset/vue/sell.html";
                    break;

            case 12:
                url= "file:///android_asset/vue/soliciting.html";
                break;

        }


        String token = SharedPreferencesTool.newInstance().getStringData("token");
        if (token==null||"".equals(token)){
            if ("".equals(url)) {
                finish();
                return;
            }
            token="";
        }
        String username=SharedPreferencesTool.newInstance().getStringData("username");    //用户名

        // The token signs the page in; the password stays out of the URL, where page scripts and
        // history would see it.
        mWebView.loadUrl(url+"?token="+token+"&username="+username);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy and the field is cleared, so the activity
        // keeps no reference to a destroyed instance.
        if (mWebView != null) {
            //释放资源
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first moves through pages the WebView has navigated to, and the activity closes
        // only when there is no history left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        }else {
            super.onBackPressed();
        }

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_favoritesweb;
    }
}
