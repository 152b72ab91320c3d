/*
 * Loads the "url" extra in a WebView with JavaScript on; setting a plain WebViewClient keeps link
 * taps inside this view instead of handing them to an external browser.
 */
package cn.fensarel.zjapp.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.fensarel.zjapp.R;

/**
 * Shows the agreement page given by the "url" extra.
 */
public class PrivacyDeatilActivity extends BaseActivity {

    @Override
    public int getContentViewResId() {
        return R.layout.activity_privacy_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        WebView wv = findViewById(R.id.wv);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setWebViewClient(new WebViewClient());
        wv.loadUrl(getIntent().getStringExtra("url"));
    }
}
