// Stand-in for com.android1111.CustomLib (the maker's own library, not served by any registry): LogInfo, debug logging.
package com.android1111.CustomLib.utils;

import android.util.Log;

public class LogInfo {

    private LogInfo() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
