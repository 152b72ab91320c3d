/*
 * Checks the first-launch consent flow. MainActivity without consent closes and starts
 * PrivacyActivity. Agreeing stores privacy=true and restarts MainActivity, which then stays open
 * and loads its web home page. Declining closes the screen and writes nothing.
 */
package cn.fensarel.zjapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import cn.fensarel.zjapp.R;

import org.junit.Test;

public class PrivacyConsentTest extends AppTest {

    @Test
    public void agreeingStoresConsentAndOpensTheWebHome() {
        MainActivity first = open(MainActivity.class, null);
        // Without stored consent, MainActivity finishes straight away.
        assertTrue(first.isFinishing());
        Intent privacy = next(first);
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());

        PrivacyActivity consent = open(PrivacyActivity.class, privacy);
        consent.findViewById(R.id.submit).performClick();
        assertTrue(store().getBoolean("privacy", false));
        Intent home = next(consent);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        // Opened from the consent screen's intent with consent stored, it now stays and loads the
        // home page.
        MainActivity main = open(MainActivity.class, home);
        assertFalse(main.isFinishing());
        WebView web = main.findViewById(R.id.main_wv);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://203.0.113.10:8082/#/home"));
    }

    @Test
    public void decliningClosesWithoutConsent() {
        PrivacyActivity consent = open(PrivacyActivity.class, null);
        consent.findViewById(R.id.cancel).performClick();
        assertTrue(consent.isFinishing());
        // Declining must leave the privacy key absent, not set to false.
        assertFalse(store().contains("privacy"));
    }
}
