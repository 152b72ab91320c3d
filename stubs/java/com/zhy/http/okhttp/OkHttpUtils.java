/*
 * Stand-in for com.zhy:okhttputils (not served by any registry here): a small working replacement
 * with only the members the app calls. Every request goes to okhttp3; callbacks run on the main
 * thread, and a failed call or a non-2xx answer ends in onError.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class OkHttpUtils {

    /**
     * Interceptors that every client handed to initClient gets as well, so that what the run's
     * set-up adds here (its routing to the stand-in server) stays in force.
     */
    public static final List<Interceptor> INTERCEPTORS = new CopyOnWriteArrayList<>();

    private static volatile OkHttpUtils mInstance;
    private final OkHttpClient mOkHttpClient;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient okHttpClient) {
        OkHttpClient.Builder builder = okHttpClient.newBuilder();
        for (Interceptor interceptor : INTERCEPTORS) {
            if (!okHttpClient.interceptors().contains(interceptor)) {
                builder.addInterceptor(interceptor);
            }
        }
        mOkHttpClient = builder.build();
    }

    public static OkHttpUtils initClient(OkHttpClient okHttpClient) {
        mInstance = new OkHttpUtils(okHttpClient);
        return mInstance;
    }

    public static OkHttpUtils getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpUtils(new OkHttpClient());
                }
            }
        }
        return mInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public Handler getDelivery() {
        return mHandler;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }
}
