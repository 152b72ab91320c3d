/*
 * Stand-in for com.zhy:okhttputils' POST builder for a text body (see OkHttpUtils).
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder {
    private String url;
    /**
     * Without a content() call the body is empty here, whereas okhttputils refuses a null content
     * with an exception.
     */
    private String content = "";
    private MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");

    public PostStringBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public RequestCall build() {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            return new RequestCall(null, new IllegalArgumentException("bad url: " + url));
        }
        return new RequestCall(new Request.Builder().url(parsed)
                .post(RequestBody.create(mediaType, content)).build(), null);
    }
}
