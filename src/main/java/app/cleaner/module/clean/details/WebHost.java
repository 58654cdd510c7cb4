/*
 * Hosts a full-screen WebView whose address and header title come from the starting intent.
 * JavaScript is on, and a WebJsBridge is exposed to page scripts under the name android. A
 * WebProgressClient drives the progress bar.
 */
package app.cleaner.module.clean.details;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.goodhelper.wifi.R;
import com.goodhelper.wifi.widget.WifiHeaderView;

/** The in-app web page (route /wifi/web): extras "html" = the address, "title" = the title bar text. */
@Route(path = "/wifi/web")
public class WebHost extends FragmentActivity {
    public WebView webView;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        WifiHeaderView header = findViewById(R.id.web_header);
        // The listener given to the header finishes the activity directly, bypassing the page
        // history that the back key walks.
        header.setTitleText(getIntent().getStringExtra("title"), v -> finish());
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new WebJsBridge(this), "android");
        webView.setWebChromeClient(new WebProgressClient(this, (ProgressBar) findViewById(R.id.web_progress)));
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("html"));
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history; the activity closes only when there is
        // nothing left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
