// Stands in for the Aliyun device-risk SDK's SecurityInitListener (not served): told the init result code.
package net.security.device.api;

public interface SecurityInitListener {
    void onInitFinish(int code);
}
