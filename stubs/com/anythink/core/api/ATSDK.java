// Stand-in for TopOn's ATSDK (not served): the stand-in needs no setup, so init and its options are accepted as they come.
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

public final class ATSDK {

    private ATSDK() {
    }

    public static void initCustomMap(Map<String, Object> customMap) {
    }

    public static void integrationChecking(Context context) {
    }

    public static void init(Context context, String appId, String appKey) {
    }
}
