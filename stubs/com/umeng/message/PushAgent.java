// Stands in for Umeng push's PushAgent (push SDK not served): one agent per app holding its notification click handler.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushMessageHandler;

public class PushAgent {

    private static PushAgent sInstance;

    private final UPushMessageHandler notificationClickHandler = new UmengNotificationClickHandler();

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    public UPushMessageHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }
}
