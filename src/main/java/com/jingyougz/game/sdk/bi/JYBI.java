package com.jingyougz.game.sdk.bi;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用信息, 由游戏填写, 如 "pid"
 */
public class JYBI {
    public static Map<String, String> appInfo = new HashMap<>();
}
