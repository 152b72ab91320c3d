/*
 * Titled WebView screen with JavaScript and DOM storage enabled. The header back icon routes
 * through onBackPressed, so both it and the system back key step back through page history before
 * closing. WebComparisonActivity inherits all of it.
 */
package cn.fensarel.zjapp.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.fensarel.zjapp.R;

/**
 * Shows the "title" extra and loads the "url" extra; back goes back in the page first.
 */
public class WebActivity extends BaseActivity {

    private WebView mWebView;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_web;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.web_title)).setText(getIntent().getStringExtra("title"));
        mWebView = findViewById(R.id.web_wv);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Lets pages that use localStorage work; WebView leaves DOM storage off by default.
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
        findViewById(R.id.web_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Only when no earlier page remains does the activity's own back handling finish it.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
