// Stands in for the Aliyun device-risk SDK's SecurityToken (not served): the device token handed to the risk check.
package net.security.device.api;

public class SecurityToken {
}
