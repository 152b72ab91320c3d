/*
 * Drives the logged-in home screen, MainActivityNew, against the StandIn server and checks two
 * things: what each panel shows, and the requests each panel sends. The panels are the warning
 * banner, the digital picture tabs, the observed-rain and forecast rankings, the colour picture
 * and the picture viewer. openHome stores a login, records the server's request count in mark and
 * then opens the activity, so the opening loads fall inside the search window. tap moves mark
 * forward before each click, so awaitRequest(String) only matches requests sent after that click.
 * tapForList waits for the RecyclerView to get a different adapter instance, so a tab that
 * refilled its old adapter in place would never satisfy it.
 */
package cn.fensarel.zjapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fensarel.zjapp.R;
import cn.fensarel.zjapp.standin.StandIn;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** MainActivityNew's panels against the stand-in; expected rows come from stubs/server/data/rain.csv. */
public class DashboardTest extends AppTest {
    /**
     * Index into server.requests(); only requests at or after it are searched by
     * awaitRequest(String).
     */
    private MainActivityNew home;
    private int mark;

    @Before
    public void openHome() {
        login("13800000002");
        // Taken before open, so the requests the home sends while starting up can be matched.
        mark = server.requests().size();
        home = open(MainActivityNew.class, null);
    }

    @Test
    public void warningBannerCountsTheWarningsInForce() {
        // The count is read only after the banner turns visible. The expected 3 is the number of
        // warnings the server answers with.
        StandIn.idleUntil(() -> home.findViewById(R.id.ll_warn).getVisibility() == View.VISIBLE);
        assertEquals("预警3条", text(home, R.id.warn_count));
    }

