/*
 * Static helpers over one private SharedPreferences file with a single shared Editor. Every put
 * and remove calls apply, so a value can be read back from memory at once while the disk write
 * happens in the background. Getters return fallbacks for missing keys: "" for strings and -1 for
 * long, int and float unless a default is passed. The preferences are opened when the class is
 * first loaded, so App.getInstance() must already return the application by then.
 */
package com.mirevex.tianmeiliveseller.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirevex.tianmeiliveseller.App;

public class BasePersist {
    protected static final String TM_PREFERENCE_NAME = "mirevex_sheller";
    /**
     * Resolved in the static initializer; loading this class before App has an instance fails
     * here.
     */
    protected static SharedPreferences preference = App.getInstance().getSharedPreferences(TM_PREFERENCE_NAME, Context.MODE_PRIVATE);
    protected static SharedPreferences.Editor editor = preference.edit();

    static {
        editor.apply();
    }

    protected static void put(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    protected static void put(String key, long value) {
        editor.putLong(key, value);
        editor.apply();
    }

    protected static void put(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    protected static void put(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
    }

    protected static void put(String key, float value) {
        editor.putFloat(key, value);
        editor.apply();
    }

    /**
     * A missing key and a stored empty string both return "".
     */
    protected static String getString(String key) {
        return preference.getString(key, "");
    }

    /**
     * -1 marks a missing key, so a stored -1 cannot be told apart from an absent one.
     */
    protected static Long getLong(String key) {
        return preference.getLong(key, -1L);
    }

    protected static Long getLong(String key, long defaultValue) {
        return preference.getLong(key, defaultValue);
    }

    protected static boolean getBoolean(String key, boolean defaultValue) {
        return preference.getBoolean(key, defaultValue);
    }

    protected static int getInt(String key) {
        return preference.getInt(key, -1);
    }

    protected static float getFloat(String key) {
        return preference.getFloat(key, -1);
    }

    protected static void remove(String key) {
        editor.remove(key).apply();
    }
}
