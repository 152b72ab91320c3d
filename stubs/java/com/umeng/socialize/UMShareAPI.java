/*
 * Stand-in for the umeng share SDK's UMShareAPI (see ShareAction): one instance, which the
 * activity hands its results to.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing is pending here: ShareAction.share() answers its listener as soon as it has
        // handed the file to the platform's app, so no result is waited for.
    }
}
