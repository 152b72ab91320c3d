/*
 * Stand-in for the umeng share SDK's SHARE_MEDIA (see ShareAction): the platforms the app shares
 * to, each with the package of its app.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    DINGTALK("com.alibaba.android.rimet"),
    WEIXIN("com.tencent.mm");

    private final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
