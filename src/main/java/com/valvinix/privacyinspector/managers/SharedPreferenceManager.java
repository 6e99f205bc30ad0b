package com.valvinix.privacyinspector.managers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One instance per process over the app's SharedPreferences, so a flag such as "initialized" lasts
 * across restarts of the app.
 */
public class SharedPreferenceManager {
    /**
     * The file name is fixed: changing it starts from empty preferences, so every existing install
     * would behave as a first launch.
     */
    private static final String PREFERENCES_NAME = "privacy_inspector";
    private static SharedPreferenceManager instance;

    private final SharedPreferences preferences;

    private SharedPreferenceManager(Context context) {
        // The instance is static, so it keeps the application context rather than the caller's,
        // which may be an activity that has already ended.
        preferences = context.getApplicationContext()
                .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferenceManager getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferenceManager(context);
        }
        return instance;
    }

    /**
     * A key that was never written reads as false.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        // apply() writes to disk in the background, but a read right after it in this process
        // already sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }
}
