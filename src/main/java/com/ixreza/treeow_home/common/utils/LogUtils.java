/*
 * Wraps android.util.Log for debug output. Every call first checks the shared static isDebug
 * switch, so clearing it silences both plain messages and the JSON pretty-printer. printJson
 * formats its input and then sends it through log.
 */
package com.ixreza.treeow_home.common.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志工具类
 * isDebug 为 false 时不输出任何日志（MyApp 启动时置为 false）。
 */
public class LogUtils {

    public static boolean isDebug = true;

    public enum Type {
        D, E, W
    }

    public static void log(Type type, String tag, String msg) {
        if (!isDebug) {
            return;
        }
        // A null message is written as the text "null", so the call still produces a line.
        if (msg == null) {
            msg = "null";
        }
        switch (type) {
            case E:
                Log.e(tag, msg);
                break;
            case W:
                Log.w(tag, msg);
                break;
            case D:
            // Any type not matched above falls back to the debug level.
            default:
                Log.d(tag, msg);
                break;
        }
    }

    /**
     * 格式化输出json，headString 在 json 之前单独输出一行
     */
    public static void printJson(Type type, String tag, String json, String headString) {
        if (!isDebug) {
            return;
        }
        String message;
        try {
            // Null input is treated as empty text.
            String trim = json == null ? "" : json.trim();
            if (trim.startsWith("{")) {
                // toString(4) indents each nesting level by four spaces.
                message = new JSONObject(trim).toString(4);
            } else if (trim.startsWith("[")) {
                message = new JSONArray(trim).toString(4);
            } else {
                message = trim;
            }
        } catch (JSONException e) {
            // Malformed JSON is logged as the raw input, untrimmed, instead of failing the call.
            message = json;
        }
        log(type, tag, headString + "\n" + message);
    }
}
