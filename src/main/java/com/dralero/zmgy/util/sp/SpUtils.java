/*
 * Keeps the login and account values in one private SharedPreferences file named "zmgy", reached
 * through the application instance. Each save uses apply, so the value is visible to later reads
 * at once while the disk write happens in the background. Reads fall back to "" for text and false
 * for the VIP flag when nothing has been saved yet.
 */
package com.dralero.zmgy.util.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralero.zmgy.MyApplication;

/**
 * 本地保存的登录信息
 */
public class SpUtils {
    private static final String NAME = "zmgy";
    private static final String TEL = "tel";
    private static final String TOKEN = "token";
    private static final String VIP = "vip";
    private static final String INVITE_CODE = "invite_code";
    private static final String QR_CODE = "qr_code";

    /**
     * The preferences are looked up on every call; MyApplication.getInstance() must already be set
     * up, or this fails.
     */
    private static SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveTel(String tel) {
        sp().edit().putString(TEL, tel).apply();
    }

    public static String getTel() {
        return sp().getString(TEL, "");
    }

    public static void saveToken(String token) {
        sp().edit().putString(TOKEN, token).apply();
    }

    public static String getToken() {
        // Returns "" both before any login and after an empty token is saved, so callers cannot
        // tell these cases apart.
        return sp().getString(TOKEN, "");
    }

    public static void setVip(boolean vip) {
        sp().edit().putBoolean(VIP, vip).apply();
    }

    public static boolean isVip() {
        return sp().getBoolean(VIP, false);
    }

    public static void saveInviteCode(String code) {
        sp().edit().putString(INVITE_CODE, code).apply();
    }

    public static void saveQrCode(String url) {
        sp().edit().putString(QR_CODE, url).apply();
    }
}
