/*
 * Streams one url into the app-specific external downloads folder and reports start, whole-percent
 * progress, success with the saved name, or error to a listener. Builder.create holds the url, and
 * build constructs the service and starts the download at once, so no object is kept to cancel it.
 * The request runs on OkHttp's own thread through the client shared by OkHttpUtils. Every listener
 * call is posted to a Handler on the main looper, so listeners may touch views.
 */
package cn.fensarel.zjapp.service;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file (the new version) into the app's downloads folder with the app's OkHttp
 * client, reporting to the listener on the main thread.
 */
public class UpdateService {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UpdateProgressListener listener;

    private UpdateService(UpdateProgressListener listener) {
        this.listener = listener;
    }

    public static class Builder {
        private final String url;

        private Builder(String url) {
            this.url = url;
        }

        public static Builder create(String url) {
            return new Builder(url);
        }

        public void build(Context context, UpdateProgressListener listener) {
            new UpdateService(listener).download(context, url);
        }
    }

    public interface UpdateProgressListener {
        void start();

        void update(int progress);

        void success(String fileName);

        void error();
    }

    private void download(Context context, String url) {
        // Resolved on the calling thread before the request is queued, and captured as final for
        // use inside the callback.
        final File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Posted rather than called, and posted before the request is queued, so start reaches the
        // listener on the main thread ahead of any progress or result later posted to the same
        // handler.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.start();
            }
        });
        Request request = new Request.Builder().url(url).build();
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx status counts as failure; the body is closed here because the
                // try-with-resources below never runs for this path.
                if (!response.isSuccessful()) {
                    response.close();
                    postError();
                    return;
                }
                // Worked out before the stream is opened, because it decides which file in dir
                // receives the bytes.
                final String fileName = getFileName(response);
                // contentLength is -1 when the server sends no length; the progress formula below
                // handles that case.
                long total = response.body().contentLength();
                long sum = 0;
                // Starts at -1 so the first read always posts an update, even when it works out to
                // 0%.
                int last = -1;
                try (InputStream is = response.body().byteStream();
                     FileOutputStream fos = new FileOutputStream(new File(dir, fileName))) {
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Whole percent of bytes so far, computed in long before the int cast;
                        // e.g. 4194304 of 8388608 bytes gives 50. With an unknown or zero length
                        // it stays 0.
                        final int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                        // Posting only when the percent changes caps updates at about 101 per
                        // download instead of one per 8 KB buffer.
                        if (progress != last) {
                            last = progress;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.update(progress);
                                }
                            });
                        }
                    }
                } catch (IOException e) {
                    // A read or write failure reports error and returns before success is posted.
                    postError();
                    return;
                }
                // Posted only after both streams have closed, so the file is fully written when
                // the listener receives its name.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.success(fileName);
                    }
                });
            }
        });
    }

    /**
     * The name from the Content-Disposition header, else the url's last path segment.
     */
    private String getFileName(Response response) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null && disposition.contains("filename=")) {
            // Takes the text after the first filename=, up to the next semicolon, with quotes
            // removed and trimmed; e.g. attachment; filename="app.apk"; size=9 yields app.apk.
            String name = disposition.substring(disposition.indexOf("filename=") + 9).split(";")[0].replace("\"", "").trim();
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        }
        // Fallback when the header is missing or yields an empty name: the last path segment, e.g.
        // /files/app-2.apk gives app-2.apk.
        List<String> segments = response.request().url().pathSegments();
        return segments.get(segments.size() - 1);
    }

    /**
     * Shared by the network failure, bad status and stream error paths, so each of them reports
     * error once on the main thread.
     */
    private void postError() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.error();
            }
        });
    }
}
