package com.welsanix.sky.grabsdk;

import java.util.regex.Pattern;

public final class CursusData {

    /** Quotes, statement ends and comment marks: text carrying them is never sent to the service. */
    private static final Pattern SQL_THREAT = Pattern.compile("['\";]|--|/\\*|\\*/");

    private CursusData() {
    }

    public static boolean isSqlInjectionThreat(String text) {
        return SQL_THREAT.matcher(text).find();
    }
}
