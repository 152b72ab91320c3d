/*
 * Phone-number login screen: on start it sets up the shared OkHttp client, builds the agreement
 * text with two tappable titles, and asks the server for a login mode that it keeps in loginType.
 * Requesting a code first checks the number with the server, then makes a six-digit code on the
 * device with getRandomCode, keeps it in resCode, has the SMS endpoint send it, and starts a
 * one-minute countdown on the code button. Login compares the typed code against resCode, or
 * against a fixed pair for one account in mode 1, then saves tel and ok=true in the "store"
 * preferences and opens MainActivityNew. errCodeDeal switches between the form and a fallback view
 * when a request fails.
 */
package cn.fensarel.zjapp.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.fensarel.zjapp.R;
import cn.fensarel.zjapp.bean.SmsBean;
import cn.fensarel.zjapp.utils.DateUtils;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.security.SecureRandom;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "LoginActivity";
    EditText telName;
    EditText codeEt;
    /**
     * Shown in place of the form after errCodeDeal(false); while it is visible, pressing login
     * only brings the form back instead of validating.
     */
    TextView whiteView;
    TextView codeTv;
    TextView privacy;
    CheckBox cb;
    TextView login;
    TextView login2;
    TextView tip2Tv;
    ConstraintLayout loginCl;
    ProgressBar loading;
    /**
     * Starts at 1 and is overwritten by the integer the check-login endpoint returns; a reply that
     * isn't a number leaves the previous value. Value 1 enables the fixed-account branch in
     * onClick and the server recheck in handler.
     */
    private int loginType = 1;

    /**
     * Only one countdown runs at a time: a new successful send cancels the old timer, and
     * onDestroy cancels it so its ticks don't touch views of a destroyed activity.
     */
    private CountDownTimer timer;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_login;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        telName = findViewById(R.id.telName);
        codeEt = findViewById(R.id.codeEt);
        whiteView = findViewById(R.id.whiteView);
        codeTv = findViewById(R.id.codeTv);
        login = findViewById(R.id.login);
        login2 = findViewById(R.id.login2);
        tip2Tv = findViewById(R.id.tip2Tv);
        loginCl = findViewById(R.id.loginCl);
        loading = findViewById(R.id.loading);
        privacy = findViewById(R.id.privacy);
        cb = findViewById(R.id.cb);
        codeTv.setOnClickListener(this);
        login.setOnClickListener(this);
        login2.setOnClickListener(this);
        initOK();
    }

    private void initOK() {
        // Both timeouts are 10,000 ms. OkHttpUtils.initClient replaces the library's shared
        // client, so the OkHttpUtils requests made after this call use these timeouts.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build();

        OkHttpUtils.initClient(okHttpClient);
        SpannableString ss = new SpannableString("我已阅读并同意《数字气象用户协议》、\n" +
                "《隐私政策》");
        // Offsets 7 to 17 (end exclusive) cover the first bracketed title with its 《 》. Seven
        // characters come before it, and the title with its brackets is 10 characters long, so it
        // ends just before the 、 at index 17.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, PrivacyDeatilActivity.class);
                intent.putExtra("url", "https://www.weather-portal.example/help/service.html");
                startActivity(intent);
            }
        }, 7, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FCA1A1")), 7, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Index 17 holds 、 and index 18 the newline, so the second title 《隐私政策》 (6 characters)
        // spans 19 to 25. If the text changes, both pairs of offsets must be recounted.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, PrivacyDeatilActivity.class);
                intent.putExtra("url", "https://www.weather-portal.example/help/private.html");
                startActivity(intent);
            }
        }, 19, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FCA1A1")), 19, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpans would still be drawn but would not receive
        // taps.
        privacy.setMovementMethod(LinkMovementMethod.getInstance());
        privacy.setText(ss);

        // The spinner stays up until the mode check returns. On failure, errCodeDeal(false) also
        // hides the form.
        loading.setVisibility(View.VISIBLE);
        OkHttpUtils
                .get()
                .url("https://weather-portal.example/checkloginQXT.aspx")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        errCodeDeal(false);
                        loading.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        loading.setVisibility(View.INVISIBLE);
                        try {
                            // A reply that isn't a number leaves loginType at its earlier value,
                            // which is 1 unless an earlier reply changed it.
                            loginType = Integer.parseInt(response);
                        } catch (Exception e) {

                        }
                        if (response.equals("1")) {

                        } else {

                        }

                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.codeTv: {
                // Only emptiness is checked here; the server's number check decides whether the
                // number is accepted.
                if (telName.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_LONG).show();
                    return;
                }
                loading.setVisibility(View.VISIBLE);
                // First of two steps. This endpoint must reply with exactly the text OK before any
                // SMS is requested; any other reply shows the fallback view.
                OkHttpUtils
                        .get()
                        .url("https://weather-portal.example/CheckPhonesQx.aspx")
                        .addParams("key", telName.getText().toString())
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                errCodeDeal(false);
                                loading.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                loading.setVisibility(View.INVISIBLE);
                                if (response.equals("OK")) {
                                    // The code is generated on the device and kept in resCode; the
                                    // SMS endpoint is only asked to deliver it, and login compares
                                    // against this copy. A later request replaces the earlier
                                    // code.
                                    resCode = getRandomCode();
                                    OkHttpUtils
                                            .get()
                                            .url("https://www.weather-portal.example/jcfwsms/SMS.aspx")
                                            .addParams("key", telName.getText().toString())
                                            .addParams("code", resCode)
                                            .build()
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onError(Call call, Exception e, int id) {

                                                    errCodeDeal(false);
                                                }

                                                @Override
                                                public void onResponse(String response, int id) {
                                                    // The reply is parsed as JSON into SmsBean, and only
                                                    // its message field is read.
                                                    SmsBean smsBean = new Gson().fromJson(response, SmsBean.class);
                                                    if (smsBean.getMessage().equals("OK")) {
                                                        // Cancelling first keeps two timers from updating
                                                        // codeTv at once.
                                                        if (timer != null) timer.cancel();
                                                        // Counts down DateUtils.ONE_MINUTE in 1000 ms steps.
                                                        // Each tick shows the whole seconds left: for
                                                        // example, 42,300 ms left shows 42s. It also keeps
                                                        // the button disabled and grey.
                                                        timer = new CountDownTimer(DateUtils.ONE_MINUTE, 1000) {
                                                            @Override
                                                            public void onTick(long millisUntilFinished) {
                                                                codeTv.setText(millisUntilFinished / 1000 + "s");
                                                                codeTv.setEnabled(false);
                                                                codeTv.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.gray_bg_btn));
                                                            }

                                                            @Override
                                                            public void onFinish() {
                                                                // Re-enables the button so the user can request a
                                                                // new code.
                                                                codeTv.setEnabled(true);
                                                                codeTv.setText("获取验证码");
                                                                codeTv.setBackground(ContextCompat.getDrawable(LoginActivity.this, R.drawable.bg_btn));
                                                            }
                                                        };
                                                        timer.start();
                                                    } else {
                                                        // Only a message containing the character 5 produces
                                                        // the limit toast; any other failed message shows
                                                        // nothing.
                                                        if (smsBean.getMessage().contains("5"))
                                                            Toast.makeText(LoginActivity.this, "验证码发送次数超出限制", Toast.LENGTH_SHORT).show();

                                                    }
                                                }
                                            });
                                } else {
                                    // A reply other than OK from the number check switches to the
                                    // fallback view.
                                    errCodeDeal(false);
                                }
                            }
                        });
                break;

            }
            case R.id.login: {
                // Checks run in order: agreement box, fallback view, phone, code. Each failure
                // stops before any login attempt.
                if (!cb.isChecked()) {
                    Toast.makeText(getApplicationContext(), "请阅读并勾选《数字气象用户协议》、《隐私政策》", Toast.LENGTH_LONG).show();
                    return;
                }
                if (whiteView.getVisibility() == View.VISIBLE) {
                    errCodeDeal(true);
                    break;
                }
                if (telName.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_LONG).show();
                    return;
                }
                if (codeEt.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "请输入验证码", Toast.LENGTH_LONG).show();
                    return;
                }
                // In mode 1, one specific number is matched against a fixed code, and every other
                // number must match resCode. If no code was sent, resCode is empty, but the
                // empty-input check above stops an empty code from reaching the comparison.
                if (loginType == 1) {
                    // A fixed test account logs in with a fixed password instead of the SMS code
                    if (telName.getText().toString().equals("10000000000")) {
                        if (codeEt.getText().toString().equals("TEST_PASSWORD_PLACEHOLDER")) {
                            // Each success branch does the same three writes to the "store" file.
                            // MainActivity reads ok to choose between UserActivity and
                            // LoginActivity. apply() saves in the background.
                            SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("store", MODE_PRIVATE).edit();
                            editor.putString("tel", telName.getText().toString());
                            editor.putBoolean("ok", true);
                            editor.apply();

                            Intent intent = new Intent(LoginActivity.this, MainActivityNew.class);
                            startActivity(intent);
                            // finish keeps the back button from returning to the login form.
                            finish();
                        } else {
                            Toast.makeText(LoginActivity.this, "验证码输入有误", Toast.LENGTH_SHORT).show();
                        }


                    } else {

                        if (codeEt.getText().toString().equals(resCode)) {
                            SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("store", MODE_PRIVATE).edit();
                            editor.putString("tel", telName.getText().toString());
                            editor.putBoolean("ok", true);
                            editor.apply();
                            Intent intent = new Intent(LoginActivity.this, MainActivityNew.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(LoginActivity.this, "验证码输入有误", Toast.LENGTH_SHORT).show();
                        }
                    }

                } else {
                    // Any mode other than 1 skips the fixed-account check and compares only
                    // against resCode.
                    if (codeEt.getText().toString().equals(resCode)) {
                        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("store", MODE_PRIVATE).edit();
                        editor.putString("tel", telName.getText().toString());
                        editor.putBoolean("ok", true);
                        editor.apply();
                        Intent intent = new Intent(LoginActivity.this, MainActivityNew.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(LoginActivity.this, "验证码输入有误", Toast.LENGTH_SHORT).show();
                    }
                    loading.setVisibility(View.INVISIBLE);
                }

                break;

            }
            case R.id.login2:
                errCodeDeal(true);
                break;
        }
    }

    /**
     * true shows the form and the login button; false hides them and shows whiteView and login2.
     * Pressing either login2 or login in that state brings the form back. The spinner is hidden in
     * both cases.
     */
    private void errCodeDeal(boolean showForm) {
        loginCl.setVisibility(showForm ? View.VISIBLE : View.GONE);
        whiteView.setVisibility(showForm ? View.GONE : View.VISIBLE);
        login.setVisibility(showForm ? View.VISIBLE : View.GONE);
        login2.setVisibility(showForm ? View.GONE : View.VISIBLE);
        loading.setVisibility(View.INVISIBLE);
    }

    /**
     * Empty until a code is sent; each successful number check replaces it with a new code.
     */
    private String resCode = "";
    /**
     * Handles message 0, which runnable posts. In mode 1 it rechecks the number with the server
     * and logs in when the trimmed code equals the fixed value. In other modes it fills codeEt
     * with resCode.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (loginType == 1) {

                    loading.setVisibility(View.VISIBLE);
                    OkHttpUtils
                            .get()
                            .url("https://weather-portal.example/CheckPhonesQx.aspx")
                            .addParams("key", telName.getText().toString())
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    errCodeDeal(false);
                                    loading.setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    loading.setVisibility(View.INVISIBLE);
                                    if (response.equals("OK")) {
                                        if (codeEt.getText().toString().trim().equals("TEST_PASSWORD_PLACEHOLDER")) {
                                            SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("store", MODE_PRIVATE).edit();
                                            editor.putString("tel", telName.getText().toString());
                                            editor.putBoolean("ok", true);
                                            editor.apply();

                                            Intent intent = new Intent(LoginActivity.this, MainActivityNew.class);
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            Toast.makeText(LoginActivity.this, "密码错误", Toast.LENGTH_SHORT).show();
                                        }

                                    } else {
                                        errCodeDeal(false);
                                    }
                                }
                            });
                } else {
                    // Copies the generated code into the input field and clears the spinner.
                    codeEt.setText(resCode);
                    loading.setVisibility(View.INVISIBLE);
                }
            }
        }
    };
    /**
     * Posts message 0 to handler, which processes it on the thread whose looper handler was
     * created with.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(0);
        }
    };

    /**
     * Six passes each append one digit from 0 to 9 drawn from SecureRandom, so results range from
     * 000000 to 999999 and keep leading zeros. For example, digits 0,4,7,1,9,2 give 047192.
     */
    public String getRandomCode() {
        Random random = new SecureRandom();
        String result = "";
        for (int i = 0; i < 6; i++) {
            result += random.nextInt(10);
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick and onFinish don't run against this finished activity.
        if (timer != null) {
            timer.cancel();
        }
    }
}
