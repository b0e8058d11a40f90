// Stand-in for TopOn's AdError (not served): an error code with its message; check() tells a placement id TopOn would not know.
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String fullErrorInfo;

    public AdError(String code, String fullErrorInfo) {
        this.code = code;
        this.fullErrorInfo = fullErrorInfo;
    }

    public String getCode() {
        return code;
    }

    public String getFullErrorInfo() {
        return fullErrorInfo;
    }

    /**
     * null when the id names a TopOn placement (TopOn's ids start with "b")
     */
    public static AdError check(String placementId) {
        return placementId != null && placementId.startsWith("b") ? null
                : new AdError("2001", "no placement " + placementId);
    }
}
