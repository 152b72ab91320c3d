/*
 * The run's set-up, for the tests and the start command (stands in for the app's network set-up):
 * starts the stand-in of the app's servers (StandInServer) and points every server the app names
 * at it, for okhttp3 (through OkHttpUtils) and for Glide. The one setting is the system property
 * zjapp.server, the stand-in's origin.
 */
package cn.fensarel.zjapp.standin;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.robolectric.Shadows.shadowOf;

public final class StandIn {
    private static StandInServer server;

    /** Starts the stand-in server once and puts its origin in the system property zjapp.server. */
    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                server = new StandInServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("zjapp.server", server.origin());
        }
        return server;
    }

    /**
     * Routes every request of the app (okhttp3 through OkHttpUtils, and Glide) to the origin in
     * zjapp.server, with path and query unchanged and the original host in X-Original-Host.
     */
    public static void install(Context context) {
        server();
        HttpUrl origin = HttpUrl.get(System.getProperty("zjapp.server"));
        Interceptor route = chain -> {
            Request request = chain.request();
            HttpUrl url = request.url();
            return chain.proceed(request.newBuilder()
                    .url(url.newBuilder().scheme(origin.scheme()).host(origin.host()).port(origin.port()).build())
                    .header("X-Original-Host", url.host())
                    .build());
        };
        OkHttpUtils.INTERCEPTORS.clear();
        OkHttpUtils.INTERCEPTORS.add(route);
        OkHttpUtils.initClient(new OkHttpClient());
        Glide.tearDown();
        Glide.get(context).getRegistry().replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(OkHttpUtils.getInstance().getOkHttpClient()));
    }

    /** Runs the main looper in short steps until done, for at most 10 s. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            LockSupport.parkNanos(10_000_000);
        }
    }
}
