package syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5;

/** Answer of the CheckIsMatch permission check. */
public interface PermissionCheckCallback {
    /**
     * isMatch is the single result, given once the check has finished.
     */
    void checkFinished(boolean isMatch);
}
