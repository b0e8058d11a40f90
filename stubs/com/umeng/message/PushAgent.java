// Stands in for Umeng push's PushAgent (push SDK not served): one agent per app holding its message and notification
// click handlers.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushMessageHandler;

public class PushAgent {

    private static PushAgent sInstance;

    private UPushMessageHandler notificationClickHandler = new UmengNotificationClickHandler();
    private UPushMessageHandler messageHandler = new UmengMessageHandler();

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    public UPushMessageHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public void setNotificationClickHandler(UPushMessageHandler handler) {
        this.notificationClickHandler = handler;
    }

    public void setMessageHandler(UPushMessageHandler handler) {
        this.messageHandler = handler;
    }
}
