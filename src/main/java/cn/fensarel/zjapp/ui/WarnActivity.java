/*
 * Lets the user set weather alert thresholds (rain, wind, temperature, visibility, warning level),
 * a daily time window and a region, then saves them to a server once an SMS code check passes.
 * onCreate first builds region groups from a bundled JSON asset (initCity). It then wires the
 * toggle icons and picker popups and fetches the saved setting for the phone number stored in
 * preferences. That fetch fills the form and always finishes by calling initRvCity to build the
 * city grid. The is_* flags and the 1-based *Index fields hold the choices; commit reads them,
 * checks the typed code against randomCode, and posts the result as JSON.
 */
package cn.fensarel.zjapp.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fensarel.zjapp.R;
import cn.fensarel.zjapp.bean.CityBean;
import cn.fensarel.zjapp.bean.Response;
import cn.fensarel.zjapp.bean.SmsBean;
import cn.fensarel.zjapp.bean.WarnBean;
import cn.fensarel.zjapp.utils.DateUtils;
import cn.fensarel.zjapp.utils.SPUtils;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.io.InputStreamReader;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

public class WarnActivity extends AppCompatActivity {

    /**
     * Switch icons (sw_*) and dropdown arrows (sp_*) come in pairs with the same suffix; both
     * images are swapped together whenever the matching is_* flag changes.
     */
    private ImageView sw_pre, sw_temp, sw_vis, sw_warn, sw_wind;
    private ImageView sp_pre, sp_temp, sp_vis, sp_wind, sp_warn;
    /**
     * Holds whichever picker popup was opened last; each picker click builds a new window and
     * overwrites this field, and the item callback dismisses the one stored here.
     */
    private PopupWindow mPop;
    private TextView tv_pre, tv_wind, tv_warn, tv_temp, tv_vis;

