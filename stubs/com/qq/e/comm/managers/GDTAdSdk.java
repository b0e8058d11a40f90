// Stand-in for Tencent GDT's GDTAdSdk (not served): the stand-in needs no setup, so init accepts the app id as it comes.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {

    private GDTAdSdk() {
    }

    public static void init(Context context, String appId) {
    }
}
