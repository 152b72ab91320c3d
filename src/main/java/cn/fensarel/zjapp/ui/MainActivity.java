/*
 * Main screen showing the web portal in a WebView. init wires the back and close controls and asks
 * the check-login endpoint for the mode; a reply of exactly 1 sets loginType and shows the
 * settings icon. It loads the page only when the "privacy" preference is true; otherwise it opens
 * PrivacyActivity and finishes. MyWebViewClient keeps every navigation inside the WebView: the
 * home URL always loads, while other URLs load only when the "store" flag ok is true, and
 * otherwise LoginActivity opens. The settings icon opens UserActivity when logged in and
 * LoginActivity when not.
 */
package cn.fensarel.zjapp.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.fensarel.zjapp.R;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class MainActivity extends BaseActivity {

    /**
     * Stays 0 unless the check-login reply is exactly 1; it decides whether iv_setting is shown
     * again on returning home.
     */
    private int loginType = 0;
    ImageView iv;
    ImageView iv_setting;
    TextView main_title_tv;
    WebView mWebView;
    ImageView main_wv_back_iv;
    ImageView goHomeImg;

    /**
     * Message 0 triggers loadWebView.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                loadWebView();
            }
        }
    };

    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        iv = findViewById(R.id.iv);
        iv_setting = findViewById(R.id.iv_setting);
        main_title_tv = findViewById(R.id.main_title_tv);
        mWebView = findViewById(R.id.main_wv);
        main_wv_back_iv = findViewById(R.id.main_wv_back_iv);
        goHomeImg = findViewById(R.id.goHomeImg);

        main_wv_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                }
            }
        });

        findViewById(R.id.main_wv_finish_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        SharedPreferences preferences = getApplicationContext().getSharedPreferences("store", MODE_PRIVATE);


        // The request is asynchronous, so the page may load before the reply arrives. Errors are
        // ignored, which leaves the settings icon with whatever visibility it already had.
        OkHttpUtils
                .get()
                .url("https://weather-portal.example/checkloginQXT.aspx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        if (response.equals("1")) {
                            try {
                                loginType = Integer.parseInt(response);
                            } catch (Exception e) {

                            }
                            iv_setting.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });


        // Without the privacy flag the activity finishes right after starting PrivacyActivity, so
        // the page never loads.
        if (preferences.getBoolean("privacy", false))
            loadWebView();
        else {
            startActivity(new Intent(this, PrivacyActivity.class));
            finish();
        }
        iv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The flag is read on every tap, so a login done in the meantime takes effect
                // without recreating this screen.
                if (getApplicationContext().getSharedPreferences("store", MODE_PRIVATE).getBoolean("ok", false)) {
                    startActivity(new Intent(MainActivity.this, UserActivity.class));

                } else {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                }
            }
        });
    }


    /**
     * Built once when the activity is created. The timestamp query gives each instance a distinct
     * address, and the exact same string is used in shouldOverrideUrlLoading to recognise the home
     * page.
     */
    private String mUrl = "https://203.0.113.10:8082/#/home?time=" + System.currentTimeMillis();


    private void loadWebView() {

        // JavaScript and DOM storage are turned on; caching is off, so each load fetches from the
        // network.
        WebSettings settings = mWebView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 使用此方法可让webview自适应屏幕大小

        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setWebViewClient(new MyWebViewClient());

        mWebView.loadUrl(mUrl);

        Log.e("test", mUrl);

        // The home button reloads mUrl, hides itself, and shows the settings icon again only in
        // mode 1.
        goHomeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mWebView.loadUrl(mUrl);
                goHomeImg.setVisibility(View.INVISIBLE);
                if (loginType == 1) {
                    iv_setting.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history; only on the first page does the activity handle
        // the key itself.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    public class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // iv is hidden once any page finishes loading.
            iv.setVisibility(View.GONE);
            final String title = view.getTitle();
            if (!TextUtils.isEmpty(title)) {
                main_title_tv.setText(title);
            }

            // The back arrow is shown only when there is history to go back to.
            if (!mWebView.canGoBack()) {
                main_wv_back_iv.setVisibility(View.GONE);
            } else {
                main_wv_back_iv.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Returning true below means the WebView never navigates on its own; each allowed URL
            // is loaded explicitly. The match is exact, so the home address with any other query
            // string counts as a different page.
            if (url.equals(mUrl)) {
                goHomeImg.setVisibility(View.INVISIBLE);

                if (loginType == 1) {
                    iv_setting.setVisibility(View.VISIBLE);
                }


                view.loadUrl(url);
            } else {
                // Pages other than home require a logged-in user
                if (getApplicationContext().getSharedPreferences("store", MODE_PRIVATE).getBoolean("ok", false)) {
                    goHomeImg.setVisibility(View.VISIBLE);
                    if (loginType == 1) {
                        iv_setting.setVisibility(View.GONE);
                    }

                    view.loadUrl(url);
                } else {
                    // LoginActivity opens on top of this screen, and the requested URL is not
                    // loaded.
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
            return true;
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling refuses any page whose certificate fails, so that page does not load.
            handler.cancel();
        }
    }


}
