// Stands in for Umeng push's UmengNotificationClickHandler (push SDK not served): the handler of notification clicks.
package com.umeng.message;

import com.umeng.message.api.UPushMessageHandler;

public class UmengNotificationClickHandler implements UPushMessageHandler {
}
