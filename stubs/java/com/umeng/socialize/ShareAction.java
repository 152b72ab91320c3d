/*
 * Stand-in for the umeng share SDK's ShareAction (not served by any registry here; the share
 * service is not rebuilt): share() hands the image file to the platform's own app with an
 * ACTION_SEND intent and answers the listener.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMImage image;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        listener.onStart(platform);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image.getFile()));
        intent.setPackage(platform.getPackageName());
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            // no such app installed (ActivityNotFoundException), or the intent was refused
            listener.onError(platform, e);
            return;
        }
        listener.onResult(platform);
    }
}
