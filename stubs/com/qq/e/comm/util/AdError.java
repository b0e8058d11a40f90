// Stand-in for Tencent GDT's AdError (not served): an error code with its message; 5004 = no ad for the position id (GDT ids are numbers).
package com.qq.e.comm.util;

public class AdError {
    public static final int NO_AD = 5004;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * null when the id names a GDT position (a number)
     */
    public static AdError check(String posId) {
        return posId != null && posId.matches("\\d+") ? null : new AdError(NO_AD, "no ad for posId " + posId);
    }
}
