/*
 * Runs the home dashboard. On creation it restores the shortcut menu, checks a remote endpoint for
 * a newer build, binds every tab and image view, and groups the region list read from assets. Each
 * start calls initData, which reloads the menu grids, disaster image, warning count, live image,
 * rainfall observations and rainfall forecast. The selected region (cityCode, isProvince) and the
 * per-section tab indexes are shared fields that every loader reads when it builds request URLs. A
 * tab tap in onClick changes one index and reloads only that section. Responses arrive in
 * OkHttpUtils callbacks, are parsed with Gson, sorted, and shown through list adapters or Glide
 * image views.
 */
package cn.fensarel.zjapp.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fensarel.zjapp.R;
import cn.fensarel.zjapp.bean.CityBean;
import cn.fensarel.zjapp.bean.MenuBean;
import cn.fensarel.zjapp.bean.ProvinceBasinBean;
import cn.fensarel.zjapp.bean.ProvinceCountyBean;
import cn.fensarel.zjapp.bean.ProvinceStationBean;
import cn.fensarel.zjapp.bean.UpdateResponse;
import cn.fensarel.zjapp.bean.WarnCountBean;
import cn.fensarel.zjapp.service.UpdateService;
import cn.fensarel.zjapp.utils.AESUtil;
import cn.fensarel.zjapp.utils.DateUtils;
import cn.fensarel.zjapp.utils.SPUtils;
import cn.fensarel.zjapp.utils.SaveImageUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Tab taps and the region picker only change the index and region fields declared below. A get*
 * loader must then run to turn that state into new requests. A new tab or scope should follow the
 * same pattern: set the field, recolour the tab row, then call the one loader that owns the
 * section, so other sections are not refetched.
 */
public class MainActivityNew extends BaseActivity implements View.OnClickListener {
    private TextView main_address;
    private TextView warn_detail;
    private TextView digital_detail;
    private TextView pre_detail;
    private TextView forecast_detail;
    private TextView tvPre;
    private TextView warn_count, pre_county;
    private LinearLayout forecast_station_ll1, forecast_station_ll2;
    private RecyclerView rv_weather_info;
    private RecyclerView rv_weather;
    private RecyclerView rv_service;
    private ImageView iv_color;
    private ImageView iv, iv_setting;
    private ImageView pre_iv;
    private ImageView forecast_iv, digital_iv;
    private ImageView message;
    private RecyclerView pre_rv;
    private RecyclerView pre_forecast_rv;

    private View digital_v0, digital_v1, digital_v2, digital_v3, digital_v4;
    private View pre_v0, pre_v1, pre_v2, pre_v3, pre_v4, pre_v5;
    private View forecast_v0, forecast_v1, forecast_v2, forecast_v3, forecast_v4, forecast_v5, forecast_v6;
    private TextView digital_tv0, digital_tv1, digital_tv2, digital_tv3, digital_tv4;
    private TextView pre_tv0, pre_tv1, pre_tv2, pre_tv3, pre_tv4, pre_tv5, pre_tv6;
    private TextView forecast_tv0, forecast_tv1, forecast_tv2, forecast_tv3, forecast_tv4, forecast_tv5, forecast_tv6;
    /**
     * URL of the rainfall image now shown in pre_iv. Every getPre call rewrites it before the
     * Glide load, and onClick hands it to ImageActivity when that image is tapped. It is null
     * until getPre has run once, which onStart ensures before the user can tap.
     */
    private String preUrl;
    /**
     * Disaster image URL chosen by getColorImg for the current region. It is kept in a field so
     * the color_iv tap opens the same image full-size instead of rebuilding the URL.
     */
    private String color_img;
    /**
     * Six-digit region code of the current selection, starting at the province code. Most requests
     * append "000" to make a nine-digit ID, so 330100 becomes 330100000, and menu item links get
     * the same suffix. The address dialog replaces it with the chosen region's code.
     */
    private String cityCode = "330000";
    private LinearLayout pre_ll5, main;
    /**
     * Menu model parsed from menu.json on a first run, or from the stored copy on later runs.
     * showMenus reparses the stored JSON every time, so the stored copy, not this field, decides
     * what the grids show.
     */
    private MenuBean menuBean;

    private LinearLayout ll_warn, ll_weather, top, ll_weather_select;
    private NestedScrollView scroll;

    private LinearLayout pre_station_ll1, pre_station_ll2;
    private TextView pre_station_tv0, pre_station_tv1, pre_station_tv2, pre_station_tv3;
    private View pre_station_v0, pre_station_v1, pre_station_v2, pre_station_v3;

    private TextView forecast_station_tv0, forecast_station_tv1, forecast_station_tv2;
    private View forecast_station_v0, forecast_station_v1, forecast_station_v2, forecast_station_v3;

    /**
     * Rain accumulation product codes indexed by preTimeIndex. keyArr, titArr, clvArr and preHours
     * are parallel six-entry arrays, so a new rainfall time tab needs an entry in each of them at
     * the same position, or the lookups in getPre fall out of step or throw.
     */
    private String[] keyArr = new String[]{"R1", "R3", "R12", "R24", "R48", "R72"};
    /**
     * Titles sent with the server-drawn rainfall image in the single-region station branch of
     * getPre, one per preTimeIndex.
     */
    private String[] titArr = new String[]{
            "近1小时雨量分布图", "近3小时雨量分布图", "近12小时雨量分布图",
            "近24小时雨量分布图", "近48小时雨量分布图", "近72小时雨量分布图"
    };
    /**
     * Colour-scale names; getPre appends ".clv" and sends the result as the rainBow parameter of
     * the same server-drawn image, again picked by preTimeIndex.
     */
    private String[] clvArr = new String[]{"rain1h", "rain6h", "rain6h", "rain24h", "rain48h", "rain72h",};
    /**
     * Window length in hours for each preTimeIndex. getPre steps back this many hours from the end
     * hour when it builds station time ranges, so index 3 gives a 24-hour window.
     */
    private int[] preHours = new int[]{1, 3, 12, 24, 48, 72};

    /**
     * Selected rainfall time tab, 0 to 5, matching pre_ll0 to pre_ll5; 0 is the one-hour view,
     * which uses 10-minute data in several branches.
     */
    int preTimeIndex;
    /**
     * Starting tab selections: the rainfall list opens on the station ranking (3), the forecast on
     * its first time tab (0), and the forecast list on the county ranking (2). forecastTimeIndex
     * does not follow tab order: onClick maps forecast_ll2 to 3, ll3 to 4, ll4 to 5, ll5 to 6 and
     * ll6 to 2.
     */
    int preStationIndex = 3, forecastTimeIndex = 0, forecastStationIndex = 2;

    /**
     * True while the whole province is selected. The address dialog sets it from the chosen region
     * name, and every loader uses it to choose between province-wide pre-rendered images and
     * endpoints that take cityCode.
     */
    boolean isProvince = true;

