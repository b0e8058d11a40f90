// Stand-in for Pangle's TTAdSdk (not served): init answers success and makes the ad manager available.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    private static TTAdManager adManager;

    private TTAdSdk() {
    }

    /**
     * Never calls fail, unlike Pangle's init.
     */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        adManager = new TTAdManager();
        callback.success();
    }

    /**
     * null until {@link #init} has run
     */
    public static TTAdManager getAdManager() {
        return adManager;
    }
}
