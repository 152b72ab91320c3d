/*
 * Drives WarnActivity, the warning settings page, against the server. It covers the default
 * thresholds and region, and changing switches, thresholds, city, county and time range. It
 * submits with an SMS code and reads the saved settings back. A second test walks the page's
 * submit checks in the order it makes them, then a failing host and a number the SMS service
 * refuses. A third passes the time range to SelectTimeActivity and back. The submit helper asks
 * for a code, waits until the server has sent exactly one more to that phone, and types it in.
 */
package cn.fensarel.zjapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import cn.fensarel.zjapp.R;
import cn.fensarel.zjapp.standin.StandIn;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WarnTest extends AppTest {

    @Test
    public void settingsAreSubmittedAndLoadedBack() throws Exception {
        String phone = "13900001001";
        login(phone);
        WarnActivity warn = openWarn();
        assertEquals("30mm及以上", text(warn, R.id.pre_tv));
        assertEquals("35度及以上", text(warn, R.id.temp_tv));
        assertEquals("浙江省", text(warn, R.id.address));
        assertFalse(on(warn, R.id.sw_temp));

        // The reload below shows sw_temp on and sw_wind off, so each click flips its switch away
        // from what the page first showed.
        warn.findViewById(R.id.sw_temp).performClick();
        // Positions index the popup lists: temperature row 3 reads back as 0度及以下 and rain row 2 as
        // 100mm及以上.
        choose(warn, R.id.temp, 3);
        choose(warn, R.id.pre, 2);
        warn.findViewById(R.id.sw_wind).performClick();
        // City row 0 sets the address to 杭州市; county row 1 then narrows it to 拱墅区.
        tapRow(warn.findViewById(R.id.rv_city), 0);
        assertEquals("杭州市", text(warn, R.id.address));
        tapRow(warn.findViewById(R.id.rv_county), 1);
        assertEquals("拱墅区", text(warn, R.id.address));
        setTime(warn, "08:00,20:00");
        submit(warn, phone, null);
        // The save's answer arrives through the main looper, so the test waits for the page to
        // finish before reading the toast.
        StandIn.idleUntil(warn::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        WarnActivity again = openWarn();
        assertTrue(on(again, R.id.sw_temp));
        assertEquals("0度及以下", text(again, R.id.temp_tv));
        assertEquals("100mm及以上", text(again, R.id.pre_tv));
        assertFalse(on(again, R.id.sw_wind));
        assertTrue(on(again, R.id.sw_warn));
        assertEquals("拱墅区", text(again, R.id.address));
        assertEquals("08:00", text(again, R.id.start));
        assertEquals("20:00", text(again, R.id.end));

        // Resubmitting the reloaded settings unchanged must leave the server's record identical,
        // which shows every field was loaded back as saved.
        String first = saved(phone);
        submit(again, phone, null);
        StandIn.idleUntil(again::isFinishing);
        assertEquals(first, saved(phone));
    }

    @Test
    public void submitRefusesWhatItMust() {
        String phone = "13900001002";
        login(phone);
        WarnActivity warn = openWarn();
        // Save requests are counted first so the refused submissions below can be shown to send
        // none.
        int saves = saves();
        // sw_temp starts off, so turning these three off leaves no warning type on, which trips
        // the first check.
        for (int sw : new int[] {R.id.sw_pre, R.id.sw_wind, R.id.sw_warn}) {
            warn.findViewById(sw).performClick();
        }
        warn.findViewById(R.id.submit).performClick();
        assertEquals("请最少设置一个告警类型", ShadowToast.getTextOfLatestToast());

        // With rain back on the type check passes, and the range the page shows by default fails
        // the end-after-start check.
        warn.findViewById(R.id.sw_pre).performClick();
        warn.findViewById(R.id.submit).performClick();
        assertEquals("报警结束时间必须大于开始时间", ShadowToast.getTextOfLatestToast());

        setTime(warn, "08:00,20:00");
        warn.findViewById(R.id.submit).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        ((EditText) warn.findViewById(R.id.et_code)).setText("123456");
        warn.findViewById(R.id.submit).performClick();
        assertEquals("验证码输入有误", ShadowToast.getTextOfLatestToast());

        // The wrong-code submit below shows the same text as the toast before it, so the reset
        // makes sure a new toast is being read.
        ShadowToast.reset();
        submit(warn, phone, "wrong");
        assertEquals("验证码输入有误", ShadowToast.getTextOfLatestToast());
        assertEquals(saves, saves());
        assertFalse(warn.isFinishing());

        // The server fails requests for this host, so the save ends in 设置失败 and the page stays
        // open; the finally turns the failure off again even if an assertion throws.
        server.failHost("203.0.113.10", true);
        try {
            submit(warn, phone, null);
            StandIn.idleUntil(() -> "设置失败".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(warn.isFinishing());
        } finally {
            server.failHost("203.0.113.10", false);
        }
        ((EditText) warn.findViewById(R.id.et_phone)).setText("13900009999"); // a number the SMS service does not serve
        warn.findViewById(R.id.getcode).performClick();
        StandIn.idleUntil(() -> "请联系管理员".equals(ShadowToast.getTextOfLatestToast()));
        child((View) warn.findViewById(R.id.web_title).getParent(), 1).performClick(); // the back arrow
        assertTrue(warn.isFinishing());
    }

    @Test
    public void timeRangeIsChosenInSelectTimeActivity() {
        login("13900001003");
        WarnActivity warn = openWarn();
        // The range travels as one string, start and end joined by a comma, as in 07:05,21:30
        // below.
        String range = text(warn, R.id.start) + "," + text(warn, R.id.end);
        warn.findViewById(R.id.ll_time).performClick();
        Intent request = next(warn);
        assertEquals(SelectTimeActivity.class.getName(), request.getComponent().getClassName());
        assertEquals(range, request.getStringExtra("time"));

        SelectTimeActivity select = open(SelectTimeActivity.class, request);
        // Each time row holds its hour picker at child 0 and its minute picker at child 1.
        NumberPicker startHour = (NumberPicker) child(select.findViewById(R.id.time_start), 0);
        NumberPicker startMinute = (NumberPicker) child(select.findViewById(R.id.time_start), 1);
        String[] start = range.split(",")[0].split(":");
        assertEquals(Integer.parseInt(start[0]), startHour.getValue());
        assertEquals(Integer.parseInt(start[1]), startMinute.getValue());
        // Choosing 7, 5, 21 and 30 must come back zero-padded as 07:05,21:30.
        startHour.setValue(7);
        startMinute.setValue(5);
        ((NumberPicker) child(select.findViewById(R.id.time_end), 0)).setValue(21);
        ((NumberPicker) child(select.findViewById(R.id.time_end), 1)).setValue(30);
        select.findViewById(R.id.submit).performClick();
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        Intent result = shadowOf(select).getResultIntent();
        assertEquals("07:05,21:30", result.getStringExtra("time"));

        // Robolectric does not carry the result across by itself; receiveResult hands it to
        // WarnActivity under the request it made.
        shadowOf(warn).receiveResult(request, Activity.RESULT_OK, result);
        assertEquals("07:05", text(warn, R.id.start));
        assertEquals("21:30", text(warn, R.id.end));
    }

    /** Opens WarnActivity and waits until the saved settings (or the defaults) are shown. */
    private WarnActivity openWarn() {
        WarnActivity warn = open(WarnActivity.class, null);
        RecyclerView cities = warn.findViewById(R.id.rv_city);
        // An adapter on the city list is the sign used that loading has finished.
        StandIn.idleUntil(() -> cities.getAdapter() != null);
        return warn;
    }

    /**
     * A switch counts as on only when its image was created from ic_witch_pre; any other drawable
     * reads as off.
     */
    private static boolean on(Activity activity, int id) {
        ImageView sw = activity.findViewById(id);
        return shadowOf(sw.getDrawable()).getCreatedFromResId() == R.mipmap.ic_witch_pre;
    }

    /** Taps the threshold row and the list row at position in its popup. */
    private void choose(Activity activity, int row, int position) {
        activity.findViewById(row).performClick();
        // The threshold list sits in a popup window, not in the activity's views, so it is looked
        // up in the application's latest popup.
        RecyclerView rv = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv);
        tapRow(rv, position);
    }

    /** Hands the time row's request a SelectTimeActivity result with range. */
    private static void setTime(Activity activity, String range) {
        // The click starts SelectTimeActivity; instead of running it, the test answers that
        // request at once with RESULT_OK and range.
        activity.findViewById(R.id.ll_time).performClick();
        shadowOf(activity).receiveResult(next(activity), Activity.RESULT_OK, new Intent().putExtra("time", range));
    }

    /** Gets a code sent to phone, enters it (or code, if given) and submits. */
    private void submit(Activity activity, String phone, String code) {
        // The count is taken before asking, so the wait ends on this send and not on an earlier
        // one.
        int sent = server.sends(phone);
        activity.findViewById(R.id.getcode).performClick();
        StandIn.idleUntil(() -> server.sends(phone) == sent + 1);
        ((EditText) activity.findViewById(R.id.et_code)).setText(code != null ? code : server.lastCode(phone));
        activity.findViewById(R.id.submit).performClick();
    }

    private int saves() {
        // Counts the server's recorded requests whose text contains userSetting/save.
        return (int) server.requests().stream().filter(r -> r.contains("userSetting/save")).count();
    }

    /** The settings the server holds for phone, as it answers them. */
    private String saved(String phone) throws Exception {
        // A fresh OkHttpClient without the app's interceptors, aimed at server.origin(), so what
        // comes back is the server's own answer.
        Request request = new Request.Builder().url(server.origin() + "/api/userSetting/getByPhone/" + phone).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }
}