    @Override
    public void init(Bundle savedInstanceState) {
        // When the first-new flag is set, the first-run flag is forced back on. The next branch
        // then reloads the menu from assets once and overwrites any stored menu, after which both
        // flags are off.
        if (SPUtils.getFirstNew(this)) {
            SPUtils.putFirst(this, true);
            SPUtils.putFirstNew(this, false);
        }
        // First-run branch. The flag is cleared before parsing, so the asset menu is loaded at
        // most once, even when the parse below fails.
        if (SPUtils.getFirst(this)) {
            SPUtils.putFirst(this, false);
            try {
                Gson gson = new Gson();
                // Parses the bundled menu.json and stores it re-serialised with Gson. Any
                // exception, including a missing asset, is swallowed and leaves the stored menu as
                // it was.
                menuBean = gson.fromJson(new InputStreamReader(getAssets().open("menu.json")), MenuBean.class);
                SPUtils.putMenu(this, gson.toJson(menuBean));
            } catch (Exception e) {

            }
        } else {
            // Later runs take the menu last stored, either here on a first run or by the menu
            // manager dialog.
            String menu = SPUtils.getMenu(this);
            menuBean = new Gson().fromJson(menu, MenuBean.class);
        }
        // Asynchronous update check. A transport error on the first host retries the same path on
        // a second host. Each response handler then builds its download link on the host that
        // answered, so check and download always come from the same server.
        OkHttpUtils.get().url("https://service.storm-track.example/file/appConfigs/getLastVersion").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Fallback request issued only from the primary onError; an HTTP answer from the
                // primary, even a bad one, does not reach here.
                OkHttpUtils.get().url("http://203.0.113.11/file/appConfigs/getLastVersion").build().execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("test", "newUrl");
                        try {

                            // Same rules as the primary handler: parse, compare versions, offer
                            // the download.
                            UpdateResponse updateResponse = new Gson().fromJson(response, UpdateResponse.class);
                            // The dialog appears only when code is "200", data is present, and the
                            // server version parsed as an integer is greater than the installed
                            // versionCode. For example, server 12 against installed 11 shows it,
                            // while 11 against 11 does not. A non-numeric version, or a null code,
                            // throws and is caught below, so nothing is shown.
                            if (null != updateResponse && updateResponse.getCode().equals("200") && null != updateResponse.getData() && getversioncode() < Integer.parseInt(updateResponse.getData().getVersion())) {
                                UpdateDialog dialog = new UpdateDialog();
                                dialog.setContent(updateResponse.getData().getRemark());
                                dialog.setOnClickListener(new UpdateDialog.OnClickListener() {
                                    @Override
                                    public void onClick() {
                                        // Tapping the dialog button starts UpdateService with the
                                        // server version in the query. The progress listener only
                                        // logs start, progress, success and error, so no progress
                                        // reaches the screen from here.
                                        UpdateService.Builder.create("http://203.0.113.11/file/appConfigs/downLoadFile?version=" + updateResponse.getData().getVersion()).build(MainActivityNew.this, new UpdateService.UpdateProgressListener() {
                                            @Override
                                            public void start() {
                                                Log.e("test", "start");
                                            }

                                            @Override
                                            public void update(int progress) {
                                                Log.e("test", "update ===> " + progress);
                                            }

                                            @Override
                                            public void success(String apkFileName) {
                                                Log.e("test", "success ===> " + apkFileName);
                                            }

                                            @Override
                                            public void error() {
                                                Log.e("test", "error");
                                            }
                                        });
                                    }
                                });
                                // The dialog is shown from a network callback, so it is attached
                                // through the fragment manager after the request finishes,
                                // possibly after the user has already moved on.
                                dialog.show(getSupportFragmentManager(), "tag");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // A failure on the fallback host is ignored, so when both hosts fail the user
                    // sees nothing.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
            }

            // Primary host answered; this handler follows the same version rules as the fallback
            // handler above.
            @Override
            public void onResponse(String response, int id) {
                try {

                    UpdateResponse updateResponse = new Gson().fromJson(response, UpdateResponse.class);
                    if (null != updateResponse && updateResponse.getCode().equals("200") && null != updateResponse.getData() && getversioncode() < Integer.parseInt(updateResponse.getData().getVersion())) {
                        UpdateDialog dialog = new UpdateDialog();
                        dialog.setContent(updateResponse.getData().getRemark());
                        dialog.setOnClickListener(new UpdateDialog.OnClickListener() {
                            @Override
                            public void onClick() {
                                // The download link here uses the primary host, paired with the
                                // host that returned the version.
                                UpdateService.Builder.create("https://service.storm-track.example/file/appConfigs/downLoadFile?version=" + updateResponse.getData().getVersion()).build(MainActivityNew.this, new UpdateService.UpdateProgressListener() {
                                    @Override
                                    public void start() {
                                        Log.e("test", "start");
                                    }

                                    @Override
                                    public void update(int progress) {
                                        Log.e("test", "update ===> " + progress);
                                    }

                                    @Override
                                    public void success(String apkFileName) {
                                        Log.e("test", "success ===> " + apkFileName);
                                    }

                                    @Override
                                    public void error() {
                                        Log.e("test", "error");
                                    }
                                });
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "tag");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        MenuBean bean = new MenuBean();
        List<MenuBean.Data> info = new ArrayList<>();
        info.add(new MenuBean.Data("http://203.0.113.22/zjwarn/yujing-mobile.html?areaCode=", "home_yj.png", "气象预警", "预警信号"));
        info.add(new MenuBean.Data("https://www.rain-monitor.example/zzd/forecastdailyMobile.aspx?areaCode=", "home_yb.png", "日常预报", "文字预报"));
        info.add(new MenuBean.Data("http://203.0.113.22/zzdradar/?areaCode=", "home_ld.png", "雷达拼图", "雷达拼图"));
        info.add(new MenuBean.Data("https://www.rain-monitor.example/radars/", "home_dzld.png", "单站雷达", "单站雷达"));
        info.add(new MenuBean.Data("https://www.rain-monitor.example/fy4a/public/#/home", "home_wx.png", "卫星", "卫星"));
        info.add(new MenuBean.Data("http://storm-track.example/mobile/?areaCode=", "home_tf.png", "台风", "台风路径"));
        info.add(new MenuBean.Data("http://203.0.113.33/TyphoonReport/TyphoonReport.aspx?areaCode=", "home_bgd.png", "台风报告单", "台风报告单"));
        info.add(new MenuBean.Data("http://203.0.113.44:18080/mobile/home?areaCode=", "home_zdz.png", "自动站", "自动站"));
        info.add(new MenuBean.Data("", "home_more.png", "", "更多"));
        bean.setInfo(info);
        List<MenuBean.Data> weather = new ArrayList<>();
        weather.add(new MenuBean.Data("http://203.0.113.22/zzdrain/?areaCode=", "home_js.png", "雨量实况", "降水"));
        weather.add(new MenuBean.Data("https://www.rain-monitor.example/zzd/Wind.aspx?areaCode=", "home_df.png", "大风快报", "大风"));
        weather.add(new MenuBean.Data("https://www.rain-monitor.example/zzd/temp.html?areaCode=", "home_qw.png", "气温快报", "气温"));
        weather.add(new MenuBean.Data("http://203.0.113.33/NWP/", "home_szyb.png", "数值预报", "数值预报"));
        weather.add(new MenuBean.Data("http://203.0.113.22/smartmobile/?areaCode=", "home_znwg.png", "智能网格", "智能网格"));
        bean.setWeather(weather);
        List<MenuBean.Data> service = new ArrayList<>();
        service.add(new MenuBean.Data("https://service.storm-track.example/zzd/rainsk/indexxaj.html?v=1.2", "home_js.png", "新安江流域雨情实况", "新安江流域\n雨情实况"));
        service.add(new MenuBean.Data("https://service.storm-track.example/zzd/rainsk/indexeight.html?v=1.2", "home_df.png", "八大流域雨情实况", "八大流域\n雨情实况"));
        service.add(new MenuBean.Data("https://service.storm-track.example/zzd/rainsk/indexth.html?v=1.2", "home_qw.png", "太湖流域雨情实况", "太湖流域\n雨情实况"));
        service.add(new MenuBean.Data("https://service.storm-track.example/zzd/rainyb/indexxaj.html?v=1.2", "home_szyb.png", "新安江流域雨情预报", "新安江流域\n雨情预报"));
        service.add(new MenuBean.Data("https://service.storm-track.example/zzd/rainyb/indexeight.html?v=1.2", "home_znwg.png", "八大流域雨情预报", "八大流域\n雨情预报"));
        service.add(new MenuBean.Data("https://service.storm-track.example/zzd/rainyb/indexth.html?v=1.2", "home_znwg.png", "太湖流域雨情预报", "太湖流域\n雨情预报"));
        service.add(new MenuBean.Data("https://www.rain-monitor.example/zzd/nc.aspx", "home_znwg.png", "决策材料", "决策材料"));
        bean.setService(service);
        Log.e("test", new Gson().toJson(bean));
        rv_weather_info = findViewById(R.id.rv_weather_info);
        ll_weather_select = findViewById(R.id.ll_weather_select);
        ll_weather = findViewById(R.id.ll_weather);
        top = findViewById(R.id.top);
        rv_weather = findViewById(R.id.rv_weather);
        rv_service = findViewById(R.id.rv_service);
        // All three menu grids use four columns. Adapters are attached later by showMenus, so the
        // layout managers must already be set when onStart runs.
        rv_weather_info.setLayoutManager(new GridLayoutManager(this, 4));
        rv_weather.setLayoutManager(new GridLayoutManager(this, 4));
        rv_service.setLayoutManager(new GridLayoutManager(this, 4));
        main_address = findViewById(R.id.main_address);
        iv_color = findViewById(R.id.color_iv);
        ll_warn = findViewById(R.id.ll_warn);
        iv_setting = findViewById(R.id.setting);
        digital_iv = findViewById(R.id.digital_iv);
        warn_count = findViewById(R.id.warn_count);
        pre_county = findViewById(R.id.pre_county);
        pre_rv = findViewById(R.id.pre_rv);
        message = findViewById(R.id.message);
        scroll = findViewById(R.id.scroll);
        tvPre = findViewById(R.id.pre);
        // Rainfall ranking list as a vertical list; each getPre response swaps in a new
        // FourItemAdapter instead of updating an existing one.
        pre_rv.setLayoutManager(new LinearLayoutManager(this));
        // Tab containers are needed only to register click listeners, so they stay local. The
        // indicator views and labels are fields because onClick recolours them on every tap.
        LinearLayout digital_ll0 = findViewById(R.id.digital_ll0);
        LinearLayout digital_ll1 = findViewById(R.id.digital_ll1);
        LinearLayout digital_ll2 = findViewById(R.id.digital_ll2);
        LinearLayout digital_ll3 = findViewById(R.id.digital_ll3);
        LinearLayout digital_ll4 = findViewById(R.id.digital_ll4);
        digital_v0 = findViewById(R.id.digital_v0);
        digital_v1 = findViewById(R.id.digital_v1);
        digital_v2 = findViewById(R.id.digital_v2);
        digital_v3 = findViewById(R.id.digital_v3);
        digital_v4 = findViewById(R.id.digital_v4);
        digital_tv0 = findViewById(R.id.digital_tv0);
        digital_tv1 = findViewById(R.id.digital_tv1);
        digital_tv2 = findViewById(R.id.digital_tv2);
        digital_tv3 = findViewById(R.id.digital_tv3);
        digital_tv4 = findViewById(R.id.digital_tv4);
        LinearLayout pre_ll0 = findViewById(R.id.pre_ll0);
        LinearLayout pre_ll1 = findViewById(R.id.pre_ll1);
        LinearLayout pre_ll2 = findViewById(R.id.pre_ll2);
        LinearLayout pre_ll3 = findViewById(R.id.pre_ll3);
        LinearLayout pre_ll4 = findViewById(R.id.pre_ll4);
        pre_ll5 = findViewById(R.id.pre_ll5);
        pre_v0 = findViewById(R.id.pre_v0);
        pre_v1 = findViewById(R.id.pre_v1);
        pre_v2 = findViewById(R.id.pre_v2);
        pre_v3 = findViewById(R.id.pre_v3);
        pre_v4 = findViewById(R.id.pre_v4);
        pre_v5 = findViewById(R.id.pre_v5);
        pre_tv0 = findViewById(R.id.pre_tv0);
        pre_tv1 = findViewById(R.id.pre_tv1);
        pre_tv2 = findViewById(R.id.pre_tv2);
        pre_tv3 = findViewById(R.id.pre_tv3);
        pre_tv4 = findViewById(R.id.pre_tv4);
        pre_tv5 = findViewById(R.id.pre_tv5);

        // The rainfall list has four scope tabs: basin (0), city (1), county (2) and station (3).
        // The city and county containers are fields because getPre hides them when a single region
        // is selected.
        LinearLayout pre_station_ll0 = findViewById(R.id.pre_station_ll0);
        pre_station_ll1 = findViewById(R.id.pre_station_ll1);
        pre_station_ll2 = findViewById(R.id.pre_station_ll2);
        LinearLayout pre_station_ll3 = findViewById(R.id.pre_station_ll3);

        pre_station_v0 = findViewById(R.id.pre_station_v0);
        pre_station_v1 = findViewById(R.id.pre_station_v1);
        pre_station_v2 = findViewById(R.id.pre_station_v2);
        pre_station_v3 = findViewById(R.id.pre_station_v3);

        pre_station_tv0 = findViewById(R.id.pre_station_tv0);
        pre_station_tv1 = findViewById(R.id.pre_station_tv1);
        pre_station_tv2 = findViewById(R.id.pre_station_tv2);
        pre_station_tv3 = findViewById(R.id.pre_station_tv3);
        pre_iv = findViewById(R.id.pre_iv);


        // Seven forecast time tabs. Their forecastTimeIndex values are assigned in onClick, not by
        // position in this list.
        LinearLayout forecast_ll0 = findViewById(R.id.forecast_ll0);
        LinearLayout forecast_ll1 = findViewById(R.id.forecast_ll1);
        LinearLayout forecast_ll2 = findViewById(R.id.forecast_ll2);
        LinearLayout forecast_ll3 = findViewById(R.id.forecast_ll3);
        LinearLayout forecast_ll4 = findViewById(R.id.forecast_ll4);
        LinearLayout forecast_ll5 = findViewById(R.id.forecast_ll5);
        LinearLayout forecast_ll6 = findViewById(R.id.forecast_ll6);
        forecast_v0 = findViewById(R.id.forecast_v0);
        forecast_v1 = findViewById(R.id.forecast_v1);
        forecast_v2 = findViewById(R.id.forecast_v2);
        forecast_v3 = findViewById(R.id.forecast_v3);
        forecast_v4 = findViewById(R.id.forecast_v4);
        forecast_v5 = findViewById(R.id.forecast_v5);
        forecast_v6 = findViewById(R.id.forecast_v6);
        forecast_tv0 = findViewById(R.id.forecast_tv0);
        forecast_tv1 = findViewById(R.id.forecast_tv1);
        forecast_tv2 = findViewById(R.id.forecast_tv2);
        forecast_tv3 = findViewById(R.id.forecast_tv3);
        forecast_tv4 = findViewById(R.id.forecast_tv4);
        forecast_tv5 = findViewById(R.id.forecast_tv5);
        forecast_tv6 = findViewById(R.id.forecast_tv6);


        // The forecast list has three scope tabs: basin (0), city (1) and county (2). The city and
        // county containers are fields so that getForecast can hide them for a single region.
        LinearLayout forecast_station_ll0 = findViewById(R.id.forecast_station_ll0);
        forecast_station_ll1 = findViewById(R.id.forecast_station_ll1);
        forecast_station_ll2 = findViewById(R.id.forecast_station_ll2);

        forecast_station_v0 = findViewById(R.id.forecast_station_v0);
        forecast_station_v1 = findViewById(R.id.forecast_station_v1);
        forecast_station_v2 = findViewById(R.id.forecast_station_v2);

        forecast_station_tv0 = findViewById(R.id.forecast_station_tv0);
        forecast_station_tv1 = findViewById(R.id.forecast_station_tv1);
        forecast_station_tv2 = findViewById(R.id.forecast_station_tv2);
        forecast_iv = findViewById(R.id.forecast_iv);

        digital_detail = findViewById(R.id.digital_detail);
        pre_detail = findViewById(R.id.pre_detail);
        forecast_detail = findViewById(R.id.forecast_detail);
        warn_detail = findViewById(R.id.warn_detail);
        pre_forecast_rv = findViewById(R.id.pre_forecast_rv);
        main = findViewById(R.id.main);
        iv = findViewById(R.id.iv);
        // Forecast ranking list, refilled by each getForecast response with a fresh adapter.
        pre_forecast_rv.setLayoutManager(new LinearLayoutManager(this));
        // Every tab, detail link and image registered below routes to onClick, which dispatches on
        // the view id. A view registered here without a matching case there does nothing when
        // tapped.
        main_address.setOnClickListener(this);
        pre_detail.setOnClickListener(this);
        forecast_detail.setOnClickListener(this);
        digital_ll0.setOnClickListener(this);
        digital_ll1.setOnClickListener(this);
        digital_ll2.setOnClickListener(this);
        digital_ll3.setOnClickListener(this);
        digital_ll4.setOnClickListener(this);
        pre_ll0.setOnClickListener(this);
        pre_ll1.setOnClickListener(this);
        pre_ll2.setOnClickListener(this);
        pre_ll3.setOnClickListener(this);
        pre_ll4.setOnClickListener(this);
        pre_ll5.setOnClickListener(this);

        pre_station_ll0.setOnClickListener(this);
        pre_station_ll1.setOnClickListener(this);
        pre_station_ll2.setOnClickListener(this);
        pre_station_ll3.setOnClickListener(this);

        forecast_ll0.setOnClickListener(this);
        forecast_ll1.setOnClickListener(this);
        forecast_ll2.setOnClickListener(this);
        forecast_ll3.setOnClickListener(this);
        forecast_ll4.setOnClickListener(this);
        forecast_ll5.setOnClickListener(this);
        forecast_ll6.setOnClickListener(this);

        forecast_station_ll0.setOnClickListener(this);
        forecast_station_ll1.setOnClickListener(this);
        forecast_station_ll2.setOnClickListener(this);


        digital_detail.setOnClickListener(this);
        warn_detail.setOnClickListener(this);
        iv_color.setOnClickListener(this);
        digital_iv.setOnClickListener(this);
        pre_iv.setOnClickListener(this);
        forecast_iv.setOnClickListener(this);
        // Screenshot button. On Android 6.0 and later it first needs storage write permission.
        // Without it, the permission request is shown and the tap ends, so the user must tap again
        // after granting before the capture dialog opens.
        findViewById(R.id.down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int storagePermission = ContextCompat.checkSelfPermission(MainActivityNew.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(MainActivityNew.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                        return;
                    }
                }
                // CropDialog offers two captures. Each action checks the permission again before
                // capturing and returns early when it is missing.
                CropDialog dialog = new CropDialog();
                dialog.setOnClickListener(new CropDialog.OnClickListener() {
                    @Override
                    public void crop() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            int storagePermission = ContextCompat.checkSelfPermission(MainActivityNew.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(MainActivityNew.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                                return;
                            }
                        }
                        // Full capture: the header view main is drawn first and the whole scroll
                        // content is stacked beneath it, so the result is as tall as both. For
                        // example, a 300-pixel header over 2400 pixels of content gives a
                        // 2700-pixel bitmap that is as wide as the header.
                        Bitmap mainBitmap = captureView(main);
                        Bitmap scrollViewBitmap = getScrollScreenShot(scroll);
                        Paint paint = new Paint();
                        paint.setColor(Color.parseColor("#082F6A"));
                        // The combined bitmap takes the header's pixel config and width. The rect
                        // fill gives any part the two captures leave uncovered, such as a narrower
                        // scroll bitmap, the dark background colour.
                        Bitmap finalBitmap = Bitmap.createBitmap(mainBitmap.getWidth(), mainBitmap.getHeight() + scrollViewBitmap.getHeight(), mainBitmap.getConfig());
                        Canvas canvas = new Canvas(finalBitmap);
                        canvas.drawRect(0, 0, mainBitmap.getWidth(), mainBitmap.getHeight() + scrollViewBitmap.getHeight(), paint);
                        canvas.drawBitmap(mainBitmap, 0, 0, paint);
                        // The scroll bitmap is drawn at y = header height, so the two images meet
                        // without overlap.
                        canvas.drawBitmap(scrollViewBitmap, 0, mainBitmap.getHeight(), paint);
                        share(finalBitmap);

                    }

                    @Override
                    public void cropLong() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            int storagePermission = ContextCompat.checkSelfPermission(MainActivityNew.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(MainActivityNew.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                                return;
                            }
                        }
                        // Short capture: only the top view as currently laid out, passed straight
                        // to the share dialog.
                        Bitmap bitmap = captureView(top);
                        share(bitmap);
                    }
                });
                dialog.show(getSupportFragmentManager(), "tag");
            }
        });
        // Listeners need message and the other views already bound above. initCity must fill map
        // and mData here, before onStart triggers the loaders and before the address dialog reads
        // them.
        initListener();
        initCity();
        // Login-state check. Any body other than "1" hides the message icon, while a failed
        // request leaves it visible.
        OkHttpUtils.get().url("https://rain-monitor.example/checkloginQXT.aspx").build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (!response.equals("1")) {
                    message.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Installed build number, compared against the server version in the update check.
     * getPackageInfo declares NameNotFoundException, which is why this method throws Exception.
     * The callers' catch blocks absorb it, and then no dialog appears.
     */
    private int getversioncode() throws Exception {
        PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        //Context.getPackageName()即当前包名
        return packageInfo.versionCode;
    }

    //分享
    private void share(Bitmap bitmap) {
        // Share dialog for a captured bitmap. Each of its three actions first saves the image to
        // the gallery, then either hands that file to the share SDK or only confirms the save.
        ShareDialogNew sdn = new ShareDialogNew();
        sdn.setOnClickListener(new ShareDialogNew.OnClickListener() {
            @Override
            public void Ding() {
                // The saved file is wrapped as a UMImage and sent to the SHARE_MEDIA.DINGTALK
                // target. Of the callback methods, only onError does anything, and it only logs
                // the message.
                File file = SaveImageUtils.saveImageToGallery(MainActivityNew.this, bitmap);
                UMImage image = new UMImage(MainActivityNew.this, file);
                new ShareAction(MainActivityNew.this)
                        .setPlatform(SHARE_MEDIA.DINGTALK)
                        .withMedia(image)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                Log.e("test", throwable.getMessage());
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {

                            }
                        })
                        .share();
            }

            @Override
            public void WX() {
                // Same flow as Ding, with the SHARE_MEDIA.WEIXIN target.
                File file = SaveImageUtils.saveImageToGallery(MainActivityNew.this, bitmap);
                UMImage image = new UMImage(MainActivityNew.this, file);
                new ShareAction(MainActivityNew.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(image)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                Log.e("test", throwable.getMessage());
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {

                            }
                        })
                        .share();
            }

            @Override
            public void save() {
                // Save only: no share action, just the gallery write.
                File file = SaveImageUtils.saveImageToGallery(MainActivityNew.this, bitmap);
                // The toast appears only when the save returned a file that exists, so a failed
                // save gives no feedback.
                if (null != file && file.exists()) {
                    Toast.makeText(MainActivityNew.this, "成功保存到相册！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        sdn.show(getSupportFragmentManager(), "tag");
    }

    /**
     * Returns a bitmap of the scroll view's whole content. It sums the children's heights instead
     * of using the view's visible height, so content scrolled off screen is included. It returns
     * null for a null view, or when the content height is zero, e.g. before layout.
     */
    public Bitmap getScrollScreenShot(NestedScrollView scrollView) {
        Bitmap bitmap = null;
        if (scrollView != null) {
            int h = 0;
            for (int i = 0; i < scrollView.getChildCount(); i++) {
                h += scrollView.getChildAt(i).getHeight();
            }
            if (h > 0) {
                // RGB_565 has no alpha channel, so the bitmap is filled with the dark background
                // first. Areas the view leaves transparent then show that colour rather than
                // black.
                bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
                Paint paint = new Paint();
                paint.setColor(Color.parseColor("#082F6A"));
                Canvas c = new Canvas(bitmap);
                c.drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), paint);
                scrollView.draw(c);
            }
        }
        return bitmap;
    }

    /**
     * Captures a view group at its measured size onto an RGB_565 bitmap filled with the background
     * colour. The view is laid out again at its current size first, and then drawn onto the
     * canvas.
     */
    public Bitmap captureView(ViewGroup view) {
        view.layout(0, 0, view.getWidth(), view.getHeight());
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                view.getMeasuredHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#082F6A"));
        canvas.drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), paint);
        canvas.drawBitmap(bitmap, 0, view.getMeasuredHeight(), paint);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Reloads every dashboard section for the current region and tab indexes. It is called from
     * onStart, the refresh button and the address picker. The sections are independent
     * asynchronous requests, so their results can arrive in any order. getDigital receives
     * digitalIndex so the live tab the user last picked stays selected.
     */
    private void initData() {
        showMenus();
        getColorImg();
        getWarnCount();
        getDigital(digitalIndex);
        getPre();
        getForecast();
    }

    /**
     * Reloading in onStart instead of init means that coming back from login, settings, a web page
     * or an image viewer refreshes all data and picks up menu edits.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initData();
    }

    /**
     * Reparses the stored menu every time, so changes saved elsewhere appear, and builds a fresh
     * adapter for each of the three grids: info, weather and service.
     */
    private void showMenus() {
        menuBean = new Gson().fromJson(SPUtils.getMenu(this), MenuBean.class);
        rv_weather_info.setAdapter(getHomeMenuAdapter(menuBean.getInfo()));
        rv_weather.setAdapter(getHomeMenuAdapter(menuBean.getWeather()));
        rv_service.setAdapter(getHomeMenuAdapter(menuBean.getService()));
    }

    /**
     * Wraps one menu list in an adapter with two callbacks. onClick opens the menu manager when
     * the ok flag in the store preferences is true, or LoginActivity otherwise. onItem opens the
     * tapped item's page.
     */
    private HomeMenuAdapter getHomeMenuAdapter(List<MenuBean.Data> info) {
        HomeMenuAdapter adapter = new HomeMenuAdapter(this, info);
        adapter.setOnClickListener(new HomeMenuAdapter.OnClickListener() {
            @Override
            public void onClick() {
                if (getApplicationContext().getSharedPreferences("store", MODE_PRIVATE).getBoolean("ok", false)) {
                    showDialogs();
                } else {
                    startActivity(new Intent(MainActivityNew.this, LoginActivity.class));
                }
            }

            @Override
            public void onItem(MenuBean.Data data) {
                // Items titled 降水模式对比 open WebComparisonActivity; every other item opens
                // WebActivity. Both get the same title and URL extras.
                if (data.getTitle().equals("降水模式对比")) {
                    Intent intent = new Intent(mContext, WebComparisonActivity.class);
                    intent.putExtra("title", data.getTitle());
                    // Every item URL gets the region code plus "000" appended, so with cityCode
                    // 330100 the suffix is 330100000. The stored URLs therefore need to end where
                    // an area code belongs.
                    intent.putExtra("url", data.getUrl() + cityCode + "000");
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("title", data.getTitle());
                    intent.putExtra("url", data.getUrl() + cityCode + "000");
                    mContext.startActivity(intent);
                }
            }
        });
        return adapter;
    }

    private void showDialogs() {
        MenuManagerDialog dialog = new MenuManagerDialog();
        dialog.setOnClickListener(new MenuManagerDialog.OnClickListener() {
            @Override
            public void onClick() {
                // Rereads the menu the dialog saved; showMenus then rebuilds all three grids so
                // edits take effect at once.
                menuBean = new Gson().fromJson(SPUtils.getMenu(MainActivityNew.this), MenuBean.class);
                showMenus();
            }
        });
        dialog.show(getSupportFragmentManager(), "tag");
    }

    /**
     * Loads the forecast image and the forecast ranking for the current region, forecastTimeIndex
     * and forecastStationIndex. The image is either a fixed basin file or, for the other scopes,
     * the result of an asynchronous stamp-image lookup. The ranking is a separate request whose
     * sorted result replaces the adapter of pre_forecast_rv.
     */
    private void getForecast() {

        // Province view shows both the city and county scope tabs.
        if (isProvince) {
            forecast_station_ll1.setVisibility(View.VISIBLE);
            forecast_station_ll2.setVisibility(View.VISIBLE);
        } else {
            forecast_station_ll1.setVisibility(View.GONE);
            if (forecastStationIndex == 1) {
                onClick(forecast_station_ll2);
                return;
            }
        }
        // Basin scope uses a fixed image per time tab. The ref parameter is the current
        // yyyyMMddHH, so the URL changes once an hour, and Glide's memory and disk caches are
        // skipped as well.
        if (forecastStationIndex == 0) {
            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHH");
            String time = simpleDateFormat.format(date);
            // Time index to image file: 0 to 6 select the 1, 3, 6, 12, 24, 48 and 72-hour forecast
            // files. Any other index leaves forecastUrl unchanged.
            switch (forecastTimeIndex) {
                case 0:
                    forecastUrl = "https://www.rain-monitor.example/zzd150pic/rainforecast_1_8river.png?1=1&ref=" + time;
                    break;
                case 1:
                    forecastUrl = "https://www.rain-monitor.example/zzd150pic/rainforecast_3_8river.png?1=1&ref=" + time;
                    break;
                case 2:
                    forecastUrl = "https://www.rain-monitor.example/zzd150pic/rainforecast_6_8river.png?1=1&ref=" + time;
                    break;
                case 3:
                    forecastUrl = "https://www.rain-monitor.example/zzd150pic/rainforecast_12_8river.png?1=1&ref=" + time;
                    break;
                case 4:
                    forecastUrl = "https://www.rain-monitor.example/zzd150pic/rainforecast_24_8river.png?1=1&ref=" + time;
                    break;
                case 5:
                    forecastUrl = "https://www.rain-monitor.example/zzd150pic/rainforecast_48_8river.png?1=1&ref=" + time;
                    break;
                case 6:
                    forecastUrl = "https://www.rain-monitor.example/zzd150pic/rainforecast_72_8river.png?1=1&ref=" + time;
                    break;
            }
            Glide.with(MainActivityNew.this).load(forecastUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(forecast_iv);

        } else {
            // Other scopes resolve the image through the stamp-image service. forecastUrl and
            // forecast_iv change only when that response arrives, so a quick tab switch can
            // briefly show the previous image.
            if (isProvince) {
                getForecastUrl();
            } else {
                getForecastCityUrl();
            }
        }
        // The ranking request below is built separately from the image. url stays empty when no
        // case builds one.
        String url = "";
        if (isProvince) {
            switch (forecastStationIndex) {
                case 0:
                    // Indexes 0 and 1 use the radar precipitation nowcast with hours 60 and 180.
                    // Indexes 2 to 6 use gridded forecast products pr06 to pr72, whose time
                    // parameter is an issue slot derived from the current hour.
                    if (forecastTimeIndex == 0) {
                        url = "https://www.rain-monitor.example/ExportData/exportdatavriverjcfw/getRiverStaJson.ashx?ID=EightRiver&interface=RADA_L3_MST_QPF&api=getRadarGridInRectByTimeAndLevelAndValidtime&prodcode=radarqpf360&level=0&hours=60";
                    } else if (forecastTimeIndex == 1) {
                        url = "https://www.rain-monitor.example/ExportData/exportdatavriverjcfw/getRiverStaJson.ashx?ID=EightRiver&interface=RADA_L3_MST_QPF&api=getRadarGridInRectByTimeAndLevelAndValidtime&prodcode=radarqpf360&level=0&hours=180";
                    } else if (forecastTimeIndex == 2) {
                        // 6-hour slot: hours 8 to 13 pick today 14:00, 14 to 19 today 20:00, 20
                        // onward tomorrow 02:00, and 0 to 7 today 02:00. At 15:40, for instance,
                        // the time is today's date followed by 200000.
                        String s = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm");
                        int h = Integer.parseInt(s.substring(8, 10));
                        String time;
                        if (h >= 8 && h < 14) {
                            time = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm").substring(0, 8) + "140000";
                        } else if (h >= 14 && h < 20) {
                            time = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm").substring(0, 8) + "200000";
                        } else if (h >= 20) {
                            time = DateUtils.format(System.currentTimeMillis() + DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "020000";
                        } else {
                            time = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm").substring(0, 8) + "020000";
                        }
                        url = "https://www.rain-monitor.example/ExportData/exportdatavriverjcfw/getRiverStaJson.ashx?ID=EightRiver&interface=NAFP_FOR_FTM_Smart_ZJ&api=getGridForecastEleGridInRectByTimeAndLevelAndValidtime&time=" + time + "&prodcode=pr06";
                    } else if (forecastTimeIndex == 3) {
                        // 12-hour slot: hours 8 to 19 pick today 20:00, and both other branches
                        // pick tomorrow 08:00, so 03:00 and 21:00 give the same value.
                        String s = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm");
                        int h = Integer.parseInt(s.substring(8, 10));
                        String time;
                        if (h >= 8 && h < 20) {
                            time = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm").substring(0, 8) + "200000";
                        } else if (h >= 20) {
                            time = DateUtils.format(System.currentTimeMillis() + DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "080000";
                        } else {
                            time = DateUtils.format(System.currentTimeMillis() + DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "080000";
                        }
                        url = "https://www.rain-monitor.example/ExportData/exportdatavriverjcfw/getRiverStaJson.ashx?ID=EightRiver&interface=NAFP_FOR_FTM_Smart_ZJ&api=getGridForecastEleGridInRectByTimeAndLevelAndValidtime&time=" + time + "&prodcode=pr12";
                    } else if (forecastTimeIndex == 4) {
                        String time;
                        String s = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm");
                        // substring(8, length - 2) of a yyyyMMddHHmm string is the HH part, the
                        // same two digits that substring(8, 10) takes in the cases above.
                        int h = Integer.parseInt(s.substring(8, s.length() - 2));

                        // 24-hour slot: hours 5 to 16 pick tomorrow 08:00, 17 onward tomorrow
                        // 20:00, and 0 to 4 today 20:00. At 10:00 the time is tomorrow's date
                        // followed by 080000.
                        if (h >= 5 && h < 17) {
                            time = DateUtils.format(System.currentTimeMillis() + DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "08" + "0000";
                        } else if (h >= 17) {
                            time = DateUtils.format(System.currentTimeMillis() + DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "20" + "0000";
                        } else {
                            time = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm").substring(0, 8) + "20" + "0000";
                        }
                        url = "https://www.rain-monitor.example/ExportData/exportdatavriverjcfw/getRiverStaJson.ashx?ID=EightRiver&interface=NAFP_FOR_FTM_Smart_ZJ&api=getGridForecastEleGridInRectByTimeAndLevelAndValidtime&time=" + time + "&prodcode=pr24";
                    } else if (forecastTimeIndex == 5) {
                        String time;
                        String s = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm");
                        int h = Integer.parseInt(s.substring(8, s.length() - 2));

                        // 48-hour slot: the same hour bands as the 24-hour case, each one day
                        // later. At 18:00 it is the day after tomorrow at 20:00.
                        if (h >= 5 && h < 17) {
                            time = DateUtils.format(System.currentTimeMillis() + 2 * DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "08" + "0000";
                        } else if (h >= 17) {
                            time = DateUtils.format(System.currentTimeMillis() + 2 * DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "20" + "0000";
                        } else {
                            time = DateUtils.format(System.currentTimeMillis() + DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "20" + "0000";
                        }
                        url = "https://www.rain-monitor.example/ExportData/exportdatavriverjcfw/getRiverStaJson.ashx?ID=EightRiver&interface=NAFP_FOR_FTM_Smart_ZJ&api=getGridForecastEleGridInRectByTimeAndLevelAndValidtime&time=" + time + "&prodcode=pr48";
                    } else if (forecastTimeIndex == 6) {
                        String time;
                        String s = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm");
                        int h = Integer.parseInt(s.substring(8, s.length() - 2));

                        // 72-hour slot: one more day than the 48-hour rule, so 02:00 picks the day
                        // after tomorrow at 20:00 and 10:00 picks three days ahead at 08:00.
                        if (h >= 5 && h < 17) {
                            time = DateUtils.format(System.currentTimeMillis() + 3 * DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "08" + "0000";
                        } else if (h >= 17) {
                            time = DateUtils.format(System.currentTimeMillis() + 3 * DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "20" + "0000";
                        } else {
                            time = DateUtils.format(System.currentTimeMillis() + 2 * DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "20" + "0000";
                        }
                        url = "https://www.rain-monitor.example/ExportData/exportdatavriverjcfw/getRiverStaJson.ashx?ID=EightRiver&interface=NAFP_FOR_FTM_Smart_ZJ&api=getGridForecastEleGridInRectByTimeAndLevelAndValidtime&time=" + time + "&prodcode=pr72";
                    }
                    Log.e("test", url);
                    // Basin ranking request; the callback replaces the forecast list only when
                    // parsing succeeds.
                    OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                // Basin rows are sorted by average, highest first, and the region
                                // code itself is the row label. The comparator truncates (o2 minus
                                // o1) times ten to an int, so values within 0.1 of each other,
                                // like 3.25 and 3.2, compare as equal. The stable sort then keeps
                                // their server order.
                                ProvinceBasinBean bean = new Gson().fromJson(response, ProvinceBasinBean.class);
                                List<String> first = new ArrayList<>();
                                List<String> second = new ArrayList<>();
                                List<ProvinceBasinBean.DS> ds = bean.getDS();
                                Collections.sort(ds, new Comparator<ProvinceBasinBean.DS>() {
                                    @Override
                                    public int compare(ProvinceBasinBean.DS o1, ProvinceBasinBean.DS o2) {
                                        return (int) (o2.getAvg() * 10 - o1.getAvg() * 10);
                                    }
                                });
                                for (ProvinceBasinBean.DS d : ds) {
                                    first.add(d.getRegionCode());
                                    second.add(d.getAvg() + "");
                                }
                                // The third column list is null, so only two columns are filled. A
                                // parse failure or a null DS list is caught, and the previous list
                                // stays on screen.
                                pre_forecast_rv.setAdapter(new FourItemAdapter(MainActivityNew.this, first, second, null));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }
                    });
                    break;
                case 1:
                    // City ranking from the region-average endpoint with a nine-digit ID; see
                    // getRankCityUrl for how the product and time are picked.
                    url = getRankCityUrl(cityCode);
                    OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                ProvinceBasinBean bean = new Gson().fromJson(response, ProvinceBasinBean.class);
                                List<String> first = new ArrayList<>();
                                List<String> second = new ArrayList<>();
                                List<ProvinceBasinBean.DS> ds = bean.getDS();
                                Collections.sort(ds, new Comparator<ProvinceBasinBean.DS>() {
                                    @Override
                                    public int compare(ProvinceBasinBean.DS o1, ProvinceBasinBean.DS o2) {
                                        return (int) (o2.getAvg() * 10 - o1.getAvg() * 10);
                                    }
                                });
                                for (ProvinceBasinBean.DS d : ds) {
                                    for (CityBean bean1 : map.values()) {
                                        // City rows are codes whose last five of nine digits are
                                        // zeros. Each is compared with every map group, and a
                                        // group whose parent shares the first four digits gives
                                        // the label. Example: 330100000 has suffix 00000 and
                                        // prefix 3301, so the parent of the 3301 group names it.
                                        if (d.getRegionCode().substring(4, d.getRegionCode().length()).equals("00000")) {
                                            if (bean1.getPar().getRegion().substring(0, 4).equals(d.getRegionCode().substring(0, 4))) {
                                                first.add(bean1.getPar().getName());
                                                second.add(d.getAvg() + "");
                                            }
                                        }
                                    }

                                }
                                // Rows keep the sorted order, and codes with no matching group are
                                // dropped. Errors in this callback are silently ignored.
                                pre_forecast_rv.setAdapter(new FourItemAdapter(MainActivityNew.this, first, second, null));
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }
                    });
                    break;
                case 2:
                    // County ranking from the same endpoint built by getRankCountyUrl, whose
                    // forecast time comes from getForecastCityTime.
                    url = getRankCountyUrl(cityCode);
                    OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                ProvinceBasinBean bean = new Gson().fromJson(response, ProvinceBasinBean.class);
                                List<String> first = new ArrayList<>();
                                List<String> second = new ArrayList<>();
                                List<ProvinceBasinBean.DS> ds = bean.getDS();
                                Collections.sort(ds, new Comparator<ProvinceBasinBean.DS>() {
                                    @Override
                                    public int compare(ProvinceBasinBean.DS o1, ProvinceBasinBean.DS o2) {
                                        return (int) (o2.getAvg() * 10 - o1.getAvg() * 10);
                                    }
                                });
                                for (ProvinceBasinBean.DS d : ds) {
                                    for (CityBean bean1 : map.values()) {
                                        for (CityBean.Data data : bean1.getData()) {
                                            // Each row is compared with every county in every
                                            // group. A match is a six-digit region not ending in
                                            // 00 that equals the first six digits of the row code,
                                            // e.g. 330102 for 330102000.
                                            if (!data.getRegion().endsWith("00") && data.getRegion().equals(d.getRegionCode().substring(0, 6))) {
                                                first.add(data.getName());
                                                second.add(d.getAvg() + "");
                                            }
                                        }
                                    }
                                }
                                pre_forecast_rv.setAdapter(new FourItemAdapter(MainActivityNew.this, first, second, null));
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }
                    });
                    break;
            }

        } else {
            // For a single region the county tab is shown only when the code ends in 00: a code
            // such as 330100 keeps it, a code such as 330102 hides it.
            if (cityCode.endsWith("00")) {
                forecast_station_ll2.setVisibility(View.VISIBLE);
            } else {
                forecast_station_ll2.setVisibility(View.GONE);
            }
            switch (forecastStationIndex) {
                case 0:
                    // Basin scope for a single region uses the same product and issue-time rules,
                    // and the same basin-wide ID, as the province branch.
                    if (forecastTimeIndex == 0) {
                        url = "https://www.rain-monitor.example/ExportData/exportdatavriverjcfw/getRiverStaJson.ashx?ID=EightRiver&interface=RADA_L3_MST_QPF&api=getRadarGridInRectByTimeAndLevelAndValidtime&prodcode=radarqpf360&level=0&hours=60";
                    } else if (forecastTimeIndex == 1) {
                        url = "https://www.rain-monitor.example/ExportData/exportdatavriverjcfw/getRiverStaJson.ashx?ID=EightRiver&interface=RADA_L3_MST_QPF&api=getRadarGridInRectByTimeAndLevelAndValidtime&prodcode=radarqpf360&level=0&hours=180";
                    } else if (forecastTimeIndex == 2) {
                        String s = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm");
                        int h = Integer.parseInt(s.substring(8, 10));
                        String time;
                        if (h >= 8 && h < 14) {
                            time = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm").substring(0, 8) + "140000";
                        } else if (h >= 14 && h < 20) {
                            time = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm").substring(0, 8) + "200000";
                        } else if (h >= 20) {
                            time = DateUtils.format(System.currentTimeMillis() + DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "020000";
                        } else {
                            time = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm").substring(0, 8) + "020000";
                        }
                        url = "https://www.rain-monitor.example/ExportData/exportdatavriverjcfw/getRiverStaJson.ashx?ID=EightRiver&interface=NAFP_FOR_FTM_Smart_ZJ&api=getGridForecastEleGridInRectByTimeAndLevelAndValidtime&time=" + time + "&prodcode=pr06";
                    } else if (forecastTimeIndex == 3) {
                        String s = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm");
                        int h = Integer.parseInt(s.substring(8, 10));
                        String time;
                        if (h >= 8 && h < 20) {
                            time = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm").substring(0, 8) + "200000";
                        } else if (h >= 20) {
                            time = DateUtils.format(System.currentTimeMillis() + DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "080000";
                        } else {
                            time = DateUtils.format(System.currentTimeMillis() + DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "080000";
                        }
                        url = "https://www.rain-monitor.example/ExportData/exportdatavriverjcfw/getRiverStaJson.ashx?ID=EightRiver&interface=NAFP_FOR_FTM_Smart_ZJ&api=getGridForecastEleGridInRectByTimeAndLevelAndValidtime&time=" + time + "&prodcode=pr12";
                    } else if (forecastTimeIndex == 4) {
                        String time;
                        String s = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm");
                        int h = Integer.parseInt(s.substring(8, s.length() - 2));
                        if (h >= 5 && h < 17) {
                            time = DateUtils.format(System.currentTimeMillis() + DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "08" + "0000";
                        } else if (h >= 17) {
                            time = DateUtils.format(System.currentTimeMillis() + DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "20" + "0000";
                        } else {
                            time = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm").substring(0, 8) + "20" + "0000";
                        }
                        url = "https://www.rain-monitor.example/ExportData/exportdatavriverjcfw/getRiverStaJson.ashx?ID=EightRiver&interface=NAFP_FOR_FTM_Smart_ZJ&api=getGridForecastEleGridInRectByTimeAndLevelAndValidtime&time=" + time + "&prodcode=pr24";
                    } else if (forecastTimeIndex == 5) {
                        String time;
                        String s = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm");
                        int h = Integer.parseInt(s.substring(8, s.length() - 2));
                        if (h >= 5 && h < 17) {
                            time = DateUtils.format(System.currentTimeMillis() + 2 * DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "08" + "0000";
                        } else if (h >= 17) {
                            time = DateUtils.format(System.currentTimeMillis() + 2 * DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "20" + "0000";
                        } else {
                            time = DateUtils.format(System.currentTimeMillis() + DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "20" + "0000";
                        }
                        url = "https://www.rain-monitor.example/ExportData/exportdatavriverjcfw/getRiverStaJson.ashx?ID=EightRiver&interface=NAFP_FOR_FTM_Smart_ZJ&api=getGridForecastEleGridInRectByTimeAndLevelAndValidtime&time=" + time + "&prodcode=pr48";
                    } else if (forecastTimeIndex == 6) {
                        String time;
                        String s = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm");
                        int h = Integer.parseInt(s.substring(8, s.length() - 2));
                        if (h >= 5 && h < 17) {
                            time = DateUtils.format(System.currentTimeMillis() + 3 * DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "08" + "0000";
                        } else if (h >= 17) {
                            time = DateUtils.format(System.currentTimeMillis() + 3 * DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "20" + "0000";
                        } else {
                            time = DateUtils.format(System.currentTimeMillis() + 2 * DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "20" + "0000";
                        }
                        url = "https://www.rain-monitor.example/ExportData/exportdatavriverjcfw/getRiverStaJson.ashx?ID=EightRiver&interface=NAFP_FOR_FTM_Smart_ZJ&api=getGridForecastEleGridInRectByTimeAndLevelAndValidtime&time=" + time + "&prodcode=pr72";
                    }

                    OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                ProvinceBasinBean bean = new Gson().fromJson(response, ProvinceBasinBean.class);
                                List<String> first = new ArrayList<>();
                                List<String> second = new ArrayList<>();
                                List<ProvinceBasinBean.DS> ds = bean.getDS();
                                Collections.sort(ds, new Comparator<ProvinceBasinBean.DS>() {
                                    @Override
                                    public int compare(ProvinceBasinBean.DS o1, ProvinceBasinBean.DS o2) {
                                        return (int) (o2.getAvg() * 10 - o1.getAvg() * 10);
                                    }
                                });
                                for (ProvinceBasinBean.DS d : ds) {
                                    first.add(d.getRegionCode());
                                    second.add(d.getAvg() + "");
                                }
                                pre_forecast_rv.setAdapter(new FourItemAdapter(MainActivityNew.this, first, second, null));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }
                    });
                    break;
                // A single region never reaches this case, because the top of the method redirects
                // the city tab to the county tab and returns.
                case 1:
                    break;
                case 2:
                    // County ranking scoped to the selected region through
                    // getRankCountyUrl(cityCode).
                    url = getRankCountyUrl(cityCode);
                    Log.e("test", url);
                    OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                ProvinceBasinBean bean = new Gson().fromJson(response, ProvinceBasinBean.class);
                                List<String> first = new ArrayList<>();
                                List<String> second = new ArrayList<>();
                                List<ProvinceBasinBean.DS> ds = bean.getDS();
                                Collections.sort(ds, new Comparator<ProvinceBasinBean.DS>() {
                                    @Override
                                    public int compare(ProvinceBasinBean.DS o1, ProvinceBasinBean.DS o2) {
                                        return (int) (o2.getAvg() * 10 - o1.getAvg() * 10);
                                    }
                                });
                                // Unlike the province branch, labels come directly from
                                // comprehensive.json, which is read again on each response rather
                                // than taken from map.
                                InputStreamReader inputStreamReader = new InputStreamReader(getAssets().open("comprehensive.json"));
                                CityBean bean1 = new Gson().fromJson(inputStreamReader, CityBean.class);
                                inputStreamReader.close();
                                for (ProvinceBasinBean.DS d : ds) {
                                    for (CityBean.Data data : bean1.getData()) {
                                        // A row is kept when its code is non-empty and ends in
                                        // 000, and a six-digit county code not ending in 00 equals
                                        // its first six digits.
                                        if (data.getRegion().length() == 6 && !data.getRegion().endsWith("00") && !TextUtils.isEmpty(d.getRegionCode()) && d.getRegionCode().endsWith("000") && data.getRegion().equals(d.getRegionCode().substring(0, 6))) {
                                            first.add(data.getName());
                                            second.add(d.getAvg() + "");
                                        }
                                    }
                                }

                                pre_forecast_rv.setAdapter(new FourItemAdapter(MainActivityNew.this, first, second, null));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }
                    });
                    break;
            }
        }
        // Logs the ranking URL, which is empty when the current scope built no request.
        Log.e("test", url);
    }

    /**
     * Requests the province's stamp-image list, asking for every precipitation product in one
     * query, with an issue time from getNewForecastTime. The request appends "0000" to the
     * yyyyMMddHH time, while the returned string omits that suffix.
     */
    private String getForecastUrl() {


        String s1 = "https://service.storm-track.example/wxapi/dataapi/prediction/getStampImgByType?" +
                "fileType=prediction&dataType=pr01,pr03,pr06,pr12,pr24,pr48,pr72,pr96,pr120&time=";
        String s = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHH");

        String newForecastTime = getNewForecastTime(Integer.parseInt(s.substring(8, 10)), s.substring(0, 8), "");
        Log.e("test", s1 + newForecastTime);
        OkHttpUtils.get().url(s1 + newForecastTime + "0000").build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    // The element at forecastTimeIndex is used, so the response list must follow
                    // the dataType order pr01, pr03, pr06, pr12, pr24, pr48, pr72, which lines up
                    // with time indexes 0 to 6. Its name is a path appended to the data base URL.
                    Root root = new Gson().fromJson(response, Root.class);
                    forecastUrl = "https://service.storm-track.example/wxapi/data" + root.getData().get(forecastTimeIndex).name;
                    Glide.with(MainActivityNew.this).load(forecastUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(forecast_iv);
                } catch (Exception e) {
                    // A bad body, a null data list or a list too short for the index ends here and
                    // leaves the previous forecast image in place.
                    return;
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
        return s1 + newForecastTime;
    }

    /**
     * Same lookup as getForecastUrl, scoped to the selected region by ID = cityCode + "000"; the
     * image choice and failure handling are identical.
     */
    private String getForecastCityUrl() {
        String s = "https://service.storm-track.example/wxapi/dataapi/prediction/getStampImgByType?" +
                "fileType=prediction&ID=" + cityCode + "000&dataType=pr01,pr03,pr06,pr12,pr24,pr48,pr72,pr96,pr120&time=";
        String s1 = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHH");
        // The hour and the yyyyMMdd day both come from one clock reading, so they agree with each
        // other.
        String newForecastTime = getNewForecastTime(Integer.parseInt(s1.substring(8, 10)), s1.substring(0, 8), "");
        Log.e("test", s + newForecastTime);
        OkHttpUtils.get().url(s + newForecastTime + "0000").build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    Root root = new Gson().fromJson(response, Root.class);
                    forecastUrl = "https://service.storm-track.example/wxapi/data" + root.getData().get(forecastTimeIndex).name;
                    Glide.with(MainActivityNew.this).load(forecastUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(forecast_iv);
                } catch (Exception e) {
                    return;
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
        return s + newForecastTime;
    }

    /**
     * Returns the stamp-image issue time as yyyyMMddHH from the current hour h and today's
     * yyyyMMdd day. For indexes outside 0 to 6 the time argument is returned unchanged; both
     * callers pass an empty string.
     */
    private String getNewForecastTime(int h, String day, String time) {
        if (forecastTimeIndex == 0) {
            // 1-hour products use the next whole hour, so any time in the 14 o'clock hour yields
            // today 15.
            time = DateUtils.format(System.currentTimeMillis() + DateUtils.ONE_HOUR_MILLIS, "yyyyMMddHH");
        } else if (forecastTimeIndex == 1) {
            // 3-hour products use the next slot among 02, 05, 08, 11, 14, 17, 20 and 23. h = 9
            // gives 11, and h = 23 rolls over to tomorrow 02.
            if (h >= 8 && h < 11) {
                time = day + "11";
            } else if (h >= 11 && h < 14) {
                time = day + "14";
            } else if (h >= 14 && h < 17) {
                time = day + "17";
            } else if (h >= 17 && h < 20) {
                time = day + "20";
            } else if (h >= 20 && h < 23) {
                time = day + "23";
            } else if (h >= 23) {
                time = DateUtils.format(System.currentTimeMillis() + DateUtils.ONE_DAY_MILLIS, "yyyyMMddHH").substring(0, 8) + "02";
            } else if (h >= 0 && h < 2) {
                time = day + "02";
            } else if (h >= 2 && h < 5) {
                time = day + "05";
            } else if (h >= 5 && h < 8) {
                time = day + "08";
            }

        } else if (forecastTimeIndex == 2) {
            // 6-hour products use the latest slot at or before now among 02, 08, 14 and 20. h = 15
            // gives 14, and h = 1 falls back to yesterday 20.
            if (h >= 8 && h < 14) {
                time = day + "08";
            } else if (h >= 14 && h < 20) {
                time = day + "14";
            } else if (h >= 2 && h < 8) {
                time = day + "02";
            } else if (h < 2) {
                time = DateUtils.format(System.currentTimeMillis() - DateUtils.ONE_DAY_MILLIS, "yyyyMMddHH").substring(0, 8) + "20";
            } else if (h >= 20) {
                time = day + "20";
            }
        } else if (forecastTimeIndex == 3 || forecastTimeIndex == 4 || forecastTimeIndex == 5 || forecastTimeIndex == 6) {
            // 12-hour to 72-hour products use 08 or 20: hours 8 to 19 give today 08, 20 onward
            // today 20, and 0 to 7 yesterday 20.
            if (h >= 8 && h < 20) {
                time = day + "08";
            } else if (h >= 20) {
                time = day + "20";
            } else {
                time = DateUtils.format(System.currentTimeMillis() - DateUtils.ONE_DAY_MILLIS, "yyyyMMddHH").substring(0, 8) + "20";
            }
        }
        return time;
    }


    /**
     * Builds the region-average forecast ranking URL for cityCode at the current
     * forecastTimeIndex; an index outside 0 to 6 throws from interfaceArr. Example at index 4: ID
     * = 330000000, the gridded forecast interface, prodcode pr24, and a time from getForecastTime.
     */
    private String getRankCityUrl(String cityCode) {
        // One interface per time index: the radar nowcast for 0 and 1, the gridded forecast for 2
        // to 6.
        String[] interfaceArr = new String[]{"RADA_L3_MST_QPF", "RADA_L3_MST_QPF", "NAFP_FOR_FTM_Smart_ZJ", "NAFP_FOR_FTM_Smart_ZJ", "NAFP_FOR_FTM_Smart_ZJ", "NAFP_FOR_FTM_Smart_ZJ", "NAFP_FOR_FTM_Smart_ZJ"};
        String s1;
        // The API name follows the same split as the interface, so these two must change together.
        if (forecastTimeIndex < 2) {
            s1 = "getRadarGridInRectByTimeAndLevelAndValidtime";
        } else {
            s1 = "getGridForecastEleGridInRectByTimeAndLevelAndValidtime";
        }
        // The query prefix carries the nine-digit ID and the interface, and ends with '&' so s4
        // can be appended directly.
        String s3 = "ID=" + cityCode + "000&interface=" + interfaceArr[forecastTimeIndex] + "&";
        String s4 = "";
        // Radar queries carry hours 60 or 180 and no time. Forecast queries carry the issue time,
        // the product code and hours = 0.
        switch (forecastTimeIndex) {
            case 0:
            case 1:
                String time = "";
                if (forecastTimeIndex == 0) {
                    time = "60";
                } else if (forecastTimeIndex == 1) {
                    time = "180";
                }
                s4 = "api=" + s1 + "&prodcode=radarqpf360&level=0&hours=" + time;
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                String prodcode = "";
                if (forecastTimeIndex == 2) {
                    prodcode = "pr06";
                } else if (forecastTimeIndex == 3) {
                    prodcode = "pr12";
                } else if (forecastTimeIndex == 4) {
                    prodcode = "pr24";
                } else if (forecastTimeIndex == 5) {
                    prodcode = "pr48";
                } else if (forecastTimeIndex == 6) {
                    prodcode = "pr72";
                }
                // If the time helper returns an empty string, time= is sent empty; this happens
                // only for indexes it does not handle.
                s4 = "api=" + s1 + "&time=" + getForecastTime(System.currentTimeMillis()) + "&prodcode=" + prodcode + "&hours=0";

        }
        return "https://www.rain-monitor.example/ExportData/ExportDatajcfw/getavgrainjsonforRegion.ashx?" + s3 + s4;
    }

    /**
     * Same builder as getRankCityUrl, except the forecast time comes from getForecastCityTime; the
     * two time helpers apply the same hour bands.
     */
    private String getRankCountyUrl(String cityCode) {
        String[] interfaceArr = new String[]{"RADA_L3_MST_QPF", "RADA_L3_MST_QPF", "NAFP_FOR_FTM_Smart_ZJ", "NAFP_FOR_FTM_Smart_ZJ", "NAFP_FOR_FTM_Smart_ZJ", "NAFP_FOR_FTM_Smart_ZJ", "NAFP_FOR_FTM_Smart_ZJ"};
        String s1;
        if (forecastTimeIndex < 2) {
            s1 = "getRadarGridInRectByTimeAndLevelAndValidtime";
        } else {
            s1 = "getGridForecastEleGridInRectByTimeAndLevelAndValidtime";
        }
        String s3 = "ID=" + cityCode + "000&interface=" + interfaceArr[forecastTimeIndex] + "&";
        String s4 = "";
        switch (forecastTimeIndex) {
            case 0:
            case 1:
                String time = "";
                if (forecastTimeIndex == 0) {
                    time = "60";
                } else if (forecastTimeIndex == 1) {
                    time = "180";
                }
                s4 = "api=" + s1 + "&prodcode=radarqpf360&level=0&hours=" + time;

                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                String prodcode = "";
                if (forecastTimeIndex == 2) {
                    prodcode = "pr06";
                } else if (forecastTimeIndex == 3) {
                    prodcode = "pr12";
                } else if (forecastTimeIndex == 4) {
                    prodcode = "pr24";
                } else if (forecastTimeIndex == 5) {
                    prodcode = "pr48";
                } else if (forecastTimeIndex == 6) {
                    prodcode = "pr72";
                }
                s4 = "api=" + s1 + "&time=" + getForecastCityTime(System.currentTimeMillis()) + "&prodcode=" + prodcode + "&hours=0";


        }
        return "https://www.rain-monitor.example/ExportData/ExportDatajcfw/getavgrainjsonforRegion.ashx?" + s3 + s4;
    }

    /**
     * Returns the yyyyMMddHHmmss issue time for the gridded products at indexes 2 to 6, or an
     * empty string for 0 and 1. Only the hour comes from the time argument, and the date parts
     * always come from the clock, so callers pass the current time.
     */
    public String getForecastCityTime(Long time) {
        String formatTime = "";
        // 12-hour: hours 8 to 19 give today 200000, and every other hour gives tomorrow 080000.
        if (forecastTimeIndex == 3) {
            Date date = new Date(time);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHH");
            String ts = simpleDateFormat.format(date);
            int h = Integer.parseInt(ts.substring(8, 10));
            if (h >= 8 && h < 20) {
                formatTime = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm").substring(0, 8) + "200000";
            } else if (h >= 20) {
                formatTime = DateUtils.format(System.currentTimeMillis() + DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "080000";
            } else {
                formatTime = DateUtils.format(System.currentTimeMillis() + DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "080000";
            }
        } else {
            Date date = new Date(time);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHH");
            String ts = simpleDateFormat.format(date);
            int h = Integer.parseInt(ts.substring(8, 10));
            // 6-hour: 8 to 13 give today 14, 14 to 19 today 20, 20 onward tomorrow 02, and 0 to 7
            // today 02, each followed by 0000.
            if (forecastTimeIndex == 2) {
                if (h >= 8 && h < 14) {
                    formatTime = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm").substring(0, 8) + "140000";
                } else if (h >= 14 && h < 20) {
                    formatTime = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm").substring(0, 8) + "200000";
                } else if (h >= 20) {
                    formatTime = DateUtils.format(System.currentTimeMillis() + DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "020000";
                } else {
                    formatTime = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm").substring(0, 8) + "020000";
                }
            } else if (forecastTimeIndex == 4) {
                // 24-hour: 5 to 16 give tomorrow 08, 17 onward tomorrow 20, and 0 to 4 today 20.
                if (h >= 5 && h < 17) {
                    formatTime = DateUtils.format(System.currentTimeMillis() + DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "08" + "0000";
                } else if (h >= 17) {
                    formatTime = DateUtils.format(System.currentTimeMillis() + DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "20" + "0000";
                } else {
                    formatTime = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm").substring(0, 8) + "20" + "0000";
                }
            } else if (forecastTimeIndex == 5) {

                // 48 and 72-hour shift the 24-hour bands by one or two more days, e.g. index 5 at
                // 03:00 gives tomorrow 200000, and index 6 at 03:00 gives the day after tomorrow
                // at 200000.
                if (h >= 5 && h < 17) {
                    formatTime = DateUtils.format(System.currentTimeMillis() + 2 * DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "08" + "0000";
                } else if (h >= 17) {
                    formatTime = DateUtils.format(System.currentTimeMillis() + 2 * DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "20" + "0000";
                } else {
                    formatTime = DateUtils.format(System.currentTimeMillis() + DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "20" + "0000";
                }
            } else if (forecastTimeIndex == 6) {

                if (h >= 5 && h < 17) {
                    formatTime = DateUtils.format(System.currentTimeMillis() + 3 * DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "08" + "0000";
                } else if (h >= 17) {
                    formatTime = DateUtils.format(System.currentTimeMillis() + 3 * DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "20" + "0000";
                } else {
                    formatTime = DateUtils.format(System.currentTimeMillis() + 2 * DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "20" + "0000";

                }
            }
        }

        return formatTime;
    }

    /**
     * Province counterpart of getForecastCityTime with the same hour bands. The 6-hour block is a
     * separate if statement, but the indexes are exclusive, so the results are the same.
     */
    public String getForecastTime(Long time) {

        String formatTime = "";
        if (forecastTimeIndex == 3) {
            Date date = new Date(time);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHH");
            String ts = simpleDateFormat.format(date);
            int h = Integer.parseInt(ts.substring(8, 10));
            if (h >= 8 && h < 20) {
                formatTime = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm").substring(0, 8) + "200000";
            } else if (h >= 20) {
                formatTime = DateUtils.format(System.currentTimeMillis() + DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "080000";
            } else {
                formatTime = DateUtils.format(System.currentTimeMillis() + DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "080000";
            }
        } else {
            Date date = new Date(time);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHH");
            String ts = simpleDateFormat.format(date);
            int h = Integer.parseInt(ts.substring(8, 10));
            if (forecastTimeIndex == 2) {
                if (h >= 8 && h < 14) {
                    formatTime = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm").substring(0, 8) + "140000";
                } else if (h >= 14 && h < 20) {
                    formatTime = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm").substring(0, 8) + "200000";
                } else if (h >= 20) {
                    formatTime = DateUtils.format(System.currentTimeMillis() + DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "020000";
                } else {
                    formatTime = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm").substring(0, 8) + "020000";
                }
            }
            if (forecastTimeIndex == 4) {
                if (h >= 5 && h < 17) {
                    formatTime = DateUtils.format(System.currentTimeMillis() + DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "08" + "0000";
                } else if (h >= 17) {
                    formatTime = DateUtils.format(System.currentTimeMillis() + DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "20" + "0000";
                } else {
                    formatTime = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm").substring(0, 8) + "20" + "0000";
                }
            } else if (forecastTimeIndex == 5) {

                if (h >= 5 && h < 17) {
                    formatTime = DateUtils.format(System.currentTimeMillis() + 2 * DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "08" + "0000";
                } else if (h >= 17) {
                    formatTime = DateUtils.format(System.currentTimeMillis() + 2 * DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "20" + "0000";
                } else {
                    formatTime = DateUtils.format(System.currentTimeMillis() + DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "20" + "0000";
                }
            } else if (forecastTimeIndex == 6) {

                if (h >= 5 && h < 17) {
                    formatTime = DateUtils.format(System.currentTimeMillis() + 3 * DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "08" + "0000";
                } else if (h >= 17) {
                    formatTime = DateUtils.format(System.currentTimeMillis() + 3 * DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "20" + "0000";
                } else {
                    formatTime = DateUtils.format(System.currentTimeMillis() + 2 * DateUtils.ONE_DAY_MILLIS, "yyyyMMddHHmm").substring(0, 8) + "20" + "0000";
                }
            }
        }

        return formatTime;
    }

    /**
     * Loads the rainfall observation image and ranking list for the current region, preTimeIndex
     * and preStationIndex. The image URL is set synchronously and loaded with Glide, and the list
     * is fetched asynchronously from an endpoint chosen by scope.
     */
    private void getPre() {
        // Builds time1, the latest 10-minute boundary that is at least 5 minutes old, as
        // yyyyMMddHHmm. At 14:37 the HHmm part is 1430. At 14:33 the 1430 boundary is too recent,
        // so it steps back to 1420. At 14:03 it steps from 1400 to 1350 of the previous hour.
        String s = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm");
        int m = Integer.parseInt(s.substring(10, s.length()));
        int mm1 = m / 10;
        int mm2 = m % 10;
        int m1 = mm1 * 10;
        // An m1 of 0 is written as "00" so the string keeps 12 characters; the other values, 10 to
        // 50, already have two digits.
        String time1 = s.substring(0, 10) + (m1 == 0 ? "00" : m1);
        if (mm2 < 5) {
            time1 = DateUtils.format(DateUtils.parseLongDate(time1, "yyyyMMddHHmm") - 10 * DateUtils.ONE_MINUTE, "yyyyMMddHHmm");
        }
        // Province view: all four scope tabs are visible, and the image is a pre-rendered file per
        // scope and time. ref carries the current seconds, so each call yields a new URL.
        if (isProvince) {
            pre_station_ll1.setVisibility(View.VISIBLE);
            pre_station_ll2.setVisibility(View.VISIBLE);
            // Basin scope at one hour uses the 10-minute file named by time1 plus 00 seconds;
            // longer windows use fixed files.
            if (preStationIndex == 0) {
                switch (preTimeIndex) {
                    case 0:
                        preUrl = "https://www.rain-monitor.example/zzd150pic/r1h10min_sk_8river_" + time1 + "00.png";
                        break;
                    case 1:
                        preUrl = "https://www.rain-monitor.example/zzd150pic/rain3_sk_8river.png?1=1&ref=" + System.currentTimeMillis() / 1000;
                        break;
                    case 2:
                        preUrl = "https://www.rain-monitor.example/zzd150pic/rain12_sk_8river.png?1=1&ref=" + System.currentTimeMillis() / 1000;
                        break;
                    case 3:
                        preUrl = "https://www.rain-monitor.example/zzd150pic/rain24_sk_8river.png?1=1&ref=" + System.currentTimeMillis() / 1000;
                        break;
                    case 4:
                        preUrl = "https://www.rain-monitor.example/zzd150pic/rain48_sk_8river.png?1=1&ref=" + System.currentTimeMillis() / 1000;
                        break;
                    case 5:
                        preUrl = "https://www.rain-monitor.example/zzd150pic/rain72_sk_8river.png?1=1&ref=" + System.currentTimeMillis() / 1000;
                        break;
                }
            } else if (preStationIndex == 2) {
                // County scope files for 3 to 72 hours carry a county suffix, and its 1-hour image
                // is the same file the station scope uses.
                switch (preTimeIndex) {
                    case 0:
                        preUrl = "https://www.rain-monitor.example/zzd150pic/rain1_sk.png?1=1&ref=" + System.currentTimeMillis() / 1000;
                        break;
                    case 1:
                        preUrl = "https://www.rain-monitor.example/zzd150pic/rain3_sk_county.png?1=1&ref=" + System.currentTimeMillis() / 1000;
                        break;
                    case 2:
                        preUrl = "https://www.rain-monitor.example/zzd150pic/rain12_sk_county.png?1=1&ref=" + System.currentTimeMillis() / 1000;
                        break;
                    case 3:
                        preUrl = "https://www.rain-monitor.example/zzd150pic/rain24_sk_county.png?1=1&ref=" + System.currentTimeMillis() / 1000;
                        break;
                    case 4:
                        preUrl = "https://www.rain-monitor.example/zzd150pic/rain48_sk_county.png?1=1&ref=" + System.currentTimeMillis() / 1000;
                        break;
                    case 5:
                        preUrl = "https://www.rain-monitor.example/zzd150pic/rain72_sk_county.png?1=1&ref=" + System.currentTimeMillis() / 1000;
                        break;
                }
            } else if (preStationIndex == 1) {
                // City scope files carry a city suffix for every window.
                switch (preTimeIndex) {
                    case 0:
                        preUrl = "https://www.rain-monitor.example/zzd150pic/rain1_sk_city.png?1=1&ref=" + System.currentTimeMillis() / 1000;
                        break;
                    case 1:
                        preUrl = "https://www.rain-monitor.example/zzd150pic/rain3_sk_city.png?1=1&ref=" + System.currentTimeMillis() / 1000;
                        break;
                    case 2:
                        preUrl = "https://www.rain-monitor.example/zzd150pic/rain12_sk_city.png?1=1&ref=" + System.currentTimeMillis() / 1000;
                        break;
                    case 3:
                        preUrl = "https://www.rain-monitor.example/zzd150pic/rain24_sk_city.png?1=1&ref=" + System.currentTimeMillis() / 1000;
                        break;
                    case 4:
                        preUrl = "https://www.rain-monitor.example/zzd150pic/rain48_sk_city.png?1=1&ref=" + System.currentTimeMillis() / 1000;
                        break;
                    case 5:
                        preUrl = "https://www.rain-monitor.example/zzd150pic/rain72_sk_city.png?1=1&ref=" + System.currentTimeMillis() / 1000;
                        break;
                }
            } else if (preStationIndex == 3) {
                // Station scope uses the files without a scope suffix.
                switch (preTimeIndex) {
                    case 0:
                        preUrl = "https://www.rain-monitor.example/zzd150pic/rain1_sk.png?1=1&ref=" + System.currentTimeMillis() / 1000;
                        break;
                    case 1:
                        preUrl = "https://www.rain-monitor.example/zzd150pic/rain3_sk.png?1=1&ref=" + System.currentTimeMillis() / 1000;
                        break;
                    case 2:
                        preUrl = "https://www.rain-monitor.example/zzd150pic/rain12_sk.png?1=1&ref=" + System.currentTimeMillis() / 1000;
                        break;
                    case 3:
                        preUrl = "https://www.rain-monitor.example/zzd150pic/rain24_sk.png?1=1&ref=" + System.currentTimeMillis() / 1000;
                        break;
                    case 4:
                        preUrl = "https://www.rain-monitor.example/zzd150pic/rain48_sk.png?1=1&ref=" + System.currentTimeMillis() / 1000;
                        break;
                    case 5:
                        preUrl = "https://www.rain-monitor.example/zzd150pic/rain72_sk.png?1=1&ref=" + System.currentTimeMillis() / 1000;
                        break;
                }
            } else if (preTimeIndex == 0) {
                if (preStationIndex == 3) {
                    preUrl = "https://www.rain-monitor.example/zzd150pic/r1h10min_sk_" + time1 + "00.png";
                } else if (preStationIndex == 2) {
                    preUrl = "https://www.rain-monitor.example/zzd150pic/r1h10min_sk_county_" + time1 + "00.png";
                } else if (preStationIndex == 1) {
                    preUrl = "https://www.rain-monitor.example/zzd150pic/r1h10min_sk_city_" + time1 + "00.png";
                }
            }
        } else {
            // Single region: the city and county tabs are hidden. A selection of either is moved
            // to the station tab by simulating its tap, which runs this method again, and the
            // return stops this pass.
            pre_station_ll1.setVisibility(View.GONE);
            pre_station_ll2.setVisibility(View.GONE);
            if (preStationIndex == 1 || preStationIndex == 2) {
                onClick(findViewById(R.id.pre_station_ll3));
                return;
            }
            // Basin images are the same province-wide files in both views.
            if (preStationIndex == 0) {
                switch (preTimeIndex) {
                    case 0:
                        preUrl = "https://www.rain-monitor.example/zzd150pic/r1h10min_sk_8river_" + time1 + "00.png";
                        break;
                    case 1:
                        preUrl = "https://www.rain-monitor.example/zzd150pic/rain3_sk_8river.png?1=1&ref=" + System.currentTimeMillis() / 1000;
                        break;
                    case 2:
                        preUrl = "https://www.rain-monitor.example/zzd150pic/rain12_sk_8river.png?1=1&ref=" + System.currentTimeMillis() / 1000;
                        break;
                    case 3:
                        preUrl = "https://www.rain-monitor.example/zzd150pic/rain24_sk_8river.png?1=1&ref=" + System.currentTimeMillis() / 1000;
                        break;
                    case 4:
                        preUrl = "https://www.rain-monitor.example/zzd150pic/rain48_sk_8river.png?1=1&ref=" + System.currentTimeMillis() / 1000;
                        break;
                    case 5:
                        preUrl = "https://www.rain-monitor.example/zzd150pic/rain72_sk_8river.png?1=1&ref=" + System.currentTimeMillis() / 1000;
                        break;
                }
            } else {
                // Station scope for a single region asks the server to draw the grid for cityCode
                // at the current hour. Title, product and colour scale are picked from titArr,
                // keyArr and clvArr by preTimeIndex.
                String sss = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHH");
                preUrl = "https://www.rain-monitor.example/ExportData/ExportDataZZD/DrawCloudVectorImageForecast.ashx?ID=" + cityCode + "000&title=" + titArr[preTimeIndex] + "&interface=SURF_ZJ_GRID_MUL_HOR&api=getGridEleInRectByTimeAndLevelAndValidtime&time=" + sss + "0000&prodcode=" + keyArr[preTimeIndex] + "&level=0&hours=0&isshowgrid=1&isshowminvalue=0.1&isshowregionvalue=0&rainBow=" + clvArr[preTimeIndex] + ".clv";
            }
        }
        Log.e("test", preUrl);
        // Unlike the forecast and live images, this load keeps Glide's default caching.
        Glide.with(this).load(preUrl).into(pre_iv);
        String url = "";
        if (isProvince) {
            // Province time window: before minute 20 it ends at the previous hour, otherwise at
            // the current hour, and starts preHours earlier. At 14:10 with 3 hours it runs from 10
            // to 13; at 14:30 it runs from 11 to 14.
            String end, start;
            String sm = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm");
            int minute = Integer.parseInt(sm.substring(10, sm.length()));
            if (minute < 20) {
                end = DateUtils.format(System.currentTimeMillis() - DateUtils.ONE_HOUR_MILLIS, "yyyyMMddHH");
                start = DateUtils.format(System.currentTimeMillis() - DateUtils.ONE_HOUR_MILLIS * (preHours[preTimeIndex] + 1), "yyyyMMddHH");
            } else {
                end = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHH");
                start = DateUtils.format(System.currentTimeMillis() - DateUtils.ONE_HOUR_MILLIS * (preHours[preTimeIndex]), "yyyyMMddHH");
            }

            switch (preStationIndex) {
                case 0:
                    // Scopes 0 to 2 hide the county column and label the value column as area
                    // rainfall; only the station scope shows it.
                    pre_county.setVisibility(View.GONE);
                    tvPre.setText("面雨量(mm)");
                    // One-hour basin data comes from the 10-minute grid at time1; longer windows
                    // read the hourly grid ending at end, with the keyArr product.
                    if (preTimeIndex == 0) {
                        url = "https://www.rain-monitor.example/ExportData/ExportDataRiver/GetRiverStaJson?ID=EightRiver&interface=SURF_ZJ_GRID_MUL_MIN&api=getGridEleInRectByTimeAndLevelAndValidtime&time=" + time1 + "00&prodcode=r1h10min&level=0&hours=0";
                    } else {
                        url = "https://www.rain-monitor.example/ExportData/exportdatavriverjcfw/getRiverStaJson.ashx?ID=EightRiver&interface=SURF_ZJ_GRID_MUL_HOR&api=getGridEleInRectByTimeAndLevelAndValidtime&time=" + end + "0000&prodcode=" + keyArr[preTimeIndex];
                    }
                    OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                ProvinceBasinBean bean = new Gson().fromJson(response, ProvinceBasinBean.class);
                                List<String> first = new ArrayList<>();
                                List<String> second = new ArrayList<>();
                                List<ProvinceBasinBean.DS> ds = bean.getDS();
                                Collections.sort(ds, new Comparator<ProvinceBasinBean.DS>() {
                                    @Override
                                    public int compare(ProvinceBasinBean.DS o1, ProvinceBasinBean.DS o2) {
                                        return (int) (o2.getAvg() * 10 - o1.getAvg() * 10);
                                    }
                                });
                                // As in the forecast list, the basin code itself is the row label.
                                for (ProvinceBasinBean.DS d : ds) {
                                    first.add(d.getRegionCode());
                                    second.add(d.getAvg() + "");
                                }
                                pre_rv.setAdapter(new FourItemAdapter(MainActivityNew.this, first, second, null));

                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }
                    });
                    break;
                case 1:
                    pre_county.setVisibility(View.GONE);
                    tvPre.setText("面雨量(mm)");
                    // City ranking uses the current hour, or the previous hour before minute 10,
                    // so time5 is 13 at 14:05 and 14 at 14:25. The ID is always the province, and
                    // the rows are narrowed to cities below.
                    String s5 = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm");
                    int m5 = Integer.parseInt(s5.substring(10, s5.length()));
                    if (m5 < 10) {
                        s5 = DateUtils.format(System.currentTimeMillis() - DateUtils.ONE_HOUR_MILLIS, "yyyyMMddHHmm");
                    }
                    String time5 = s5.substring(0, s5.length() - 2);
                    switch (preTimeIndex) {
                        case 0:
                            url = "https://www.rain-monitor.example/ZJDatacenterV2/SEVP_FOR_Muisc_AreaRain_ZJ/getavgraingsonforregion?idk=YOUR_API_KEY&dataformat=json&prodcode=R1&time=" + time5 + "0000&ID=330000000";
                            break;
                        case 1:
                            url = "https://www.rain-monitor.example/ZJDatacenterV2/SEVP_FOR_Muisc_AreaRain_ZJ/getavgraingsonforregion?idk=YOUR_API_KEY&dataformat=json&prodcode=R3&time=" + time5 + "0000&ID=330000000";
                            break;
                        case 2:
                            url = "https://www.rain-monitor.example/ZJDatacenterV2/SEVP_FOR_Muisc_AreaRain_ZJ/getavgraingsonforregion?idk=YOUR_API_KEY&dataformat=json&prodcode=R12&time=" + time5 + "0000&ID=330000000";
                            break;
                        case 3:
                            url = "https://www.rain-monitor.example/ZJDatacenterV2/SEVP_FOR_Muisc_AreaRain_ZJ/getavgraingsonforregion?idk=YOUR_API_KEY&dataformat=json&prodcode=R24&time=" + time5 + "0000&ID=330000000";
                            break;
                        case 4:
                            url = "https://www.rain-monitor.example/ZJDatacenterV2/SEVP_FOR_Muisc_AreaRain_ZJ/getavgraingsonforregion?idk=YOUR_API_KEY&dataformat=json&prodcode=R48&time=" + time5 + "0000&ID=330000000";
                            break;
                        case 5:
                            url = "https://www.rain-monitor.example/ZJDatacenterV2/SEVP_FOR_Muisc_AreaRain_ZJ/getavgraingsonforregion?idk=YOUR_API_KEY&dataformat=json&prodcode=R72&time=" + time5 + "0000&ID=330000000";
                            break;
                    }
                    OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                ProvinceCountyBean bean = new Gson().fromJson(response, ProvinceCountyBean.class);
                                List<String> first = new ArrayList<>();
                                List<String> second = new ArrayList<>();
                                List<ProvinceCountyBean.DSDTO> ds = bean.getDS();
                                // City rows are ordered by average, with the same truncating
                                // comparator as the basin list.
                                Collections.sort(ds, new Comparator<ProvinceCountyBean.DSDTO>() {
                                    @Override
                                    public int compare(ProvinceCountyBean.DSDTO o1, ProvinceCountyBean.DSDTO o2) {
                                        return (int) (o2.getAvg() * 10 - o1.getAvg() * 10);
                                    }
                                });


                                // comprehensive.json is read inside the callback on each response,
                                // to look up names for rows that arrive without one.
                                InputStreamReader inputStreamReader = new InputStreamReader(getAssets().open("comprehensive.json"));
                                CityBean bean1 = new Gson().fromJson(inputStreamReader, CityBean.class);
                                inputStreamReader.close();
                                for (ProvinceCountyBean.DSDTO dsdto : ds) {
                                    // Rows with a V_NAME are shown as they are, with PRE_SUM. The
                                    // others are matched to a six-digit city code ending in 00
                                    // other than 330000, equal to the first six digits of a row
                                    // code ending in 000. Their average is rounded half-up to one
                                    // decimal, e.g. 7.08 becomes 7.1.
                                    if (!TextUtils.isEmpty(dsdto.getV_NAME())) {
                                        first.add(dsdto.getV_NAME());
                                        second.add(dsdto.getPRE_SUM() + "");
                                    } else {
                                        for (CityBean.Data data : bean1.getData()) {
                                            if (!data.getRegion().equals("330000") && data.getRegion().length() == 6 && data.getRegion().endsWith("00") && !TextUtils.isEmpty(dsdto.getRegionCode()) && dsdto.getRegionCode().endsWith("000") && data.getRegion().equals(dsdto.getRegionCode().substring(0, 6))) {
                                                first.add(data.getName());
                                                second.add(new BigDecimal(dsdto.getAvg()).setScale(1, BigDecimal.ROUND_HALF_UP) + "");
                                            }

                                        }
                                    }

                                }
                                pre_rv.setAdapter(new FourItemAdapter(MainActivityNew.this, first, second, null));

                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }
                    });
                    break;
                case 2:
                    pre_county.setVisibility(View.GONE);
                    tvPre.setText("面雨量(mm)");
                    // County ranking uses the same hour rule as the city case. Indexes 0 to 4 ask
                    // for the top 15 by PRE_SUM, with pretype 1, 3, 12, 24 or 48.
                    String s4 = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm");
                    int m4 = Integer.parseInt(s4.substring(10, s4.length()));
                    if (m4 < 10) {
                        s4 = DateUtils.format(System.currentTimeMillis() - DateUtils.ONE_HOUR_MILLIS, "yyyyMMddHHmm");
                    }
                    String time4 = s4.substring(0, s4.length() - 2);
                    switch (preTimeIndex) {
                        case 0:
                            url = "https://www.rain-monitor.example/ZJDataCenterDRDS/SURF_Pre_Stats_County/getSurfEleByTime?idk=YOUR_API_KEY&dataformat=json&elements=PRE_SUM,V_NAME&times=" + time4 + "0000&pretype=1&orderBy=PRE_SUM:desc&limitCnt=15";
                            break;
                        case 1:
                            url = "https://www.rain-monitor.example/ZJDataCenterDRDS/SURF_Pre_Stats_County/getSurfEleByTime?idk=YOUR_API_KEY&dataformat=json&elements=PRE_SUM,V_NAME&times=" + time4 + "0000&pretype=3&orderBy=PRE_SUM:desc&limitCnt=15";
                            break;
                        case 2:
                            url = "https://www.rain-monitor.example/ZJDataCenterDRDS/SURF_Pre_Stats_County/getSurfEleByTime?idk=YOUR_API_KEY&dataformat=json&elements=PRE_SUM,V_NAME&times=" + time4 + "0000&pretype=12&orderBy=PRE_SUM:desc&limitCnt=15";
                            break;
                        case 3:
                            url = "https://www.rain-monitor.example/ZJDataCenterDRDS/SURF_Pre_Stats_County/getSurfEleByTime?idk=YOUR_API_KEY&dataformat=json&elements=PRE_SUM,V_NAME&times=" + time4 + "0000&pretype=24&orderBy=PRE_SUM:desc&limitCnt=15";
                            break;
                        case 4:
                            url = "https://www.rain-monitor.example/ZJDataCenterDRDS/SURF_Pre_Stats_County/getSurfEleByTime?idk=YOUR_API_KEY&dataformat=json&elements=PRE_SUM,V_NAME&times=" + time4 + "0000&pretype=48&orderBy=PRE_SUM:desc&limitCnt=15";
                            break;
                        case 5:
                            // 72 hours uses a range query from 72 hours before time4, exclusive,
                            // up to time4, inclusive, with a large row limit instead of 15.
                            url = "https://www.rain-monitor.example/ZJDataCenterDRDS/SURF_Pre_Stats_County/getSurfAreaRainByTimeRange?idk=YOUR_API_KEY&dataformat=json&elements=V_NAME,PRE_SUM&timeRange=(" + DateUtils.format(DateUtils.parseLongDate(time4, "yyyyMMddHH") - 72 * DateUtils.ONE_HOUR_MILLIS, "yyyyMMddHH") + "0000," + time4 + "0000]&limitCnt=10000";
                            break;
                    }
                    OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                ProvinceCountyBean bean = new Gson().fromJson(response, ProvinceCountyBean.class);
                                List<String> first = new ArrayList<>();
                                List<String> second = new ArrayList<>();
                                List<ProvinceCountyBean.DSDTO> ds = bean.getDS();
                                // preTimeIndex is read when the response arrives, not when the
                                // request was built. Non-zero tabs sort by PRE_SUM, and tab 0
                                // sorts by the average.
                                if (preTimeIndex != 0) {
                                    Collections.sort(ds, new Comparator<ProvinceCountyBean.DSDTO>() {
                                        @Override
                                        public int compare(ProvinceCountyBean.DSDTO o1, ProvinceCountyBean.DSDTO o2) {
                                            return (int) (o2.getPRE_SUM() * 10 - o1.getPRE_SUM() * 10);
                                        }
                                    });
                                } else {
                                    Collections.sort(ds, new Comparator<ProvinceCountyBean.DSDTO>() {
                                        @Override
                                        public int compare(ProvinceCountyBean.DSDTO o1, ProvinceCountyBean.DSDTO o2) {
                                            return (int) (o2.getAvg() * 10 - o1.getAvg() * 10);
                                        }
                                    });
                                }

                                InputStreamReader inputStreamReader = new InputStreamReader(getAssets().open("comprehensive.json"));
                                CityBean bean1 = new Gson().fromJson(inputStreamReader, CityBean.class);
                                inputStreamReader.close();
                                for (ProvinceCountyBean.DSDTO dsdto : ds) {
                                    if (!TextUtils.isEmpty(dsdto.getV_NAME())) {
                                        first.add(dsdto.getV_NAME());
                                        second.add(dsdto.getPRE_SUM() + "");
                                    } else {
                                        for (CityBean.Data data : bean1.getData()) {
                                            // Fallback matching here keeps county codes, those not
                                            // ending in 00, which is the reverse of the city case.
                                            if (!data.getRegion().equals("330000") && data.getRegion().length() == 6 && !data.getRegion().endsWith("00") && !TextUtils.isEmpty(dsdto.getRegionCode()) && dsdto.getRegionCode().endsWith("000") && data.getRegion().equals(dsdto.getRegionCode().substring(0, 6))) {
                                                first.add(data.getName());
                                                second.add(dsdto.getAvg() + "");
                                            }

                                        }
                                    }

                                }
                                // Named rows show PRE_SUM, while matched rows show the unrounded
                                // average.
                                pre_rv.setAdapter(new FourItemAdapter(MainActivityNew.this, first, second, null));

                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }
                    });
                    break;
                case 3:
                    pre_county.setVisibility(View.VISIBLE);
                    tvPre.setText("降水(mm)");
                    // Station ranking: PRE summed per station inside cityCode over (start, end],
                    // ordered by PRE and limited to 15 rows, with a value range of PRE above -0.1,
                    // which admits zero.
                    url = "https://www.rain-monitor.example/ZJDataCenterRDSEncrypt/SURF_Wea_Cbf_MUL_HOR/getSumSurfEleInRegionByTimeRange?idk=YOUR_API_KEY&dataformat=json&elements=Station_Id_C,Station_name,City_NAME,CT_name,TOWN_NAME,PRE&timeRange=(" + start + "0000," + end + "0000]&eleValueRanges=PRE:(-0.1,)&itemlist=R&areacodes=" + cityCode + "000&orderBy=PRE:desc&limitCnt=15";
                    Log.e("test", url);
                    OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("test", e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("test", response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // This endpoint returns its DS field as an encrypted string.
                                // AESUtil.decryptString turns it into the JSON array of station
                                // records parsed below.
                                String ds = jsonObject.getString("DS");
                                String json = AESUtil.decryptString(ds);
                                Log.e("test", json);
                                // A TypeToken is needed because the decrypted payload is a bare
                                // list, not a wrapped bean.
                                List<ProvinceStationBean.DSDTO> dsdtos = new Gson().fromJson(json, new TypeToken<List<ProvinceStationBean.DSDTO>>() {
                                }.getType());
                                List<String> first = new ArrayList<>();
                                List<String> second = new ArrayList<>();
                                List<String> third = new ArrayList<>();
                                Collections.sort(dsdtos, new Comparator<ProvinceStationBean.DSDTO>() {
                                    @Override
                                    public int compare(ProvinceStationBean.DSDTO o1, ProvinceStationBean.DSDTO o2) {
                                        return (int) (o2.getPRE() * 10 - o1.getPRE() * 10);
                                    }
                                });
                                for (ProvinceStationBean.DSDTO dsdto : dsdtos) {
                                    // The county label falls back to cT_namenew when CT_name is
                                    // empty. The three lists fill the three-column form of
                                    // FourItemAdapter: county, station and rainfall.
                                    first.add(TextUtils.isEmpty(dsdto.getCT_name()) ? dsdto.getcT_namenew() : dsdto.getCT_name());
                                    second.add(dsdto.getStation_name());
                                    third.add(dsdto.getPRE() + "");
                                }
                                pre_rv.setAdapter(new FourItemAdapter(MainActivityNew.this, first, second, third));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
            }

        } else {
            // The single-region window always ends at the current hour and starts preHours
            // earlier, without the province branch's minute-20 adjustment.
            url = "";
            String s2 = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmm");
            int minute = Integer.parseInt(s2.substring(10, s2.length()));
            String end = DateUtils.format(System.currentTimeMillis(), "yyyyMMddHH");
            String start = DateUtils.format(System.currentTimeMillis() - DateUtils.ONE_HOUR_MILLIS * (preHours[preTimeIndex]), "yyyyMMddHH");
            switch (preStationIndex) {
                case 0:
                    tvPre.setText("面雨量(mm)");
                    pre_county.setVisibility(View.GONE);
                    if (preTimeIndex == 0) {
                        url = "https://www.rain-monitor.example/ExportData/ExportDataRiver/GetRiverStaJson?ID=EightRiver&interface=SURF_ZJ_GRID_MUL_MIN&api=getGridEleInRectByTimeAndLevelAndValidtime&time=" + time1 + "00&prodcode=r1h10min&level=0&hours=0";
                    } else {
                        url = "https://www.rain-monitor.example/ExportData/exportdatavriverjcfw/getRiverStaJson.ashx?ID=EightRiver&interface=SURF_ZJ_GRID_MUL_HOR&api=getGridEleInRectByTimeAndLevelAndValidtime&time=" + end + "0000&prodcode=" + keyArr[preTimeIndex];
                    }
                    OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                ProvinceBasinBean bean = new Gson().fromJson(response, ProvinceBasinBean.class);
                                List<String> first = new ArrayList<>();
                                List<String> second = new ArrayList<>();
                                List<ProvinceBasinBean.DS> ds = bean.getDS();
                                Collections.sort(ds, new Comparator<ProvinceBasinBean.DS>() {
                                    @Override
                                    public int compare(ProvinceBasinBean.DS o1, ProvinceBasinBean.DS o2) {
                                        return (int) (o2.getAvg() * 10 - o1.getAvg() * 10);
                                    }
                                });
                                for (ProvinceBasinBean.DS d : ds) {
                                    first.add(d.getRegionCode());
                                    second.add(d.getAvg() + "");
                                }
                                pre_rv.setAdapter(new FourItemAdapter(MainActivityNew.this, first, second, null));

                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }
                    });
                    break;
                // The city and county scopes were moved to the station tab above, so these two
                // cases never run.
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    pre_county.setVisibility(View.VISIBLE);
                    tvPre.setText("降水(mm)");
                    // The single-region station ranking uses an endpoint without encryption,
                    // limited to 10 rows, and the county label below has no fallback field.
                    url = "https://www.rain-monitor.example/ZJDataCenter_MDS/SURF_Wea_Cbf_MUL_HOR/getSumSurfEleInRegionByTimeRange?idk=YOUR_API_KEY&dataformat=json&elements=Station_Id_C,Station_name,City_NAME,CT_name,TOWN_NAME,PRE&timeRange=(" + start + "0000," + end + "0000]&eleValueRanges=PRE:(-0.1,)&itemlist=R&areacodes=" + cityCode + "000&orderBy=PRE:desc&limitCnt=10";
                    OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                ProvinceStationBean bean = new Gson().fromJson(response, ProvinceStationBean.class);
                                List<String> first = new ArrayList<>();
                                List<String> second = new ArrayList<>();
                                List<String> third = new ArrayList<>();
                                List<ProvinceStationBean.DSDTO> dsdtos = bean.getDS();
                                Collections.sort(dsdtos, new Comparator<ProvinceStationBean.DSDTO>() {
                                    @Override
                                    public int compare(ProvinceStationBean.DSDTO o1, ProvinceStationBean.DSDTO o2) {
                                        return (int) (o2.getPRE() * 10 - o1.getPRE() * 10);
                                    }
                                });
                                for (ProvinceStationBean.DSDTO dsdto : dsdtos) {
                                    first.add(dsdto.getCT_name());
                                    second.add(dsdto.getStation_name());
                                    third.add(dsdto.getPRE() + "");
                                }
                                // Three columns as in the province station list; errors are
                                // silently ignored.
                                pre_rv.setAdapter(new FourItemAdapter(MainActivityNew.this, first, second, third));


                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }
                    });
                    break;
            }
        }
        // Logs the list URL, which is empty for the redirected scopes.
        Log.e("test", url);
    }


    /**
     * Sets digitalUrl for the live tab index and records that index in digitalIndex, so initData
     * reloads the same tab. An index outside 0 to 4 leaves both unchanged and reloads the previous
     * URL.
     */
    private void getDigital(int index) {
        // Province view uses pre-rendered files with a ref in seconds. A single region asks the
        // server to draw the image for cityCode instead.
        if (isProvince) {
            switch (index) {
                case 0:
                    digitalUrl = "https://www.rain-monitor.example/zzd150pic/weather.png?ref=" + System.currentTimeMillis() / 1000;
                    digitalIndex = 0;
                    break;
                case 1:
                    digitalUrl = "https://www.rain-monitor.example/zzd150pic/rain10min_sk.png?1=1&ref=" + System.currentTimeMillis() / 1000;
                    digitalIndex = 1;
                    break;
                case 2:
                    digitalUrl = "https://www.rain-monitor.example/zzd150pic/rainforecast_1.png?1=1&ref=" + System.currentTimeMillis() / 1000;
                    digitalIndex = 2;
                    break;
                case 3:
                    // Indexes 3 and 4 load the same two files in both views, whatever region is
                    // selected.
                    digitalUrl = "http://203.0.113.33/zzdpic/radarherf.GIF";
                    digitalIndex = 3;
                    break;
                case 4:
                    digitalUrl = "http://203.0.113.33/zzdpic/fy2gSat3d.jpg";
                    digitalIndex = 4;
                    break;
            }
        } else {
            switch (index) {
                case 0:

                    digitalUrl = "https://www.rain-monitor.example/ExportData/ExportDataZZD/DrawCloudVectorImageForecast.ashx?" +
                            "ID=" + cityCode + "000&title=天气实况&interface=SURF_ZJ_GRID_MUL_HOR&" +
                            "api=getGridEleInRectByTimeAndLevelAndValidtime&prodcode=weather&" +
                            "level=0&hours=60&isshowgrid=0&isshowminvalue=0.1&isshowregionvalue=0&isbackcolor=1&rainBow=weatherType.txt";
                    digitalIndex = 0;
                    break;
                case 1:
                    digitalUrl = "https://www.rain-monitor.example/ExportData/ExportDataZZD/DrawCloudVectorImageForecast.ashx?" +
                            "ID=" + cityCode + "000&title=降水实况&interface=SURF_ZJ_GRID_MUL_MIN&api=getGridEleInRectByTimeAndLevelAndValidtime" +
                            "&time=&prodcode=r10min&level=0&hours=0&isshowgrid=1&isshowminvalue=0.1&isshowregionvalue=0&rainBow=rain1h.clv";
                    digitalIndex = 1;
                    break;
                case 2:
                    // Forecast image for a region: the colour scale travels inline in
                    // rainBowContent instead of naming a scale file.
                    digitalUrl = "https://www.rain-monitor.example/ExportData/ExportDataZZD/DrawCloudVectorImageForecast.ashx?" +
                            "ID=" + cityCode + "000&title=降水预报&interface=RADA_L3_MST_QPF&" +
                            "api=getRadarGridInRectByTimeAndLevelAndValidtime&prodcode=radarqpf360&level=0&hours=60&isshowgrid=1&isshowminvalue=0.1&isshowregionvalue=0&" +
                            "rainBowContent=0.1_rgba(169,255,253,255);2.0_rgba(45,212,253,255);5.0_rgba(45,167,255,255);10.0_rgba(45,126,255,255);" +
                            "15.0_rgba(81,168,45,255);20.0_rgba(74,255,45,255);25.0_rgba(255,253,45,255);35.0_rgba(255,209,47,255);" +
                            "50.0_rgba(255,168,45,255);60.0_rgba(255,45,45,255);70.0_rgba(205,47,48,255);85.0_rgba(170,45,45,255);" +
                            "100.0_rgba(172,45,172,255);120.0_rgba(218,45,222,255);150.0_rgba(240,45,255,255)";
                    digitalIndex = 2;
                    break;
                case 3:
                    digitalUrl = "http://203.0.113.33/zzdpic/radarherf.GIF";
                    digitalIndex = 3;
                    break;
                case 4:
                    digitalUrl = "http://203.0.113.33/zzdpic/fy2gSat3d.jpg";
                    digitalIndex = 4;
                    break;
            }
        }
        Log.e("test", digitalUrl);
        try {

            GlideUrl glideUrl = new GlideUrl(digitalUrl, new LazyHeaders.Builder()
                    .addHeader("device-type", "android")
                    .build());
            // Disk and memory caches are both disabled, so every call downloads the image again,
            // even for an unchanged URL.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
            requestOptions.skipMemoryCache(true);
            Glide.with(this).load(digitalUrl).apply(requestOptions).into(digital_iv);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Counts warnings whose yjstatus is "1", showing the banner with that count or hiding it when
     * there are none. The request has no region parameter, so it does not change with the selected
     * region. A null status or a parse error is caught and leaves the banner as it was.
     */
    private void getWarnCount() {
        String url = "https://www.rain-monitor.example/ZJDataCenterDRDS/SURF_ZJ_MUL_YJInfo/getSurfEle?idk=YOUR_API_KEY&dataformat=json&elements=unitname,unitlat,unitlong,yjvalidtime,yjptime,yjch,yjcontent,yjstatus,yjaddr,unitcode,yjartid,yjid,yjpic,yjsmallpic,yjarea,yjsendtime,yjgrade";
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    int count = 0;
                    WarnCountBean bean = new Gson().fromJson(response, WarnCountBean.class);
                    if (null != bean.getDS() && bean.getDS().size() > 0) {
                        for (WarnCountBean.DS warn : bean.getDS()) {
                            if (warn.getYjstatus().equals("1")) {
                                count++;
                            }
                        }
                    }
                    // For example, three active entries show 预警3条 with the banner visible.
                    if (count > 0) {
                        warn_count.setText("预警" + count + "条");
                        ll_warn.setVisibility(View.VISIBLE);
                    } else {
                        ll_warn.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * The province uses a fixed image with an empty ref parameter, while a single region asks the
     * server to draw its disaster image by ID.
     */
    private void getColorImg() {
        if (isProvince) {
            color_img = "https://www.rain-monitor.example/zzd150pic/disaster.png?ref=";
        } else {
            color_img = "https://www.rain-monitor.example/ExportData/ExportDataZZD/DrawDisterImage.ashx?ID=" + cityCode + "000";
        }
        Glide.with(this).load(color_img).into(iv_color);
    }

    /**
     * Reads comprehensive.json and groups six-digit province, city, district and county entries by
     * their first four digits into map, leaving subdistricts out. The first entry seen for a
     * prefix becomes the group's parent and its first member. For instance, 330100 followed by
     * 330102 both land under 3301, with 330100 as parent.
     */
    private void initCity() {
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(getAssets().open("comprehensive.json"));
            CityBean bean = new Gson().fromJson(inputStreamReader, CityBean.class);
            inputStreamReader.close();
            List<CityBean.Data> data = bean.getData();
            List<CityBean.Data> datas = new ArrayList<>();
            for (CityBean.Data data1 : data) {
                // Name filter: keep names containing 省, 市, 区 or 县, but not 街道, and only six-digit
                // codes.
                if (data1.getName().contains("省") || data1.getName().contains("市") || data1.getName().contains("区") || data1.getName().contains("县")) {
                    if (!data1.getName().contains("街道")) {
                        if (data1.getRegion().length() == 6)
                            datas.add(data1);
                    }
                }
            }
            map = new HashMap<>();
            for (CityBean.Data data1 : datas) {
                if (!map.containsKey(data1.getRegion().substring(0, 4))) {
                    CityBean c = new CityBean();
                    c.setPar(data1);
                    List<CityBean.Data> d = new ArrayList<>();
                    d.add(data1);
                    c.setData(d);
                    map.put(data1.getRegion().substring(0, 4), c);
                } else {
                    // Later entries are appended to the existing group's list, which is created if
                    // missing, and the group is put back under the same key.
                    CityBean c = map.get(data1.getRegion().substring(0, 4));
                    List<CityBean.Data> d = c.getData();
                    if (null == d) {
                        d = new ArrayList<>();
                    }
                    d.add(data1);
                    c.setData(d);
                    map.put(data1.getRegion().substring(0, 4), c);
                }
            }

            // The initial selection is the first member of group 3300, which matches the default
            // cityCode when the province entry comes first in the file. Only IOException is caught
            // here.
            mData = map.get("3300").getData().get(0);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Login-gated shortcuts check the ok flag in the store preferences and send the user to
     * LoginActivity when it is false; refresh reloads every section.
     */
    private void initListener() {
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getApplicationContext().getSharedPreferences("store", MODE_PRIVATE).getBoolean("ok", false)) {
                    startActivity(new Intent(MainActivityNew.this, UserActivity.class));
                } else {
                    startActivity(new Intent(MainActivityNew.this, LoginActivity.class));
                }
            }
        });
        findViewById(R.id.setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getApplicationContext().getSharedPreferences("store", MODE_PRIVATE).getBoolean("ok", false)) {
                    startActivity(new Intent(MainActivityNew.this, WarnActivity.class));
                } else {
                    startActivity(new Intent(MainActivityNew.this, LoginActivity.class));
                }
            }
        });
        findViewById(R.id.refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh repeats exactly what onStart does, with the current region and tabs.
                initData();
            }
        });
    }

    /**
     * Region currently passed to the address dialog as its selection; initCity sets it first and
     * the picker replaces it.
     */
    CityBean.Data mData;
    /**
     * URL last loaded by getDigital, opened full-size when digital_iv is tapped.
     */
    private String digitalUrl = "";
    /**
     * Four-digit prefix to region group, built by initCity. The address dialog and the city and
     * county forecast rankings read it.
     */
    private Map<String, CityBean> map;
    /**
     * Last live tab chosen; getDigital keeps it in step, and initData reloads it.
     */
    int digitalIndex = 0;

    /**
     * Dispatches every registered tap by view id. The tab cases share one pattern: show the chosen
     * tab's indicator view, whiten its label, dim the others to #A8CBFF, store the index, then
     * reload only that section.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the current disaster image full-size, by the URL getColorImg last set.
            case R.id.color_iv:
                Intent intent2 = new Intent(MainActivityNew.this, ImageActivity.class);
                intent2.putExtra("file", color_img);
                startActivity(intent2);
                break;
            case R.id.main_address:
                // Region picker: it receives the grouped regions and the current selection.
                AddressDialog dialog = new AddressDialog();
                dialog.setData(map);
                dialog.setSelect(mData);
                dialog.setOnClickListener(new AddressDialog.OnClickListener() {
                    @Override
                    public void onClick(CityBean.Data ele) {
                        // The chosen entry becomes mData and cityCode, and isProvince turns true
                        // only for the name 浙江省. initData then reloads every section. Tab indexes
                        // are kept, so getPre and getForecast redirect scopes that a single region
                        // hides.
                        mData = ele;
                        main_address.setText(mData.getName());
                        cityCode = mData.getRegion();
                        isProvince = mData.getName().equals("浙江省");
                        initData();
                    }
                });
                dialog.show(getSupportFragmentManager(), "tag");
                break;
            // The detail links open fixed pages in WebActivity; unlike menu items, no region code
            // is appended to them.
            case R.id.pre_detail:
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("title", "雨量实况");
                intent.putExtra("url", "http://web.storm-track.example/awsrainmobile");
                mContext.startActivity(intent);
                break;
            case R.id.warn_detail:
                Intent intent1 = new Intent(mContext, WebActivity.class);
                intent1.putExtra("title", "气象预警");
                intent1.putExtra("url", "http://203.0.113.22/zjwarn/yujing-mobile.html?areaCode");
                mContext.startActivity(intent1);
                break;
            // Image taps pass the URL last loaded into that view, so the full-size view matches
            // the current tab.
            case R.id.digital_iv:
                Intent intent7 = new Intent(MainActivityNew.this, ImageActivity.class);
                intent7.putExtra("file", digitalUrl);
                startActivity(intent7);
                break;
            case R.id.digital_detail:
                Intent intent3 = new Intent(mContext, WebActivity.class);
                intent3.putExtra("title", "");
                intent3.putExtra("url", "http://203.0.113.22/zzddef/");
                mContext.startActivity(intent3);
                break;
            case R.id.pre_iv:
                Intent intent4 = new Intent(MainActivityNew.this, ImageActivity.class);
                intent4.putExtra("file", preUrl);
                startActivity(intent4);
                break;
            case R.id.forecast_iv:
                Intent intent5 = new Intent(MainActivityNew.this, ImageActivity.class);
                intent5.putExtra("file", forecastUrl);
                startActivity(intent5);
                break;
            case R.id.forecast_detail:
                Intent intent6 = new Intent(mContext, WebActivity.class);
                intent6.putExtra("title", "雨量预报");
                intent6.putExtra("url", "http://web.storm-track.example/forecastrainmobile/");
                mContext.startActivity(intent6);
                break;
            // Live tabs pass their index straight to getDigital, which also stores it in
            // digitalIndex.
            case R.id.digital_ll0:
                digital_v0.setVisibility(View.VISIBLE);
                digital_v1.setVisibility(View.INVISIBLE);
                digital_v2.setVisibility(View.INVISIBLE);
                digital_v3.setVisibility(View.INVISIBLE);
                digital_v4.setVisibility(View.INVISIBLE);
                digital_tv0.setTextColor(Color.WHITE);
                digital_tv1.setTextColor(Color.parseColor("#A8CBFF"));
                digital_tv2.setTextColor(Color.parseColor("#A8CBFF"));
                digital_tv3.setTextColor(Color.parseColor("#A8CBFF"));
                digital_tv4.setTextColor(Color.parseColor("#A8CBFF"));
                getDigital(0);
                break;
            case R.id.digital_ll1:
                digital_v0.setVisibility(View.INVISIBLE);
                digital_v1.setVisibility(View.VISIBLE);
                digital_v2.setVisibility(View.INVISIBLE);
                digital_v3.setVisibility(View.INVISIBLE);
                digital_v4.setVisibility(View.INVISIBLE);
                digital_tv0.setTextColor(Color.parseColor("#A8CBFF"));
                digital_tv1.setTextColor(Color.WHITE);
                digital_tv2.setTextColor(Color.parseColor("#A8CBFF"));
                digital_tv3.setTextColor(Color.parseColor("#A8CBFF"));
                digital_tv4.setTextColor(Color.parseColor("#A8CBFF"));
                getDigital(1);
                break;
            case R.id.digital_ll2:
                digital_v0.setVisibility(View.INVISIBLE);
                digital_v1.setVisibility(View.INVISIBLE);
                digital_v2.setVisibility(View.VISIBLE);
                digital_v3.setVisibility(View.INVISIBLE);
                digital_v4.setVisibility(View.INVISIBLE);
                digital_tv0.setTextColor(Color.parseColor("#A8CBFF"));
                digital_tv1.setTextColor(Color.parseColor("#A8CBFF"));
                digital_tv2.setTextColor(Color.WHITE);
                digital_tv3.setTextColor(Color.parseColor("#A8CBFF"));
                digital_tv4.setTextColor(Color.parseColor("#A8CBFF"));
                getDigital(2);
                break;
            case R.id.digital_ll3:
                digital_v0.setVisibility(View.INVISIBLE);
                digital_v1.setVisibility(View.INVISIBLE);
                digital_v2.setVisibility(View.INVISIBLE);
                digital_v3.setVisibility(View.VISIBLE);
                digital_v4.setVisibility(View.INVISIBLE);
                digital_tv0.setTextColor(Color.parseColor("#A8CBFF"));
                digital_tv1.setTextColor(Color.parseColor("#A8CBFF"));
                digital_tv2.setTextColor(Color.parseColor("#A8CBFF"));
                digital_tv3.setTextColor(Color.WHITE);
                digital_tv4.setTextColor(Color.parseColor("#A8CBFF"));
                getDigital(3);
                break;
            case R.id.digital_ll4:
                digital_v0.setVisibility(View.INVISIBLE);
                digital_v1.setVisibility(View.INVISIBLE);
                digital_v2.setVisibility(View.INVISIBLE);
                digital_v3.setVisibility(View.INVISIBLE);
                digital_v4.setVisibility(View.VISIBLE);
                digital_tv0.setTextColor(Color.parseColor("#A8CBFF"));
                digital_tv1.setTextColor(Color.parseColor("#A8CBFF"));
                digital_tv2.setTextColor(Color.parseColor("#A8CBFF"));
                digital_tv3.setTextColor(Color.parseColor("#A8CBFF"));
                digital_tv4.setTextColor(Color.WHITE);
                getDigital(4);
                break;
            // Rainfall time tabs map by position: pre_ll0 to pre_ll5 set preTimeIndex 0 to 5.
            case R.id.pre_ll0:
                pre_v0.setVisibility(View.VISIBLE);
                pre_v1.setVisibility(View.INVISIBLE);
                pre_v2.setVisibility(View.INVISIBLE);
                pre_v3.setVisibility(View.INVISIBLE);
                pre_v4.setVisibility(View.INVISIBLE);
                pre_v5.setVisibility(View.INVISIBLE);
                pre_tv0.setTextColor(Color.WHITE);
                pre_tv1.setTextColor(Color.parseColor("#A8CBFF"));
                pre_tv2.setTextColor(Color.parseColor("#A8CBFF"));
                pre_tv3.setTextColor(Color.parseColor("#A8CBFF"));
                pre_tv4.setTextColor(Color.parseColor("#A8CBFF"));
                pre_tv5.setTextColor(Color.parseColor("#A8CBFF"));
                preTimeIndex = 0;
                getPre();
                break;
            case R.id.pre_ll1:
                pre_v0.setVisibility(View.INVISIBLE);
                pre_v1.setVisibility(View.VISIBLE);
                pre_v2.setVisibility(View.INVISIBLE);
                pre_v3.setVisibility(View.INVISIBLE);
                pre_v4.setVisibility(View.INVISIBLE);
                pre_v5.setVisibility(View.INVISIBLE);
                pre_tv0.setTextColor(Color.parseColor("#A8CBFF"));
                pre_tv1.setTextColor(Color.WHITE);
                pre_tv2.setTextColor(Color.parseColor("#A8CBFF"));
                pre_tv3.setTextColor(Color.parseColor("#A8CBFF"));
                pre_tv4.setTextColor(Color.parseColor("#A8CBFF"));
                pre_tv5.setTextColor(Color.parseColor("#A8CBFF"));
                preTimeIndex = 1;
                getPre();
                break;
            case R.id.pre_ll2:
                pre_v0.setVisibility(View.INVISIBLE);
                pre_v1.setVisibility(View.INVISIBLE);
                pre_v2.setVisibility(View.VISIBLE);
                pre_v3.setVisibility(View.INVISIBLE);
                pre_v4.setVisibility(View.INVISIBLE);
                pre_v5.setVisibility(View.INVISIBLE);
                pre_tv0.setTextColor(Color.parseColor("#A8CBFF"));
                pre_tv1.setTextColor(Color.parseColor("#A8CBFF"));
                pre_tv2.setTextColor(Color.WHITE);
                pre_tv3.setTextColor(Color.parseColor("#A8CBFF"));
                pre_tv4.setTextColor(Color.parseColor("#A8CBFF"));
                pre_tv5.setTextColor(Color.parseColor("#A8CBFF"));
                preTimeIndex = 2;
                getPre();
                break;
            case R.id.pre_ll3:
                pre_v0.setVisibility(View.INVISIBLE);
                pre_v1.setVisibility(View.INVISIBLE);
                pre_v2.setVisibility(View.INVISIBLE);
                pre_v3.setVisibility(View.VISIBLE);
                pre_v4.setVisibility(View.INVISIBLE);
                pre_v5.setVisibility(View.INVISIBLE);
                pre_tv0.setTextColor(Color.parseColor("#A8CBFF"));
                pre_tv1.setTextColor(Color.parseColor("#A8CBFF"));
                pre_tv2.setTextColor(Color.parseColor("#A8CBFF"));
                pre_tv3.setTextColor(Color.WHITE);
                pre_tv4.setTextColor(Color.parseColor("#A8CBFF"));
                pre_tv5.setTextColor(Color.parseColor("#A8CBFF"));
                preTimeIndex = 3;
                getPre();
                break;
            case R.id.pre_ll4:
                pre_v0.setVisibility(View.INVISIBLE);
                pre_v1.setVisibility(View.INVISIBLE);
                pre_v2.setVisibility(View.INVISIBLE);
                pre_v3.setVisibility(View.INVISIBLE);
                pre_v4.setVisibility(View.VISIBLE);
                pre_v5.setVisibility(View.INVISIBLE);
                pre_tv0.setTextColor(Color.parseColor("#A8CBFF"));
                pre_tv1.setTextColor(Color.parseColor("#A8CBFF"));
                pre_tv2.setTextColor(Color.parseColor("#A8CBFF"));
                pre_tv3.setTextColor(Color.parseColor("#A8CBFF"));
                pre_tv4.setTextColor(Color.WHITE);
                pre_tv5.setTextColor(Color.parseColor("#A8CBFF"));
                preTimeIndex = 4;
                getPre();
                break;
            case R.id.pre_ll5:
                pre_v0.setVisibility(View.INVISIBLE);
                pre_v1.setVisibility(View.INVISIBLE);
                pre_v2.setVisibility(View.INVISIBLE);
                pre_v3.setVisibility(View.INVISIBLE);
                pre_v4.setVisibility(View.INVISIBLE);
                pre_v5.setVisibility(View.VISIBLE);
                pre_tv0.setTextColor(Color.parseColor("#A8CBFF"));
                pre_tv1.setTextColor(Color.parseColor("#A8CBFF"));
                pre_tv2.setTextColor(Color.parseColor("#A8CBFF"));
                pre_tv3.setTextColor(Color.parseColor("#A8CBFF"));
                pre_tv4.setTextColor(Color.parseColor("#A8CBFF"));
                pre_tv5.setTextColor(Color.WHITE);
                preTimeIndex = 5;
                getPre();
                break;

            // Rainfall scope tabs set preStationIndex 0 to 3: basin, city, county and station.
            case R.id.pre_station_ll0:
                pre_station_v0.setVisibility(View.VISIBLE);
                pre_station_v1.setVisibility(View.INVISIBLE);
                pre_station_v2.setVisibility(View.INVISIBLE);
                pre_station_v3.setVisibility(View.INVISIBLE);
                pre_station_tv0.setTextColor(Color.WHITE);
                pre_station_tv1.setTextColor(Color.parseColor("#A8CBFF"));
                pre_station_tv2.setTextColor(Color.parseColor("#A8CBFF"));
                pre_station_tv3.setTextColor(Color.parseColor("#A8CBFF"));
                preStationIndex = 0;
                getPre();
                break;
            case R.id.pre_station_ll1:
                pre_station_v0.setVisibility(View.INVISIBLE);
                pre_station_v1.setVisibility(View.VISIBLE);
                pre_station_v2.setVisibility(View.INVISIBLE);
                pre_station_v3.setVisibility(View.INVISIBLE);
                pre_station_tv0.setTextColor(Color.parseColor("#A8CBFF"));
                pre_station_tv1.setTextColor(Color.WHITE);
                pre_station_tv2.setTextColor(Color.parseColor("#A8CBFF"));
                pre_station_tv3.setTextColor(Color.parseColor("#A8CBFF"));
                preStationIndex = 1;
                getPre();
                break;
            case R.id.pre_station_ll2:
                pre_station_v0.setVisibility(View.INVISIBLE);
                pre_station_v1.setVisibility(View.INVISIBLE);
                pre_station_v2.setVisibility(View.VISIBLE);
                pre_station_v3.setVisibility(View.INVISIBLE);
                pre_station_tv0.setTextColor(Color.parseColor("#A8CBFF"));
                pre_station_tv1.setTextColor(Color.parseColor("#A8CBFF"));
                pre_station_tv2.setTextColor(Color.WHITE);
                pre_station_tv3.setTextColor(Color.parseColor("#A8CBFF"));
                preStationIndex = 2;
                getPre();
                break;
            case R.id.pre_station_ll3:
                pre_station_v0.setVisibility(View.INVISIBLE);
                pre_station_v1.setVisibility(View.INVISIBLE);
                pre_station_v2.setVisibility(View.INVISIBLE);
                pre_station_v3.setVisibility(View.VISIBLE);
                pre_station_tv0.setTextColor(Color.parseColor("#A8CBFF"));
                pre_station_tv1.setTextColor(Color.parseColor("#A8CBFF"));
                pre_station_tv2.setTextColor(Color.parseColor("#A8CBFF"));
                pre_station_tv3.setTextColor(Color.WHITE);
                preStationIndex = 3;
                getPre();
                break;
            // Forecast time tabs: ll0 and ll1 give 0 and 1, ll2 gives 3, ll3 4, ll4 5, ll5 6, and
            // ll6 gives 2, so the 6-hour index belongs to the last tab.
            case R.id.forecast_ll0:
                forecast_v0.setVisibility(View.VISIBLE);
                forecast_v1.setVisibility(View.INVISIBLE);
                forecast_v2.setVisibility(View.INVISIBLE);
                forecast_v3.setVisibility(View.INVISIBLE);
                forecast_v4.setVisibility(View.INVISIBLE);
                forecast_v5.setVisibility(View.INVISIBLE);
                forecast_v6.setVisibility(View.INVISIBLE);
                forecast_tv0.setTextColor(Color.WHITE);
                forecast_tv1.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv2.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv3.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv4.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv5.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv6.setTextColor(Color.parseColor("#A8CBFF"));
                forecastTimeIndex = 0;
                getForecast();
                break;
            case R.id.forecast_ll1:
                forecast_v0.setVisibility(View.INVISIBLE);
                forecast_v1.setVisibility(View.VISIBLE);
                forecast_v2.setVisibility(View.INVISIBLE);
                forecast_v3.setVisibility(View.INVISIBLE);
                forecast_v4.setVisibility(View.INVISIBLE);
                forecast_v5.setVisibility(View.INVISIBLE);
                forecast_v6.setVisibility(View.INVISIBLE);
                forecast_tv0.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv1.setTextColor(Color.WHITE);
                forecast_tv2.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv3.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv4.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv5.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv6.setTextColor(Color.parseColor("#A8CBFF"));
                forecastTimeIndex = 1;
                getForecast();
                break;
            case R.id.forecast_ll2:
                forecast_v0.setVisibility(View.INVISIBLE);
                forecast_v1.setVisibility(View.INVISIBLE);
                forecast_v2.setVisibility(View.VISIBLE);
                forecast_v3.setVisibility(View.INVISIBLE);
                forecast_v4.setVisibility(View.INVISIBLE);
                forecast_v5.setVisibility(View.INVISIBLE);
                forecast_v6.setVisibility(View.INVISIBLE);
                forecast_tv0.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv1.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv2.setTextColor(Color.WHITE);
                forecast_tv3.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv4.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv5.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv6.setTextColor(Color.parseColor("#A8CBFF"));
                // forecast_ll2 selects index 3, the 12-hour products.
                forecastTimeIndex = 3;
                getForecast();
                break;
            case R.id.forecast_ll3:
                forecast_v0.setVisibility(View.INVISIBLE);
                forecast_v1.setVisibility(View.INVISIBLE);
                forecast_v2.setVisibility(View.INVISIBLE);
                forecast_v3.setVisibility(View.VISIBLE);
                forecast_v4.setVisibility(View.INVISIBLE);
                forecast_v5.setVisibility(View.INVISIBLE);
                forecast_v6.setVisibility(View.INVISIBLE);
                forecast_tv0.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv1.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv2.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv3.setTextColor(Color.WHITE);
                forecast_tv4.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv5.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv6.setTextColor(Color.parseColor("#A8CBFF"));
                forecastTimeIndex = 4;
                getForecast();
                break;
            case R.id.forecast_ll4:
                forecast_v0.setVisibility(View.INVISIBLE);
                forecast_v1.setVisibility(View.INVISIBLE);
                forecast_v2.setVisibility(View.INVISIBLE);
                forecast_v4.setVisibility(View.VISIBLE);
                forecast_v3.setVisibility(View.INVISIBLE);
                forecast_v5.setVisibility(View.INVISIBLE);
                forecast_v6.setVisibility(View.INVISIBLE);
                forecast_tv0.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv1.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv2.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv4.setTextColor(Color.WHITE);
                forecast_tv3.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv5.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv6.setTextColor(Color.parseColor("#A8CBFF"));
                forecastTimeIndex = 5;
                getForecast();
                break;
            case R.id.forecast_ll5:
                forecast_v0.setVisibility(View.INVISIBLE);
                forecast_v1.setVisibility(View.INVISIBLE);
                forecast_v2.setVisibility(View.INVISIBLE);
                forecast_v5.setVisibility(View.VISIBLE);
                forecast_v4.setVisibility(View.INVISIBLE);
                forecast_v3.setVisibility(View.INVISIBLE);
                forecast_v6.setVisibility(View.INVISIBLE);
                forecast_tv0.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv1.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv2.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv5.setTextColor(Color.WHITE);
                forecast_tv4.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv3.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv6.setTextColor(Color.parseColor("#A8CBFF"));
                forecastTimeIndex = 6;
                getForecast();
                break;
            case R.id.forecast_ll6:
                forecast_v0.setVisibility(View.INVISIBLE);
                forecast_v1.setVisibility(View.INVISIBLE);
                forecast_v2.setVisibility(View.INVISIBLE);
                forecast_v6.setVisibility(View.VISIBLE);
                forecast_v4.setVisibility(View.INVISIBLE);
                forecast_v3.setVisibility(View.INVISIBLE);
                forecast_v5.setVisibility(View.INVISIBLE);
                forecast_tv0.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv1.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv2.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv6.setTextColor(Color.WHITE);
                forecast_tv4.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv3.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_tv5.setTextColor(Color.parseColor("#A8CBFF"));
                // forecast_ll6 selects index 2, the 6-hour products.
                forecastTimeIndex = 2;
                getForecast();
                break;
            // Forecast scope tabs set forecastStationIndex 0 to 2: basin, city and county.
            case R.id.forecast_station_ll0:
                forecast_station_v0.setVisibility(View.VISIBLE);
                forecast_station_v1.setVisibility(View.INVISIBLE);
                forecast_station_v2.setVisibility(View.INVISIBLE);
                forecast_station_tv0.setTextColor(Color.WHITE);
                forecast_station_tv1.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_station_tv2.setTextColor(Color.parseColor("#A8CBFF"));
                forecastStationIndex = 0;
                getForecast();
                break;
            case R.id.forecast_station_ll1:
                forecast_station_v0.setVisibility(View.INVISIBLE);
                forecast_station_v1.setVisibility(View.VISIBLE);
                forecast_station_v2.setVisibility(View.INVISIBLE);
                forecast_station_tv0.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_station_tv1.setTextColor(Color.WHITE);
                forecast_station_tv2.setTextColor(Color.parseColor("#A8CBFF"));
                forecastStationIndex = 1;
                getForecast();
                break;
            case R.id.forecast_station_ll2:
                forecast_station_v0.setVisibility(View.INVISIBLE);
                forecast_station_v1.setVisibility(View.INVISIBLE);
                forecast_station_v2.setVisibility(View.VISIBLE);
                forecast_station_tv0.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_station_tv1.setTextColor(Color.parseColor("#A8CBFF"));
                forecast_station_tv2.setTextColor(Color.WHITE);
                forecastStationIndex = 2;
                getForecast();
                break;
        }
    }

    /**
     * Forecast image URL, set by the basin branch of getForecast or later by a stamp-image
     * response; null until one of them runs.
     */
    private String forecastUrl;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so the share SDK can finish the share flows
        // started from share().
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Layout resource for this screen; every view id looked up in init belongs to it.
     */
    @Override
    public int getContentViewResId() {
        return R.layout.activity_main_new;
    }

    /**
     * Gson model of the stamp-image response, holding code, costs and the ordered data list that
     * getForecastUrl and getForecastCityUrl index by forecastTimeIndex.
     */
    public static class Root {

        private String code;
        private Integer costs;
        private List<Data> data;

        public Integer getCosts() {
            return costs;
        }

        public void setCosts(Integer costs) {
            this.costs = costs;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public List<Data> getData() {
            return data;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }

    }

    /**
     * One stamp image entry. Its name is the path appended to the data base URL to form
     * forecastUrl.
     */
    public static class Data {

        private String name;
        private String time;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
