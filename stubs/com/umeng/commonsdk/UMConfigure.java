// Stands in for Umeng's UMConfigure (common SDK not served): pre-init keeps app key and channel, init marks the SDK started; nothing is sent.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static String sAppKey;
    private static String sChannel;
    private static boolean sInit;

    public static void preInit(Context context, String appKey, String channel) {
        sAppKey = appKey;
        sChannel = channel;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sAppKey = appKey != null ? appKey : sAppKey;
        sChannel = channel != null ? channel : sChannel;
        sInit = true;
    }
}
