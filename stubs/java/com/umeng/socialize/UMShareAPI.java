/*
 * Stand-in for Umeng's UMShareAPI (sign-in through WeChat, QQ, Weibo). A sign-in service is not
 * rebuilt: isInstall asks the package manager for the platform's app, and with no platform client
 * to hand the sign-in to, getPlatformInfo reports an error.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.getClientPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, 0, new IllegalStateException("no sign-in client for " + platform));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
