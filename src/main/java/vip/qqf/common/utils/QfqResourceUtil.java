/*
 * Looks up an id resource by name in the context's own package. A null context or an empty name
 * returns 0 without a lookup, and getIdentifier also gives 0 for an unknown name.
 */
package vip.qqf.common.utils;

import android.content.Context;
import android.text.TextUtils;

public class QfqResourceUtil {

    /**
     * 按名字查找id资源，没有时返回0
     */
    public static int getId(Context context, String name) {
        if (context == null || TextUtils.isEmpty(name)) return 0;
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
