/*
 * Reads and writes booleans in the application's private "config" preferences file; each call
 * reaches it through UnionApplication.getInstance(), so it works only after that application's
 * onCreate has set the instance.
 */
package com.evrovex;

import android.content.Context;
import android.content.SharedPreferences;

/** Static access to the application's SharedPreferences. */
public class SPUtils {

    private static final String FILE_NAME = "config";

    private static SharedPreferences prefs() {
        return UnionApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply() writes to disk in the background, but getBoolean sees the new value at once.
        prefs().edit().putBoolean(key, value).apply();
    }
}
