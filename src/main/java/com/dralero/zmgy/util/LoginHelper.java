/*
 * Runs third-party login through the Umeng share API: init builds a helper and fetches the API
 * instance, startPlatformLogin checks that the QQ, Sina Weibo or WeChat app is installed and then
 * requests the user's profile, and the result goes to an OnLoginSuccessListener. Only a successful
 * profile fetch reaches the listener; errors and cancellations are only logged.
 */
package com.dralero.zmgy.util;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 第三方登录工具
 */

public class LoginHelper {

    /**
     * Used for the install checks, the toasts and as the host of the profile request.
     */
    private Activity activity;

    public UMShareAPI api;

    public LoginHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Use this rather than the constructor alone: the constructor leaves api null, and
     * startPlatformLogin would then fail on its first call.
     */
    public static LoginHelper init(Activity activity) {
        LoginHelper loginHelper = new LoginHelper(activity);
        loginHelper.register();
        return loginHelper;
    }


    private void register() {
        api = UMShareAPI.get(activity);
    }

    public void startPlatformLogin(final SHARE_MEDIA platform,
                                   final LoginHelper.OnLoginSuccessListener listener) {
        // Only these three platforms are checked; any other platform goes straight to the profile
        // request.
        switch (platform) {
            case QQ:
                if (!api.isInstall(activity, SHARE_MEDIA.QQ)) {
                    Toast.makeText(activity, "请安装QQ！", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case SINA:
                if (!api.isInstall(activity, SHARE_MEDIA.SINA)) {
                    Toast.makeText(activity, "请安装新浪微博！", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case WEIXIN:
                if (!api.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                    Toast.makeText(activity, "请安装微信！", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
        }

        // The listener is called inside onComplete without a null check, so callers must pass one.
        api.getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.e("tag", "onStart");

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // The raw profile map goes out first for every platform, then the
                // platform-specific callback with fields read by key; a key absent from the map
                // gives null for that argument.
                listener.onComplete(share_media, map);
                switch (platform) {
                    case QQ:
                        listener.onQQSuccess(map.get("screen_name"), map.get("profile_image_url"), map.get("openid"), map.get("unionid"));
                        break;
                    case SINA:
                        // Sina receives empty strings rather than values from the map.
                        listener.onSinaSuccess("", "", "");
                        break;
                    case WEIXIN:
                        listener.onWXSuccess(map.get("screen_name"), map.get("profile_image_url"), map.get("openid"), map.get("unionid"));
                        break;
                }


            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Log.e("tag", "onError");

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Log.e("tag", "onCancel");
            }
        });

    }


    public static void logout(final Activity activity) {
    }

    /**
     * Callbacks for a finished login: onComplete fires on each success, followed by at most one of
     * the platform methods.
     */
    public interface OnLoginSuccessListener {
        void onComplete(SHARE_MEDIA share_media, Map<String, String> map);

        void onQQSuccess(String userName, String headImg, String openid, String unionId);

        void onSinaSuccess(String userName, String headImg, String openid);

        void onWXSuccess(String userName, String headImg, String openid, String unionId);
    }
}
