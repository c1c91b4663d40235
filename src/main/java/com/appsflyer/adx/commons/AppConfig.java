package com.appsflyer.adx.commons;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's own settings, kept in a private SharedPreferences file apart from the app's.
 */
public class AppConfig {
    private static final String PREFS_NAME = "adx_app_config";
    private static final String KEY_REMOVE_ADS = "remove_ads";
    private final SharedPreferences preferences;

    private AppConfig(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The framework keeps one SharedPreferences object per file, so every instance reads and writes
     * the same values; none is cached here, so a new Application never sees an old one's file.
     */
    public static AppConfig getInstance(Context context) {
        return new AppConfig(context);
    }

    /**
     * Returns 0 when the key was never written.
     */
    public int getInteger(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInteger(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean isRemoveAds() {
        return preferences.getBoolean(KEY_REMOVE_ADS, false);
    }

    public void setRemoveAds(boolean removeAds) {
        preferences.edit().putBoolean(KEY_REMOVE_ADS, removeAds).apply();
    }
}
