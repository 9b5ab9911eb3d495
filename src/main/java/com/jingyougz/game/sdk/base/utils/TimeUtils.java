/*
 * Gives the current Unix time in whole seconds.
 */
package com.jingyougz.game.sdk.base.utils;

/**
 * 时间工具类
 */
public class TimeUtils {

    /**
     * @return 当前Unix时间, 单位秒
     */
    public static long getTimeStamp() {
        // Integer division truncates, e.g. 1700000000999 ms gives 1700000000.
        return System.currentTimeMillis() / 1000;
    }
}