    @Test
    public void digitalTabMarksItselfAndLoadsItsPicture() {
        // Choosing tab 3 must show its underline v3 and hide tab 0's. It must also turn its own
        // label white and put tab 0's label back to the idle colour.
        tap(R.id.digital_ll3);
        assertEquals(View.VISIBLE, home.findViewById(R.id.digital_v3).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.digital_v0).getVisibility());
        assertEquals(Color.WHITE, ((TextView) home.findViewById(R.id.digital_tv3)).getCurrentTextColor());
        assertEquals(Color.parseColor("#A8CBFF"), ((TextView) home.findViewById(R.id.digital_tv0)).getCurrentTextColor());
        awaitRequest("203.0.113.33/zzdpic/radarherf.GIF");
        awaitPicture(R.id.digital_iv);
    }

    @Test
    public void rainPanelFillsEachStationTabForTheChosenTime() {
        FourItemAdapter stations = list(R.id.pre_rv);
        // The first load asks for province code 330000000, sorted by PRE descending with
        // limitCnt=15, which matches the 15 rows the adapter reports.
        assertTrue(awaitRequest("ZJDataCenterRDSEncrypt/").contains("areacodes=330000000&orderBy=PRE:desc&limitCnt=15"));
        assertEquals(Arrays.asList("淳安县", "千岛湖", "3.9"), row(stations, 0));
        assertEquals(15, stations.getItemCount());

        // Tapping the pre_ll3 time tab re-ranks the station list, so its top row changes to a
        // different station and value.
        assertEquals(Arrays.asList("临海市", "临海", "42.4"), row(tapForList(R.id.pre_ll3, R.id.pre_rv), 0));
        awaitRequest("zzd150pic/rain24_sk.png");
        // The basin, city and county tabs each load their own picture variant and fill a
        // two-column list (three is null).
        FourItemAdapter basins = tapForList(R.id.pre_station_ll0, R.id.pre_rv);
        awaitRequest("zzd150pic/rain24_sk_8river.png");
        assertEquals(Arrays.asList("瓯江", "32.5"), row(basins, 0));
        // In basin mode the county column is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.pre_county).getVisibility());
        FourItemAdapter cities = tapForList(R.id.pre_station_ll1, R.id.pre_rv);
        awaitRequest("zzd150pic/rain24_sk_city.png");
        assertEquals(Arrays.asList("台州市", "39.7"), row(cities, 0));
        FourItemAdapter counties = tapForList(R.id.pre_station_ll2, R.id.pre_rv);
        awaitRequest("zzd150pic/rain24_sk_county.png");
        assertEquals(Arrays.asList("莲都区", "47.3"), row(counties, 0));
        awaitPicture(R.id.pre_iv);
    }

    @Test
    public void forecastPanelTakesItsPictureFromTheStampList() {
        // The forecast panel starts on its first tab, whose stamp request carries pr01_.
        FourItemAdapter counties = list(R.id.pre_forecast_rv);
        assertEquals(Arrays.asList("泰顺县", "4.0"), row(counties, 0));
        awaitRequest("wxapi/data/stamp/pr01_");

        // The 6-hour tab (forecast_ll6) re-ranks the counties and asks for the pr06_ stamp
        // picture.
        assertEquals(Arrays.asList("泰顺县", "16.8"), row(tapForList(R.id.forecast_ll6, R.id.pre_forecast_rv), 0));
        awaitRequest("wxapi/data/stamp/pr06_");
        awaitPicture(R.id.forecast_iv);
        FourItemAdapter cities = tapForList(R.id.forecast_station_ll1, R.id.pre_forecast_rv);
        assertEquals(Arrays.asList("绍兴市", "14.7"), row(cities, 0));
        FourItemAdapter basins = tapForList(R.id.forecast_station_ll0, R.id.pre_forecast_rv);
        assertEquals(Arrays.asList("瓯江", "16.4"), row(basins, 0));
        awaitRequest("zzd150pic/rainforecast_6_8river.png");
    }

    @Test
    public void colourPictureLoadsAndRefreshAsksAgain() {
        // Each of the four endpoints below must be seen exactly twice after mark: once from the
        // opening load and once from the refresh click. idleUntil keeps idling until every count
        // reaches 2.
        awaitRequest("zzd150pic/disaster.png");
        awaitPicture(R.id.color_iv);
        home.findViewById(R.id.refresh).performClick();
        for (String part : new String[]{"SURF_ZJ_MUL_YJInfo", "getSumSurfEleInRegionByTimeRange",
                "getavgrainjsonforRegion", "getStampImgByType"}) {
            StandIn.idleUntil(() -> server.requests().subList(mark, server.requests().size()).stream()
                    .filter(r -> r.contains(part)).count() == 2);
        }
    }

    /** Rain by city (codes named from comprehensive.json), by county over 72 h (all 33), by station. */
    @Test
    public void listsRankByValueWithRegionNamesAndShowAtMost15Rows() {
        // City mode lists the 11 cities in rank order, and their values must be non-increasing.
        FourItemAdapter cities = tapForList(R.id.pre_station_ll1, R.id.pre_rv);
        assertEquals(Arrays.asList("湖州市", "台州市", "衢州市", "金华市", "嘉兴市", "杭州市", "宁波市",
                "绍兴市", "舟山市", "丽水市", "温州市"), cities.one);
        descending(cities.two);
        // pre_ll5 is the 72-hour span. With it, county mode sends limitCnt=10000 so that every
        // county comes back.
        tapForList(R.id.pre_ll5, R.id.pre_rv);
        FourItemAdapter counties = tapForList(R.id.pre_station_ll2, R.id.pre_rv);
        assertTrue(awaitRequest("getSurfAreaRainByTimeRange").endsWith("limitCnt=10000"));
        // The adapter holds all 33 counties but reports only 15 rows, so the list is capped at 15
        // while the underlying data is not.
        assertEquals(33, counties.one.size());
        assertEquals(15, counties.getItemCount());
        assertEquals(Arrays.asList("嵊泗县", "101.6"), row(counties, 0));
        descending(counties.two);
        // In station mode the value is the third column, so that is the column checked for
        // ordering.
        FourItemAdapter stations = tapForList(R.id.pre_station_ll3, R.id.pre_rv);
        descending(stations.three);
        // The forecast county list behaves the same way: 33 names and values are held, but 15 rows
        // are shown.
        FourItemAdapter forecast = list(R.id.pre_forecast_rv);
        assertEquals(33, forecast.one.size());
        assertEquals(33, forecast.two.size());
        assertEquals(15, forecast.getItemCount());
        assertTrue(forecast.one.contains("景宁畲族自治县"));
        descending(forecast.two);
    }

    @Test
    public void tabLabelsMatchTheSpanTheirClickRequests() {
        // The tabs are visited in the order listed, and each label's hour count decides the
        // expected request.
        int[][] forecastTabs = {{R.id.forecast_ll0, R.id.forecast_tv0}, {R.id.forecast_ll1, R.id.forecast_tv1},
                {R.id.forecast_ll6, R.id.forecast_tv6}, {R.id.forecast_ll2, R.id.forecast_tv2},
                {R.id.forecast_ll3, R.id.forecast_tv3}, {R.id.forecast_ll4, R.id.forecast_tv4},
                {R.id.forecast_ll5, R.id.forecast_tv5}};
        list(R.id.pre_forecast_rv);
        awaitPicture(R.id.forecast_iv); // else Glide joins the first tab's load of the same picture to this one
        for (int[] tab : forecastTabs) {
            tap(tab[0]);
            int hours = hours(tab[1]);
            String rank = awaitRequest("getavgrainjsonforRegion");
            // A 1-hour span is sent as hours=60 and a 3-hour span as hours=180. Any other span is
            // sent as a product code with hours=0, for example 12 hours gives
            // prodcode=pr12&hours=0.
            assertTrue(rank, rank.endsWith(hours == 1 ? "hours=60" : hours == 3 ? "hours=180"
                    : String.format("prodcode=pr%02d&hours=0", hours)));
            awaitRequest(String.format("wxapi/data/stamp/pr%02d_", hours));
        }
        // Rain time tabs are checked in city mode, where each one requests
        // getavgraingsonforregion.
        tap(R.id.pre_station_ll1);
        awaitRequest("getavgraingsonforregion");
        int[][] rainTabs = {{R.id.pre_ll0, R.id.pre_tv0}, {R.id.pre_ll1, R.id.pre_tv1}, {R.id.pre_ll2, R.id.pre_tv2},
                {R.id.pre_ll3, R.id.pre_tv3}, {R.id.pre_ll4, R.id.pre_tv4}, {R.id.pre_ll5, R.id.pre_tv5}};
        for (int[] tab : rainTabs) {
            tap(tab[0]);
            // The span goes into the product code; a label of 24小时 must give prodcode=R24&.
            assertTrue(awaitRequest("getavgraingsonforregion").contains("prodcode=R" + hours(tab[1]) + "&"));
        }
    }

    /** The 6-hour forecast asks for the latest issue (02, 08, 14 or 20 o'clock) that has passed. */
    @Test
    public void sixHourForecastAsksForTheLatestIssue() throws Exception {
        tap(R.id.forecast_ll6);
        // The private method is reached by reflection and called with an hour, a day string and an
        // empty third argument. It returns that day followed by the latest issue hour already
        // passed: at hour 15 that is 14, at hour 4 it is 02.
        Method issue = MainActivityNew.class.getDeclaredMethod("getNewForecastTime", int.class, String.class, String.class);
        issue.setAccessible(true);
        assertEquals("2026121714", issue.invoke(home, 15, "20261217", ""));
        assertEquals("2026121702", issue.invoke(home, 4, "20261217", ""));
    }

    @Test
    public void eachPanelPictureOpensTheViewerWithTheUrlItLoaded() {
        awaitRequest("wxapi/data/stamp/");
        Intent intent = null;
        // Each picture opens ImageActivity with a file extra. With its scheme stripped, that URL
        // must be one the server actually served, because the server records requests as host and
        // path.
        for (int id : new int[]{R.id.digital_iv, R.id.pre_iv, R.id.color_iv, R.id.forecast_iv}) {
            awaitPicture(id);
            home.findViewById(id).performClick();
            intent = next(home);
            assertEquals(ImageActivity.class.getName(), intent.getComponent().getClassName());
            String file = intent.getStringExtra("file");
            assertTrue(file, server.requests().contains(file.replaceFirst("^https?://", "")));
        }
        // The last picture checked is the forecast one, so the final intent carries the pr01_
        // stamp.
        assertTrue(intent.getStringExtra("file").contains("/wxapi/data/stamp/pr01_"));

        // Moved forward so the awaitRequest below matches only the viewer's own load of the
        // picture.
        mark = server.requests().size();
        ImageActivity viewer = open(ImageActivity.class, intent);
        awaitRequest(intent.getStringExtra("file").replaceFirst("^https?://", ""));
        ZoomImageView picture = viewer.findViewById(R.id.activity_img_iv);
        StandIn.idleUntil(() -> picture.getDrawable() != null);
        ImageView.ScaleType fit = picture.getScaleType();
        // A second finger goes down, then the two fingers spread from 150 to 300 to 450 px either
        // side of centre. The zoom must leave the scale type the picture opened with.
        pinch(picture, 150, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
        pinch(picture, 300, MotionEvent.ACTION_MOVE);
        pinch(picture, 450, MotionEvent.ACTION_MOVE);
        assertNotEquals(fit, picture.getScaleType());
        viewer.findViewById(R.id.head_common_back_iv).performClick();
        assertTrue(viewer.isFinishing());
    }

    /**
     * Every tap starts a fresh request window before clicking.
     */
    private void tap(int id) {
        mark = server.requests().size();
        home.findViewById(id).performClick();
    }

    /** The newest request since the last tap whose text holds part, once there is one. */
    private String awaitRequest(String part) {
        return awaitRequest(mark, part);
    }

    private void awaitPicture(int id) {
        ImageView view = home.findViewById(id);
        StandIn.idleUntil(() -> view.getDrawable() != null);
    }

    /**
     * Waits until the list has an adapter, since the panel sets one only once its data is in.
     */
    private FourItemAdapter list(int id) {
        RecyclerView rv = home.findViewById(id);
        StandIn.idleUntil(() -> rv.getAdapter() != null);
        return (FourItemAdapter) rv.getAdapter();
    }

    private FourItemAdapter tapForList(int tab, int id) {
        // The current adapter is captured before the tap, so the wait below can tell when a new
        // one has been installed.
        RecyclerView.Adapter<?> before = list(id);
        tap(tab);
        RecyclerView rv = home.findViewById(id);
        StandIn.idleUntil(() -> rv.getAdapter() != before);
        return (FourItemAdapter) rv.getAdapter();
    }

    /**
     * Stations give three columns (county, station, value); basins, cities and counties give two
     * (name, value).
     */
    private static List<String> row(FourItemAdapter list, int i) {
        return list.three == null ? Arrays.asList(list.one.get(i), list.two.get(i))
                : Arrays.asList(list.one.get(i), list.two.get(i), list.three.get(i));
    }

    /**
     * Each value must parse as a number and be at least as large as the next. An empty list or a
     * one-item list passes.
     */
    private static void descending(List<String> values) {
        for (int i = 1; i < values.size(); i++) {
            assertTrue(values.toString(), Double.parseDouble(values.get(i - 1)) >= Double.parseDouble(values.get(i)));
        }
    }

    /**
     * Strips 小时 from a tab label, so 6小时 gives 6.
     */
    private int hours(int label) {
        return Integer.parseInt(text(home, label).replace("小时", ""));
    }

    /**
     * Builds a two-pointer event with ids 0 and 1, both at y=800 and placed half px either side of
     * x=540. For example, half=150 puts them at 390 and 690.
     */
    private static void pinch(View view, float half, int action) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = 540 - half;
        at[1].x = 540 + half;
        at[0].y = at[1].y = 800;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
