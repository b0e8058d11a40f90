// Stands in for Tencent MMKV (its native libmmkv cannot load here): the default key-value store, kept in the
// SharedPreferences of the context given to initialize(). Like MMKV, a value may be read back as another type
// (a boolean as the int 1/0).
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    private static SharedPreferences sPreferences;
    private static MMKV sDefault;

    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Returns nothing here and keeps values in SharedPreferences named mmkv.default, where MMKV
     * returns its root directory and uses its own memory-mapped files.
     */
    public static void initialize(Context context) {
        sPreferences = context.getApplicationContext().getSharedPreferences("mmkv.default", Context.MODE_PRIVATE);
    }

    public static synchronized MMKV defaultMMKV() {
        if (sPreferences == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (sDefault == null || sDefault.preferences != sPreferences) {
            sDefault = new MMKV(sPreferences);
        }
        return sDefault;
    }

    /**
     * The encode methods return nothing and write asynchronously through apply(); MMKV's encode
     * returns a success flag.
     */
    public void encode(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void encode(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void encode(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void encode(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public String decodeString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        Object value = preferences.getAll().get(key);
        return value instanceof String ? (String) value : defValue;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        return (int) decodeLong(key, defaultValue);
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    private long decodeLong(String key, long defaultValue) {
        Object value = preferences.getAll().get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        return defaultValue;
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return decodeLong(key, defaultValue ? 1 : 0) != 0;
    }
}
