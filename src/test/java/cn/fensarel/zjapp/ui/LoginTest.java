/*
 * Checks LoginActivity against the server in four situations: logging in with a sent code, the
 * toasts that refuse incomplete or wrong input, the cap on code sends, and an unrecognised
 * number's alternative layout. It also covers the two agreement links and a fixed account that
 * logs in without a sent code. A successful login is judged by the next started activity and by
 * the tel and ok keys in the store preferences.
 */
package cn.fensarel.zjapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.fensarel.zjapp.R;
import cn.fensarel.zjapp.standin.StandIn;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    @Test
    public void theSentCodeLogsInAndOpensTheDashboard() {
        String phone = "13800000001";
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.telName, phone);
        TextView codeTv = login.findViewById(R.id.codeTv);
        codeTv.performClick();
        // Once the code is sent the button shows a seconds countdown such as 59s and stays
        // disabled.
        StandIn.idleUntil(() -> codeTv.getText().toString().matches("\\d+s"));
        assertFalse(codeTv.isEnabled());
        // The server keeps the last code it issued per phone, so the test can type the real one.
        String code = server.lastCode(phone);
        assertTrue(code.matches("\\d{6}"));

        type(login, R.id.codeEt, code);
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        login.findViewById(R.id.login).performClick();
        assertEquals(MainActivityNew.class.getName(), next(login).getComponent().getClassName());
        assertEquals(phone, store().getString("tel", null));
        assertTrue(store().getBoolean("ok", false));
        // After logging in, the screen closes itself as well as opening the dashboard.
        assertTrue(login.isFinishing());
    }

    @Test
    public void refusalsSayWhy() {
        LoginActivity login = open(LoginActivity.class, null);
        View codeTv = login.findViewById(R.id.codeTv);
        View submit = login.findViewById(R.id.login);
        // The toasts show the order of the checks. With the box unticked, the agreement message
        // comes first even when no phone is entered; then the phone is checked, then the code.
        assertEquals("请输入手机号", toast(codeTv));
        assertEquals("请阅读并勾选《数字气象用户协议》、《隐私政策》", toast(submit));
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        assertEquals("请输入手机号", toast(submit));
        String phone = "13800000002";
        type(login, R.id.telName, phone);
        assertEquals("请输入验证码", toast(submit));

        // Clicks until the server has counted five sends, waiting after each click for the count
        // to rise. The next click is then refused, and the count stays at 5.
        while (server.sends(phone) < 5) {
            int sent = server.sends(phone);
            codeTv.performClick();
            StandIn.idleUntil(() -> server.sends(phone) > sent);
        }
        assertEquals("验证码发送次数超出限制", toast(codeTv));
        assertEquals(5, server.sends(phone));
        // A wrong code is refused, and no ok flag is written.
        type(login, R.id.codeEt, "12345");
        assertEquals("验证码输入有误", toast(submit));
        assertFalse(store().contains("ok"));

        // For this number, a code request swaps the screen to the whiteView and login2 layout and
        // hides the usual submit and form.
        type(login, R.id.telName, "13900000000");
        codeTv.performClick();
        StandIn.idleUntil(() -> login.findViewById(R.id.whiteView).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login2).getVisibility());
        assertEquals(View.GONE, submit.getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.loginCl).getVisibility());
    }

    @Test
    public void testAccountLogsInAndAgreementLinksOpenTheirPages() {
        LoginActivity login = open(LoginActivity.class, null);
        TextView privacy = login.findViewById(R.id.privacy);
        Spanned text = (Spanned) privacy.getText();
        // Characters 7–8 and 19–20 of the privacy text carry the two link spans. The first passes
        // its page as the url extra; the second is followed into PrivacyDeatilActivity to check
        // that its WebView loaded it.
        text.getSpans(7, 8, ClickableSpan.class)[0].onClick(privacy);
        Intent service = next(login);
        assertEquals(PrivacyDeatilActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("https://www.weather-portal.example/help/service.html", service.getStringExtra("url"));
        text.getSpans(19, 20, ClickableSpan.class)[0].onClick(privacy);
        PrivacyDeatilActivity detail = open(PrivacyDeatilActivity.class, next(login));
        assertEquals("https://www.weather-portal.example/help/private.html",
                shadowOf((WebView) detail.findViewById(R.id.wv)).getLastLoadedUrl());

        // Typing starts only once the loading view is no longer visible.
        StandIn.idleUntil(() -> login.findViewById(R.id.loading).getVisibility() != View.VISIBLE);
        type(login, R.id.telName, "10000000000");
        // This fixed number and code log in directly, without any code having been requested.
        type(login, R.id.codeEt, "TEST_PASSWORD_PLACEHOLDER");
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        login.findViewById(R.id.login).performClick();
        assertEquals(MainActivityNew.class.getName(), next(login).getComponent().getClassName());
        assertEquals("10000000000", store().getString("tel", null));
        assertTrue(store().getBoolean("ok", false));
    }

    private static void type(LoginActivity login, int id, String value) {
        ((TextView) login.findViewById(id)).setText(value);
    }

    /** Clicks the view and waits for the toast it leads to. */
    private static String toast(View view) {
        // Reset first, so a toast from an earlier click is not taken as this click's answer.
        ShadowToast.reset();
        view.performClick();
        StandIn.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
