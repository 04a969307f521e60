package com.ralnozo.musician.util;

import android.content.SharedPreferences;

/**
 * Base of the preference wrappers. Each subclass points sharedPreferences at its own file before
 * the first read or write.
 */
public abstract class SharedPrefUtil {

    protected SharedPreferences sharedPreferences;

    /**
     * A missing key gives "".
     */
    public String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    public void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }
}
