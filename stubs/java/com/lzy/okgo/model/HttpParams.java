/* Stand-in for OkGo's HttpParams: form fields and files of a request. A null value is left out. */
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) urlParamsMap.put(key, value);
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, File file) {
        List<File> files = new ArrayList<>();
        files.add(file);
        putFileParams(key, files);
    }

    public void putFileParams(String key, List<File> files) {
        if (key != null && files != null) fileParamsMap.put(key, files);
    }

    /**
     * In this stub a null params throws NullPointerException; OkGo's HttpParams skips a null
     * argument.
     */
    public void put(HttpParams params) {
        urlParamsMap.putAll(params.urlParamsMap);
        fileParamsMap.putAll(params.fileParamsMap);
    }
}
