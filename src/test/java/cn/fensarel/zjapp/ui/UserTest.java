/*
 * Checks the signed-in user's page. After login it shows the phone as the name, shows the detail
 * block and hides the not-registered row, and its privacy and service rows open
 * PrivacyDeatilActivity with their page urls. Logging out finishes the page and drops ok and tel
 * from the store. A home page opened afterwards then sends a weather-row tap to LoginActivity.
 */
package cn.fensarel.zjapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import cn.fensarel.zjapp.R;

import org.junit.Test;

public class UserTest extends AppTest {

    @Test
    public void showsThePhoneItsAgreementsAndLogsOut() {
        login("13800000001");
        UserActivity user = open(UserActivity.class, null);
        assertEquals("13800000001", text(user, R.id.name));
        assertEquals(View.VISIBLE, user.findViewById(R.id.user_detail).getVisibility());
        assertEquals(View.GONE, user.findViewById(R.id.register_none_rl).getVisibility());
        assertPage(user, R.id.privacy, "https://www.weather-portal.example/help/private.html");
        assertPage(user, R.id.service, "https://www.weather-portal.example/help/service.html");

        user.findViewById(R.id.logout).performClick();
        assertTrue(user.isFinishing());
        // Both keys must be gone, not just the flag reset, so that no phone number outlives the
        // logout.
        assertFalse(store().getBoolean("ok", false));
        assertFalse(store().contains("tel"));
        MainActivityNew home = open(MainActivityNew.class, null);
        tapRow(home.findViewById(R.id.rv_weather_info), 0);
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());
    }

    /**
     * Clicks the given row and takes the activity it started next, which must be the detail page
     * with url in its url extra.
     */
    private static void assertPage(UserActivity user, int row, String url) {
        user.findViewById(row).performClick();
        Intent page = next(user);
        assertEquals(PrivacyDeatilActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(url, page.getStringExtra("url"));
    }
}
