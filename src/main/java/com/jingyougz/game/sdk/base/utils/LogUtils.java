/*
 * Writes debug and error messages to the Android log, always under the single tag "sdk".
 */
package com.jingyougz.game.sdk.base.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtils {
    private static final String TAG = "sdk";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
