// Stands in for ByteDance's HumeSDK (not served): reads the channel written into the APK's signing block; the APKs built
// here carry none, so there is no Hume channel.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    public static String getChannel(Context context) {
        return null;
    }
}
