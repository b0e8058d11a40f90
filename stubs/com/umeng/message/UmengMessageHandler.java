// Stands in for Umeng push's UmengMessageHandler (push SDK not served): the handler of received push messages.
package com.umeng.message;

import com.umeng.message.api.UPushMessageHandler;

public class UmengMessageHandler implements UPushMessageHandler {
}
