package com.CytaVio.remote.retrofit.util;

import com.CytaVio.sdk.utils.VivoSignUtils;
import com.google.gson.Gson;

import java.util.Map;
import java.util.TreeMap;

public class TransformUtil {
    /**
     * The request's data: the parameters and their sign, the MD5 of k=v sorted by key and joined
     * by &amp;, followed by the key; as JSON.
     */
    public static String getParams(Map<String, Object> params, String key) {
        TreeMap<String, Object> sorted = new TreeMap<>(params);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : sorted.entrySet()) {
            sb.append(sb.length() > 0 ? "&" : "").append(entry.getKey()).append('=').append(entry.getValue());
        }
        sorted.put("sign", VivoSignUtils.md5(sb.append(key).toString()));
        return new Gson().toJson(sorted);
    }
}
