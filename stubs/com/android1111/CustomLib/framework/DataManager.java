// Stand-in for com.android1111.CustomLib (the maker's own library, not served by any registry): DataManager,
// a process-wide key-value store shared by the screens; values set with save=true are also kept in
// SharedPreferences "DataManager" (as strings).
package com.android1111.CustomLib.framework;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DataManager {

    private static final Map<String, Object> DATA = Collections.synchronizedMap(new HashMap<>());
    private static DataManager instance;

    private final Context appContext;

    private DataManager(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized DataManager getInstance(Context context) {
        Context app = context == null ? null : context.getApplicationContext();
        if (instance == null || (app != null && app != instance.appContext)) {
            instance = new DataManager(app);
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return appContext == null ? null : appContext.getSharedPreferences("DataManager", Context.MODE_PRIVATE);
    }

    public void setData(String key, Object value) {
        setData(key, value, false);
    }

    public void setData(String key, Object value, boolean save) {
        DATA.put(key, value);
        SharedPreferences prefs = prefs();
        if (save && prefs != null) {
            prefs.edit().putString(key, String.valueOf(value)).apply();
        }
    }

    /** The value in memory; else the saved string (from an earlier process), else null. */
    public Object getData(String key) {
        if (DATA.containsKey(key)) {
            return DATA.get(key);
        }
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.getString(key, null);
    }

    public void removeData(String key) {
        removeData(key, false);
    }

    public void removeData(String key, boolean save) {
        DATA.remove(key);
        SharedPreferences prefs = prefs();
        if (save && prefs != null) {
            prefs.edit().remove(key).apply();
        }
    }
}
