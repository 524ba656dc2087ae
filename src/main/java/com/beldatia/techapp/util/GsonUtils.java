/*
 * Parses JSON into a given class with Gson and returns null instead of throwing when parsing
 * fails, so callers must check for null.
 */
package com.beldatia.techapp.util;

import com.google.gson.Gson;

/**
 * Gson工具类
 * 作用: 封装Gson的JSON解析方法，解析失败时返回null
 */
public class GsonUtils {

    public static <T> T fromJson(String json, Class<T> cls) {
        Gson gson = new Gson();
        T obj = null;
        try {
            obj = gson.fromJson(json, cls);
        } catch (Exception e) {
        }
        return obj;
    }
}
