// Stand-in for GroMore's AdError (not served): an error code with its message; 40006 = the ad unit id names no ad unit (GroMore ids are numbers).
package com.bytedance.msdk.api;

public class AdError {
    public static final int ERROR_CODE_NO_AD = 40006;

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * null when the id names a GroMore ad unit (a number)
     */
    public static AdError check(String adUnitId) {
        return adUnitId != null && adUnitId.matches("\\d+") ? null
                : new AdError(ERROR_CODE_NO_AD, "no ad unit " + adUnitId);
    }
}
