/*
 * Wraps one private SharedPreferences file, "setting", behind a static singleton that init builds
 * and getInstance hands out. Every read goes straight to the preferences with the caller's
 * default, so values written later are still seen.
 */
package com.rentania.pao.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in SharedPreferences; keys are the values in Constants.ConfigureKey.
 */
public class SettingSp {
    private static final String NAME = "setting";
    private static SettingSp instance;
    private final SharedPreferences sp;

    private SettingSp(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Called by the Application before any activity reads a setting.
     */
    public static void init(Context context) {
        // The application context keeps the singleton from holding an activity; a second init
        // replaces the instance with a new wrapper over the same file.
        instance = new SettingSp(context.getApplicationContext());
    }

    public static SettingSp getInstance() {
        // Null until init has run.
        return instance;
    }

    public String getStringValue(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }
}
