/*
 * Converts between JSON text and Java objects through one shared Gson instance, which all callers
 * reuse.
 */
package com.ixreza.treeow_home.common.utils;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * json 与 bean 互转（Gson）
 */
public class JSONUtils {

    private static final Gson gson = new Gson();

    /**
     * json 字符串转成指定的 bean
     */
    public static <T> T toObjectClass(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * 对象转成 json 字符串；org.json 的对象本身就是 json，直接取其文本
     */
    public static String toString(Object object) {
        // org.json values already hold JSON, so their own text is returned instead of being passed
        // through Gson's reflective serializer.
        if (object instanceof JSONObject || object instanceof JSONArray) {
            return object.toString();
        }
        return gson.toJson(object);
    }
}
