/*
 * Gate shown before the home: the agree button records consent as a boolean under "privacy" in the
 * private "store" preferences, starts MainActivity and finishes itself, so back from the home does
 * not return here.
 */
package cn.fensarel.zjapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.fensarel.zjapp.R;

/**
 * Consent screen: agreeing stores "privacy" in the "store" preferences and opens the home,
 * declining just closes.
 */
public class PrivacyActivity extends BaseActivity {

    @Override
    public int getContentViewResId() {
        return R.layout.activity_privacy;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply writes to disk asynchronously, but the in-memory preferences already hold
                // true by the time MainActivity starts.
                getSharedPreferences("store", MODE_PRIVATE).edit().putBoolean("privacy", true).apply();
                startActivity(new Intent(PrivacyActivity.this, MainActivity.class));
                finish();
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
