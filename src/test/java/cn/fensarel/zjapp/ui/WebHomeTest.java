/*
 * Checks MainActivity, the web home page, with the privacy flag already set in the store. It loads
 * the home route and shows the settings icon. Signed out, another route or the settings icon leads
 * to LoginActivity and the view stays on home. Signed in, routes load, the settings icon hides and
 * a go-home button appears that returns home. It also covers the back arrow, the finish button and
 * dragging the go-home button, which stays on screen and counts as a click only for a short touch.
 */
package cn.fensarel.zjapp.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.fensarel.zjapp.R;
import cn.fensarel.zjapp.standin.StandIn;

import org.junit.Test;

public class WebHomeTest extends AppTest {

    @Test
    public void otherPagesAndTheSettingsIconNeedALogin() {
        store().edit().putBoolean("privacy", true).commit();
        MainActivity main = open(MainActivity.class, null);
        WebView web = main.findViewById(R.id.main_wv);
        String home = shadowOf(web).getLastLoadedUrl();
        assertTrue(home.startsWith("https://203.0.113.10:8082/#/home"));
        View setting = main.findViewById(R.id.iv_setting);
        // The icon turns visible later on the main looper, so the test waits for it.
        StandIn.idleUntil(() -> setting.getVisibility() == View.VISIBLE);

        WebViewClient client = shadowOf(web).getWebViewClient();
        String page = "https://203.0.113.10:8082/#/rain";
        // Calling the client directly imitates the page following a link to another route.
        client.shouldOverrideUrlLoading(web, page);
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        // Home is still the last url loaded, so the route was not loaded while signed out.
        assertEquals(home, shadowOf(web).getLastLoadedUrl());
        setting.performClick();
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());

        login("13800000001");
        setting.performClick();
        assertEquals(UserActivity.class.getName(), next(main).getComponent().getClassName());
        client.shouldOverrideUrlLoading(web, page);
        // Signed in, the route is loaded into the view itself rather than handled by another
        // activity.
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, setting.getVisibility());
        View goHome = main.findViewById(R.id.goHomeImg);
        assertEquals(View.VISIBLE, goHome.getVisibility());
        goHome.performClick();
        assertEquals(home, shadowOf(web).getLastLoadedUrl());
        // Going home hides the button as INVISIBLE, not GONE, and brings the settings icon back.
        assertEquals(View.INVISIBLE, goHome.getVisibility());
        assertEquals(View.VISIBLE, setting.getVisibility());

        View back = main.findViewById(R.id.main_wv_back_iv);
        // onPageFinished sets the back arrow: gone on home with no history, visible on another
        // page once the view can go back.
        client.onPageFinished(web, home);
        assertEquals(View.GONE, back.getVisibility());
        shadowOf(web).setCanGoBack(true);
        client.onPageFinished(web, page);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        // The arrow makes exactly one goBack call on the web view.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        main.findViewById(R.id.main_wv_finish_tv).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void goHomeIsDraggedWithinTheScreenAndAShortTouchIsAClick() {
        store().edit().putBoolean("privacy", true).commit();
        MainActivity main = open(MainActivity.class, null);
        View goHome = main.findViewById(R.id.goHomeImg);
        // The button starts hidden, so it is shown and laid out before being dragged.
        goHome.setVisibility(View.VISIBLE);
        shadowOf(getMainLooper()).idle();

        // Dragging far past the left edge must clamp the view's left at 0, and far past the right
        // edge its right at the screen width.
        touch(goHome, MotionEvent.ACTION_DOWN, 100, 300);
        touch(goHome, MotionEvent.ACTION_MOVE, -5000, 300);
        touch(goHome, MotionEvent.ACTION_UP, -5000, 300);
        assertEquals(0, goHome.getLeft());
        touch(goHome, MotionEvent.ACTION_DOWN, 0, 300);
        touch(goHome, MotionEvent.ACTION_MOVE, 99999, 300);
        touch(goHome, MotionEvent.ACTION_UP, 99999, 300);
        assertEquals(main.getResources().getDisplayMetrics().widthPixels, goHome.getRight());
        assertEquals(View.VISIBLE, goHome.getVisibility()); // a drag is no click

        // A move of 3 px across and 4 down still counts as a tap, so goHome runs and hides the
        // button.
        touch(goHome, MotionEvent.ACTION_DOWN, 50, 300);
        touch(goHome, MotionEvent.ACTION_UP, 53, 304);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.INVISIBLE, goHome.getVisibility());
    }

    private static void touch(View view, int action, float x, float y) {
        // The event goes straight to onTouchEvent at the given point, with down time and event
        // time both 0.
        view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }
}
