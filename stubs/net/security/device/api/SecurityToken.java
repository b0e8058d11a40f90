// Stands in for the Aliyun device-risk SDK's SecurityToken (not served): the device token handed to the risk check,
// with its result code and the token string the server verifies.
package net.security.device.api;

public class SecurityToken {
    public int code;
    public String token;
}