    /**
     * Picker labels. An option's array position plus one is the 1-based index kept in preIndex,
     * windIndex and the rest, and is what the server sends and receives.
     */
    private String[] pres = {"30mm及以上", "50mm及以上", "100mm及以上"};
    private String[] winds = {"8级及以上", "9级及以上", "10级及以上"};
    /**
     * The first three entries are high-temperature thresholds and the last two are low ones, so
     * tempIndex 1-3 means a high limit and 4-5 a low limit, split apart again in commit.
     */
    private String[] temps = {"35度及以上", "37度及以上", "40度及以上", "0度及以下", "-10度及以下"};
    private String[] viss = {"1000米及以下", "300米及以下", "150米及以下"};
    private String[] warns = {"黄色及以上", "橙色及以上", "红色及以上"};
    /**
     * Start at 1, the first option of each array; they are only sent when the matching is_* flag
     * is true, otherwise commit sends "-1".
     */
    private int preIndex = 1, windIndex = 1, warnIndex = 1, visIndex = 1, tempIndex = 1;
    private EditText et_code, et_phone;
    private TextView getcode;
    /**
     * A new six-digit code is made on each send request; it stays null until the first request,
     * and commit accepts only an exact match.
     */
    private String randomCode;
    private CountDownTimer timer;
    private TextView address;
    private TextView start, end;
    private LinearLayout ll_time;
    private RecyclerView rv_city, rv_county;
    /**
     * Region groups keyed by the first four characters of a six-character region code; initCity
     * builds them once, before any view is set up, and each CityAdapter reads them.
     */
    private Map<String, CityBean> map;
    private String city = "浙江省";
    private CityAdapter cityAdapter;
    private TextView province;
    private View pre, wind, warn, vis, temp, province_label, view_county;
    /**
     * Default switch states: rain, warning level and wind on, temperature and visibility off. The
     * fallback branches of the settings fetch grey out only the temperature and visibility rows,
     * in line with these defaults.
     */
    private boolean is_pre = true, is_temp = false, is_vis = false, is_warn = true, is_wind = true;
    ProgressBar loading;
    /**
     * Name of the region to preselect. initCity sets it first, then the settings fetch replaces it
     * with the saved unit or the province name before initRvCity reads it.
     */
    String mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warn);
        // Must run before the settings request is sent, because every path of that request's
        // callback ends in initRvCity, which hands map to CityAdapter.
        initCity();

        sw_pre = findViewById(R.id.sw_pre);
        sw_temp = findViewById(R.id.sw_temp);
        sw_vis = findViewById(R.id.sw_vis);
        sw_warn = findViewById(R.id.sw_warn);
        sw_wind = findViewById(R.id.sw_wind);
        sp_pre = findViewById(R.id.sp_pre);
        sp_temp = findViewById(R.id.sp_temp);
        sp_vis = findViewById(R.id.sp_vis);
        sp_wind = findViewById(R.id.sp_wind);
        sp_warn = findViewById(R.id.sp_warn);

        // Each of the five switch listeners flips its flag, swaps both icons, and greys the label
        // and makes the picker row unclickable when turned off. They use pre, temp, tv_pre and
        // similar fields that are only assigned further down, which works because clicks can only
        // run after onCreate has returned.
        sw_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_pre) {
                    sw_pre.setImageDrawable(getResources().getDrawable(R.mipmap.ic_witch_nor));
                    sp_pre.setImageDrawable(getResources().getDrawable(R.mipmap.ic_spinner_bottom_nor));
                    is_pre = false;
                    pre.setClickable(false);
                    tv_pre.setTextColor(Color.parseColor("#A2A2A2"));
                } else {
                    sw_pre.setImageDrawable(getResources().getDrawable(R.mipmap.ic_witch_pre));
                    sp_pre.setImageDrawable(getResources().getDrawable(R.mipmap.ic_spinner_bottom));
                    is_pre = true;
                    pre.setClickable(true);
                    tv_pre.setTextColor(Color.parseColor("#292929"));
                }
            }
        });
        sw_temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_temp) {
                    sw_temp.setImageDrawable(getResources().getDrawable(R.mipmap.ic_witch_nor));
                    sp_temp.setImageDrawable(getResources().getDrawable(R.mipmap.ic_spinner_bottom_nor));
                    is_temp = false;
                    temp.setClickable(false);
                    tv_temp.setTextColor(Color.parseColor("#A2A2A2"));
                } else {
                    sw_temp.setImageDrawable(getResources().getDrawable(R.mipmap.ic_witch_pre));
                    sp_temp.setImageDrawable(getResources().getDrawable(R.mipmap.ic_spinner_bottom));
                    is_temp = true;
                    temp.setClickable(true);
                    tv_temp.setTextColor(Color.parseColor("#292929"));
                }
            }
        });
        sw_vis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_vis) {
                    sw_vis.setImageDrawable(getResources().getDrawable(R.mipmap.ic_witch_nor));
                    sp_vis.setImageDrawable(getResources().getDrawable(R.mipmap.ic_spinner_bottom_nor));
                    is_vis = false;
                    vis.setClickable(false);
                    tv_vis.setTextColor(Color.parseColor("#A2A2A2"));
                } else {
                    sw_vis.setImageDrawable(getResources().getDrawable(R.mipmap.ic_witch_pre));
                    sp_vis.setImageDrawable(getResources().getDrawable(R.mipmap.ic_spinner_bottom));
                    is_vis = true;
                    vis.setClickable(true);
                    tv_vis.setTextColor(Color.parseColor("#292929"));
                }
            }
        });
        sw_warn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_warn) {
                    sw_warn.setImageDrawable(getResources().getDrawable(R.mipmap.ic_witch_nor));
                    sp_warn.setImageDrawable(getResources().getDrawable(R.mipmap.ic_spinner_bottom_nor));
                    is_warn = false;
                    warn.setClickable(false);
                    tv_warn.setTextColor(Color.parseColor("#A2A2A2"));
                } else {
                    sw_warn.setImageDrawable(getResources().getDrawable(R.mipmap.ic_witch_pre));
                    sp_warn.setImageDrawable(getResources().getDrawable(R.mipmap.ic_spinner_bottom));
                    is_warn = true;
                    warn.setClickable(true);
                    tv_warn.setTextColor(Color.parseColor("#292929"));
                }
            }
        });
        sw_wind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_wind) {
                    sw_wind.setImageDrawable(getResources().getDrawable(R.mipmap.ic_witch_nor));
                    sp_wind.setImageDrawable(getResources().getDrawable(R.mipmap.ic_spinner_bottom_nor));
                    is_wind = false;
                    wind.setClickable(false);
                    tv_wind.setTextColor(Color.parseColor("#A2A2A2"));
                } else {
                    sw_wind.setImageDrawable(getResources().getDrawable(R.mipmap.ic_witch_pre));
                    sp_wind.setImageDrawable(getResources().getDrawable(R.mipmap.ic_spinner_bottom));
                    is_wind = true;
                    wind.setClickable(true);
                    tv_wind.setTextColor(Color.parseColor("#292929"));
                }
            }
        });

        tv_wind = findViewById(R.id.wind_tv);
        tv_pre = findViewById(R.id.pre_tv);
        et_phone = findViewById(R.id.et_phone);
        rv_county = findViewById(R.id.rv_county);
        ll_time = findViewById(R.id.ll_time);
        // The phone saved under "tel" in the "store" preferences fills the phone field and keys
        // both the settings lookup and the save request; when it is absent this is an empty
        // string.
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("store", MODE_PRIVATE);
        String tel = preferences.getString("tel", "");
        et_phone.setText(tel);
        loading = findViewById(R.id.loading);
        rv_city = findViewById(R.id.rv_city);
        tv_warn = findViewById(R.id.warn_tv);
        view_county = findViewById(R.id.view_county);
        tv_temp = findViewById(R.id.temp_tv);
        address = findViewById(R.id.address);
        tv_vis = findViewById(R.id.vis_tv);
        start = findViewById(R.id.start);
        end = findViewById(R.id.end);
        et_code = findViewById(R.id.et_code);
        getcode = findViewById(R.id.getcode);
        province = findViewById(R.id.province);
        province_label = findViewById(R.id.province_label);
        pre = findViewById(R.id.pre);
        // Both ends start at the current HH:mm, so unless a saved setting or SelectTimeActivity
        // changes them, commit rejects the window because start equals end.
        String systemDate = DateUtils.format(System.currentTimeMillis(), "HH:mm");
        start.setText(systemDate);
        end.setText(systemDate);

        // Selecting the province chip makes the whole province the target: it hides the county
        // grid and clears the city selection. The null check is needed because cityAdapter only
        // exists once the settings callback has run initRvCity.
        province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                address.setText("浙江省");
                province.setTextColor(Color.WHITE);
                province.setBackground(getResources().getDrawable(R.drawable.bg_privacy_submit));
                province_label.setVisibility(View.GONE);
                rv_county.setVisibility(View.GONE);
                view_county.setVisibility(View.GONE);
                if (cityAdapter != null)
                    cityAdapter.clearSelect();
            }
        });

        ll_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current window as "start,end"; onActivityResult expects the same
                // comma-joined form back under request code 1.
                Intent intent = new Intent(WarnActivity.this, SelectTimeActivity.class);
                intent.putExtra("time", start.getText().toString() + "," + end.getText().toString());
                startActivityForResult(intent, 1);
            }
        });

        // Each picker row opens a new single-column popup under the row, as wide as the row at
        // click time. Picking position p stores p + 1, so picking the second label (position 1)
        // sets preIndex to 2 and shows that label.
        pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecyclerView rv;

                View popupView = getLayoutInflater().inflate(R.layout.layout_popup, null);
                rv = popupView.findViewById(R.id.rv);

                rv.setLayoutManager(new LinearLayoutManager(WarnActivity.this));
                SimpleSelectAdapter adapter = new SimpleSelectAdapter(WarnActivity.this, pres);
                adapter.setOnClickListener(new SimpleSelectAdapter.OnClickListener() {
                    @Override
                    public void onClick(int position) {
                        preIndex = position + 1;
                        mPop.dismiss();
                        tv_pre.setText(pres[position]);
                    }
                });
                rv.setAdapter(adapter);
                // The width comes from getWidth at click time, when layout is finished, so the
                // popup lines up with the row.
                mPop = new PopupWindow(popupView, pre.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                mPop.setOutsideTouchable(false);
                mPop.setFocusable(true);
                mPop.showAsDropDown(pre);
            }
        });

        // Same popup pattern as the rain picker, storing the position in winds plus one as
        // windIndex.
        wind = findViewById(R.id.wind);
        wind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecyclerView rv;
                View popupView = getLayoutInflater().inflate(R.layout.layout_popup, null);
                rv = popupView.findViewById(R.id.rv);

                rv.setLayoutManager(new LinearLayoutManager(WarnActivity.this));
                SimpleSelectAdapter adapter = new SimpleSelectAdapter(WarnActivity.this, winds);
                adapter.setOnClickListener(new SimpleSelectAdapter.OnClickListener() {
                    @Override
                    public void onClick(int position) {
                        windIndex = position + 1;
                        mPop.dismiss();
                        tv_wind.setText(winds[position]);
                    }
                });
                rv.setAdapter(adapter);
                mPop = new PopupWindow(popupView, wind.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                mPop.setOutsideTouchable(false);
                mPop.setFocusable(true);
                mPop.showAsDropDown(wind);
            }
        });
        // Positions 0-2 give tempIndex 1-3 (high limits) and positions 3-4 give 4-5 (low limits);
        // commit turns 4-5 back into lowtemp 1-2.
        temp = findViewById(R.id.temp);
        temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecyclerView rv;
                View popupView = getLayoutInflater().inflate(R.layout.layout_popup, null);
                rv = popupView.findViewById(R.id.rv);

                rv.setLayoutManager(new LinearLayoutManager(WarnActivity.this));
                SimpleSelectAdapter adapter = new SimpleSelectAdapter(WarnActivity.this, temps);
                adapter.setOnClickListener(new SimpleSelectAdapter.OnClickListener() {
                    @Override
                    public void onClick(int position) {
                        tempIndex = position + 1;
                        mPop.dismiss();
                        tv_temp.setText(temps[position]);
                    }
                });
                rv.setAdapter(adapter);
                mPop = new PopupWindow(popupView, temp.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                mPop.setOutsideTouchable(false);
                mPop.setFocusable(true);
                mPop.showAsDropDown(temp);
            }
        });
        // Same popup pattern, storing the position in viss plus one as visIndex.
        vis = findViewById(R.id.vis);
        vis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecyclerView rv;
                View popupView = getLayoutInflater().inflate(R.layout.layout_popup, null);
                rv = popupView.findViewById(R.id.rv);

                rv.setLayoutManager(new LinearLayoutManager(WarnActivity.this));
                SimpleSelectAdapter adapter = new SimpleSelectAdapter(WarnActivity.this, viss);
                adapter.setOnClickListener(new SimpleSelectAdapter.OnClickListener() {
                    @Override
                    public void onClick(int position) {
                        visIndex = position + 1;
                        mPop.dismiss();
                        tv_vis.setText(viss[position]);
                    }
                });
                rv.setAdapter(adapter);
                mPop = new PopupWindow(popupView, vis.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                mPop.setOutsideTouchable(false);
                mPop.setFocusable(true);
                mPop.showAsDropDown(vis);
            }
        });
        // Same popup pattern, storing the position in warns plus one as warnIndex.
        warn = findViewById(R.id.warn);
        warn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecyclerView rv;
                View popupView = getLayoutInflater().inflate(R.layout.layout_popup, null);
                rv = popupView.findViewById(R.id.rv);

                rv.setLayoutManager(new LinearLayoutManager(WarnActivity.this));
                SimpleSelectAdapter adapter = new SimpleSelectAdapter(WarnActivity.this, warns);
                adapter.setOnClickListener(new SimpleSelectAdapter.OnClickListener() {
                    @Override
                    public void onClick(int position) {
                        warnIndex = position + 1;
                        mPop.dismiss();
                        tv_warn.setText(warns[position]);
                    }
                });
                rv.setAdapter(adapter);
                mPop = new PopupWindow(popupView, warn.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                mPop.setOutsideTouchable(false);
                mPop.setFocusable(true);
                mPop.showAsDropDown(warn);
            }
        });
        // All validation happens in commit; the form is only posted when every check passes.
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });

        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is replaced before sending, so a code from an earlier request no longer
                // matches once a new one is asked for, even if this request fails.
                randomCode = getRandomCode();

                loading.setVisibility(View.VISIBLE);
                // The phone field's current text is sent as "key" and the fresh code as "code";
                // the spinner stays visible until one of the two callbacks hides it.
                OkHttpUtils.get().url("https://sms.example/sms/SMS.aspx")
                        .addParams("key", et_phone.getText().toString())
                        .addParams("code", randomCode)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loading.setVisibility(View.INVISIBLE);
                        Toast.makeText(WarnActivity.this, "验证码发送失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        loading.setVisibility(View.INVISIBLE);
                        Log.e("test", response);
                        // "NONE" is checked as plain text before JSON parsing, so that reply gets
                        // its own message and never reaches Gson.
                        if (response.equals("NONE")) {
                            Toast.makeText(WarnActivity.this, "请联系管理员", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        SmsBean smsBean = new Gson().fromJson(response, SmsBean.class);
                        // Only a message of "OK" starts the cooldown; any other message leaves the
                        // button enabled and shows nothing.
                        if (smsBean.getMessage().equals("OK")) {
                            // Cancelling any earlier timer stops two countdowns from writing over
                            // each other on the same button.
                            if (timer != null) timer.cancel();
                            // Counts down DateUtils.ONE_MINUTE in one-second ticks and shows the
                            // whole seconds left, e.g. 42700 ms left shows "42s". The button stays
                            // disabled until onFinish restores its label, colour and background.
                            timer = new CountDownTimer(DateUtils.ONE_MINUTE, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    getcode.setText(millisUntilFinished / 1000 + "s");
                                    getcode.setEnabled(false);
                                    getcode.setTextColor(Color.parseColor("#333333"));
                                    getcode.setBackground(ContextCompat.getDrawable(WarnActivity.this, R.drawable.bg_border_gay));
                                }

                                @Override
                                public void onFinish() {
                                    getcode.setEnabled(true);
                                    getcode.setText("获取验证码");
                                    getcode.setTextColor(Color.WHITE);
                                    getcode.setBackground(ContextCompat.getDrawable(WarnActivity.this, R.drawable.bg_border_right));
                                }
                            }.start();
                        }
                    }
                });
            }
        });
        // Loads the saved setting for the stored phone. Error, success, empty data and parse
        // failure all end in initRvCity, so the city grid is built only after mData is settled.
        String url = "http://203.0.113.10:8000/api/userSetting/getByPhone/" + tel;
        Log.e("test", url);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error the province name becomes both the selected region and the
                // value stored through SPUtils.putCity; the thresholds keep their starting labels
                // and flags.
                mData = "浙江省";
                SPUtils.putCity(WarnActivity.this, mData);
                initRvCity();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Gson gson = new Gson();
                    // The reply must be a JSON object with "code" and "data". "data" is a WarnBean
                    // whose settingValue is itself a JSON string, so it is parsed a second time
                    // into WarnBean.Data.
                    JSONObject object = new JSONObject(response);
                    String data = object.getString("data");
                    String code = object.getString("code");
                    if (code.equals("200") && !TextUtils.isEmpty(data)) {
                        WarnBean bean = gson.fromJson(data, WarnBean.class);
                        String settingValue = bean.getSettingValue();
                        WarnBean.Data data1 = gson.fromJson(settingValue, WarnBean.Data.class);

                        // Each threshold arrives as a string: "-1" means off, any other value is a
                        // 1-based index into the matching label array. A value that is not a
                        // number throws into the catch fallback below.
                        int wind = Integer.parseInt(data1.getWarning().getWind());
                        int vis = Integer.parseInt(data1.getWarning().getVis());
                        int rain = Integer.parseInt(data1.getWarning().getRain());
                        int warn = Integer.parseInt(data1.getWarning().getWarningLevel());
                        int htemp = Integer.parseInt(data1.getWarning().getHtemp());
                        int low = Integer.parseInt(data1.getWarning().getLowtemp());

                        // When rain is off the label falls back to the first option, but preIndex
                        // keeps its current value, so turning the switch back on shows the first
                        // label with the old index.
                        if (rain == -1) {
                            tv_pre.setText(pres[0]);
                            is_pre = false;
                            sw_pre.setImageDrawable(getResources().getDrawable(R.mipmap.ic_witch_nor));
                            sp_pre.setImageDrawable(getResources().getDrawable(R.mipmap.ic_spinner_bottom_nor));
                            pre.setClickable(false);
                            tv_pre.setTextColor(Color.parseColor("#A2A2A2"));
                        } else {
                            is_pre = true;
                            sw_pre.setImageDrawable(getResources().getDrawable(R.mipmap.ic_witch_pre));
                            sp_pre.setImageDrawable(getResources().getDrawable(R.mipmap.ic_spinner_bottom));
                            // E.g. rain "2" shows pres[1] and sets preIndex to 2, the reverse of
                            // the picker's position + 1.
                            tv_pre.setText(pres[rain - 1]);
                            preIndex = rain;
                            pre.setClickable(true);
                            tv_pre.setTextColor(Color.parseColor("#292929"));

                        }

                        if (wind == -1) {
                            tv_wind.setText(winds[0]);
                            is_wind = false;
                            sw_wind.setImageDrawable(getResources().getDrawable(R.mipmap.ic_witch_nor));
                            sp_wind.setImageDrawable(getResources().getDrawable(R.mipmap.ic_spinner_bottom_nor));
                            // The qualified name is needed because the local int wind hides the
                            // field of the same name; the same holds for warn and vis below.
                            WarnActivity.this.wind.setClickable(false);
                            tv_wind.setTextColor(Color.parseColor("#A2A2A2"));
                        } else {
                            is_wind = true;
                            sw_wind.setImageDrawable(getResources().getDrawable(R.mipmap.ic_witch_pre));
                            sp_wind.setImageDrawable(getResources().getDrawable(R.mipmap.ic_spinner_bottom));
                            tv_wind.setText(winds[wind - 1]);
                            windIndex = wind;
                            WarnActivity.this.wind.setClickable(true);
                            tv_wind.setTextColor(Color.parseColor("#292929"));
                        }


                        if (warn == -1) {
                            tv_warn.setText(warns[0]);
                            is_warn = false;
                            sw_warn.setImageDrawable(getResources().getDrawable(R.mipmap.ic_witch_nor));
                            sp_warn.setImageDrawable(getResources().getDrawable(R.mipmap.ic_spinner_bottom_nor));
                            WarnActivity.this.warn.setClickable(false);
                            tv_warn.setTextColor(Color.parseColor("#A2A2A2"));
                        } else {
                            is_warn = true;
                            sw_warn.setImageDrawable(getResources().getDrawable(R.mipmap.ic_witch_pre));
                            sp_warn.setImageDrawable(getResources().getDrawable(R.mipmap.ic_spinner_bottom));
                            tv_warn.setText(warns[warn - 1]);
                            warnIndex = warn;
                            WarnActivity.this.warn.setClickable(true);
                            tv_warn.setTextColor(Color.parseColor("#292929"));

                        }

                        if (vis == -1) {
                            tv_vis.setText(viss[0]);
                            is_vis = false;
                            sw_vis.setImageDrawable(getResources().getDrawable(R.mipmap.ic_witch_nor));
                            sp_vis.setImageDrawable(getResources().getDrawable(R.mipmap.ic_spinner_bottom_nor));
                            WarnActivity.this.vis.setClickable(false);
                            tv_vis.setTextColor(Color.parseColor("#A2A2A2"));
                        } else {
                            is_vis = true;
                            sw_vis.setImageDrawable(getResources().getDrawable(R.mipmap.ic_witch_pre));
                            sp_vis.setImageDrawable(getResources().getDrawable(R.mipmap.ic_spinner_bottom));
                            tv_vis.setText(viss[vis - 1]);
                            visIndex = vis;
                            WarnActivity.this.vis.setClickable(true);
                            tv_vis.setTextColor(Color.parseColor("#292929"));

                        }
                        // Temperature is off only when both values are -1. If low is -1 the high
                        // value is used directly; otherwise low maps onto the last two labels,
                        // e.g. low 1 gives temps[3] and tempIndex 4, and low 2 gives temps[4] and
                        // tempIndex 5, the reverse of commit's split.
                        if (low == -1 && htemp == -1) {
                            tv_temp.setText(temps[0]);
                            is_temp = false;
                            sw_temp.setImageDrawable(getResources().getDrawable(R.mipmap.ic_witch_nor));
                            sp_temp.setImageDrawable(getResources().getDrawable(R.mipmap.ic_spinner_bottom_nor));
                            temp.setClickable(false);
                            tv_temp.setTextColor(Color.parseColor("#A2A2A2"));
                        } else {
                            is_temp = true;
                            sw_temp.setImageDrawable(getResources().getDrawable(R.mipmap.ic_witch_pre));
                            sp_temp.setImageDrawable(getResources().getDrawable(R.mipmap.ic_spinner_bottom));
                            tv_temp.setTextColor(Color.parseColor("#292929"));
                            if (low == -1) {
                                tv_temp.setText(temps[htemp - 1]);
                                tempIndex = htemp;
                            } else {
                                tv_temp.setText(temps[low + 2]);
                                tempIndex = low + 3;
                            }
                            temp.setClickable(true);
                        }

                        // Restores the saved window and region; the region is also stored through
                        // SPUtils.putCity and becomes the name initRvCity preselects.
                        start.setText(data1.getTimeSetting().getStartTime());
                        end.setText(data1.getTimeSetting().getEndTime());
                        SPUtils.putCity(WarnActivity.this,data1.getPulishUnit());
                        mData =data1.getPulishUnit();
                    } else {

                        // A code other than "200" or empty data means no saved setting: every
                        // label shows its first option, the temperature and visibility rows are
                        // greyed, the window resets to now, and the province becomes the region.
                        tv_pre.setText(pres[0]);
                        tv_wind.setText(winds[0]);
                        tv_warn.setText(warns[0]);
                        tv_vis.setText(viss[0]);
                        tv_temp.setText(temps[0]);
                        WarnActivity.this.temp.setClickable(false);
                        WarnActivity.this.vis.setClickable(false);
                        tv_temp.setTextColor(Color.parseColor("#A2A2A2"));
                        tv_vis.setTextColor(Color.parseColor("#A2A2A2"));
                        String systemDate = DateUtils.format(System.currentTimeMillis(), "HH:mm");
                        start.setText(systemDate);
                        end.setText(systemDate);
                        mData = "浙江省";
                        SPUtils.putCity(WarnActivity.this,"浙江省");
                    }
                }catch (Exception e){
                    // Any parse or format failure, including a missing key or a non-numeric
                    // threshold, falls back to the same defaults as the no-setting branch.
                    tv_pre.setText(pres[0]);
                    tv_wind.setText(winds[0]);
                    tv_warn.setText(warns[0]);
                    temp.setClickable(false);
                    vis.setClickable(false);
                    tv_temp.setTextColor(Color.parseColor("#A2A2A2"));
                    tv_vis.setTextColor(Color.parseColor("#A2A2A2"));
                    tv_vis.setText(viss[0]);
                    tv_temp.setText(temps[0]);
                    String systemDate = DateUtils.format(System.currentTimeMillis(), "HH:mm");
                    start.setText(systemDate);
                    end.setText(systemDate);
                    mData = "浙江省";
                    SPUtils.putCity(WarnActivity.this,"浙江省");
                }
                // Runs after every outcome of the try block, so the city grid appears whether or
                // not a setting was loaded.
                initRvCity();
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request code 1 is handled; the "time" extra is split on the
        // comma into start and end.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                String time = data.getStringExtra("time");
                String[] split = time.split(",");
                start.setText(split[0]);
                end.setText(split[1]);
            }
        }
    }

    /**
     * Shows mData as the current address and highlights the province chip when mData is the
     * province name; otherwise the chip is dimmed and its label shown. It then builds a
     * five-column CityAdapter over map with mData preselected, so initCity must already have
     * filled map.
     */
    private void initRvCity() {
        address.setText(mData);
        if (mData.equals("浙江省")) {
            province.setTextColor(Color.WHITE);
            province.setBackground(getResources().getDrawable(R.drawable.bg_privacy_submit));
            province_label.setVisibility(View.GONE);
        } else {
            province.setTextColor(Color.parseColor("#4C4C4C"));
            province.setBackgroundColor(getResources().getColor(R.color.transparent));
            province_label.setVisibility(View.VISIBLE);
        }
        cityAdapter = new CityAdapter(this, map, mData);

        rv_city.setLayoutManager(new GridLayoutManager(this, 5));
        rv_city.setAdapter(cityAdapter);
        cityAdapter.setOnClickListener(new CityAdapter.OnClickListener() {
            @Override
            public void onSelect(String name, List<CityBean.Data> list) {
                address.setText(name);
                province.setTextColor(Color.parseColor("#4C4C4C"));
                province.setBackgroundColor(getResources().getColor(R.color.transparent));
                province_label.setVisibility(View.VISIBLE);

                rv_county.setVisibility(View.VISIBLE);
                view_county.setVisibility(View.VISIBLE);
                rv_county.setLayoutManager(new GridLayoutManager(WarnActivity.this, 5));

                // An empty name is passed here, while setChild passes mData as the third argument.
                ChildAddressNewAdapterNew canan = new ChildAddressNewAdapterNew(WarnActivity.this, list, "");
                canan.setOnClickListener(new ChildAddressNewAdapterNew.OnClickListener() {
                    @Override
                    public void onClick(String address2) {
                        cityAdapter.setChild();
                        address.setText(address2);
                    }
                });
                rv_county.setAdapter(canan);

            }
        });
    }

    /**
     * Reads comprehensive.json from the assets and keeps entries whose name contains any of 省, 市,
     * 区 or 县, does not contain 街道, and whose region code has exactly six characters. It then
     * groups the kept entries by the code's first four characters.
     */
    private void initCity() {
        try {
            InputStreamReader reader = new InputStreamReader(getAssets().open("comprehensive.json"));
            Gson gson = new Gson();
            CityBean cityBean = gson.fromJson(reader, CityBean.class);
            reader.close();

            List<CityBean.Data> data = cityBean.getData();
            List<CityBean.Data> list = new ArrayList<>();
            for (CityBean.Data data1 : data) {
                if (data1.getName().contains("省") || data1.getName().contains("市")
                        || data1.getName().contains("区") || data1.getName().contains("县")) {
                    // The length check also makes sure substring(0, 4) below always has enough
                    // characters.
                    if (!data1.getName().contains("街道") && data1.getRegion().length() == 6)
                        list.add(data1);
                }
            }
            map = new HashMap<>();

            // Group regions by the first four digits of their region code
            for (CityBean.Data data1 : list) {
                // The first entry seen for a prefix becomes the group's par and the first element
                // of its list, so the group head depends on the order of entries in the asset
                // file.
                if (!map.containsKey(data1.getRegion().substring(0, 4))) {
                    CityBean bean = new CityBean();
                    bean.setPar(data1);
                    List<CityBean.Data> arrayList = new ArrayList<>();
                    arrayList.add(data1);
                    bean.setData(arrayList);
                    map.put(data1.getRegion().substring(0, 4), bean);
                } else {
                    CityBean bean = map.get(data1.getRegion().substring(0, 4));
                    List<CityBean.Data> data2 = bean.getData();
                    if (data2 == null) data2 = new ArrayList<>();
                    data2.add(data1);
                    bean.setData(data2);
                    map.put(data1.getRegion().substring(0, 4), bean);
                }
            }

            // The initial region name is the first entry in the group keyed "3300", which is the
            // entry that appeared first in the file for that prefix.
            mData =  map.get("3300").getData().get(0).getName();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the county grid for the given list, the same way the city callback in initRvCity does,
     * but passes mData as the name for the child adapter.
     */
    public void setChild(List<CityBean.Data> list) {

        rv_county.setVisibility(View.VISIBLE);
        view_county.setVisibility(View.VISIBLE);
        rv_county.setLayoutManager(new GridLayoutManager(this, 5));

        ChildAddressNewAdapterNew canan = new ChildAddressNewAdapterNew(this, list, mData);
        canan.setOnClickListener(new ChildAddressNewAdapterNew.OnClickListener() {
            @Override
            public void onClick(String address2) {
                cityAdapter.setChild();
                address.setText(address2);
            }
        });
        rv_county.setAdapter(canan);
    }

    /**
     * Checks run in a fixed order: at least one alert type on, a valid time window, a code typed,
     * a code requested, and the two codes equal. Only then is a WarnBean built and posted.
     */
    private void commit() {
        if (!is_temp && !is_pre && !is_warn && !is_vis && !is_wind) {
            Toast.makeText(this, "请最少设置一个告警类型", Toast.LENGTH_SHORT).show();
            return;
        }

        String startTime = start.getText().toString();
        String endTime = end.getText().toString();

        // Both times are turned into minutes past midnight, e.g. "08:30" is 510 and "18:00" is
        // 1080. The end must be strictly later, so equal times or a window across midnight such as
        // 22:00-06:00 are rejected.
        String[] split = startTime.split(":");
        String[] split2 = endTime.split(":");
        int time = Integer.parseInt(split[0]) * 60 + Integer.parseInt(split[1]);
        int time2 = Integer.parseInt(split2[0]) * 60 + Integer.parseInt(split2[1]);
        if (time >= time2) {
            Toast.makeText(this, "报警结束时间必须大于开始时间", Toast.LENGTH_SHORT).show();
            return;
        }


        String code = et_code.getText().toString().trim();

        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }

        // An empty randomCode means no code has been requested in this activity instance, so any
        // typed code is refused.
        if (TextUtils.isEmpty(randomCode)) {
            Toast.makeText(this, "验证码输入有误", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!code.equals(randomCode)) {
            Toast.makeText(this, "验证码输入有误", Toast.LENGTH_SHORT).show();
            return;
        }

        WarnBean warnBean = new WarnBean();
        WarnBean.Data data = new WarnBean.Data();

        WarnBean.Times times = new WarnBean.Times();
        times.setStartTime(startTime);
        times.setEndTime(endTime);
        data.setTimeSetting(times);

        WarnBean.Warning warning = new WarnBean.Warning();
        // Turned-off types are sent as "-1" and turned-on ones as their 1-based index in text
        // form, the same encoding the settings fetch decodes.
        warning.setWarningLevel(!is_warn ? "-1" : warnIndex + "");
        warning.setRain(!is_pre ? "-1" : preIndex + "");
        warning.setWind(!is_wind ? "-1" : windIndex + "");
        warning.setVis(!is_vis ? "-1" : visIndex + "");
        // Indexes 1-3 are high temperatures, 4-5 are low temperatures
        if (is_temp) {
            if (tempIndex < 4) {
                warning.setHtemp(tempIndex + "");
            } else {
                warning.setLowtemp(tempIndex - 3 + "");
            }
        } else {
            warning.setHtemp("-1");
            warning.setLowtemp("-1");
        }
        data.setWarning(warning);

        // The publish unit is taken from the address label, which holds the province, city or
        // county name chosen last.
        data.setPulishUnit(address.getText().toString());


        warnBean.setSettingValue(data);
        // The phone sent with the setting is the one stored in preferences, not the text in
        // et_phone, which only feeds the SMS request.
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("store", MODE_PRIVATE);
        String tel = preferences.getString("tel", "");
        warnBean.setPhone(tel);
        Gson gson = new Gson();

        String s = gson.toJson(warnBean);
        Log.e("test", s);


        // Posts the JSON body. Only a Response whose code is "200" counts as success and closes
        // the activity; a network error, any other code or an unparseable reply shows the failure
        // toast and keeps the form open.
        OkHttpUtils.postString().url("http://203.0.113.10:8000/api/userSetting/save").content(s).
                mediaType(MediaType.parse("application/json; charset=utf-8")).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(WarnActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Gson gson = new Gson();

                    if (gson.fromJson(response, Response.class).code.equals("200")) {
                        Toast.makeText(WarnActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else
                        Toast.makeText(WarnActivity.this, "设置失败", Toast.LENGTH_SHORT).show();

                    Log.e("test", response);

                } catch (Exception e) {
                    Toast.makeText(WarnActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Appends six SecureRandom digits from 0 to 9 as text, so leading zeros are kept and the
     * result always has exactly six characters.
     */
    public String getRandomCode() {
        String code = "";
        Random random = new SecureRandom();
        for (int i = 0; i < 6; i++) {
            code = code + random.nextInt(10);
        }

        return code;
    }

    /**
     * Parses a yyyyMMddHHmmss string into epoch millis and passes it to DateTimeDialog as the
     * "dateTime" argument, along with the confirm listener, under the tag "editTimeDialog".
     */
    public void showTimeDialog(String time, DateTimeDialog.OnConfirmListener listener) {
        DateTimeDialog dialog = new DateTimeDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("dateTime", DateUtils.parseLongDate(time, "yyyyMMddHHmmss"));
        dialog.setArguments(bundle);
        dialog.setConfirmListener(listener);
        dialog.show(getSupportFragmentManager(), "editTimeDialog");
    }

    /**
     * Its public void (View) signature matches the form Android uses for handlers named in a
     * layout's onClick attribute; it only closes the activity.
     */
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running cooldown so its ticks no longer update the code button after the
        // activity is destroyed.
        if (timer != null) timer.cancel();
    }
}
