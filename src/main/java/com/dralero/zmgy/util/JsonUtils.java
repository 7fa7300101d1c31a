/*
 * Shares one Gson instance and turns any parse exception into a null result after printing its
 * stack trace.
 */
package com.dralero.zmgy.util;

import com.google.gson.Gson;

/**
 * Json 解析
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    /**
     * 解析失败返回 null
     */
    public static <T> T parseByGson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
