/*
 * Thin helpers over one shared Gson instance, plus an empty-string check. fromJson turns any parse
 * exception into null, while toJson lets its errors pass through.
 */
package vip.qqf.common.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class QfqStringUtil {

    private static final Gson GSON = new Gson();

    /**
     * 解析失败时返回null
     */
    public static <T> T fromJson(String json, Type type) {
        try {
            // Gson also returns null for null or empty input, so a null result covers those cases
            // as well as a parse failure.
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static boolean isStringEmpty(String str) {
        return TextUtils.isEmpty(str);
    }
}
