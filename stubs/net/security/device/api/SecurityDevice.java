// Stands in for the Aliyun device-risk SDK's SecurityDevice (not served): a plain stand-in whose init succeeds (10000)
// and whose token is a fresh SecurityToken (code 10000, token "device-token").
package net.security.device.api;

import android.content.Context;

public class SecurityDevice {

    private static final int SUCCESS = 10000;

    private static final SecurityDevice INSTANCE = new SecurityDevice();

    public static SecurityDevice getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, SecurityInitListener listener) {
        if (listener != null) {
            listener.onInitFinish(SUCCESS);
        }
    }

    public SecurityToken getDeviceToken() {
        SecurityToken token = new SecurityToken();
        token.code = SUCCESS;
        token.token = "device-token";
        return token;
    }
}
