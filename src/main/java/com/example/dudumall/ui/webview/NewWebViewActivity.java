/*
 * Loads the url extra in a WebView with JavaScript enabled and takes over every link it follows. A
 * link equal to preUrl closes the activity, and any other link loads in the same view.
 */
package com.example.dudumall.ui.webview;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.dudumall.R;
import com.example.dudumall.ui.BaseActivity;

/**
 * Shows the url extra. A link equal to the preUrl extra closes the page; any other link loads here.
 */
public class NewWebViewActivity extends BaseActivity {
    private WebView mWebView;
    private String preUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_web);
        mWebView = (WebView) findViewById(R.id.webview);
        preUrl = getIntent().getStringExtra("preUrl");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Calling equals on url means a missing preUrl never matches, so such pages never
                // close themselves here.
                if (url.equals(preUrl)) {
                    finish();
                } else {
                    view.loadUrl(url);
                }
                // Returning true tells the WebView that the app has already handled the link.
                return true;
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }
}
