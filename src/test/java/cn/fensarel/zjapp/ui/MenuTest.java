/*
 * Checks the home screen's menu grid, rv_weather_info. Logged out, any item leads to
 * LoginActivity. Logged in, an item opens WebActivity with its page URL and the province region
 * code. The more entry opens MenuManagerDialog, whose add and remove taps are saved through
 * SPUtils as MenuBean JSON. Those saved choices must reshape the home grid, both at once and in a
 * newly opened home.
 */
package cn.fensarel.zjapp.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fensarel.zjapp.R;
import cn.fensarel.zjapp.bean.MenuBean;
import cn.fensarel.zjapp.utils.SPUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MenuTest extends AppTest {

    @Test
    public void anItemOpensLoginOrItsPageWithTheRegionCode() {
        MainActivityNew home = open(MainActivityNew.class, null);
        RecyclerView info = home.findViewById(R.id.rv_weather_info);
        // Row 0 and row 6 (更多) both lead to login while no login is stored.
        tapRow(info, 0);
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());
        tapRow(info, 6); // 更多
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());

        // The login is written to preferences only, and the next tap already honours it.
        login("13800000001");
        tapRow(info, 0);
        Intent page = next(home);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        String url = "http://203.0.113.22/zjwarn/yujing-mobile.html?areaCode=330000000";
        assertEquals(url, page.getStringExtra("url"));
        WebActivity web = open(WebActivity.class, page);
        assertEquals("气象预警", text(web, R.id.web_title));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_wv)).getLastLoadedUrl());
    }

    @Test
    public void theManagerAddsAndRemovesHomeEntries() {
        login("13800000001");
        MainActivityNew home = open(MainActivityNew.class, null);
        tapRow(home.findViewById(R.id.rv_weather_info), 6); // 更多
        View view = dialog(home, MenuManagerDialog.class).getView();
        RecyclerView managerInfo = view.findViewById(R.id.manager_rv_info);
        // The manager shows three sections with 8, 5 and 7 entries; its last info entry, 自动站,
        // starts off the home grid.
        assertEquals(8, managerInfo.getAdapter().getItemCount());
        assertEquals(5, ((RecyclerView) view.findViewById(R.id.manager_rv_weather)).getAdapter().getItemCount());
        assertEquals(7, ((RecyclerView) view.findViewById(R.id.manager_rv_service)).getAdapter().getItemCount());
        assertEquals("自动站", labels(managerInfo).get(7));

        // Tapping a hidden entry adds it, and tapping a shown one removes it. Each change is saved
        // at once, as the isShow flags read back here show.
        tapRow(managerInfo, 7); // add 自动站
        tapRow(managerInfo, 0); // remove 预警信号
        MenuBean stored = new Gson().fromJson(SPUtils.getMenu(home), MenuBean.class);
        assertTrue(stored.getInfo().get(7).isShow());
        assertFalse(stored.getInfo().get(0).isShow());

        // After closing, the grid drops the first entry and shows 自动站 before 更多. A second home,
        // built from storage, must match it.
        view.findViewById(R.id.close).performClick();
        shadowOf(getMainLooper()).idle();
        List<String> shown = Arrays.asList("文字预报", "雷达拼图", "单站雷达", "卫星", "台风路径", "自动站", "更多");
        assertEquals(shown, labels(home.findViewById(R.id.rv_weather_info)));
        MainActivityNew again = open(MainActivityNew.class, null);
        assertEquals(shown, labels(again.findViewById(R.id.rv_weather_info)));
    }

    /**
     * Lays the list out first so that every row has a view holder to read its label from.
     */
    private static List<String> labels(RecyclerView rv) {
        lay(rv);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            labels.add(((TextView) row.findViewById(R.id.item_menu_tv)).getText().toString());
        }
        return labels;
    }
}
