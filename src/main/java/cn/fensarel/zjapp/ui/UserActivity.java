/*
 * Profile screen driven by the private "store" preferences: the "ok" flag picks between the user
 * detail block and the not-registered row, and the "tel" string fills the name field. Two rows
 * open PrivacyDeatilActivity with fixed agreement urls. Logout deletes both keys and finishes, so
 * the next visit shows the not-registered state.
 */
package cn.fensarel.zjapp.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.fensarel.zjapp.R;

/**
 * The logged-in phone (or the not-registered row), the two agreement pages and logout.
 */
public class UserActivity extends BaseActivity {

    @Override
    public int getContentViewResId() {
        return R.layout.activity_user;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        final SharedPreferences store = getSharedPreferences("store", MODE_PRIVATE);
        // A missing flag counts as not logged in; the two blocks below are always set to opposite
        // visibilities.
        boolean ok = store.getBoolean("ok", false);
        findViewById(R.id.user_detail).setVisibility(ok ? View.VISIBLE : View.GONE);
        findViewById(R.id.register_none_rl).setVisibility(ok ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.name)).setText(store.getString("tel", ""));

        findViewById(R.id.privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetail("https://www.weather-portal.example/help/private.html");
            }
        });
        findViewById(R.id.service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetail("https://www.weather-portal.example/help/service.html");
            }
        });
        findViewById(R.id.logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the keys makes the next reads fall back to false and an empty string.
                store.edit().remove("ok").remove("tel").apply();
                finish();
            }
        });
    }

    /**
     * Passes the url under "url", the extra PrivacyDeatilActivity loads.
     */
    private void openDetail(String url) {
        Intent intent = new Intent(this, PrivacyDeatilActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
