/*
 * Keeps the search history as a JSON array in a private SharedPreferences file, where both the
 * file and the key are NAME. Each change reads the whole list, edits it in memory and writes all
 * of it back.
 */
package com.dralero.zmgy.bean.lite;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralero.zmgy.MyApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史，保存在本机，最近搜索的在前，同一个词只留一条
 */
public class HisSearchBean {
    private static final String NAME = "his_search";
    private String content;

    public HisSearchBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    /**
     * Defaults to "[]", so with no history saved it returns an empty list.
     */
    public static List<HisSearchBean> getHisList() {
        return new Gson().fromJson(sp().getString(NAME, "[]"), new TypeToken<List<HisSearchBean>>() {
        }.getType());
    }

    public static void add(String content) {
        // Example: history [a, b, c] and add("b") gives [a, c] after remove, then [b, a, c].
        List<HisSearchBean> list = remove(getHisList(), content);
        list.add(0, new HisSearchBean(content));
        save(list);
    }

    public static void clearContent(String content) {
        save(remove(getHisList(), content));
    }

    public static void clearAll() {
        save(new ArrayList<>());
    }

    private static List<HisSearchBean> remove(List<HisSearchBean> list, String content) {
        // Walks from the end so that removing index i does not shift entries that have not been
        // checked yet.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getContent().equals(content)) {
                list.remove(i);
            }
        }
        return list;
    }

    private static void save(List<HisSearchBean> list) {
        // apply writes to disk in the background, but the next getHisList sees the new value at
        // once.
        sp().edit().putString(NAME, new Gson().toJson(list)).apply();
    }

    private static SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
