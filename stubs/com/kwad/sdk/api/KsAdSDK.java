// Stand-in for Kuaishou's KsAdSDK (not served): the stand-in needs no setup, so init answers success; getLoadManager hands out the ad loader.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {

    private KsAdSDK() {
    }

    public static boolean init(Context context, SdkConfig config) {
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return new KsLoadManager();
    }
}
