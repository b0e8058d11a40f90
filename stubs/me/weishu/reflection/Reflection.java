// Stands in for FreeReflection's Reflection (not served): lifts the hidden-API limits, which this host does not impose.
package me.weishu.reflection;

import android.content.Context;

public class Reflection {
    public static void unseal(Context context) {
    }
}
