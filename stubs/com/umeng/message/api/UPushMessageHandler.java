// Stands in for Umeng push's UPushMessageHandler (push SDK not served): the type of a push message/notification handler.
package com.umeng.message.api;

public interface UPushMessageHandler {
}
