/*
 * Picks regions through AddressDialog on the logged-in home and checks how the panels follow the
 * choice. A city entry expands to list its districts; switching on a district entry sets the
 * address text. It hides the tabs that do not apply to that region, moves each panel onto a tab
 * that is still shown, and reissues every panel's request with the region's code. A recreated home
 * must drop a dialog left open from before and still offer a fresh one.
 */
package cn.fensarel.zjapp.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fensarel.zjapp.R;
import cn.fensarel.zjapp.standin.StandIn;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The address opens AddressDialog grouped by city; a choice reloads the panels in city mode, moving
 * a panel off a tab that the region hides (市/县) to the tab it starts on.
 */
public class RegionTest extends AppTest {
    private MainActivityNew home;

    @Test
    public void choosingACityOrDistrictReloadsThePanelsForIt() {
        login("13800000001");
        home = open(MainActivityNew.class, null);
        // rows returns null until a panel has set its adapter, so both lists are awaited before
        // their tabs are clicked.
        StandIn.idleUntil(() -> rows(R.id.pre_rv) != null && rows(R.id.pre_forecast_rv) != null);
        home.findViewById(R.id.pre_station_ll1).performClick();
        home.findViewById(R.id.forecast_station_ll1).performClick();
        // Both panels are put in city mode first, so the choice below has to move them off a tab
        // it hides.
        StandIn.idleUntil(() -> rows(R.id.pre_rv).three == null && rows(R.id.pre_forecast_rv).one.contains("绍兴市"));
        RecyclerView cities = openChoice();
        // 12 entries, and tapping entry 1 expands it to the 14 entries of 杭州市.
        assertEquals(12, cities.getAdapter().getItemCount());
        tapRow(cities, 1);
        lay(cities);
        View hangzhou = cities.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("杭州市", ((TextView) hangzhou.findViewById(R.id.item_address_tv)).getText().toString());
        RecyclerView districts = hangzhou.findViewById(R.id.rv);
        assertEquals(14, districts.getAdapter().getItemCount());

        // Choosing entry 0 of the 杭州市 list shows 杭州市 as the address.
        int mark = choose(districts, 0);
        assertEquals("杭州市", text(home, R.id.main_address));
        // The rain panel loses its city and county tabs and moves to the station tab (v3). The
        // forecast panel keeps its county tab and moves to it (v2).
        assertEquals(View.GONE, home.findViewById(R.id.pre_station_ll1).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.pre_station_ll2).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.forecast_station_ll1).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.forecast_station_ll2).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.pre_station_v3).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.pre_station_v1).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.forecast_station_v2).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.forecast_station_v1).getVisibility());
        // Every panel reloads with ID=330100000, and the station ranking asks for only 10 rows.
        for (String part : new String[]{"DrawCloudVectorImageForecast.ashx?ID=330100000&title=天气实况",
                "DrawCloudVectorImageForecast.ashx?ID=330100000&title=近1小时", "DrawDisterImage.ashx?ID=330100000",
                "getStampImgByType?fileType=prediction&ID=330100000", "getavgrainjsonforRegion.ashx?ID=330100000"}) {
            awaitRequest(mark, part);
        }
        assertTrue(awaitRequest(mark, "ZJDataCenter_MDS/").contains("areacodes=330100000&orderBy=PRE:desc&limitCnt=10"));
        // The rain list then shows the stations of that city, and the forecast list shows its
        // counties.
        StandIn.idleUntil(() -> Arrays.asList("千岛湖", "杭州", "桐庐").equals(rows(R.id.pre_rv).two));
        StandIn.idleUntil(() -> Arrays.asList("桐庐县", "西湖区", "淳安县").equals(rows(R.id.pre_forecast_rv).one));

        RecyclerView again = openChoice();
        lay(again);
        // Entry 3 gives 西湖区. At that level the forecast county tab is hidden too, and the ranking
        // narrows to code 330106000 with a single station.
        mark = choose(again.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv), 3);
        assertEquals("西湖区", text(home, R.id.main_address));
        assertEquals(View.GONE, home.findViewById(R.id.forecast_station_ll2).getVisibility());
        assertTrue(awaitRequest(mark, "ZJDataCenter_MDS/").contains("areacodes=330106000"));
        StandIn.idleUntil(() -> Arrays.asList("杭州").equals(rows(R.id.pre_rv).two));
    }

    @Test
    public void aRecreatedHomeClosesTheChoiceThatLostItsRegions() {
        login("13800000001");
        ActivityController<MainActivityNew> controller = Robolectric.buildActivity(MainActivityNew.class).setup();
        home = controller.get();
        openChoice();
        // After recreation, the old dialog must be gone. A new one must still list all 12 entries.
        home = controller.recreate().get();
        shadowOf(getMainLooper()).idle();
        assertNull(dialog(home, AddressDialog.class));
        assertEquals(12, openChoice().getAdapter().getItemCount());
    }

    private RecyclerView openChoice() {
        home.findViewById(R.id.main_address).performClick();
        shadowOf(getMainLooper()).idle();
        return dialog(home, AddressDialog.class).getView().findViewById(R.id.address_rv);
    }

    /** Switches on the entry at position and returns the request count from before. */
    private int choose(RecyclerView entries, int position) {
        // Laid out so that the entry's view holder exists before its switch is clicked.
        lay(entries);
        // The count is taken before the click, so the caller can search only the requests this
        // choice sends.
        int mark = server.requests().size();
        entries.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.item_address_child_switch).performClick();
        shadowOf(getMainLooper()).idle();
        return mark;
    }

    private FourItemAdapter rows(int id) {
        return (FourItemAdapter) ((RecyclerView) home.findViewById(id)).getAdapter();
    }

}
