package syvozo.hncvfep3.mayr7.bmcdoqxg0;

/** Outcome of the SDK start ({@code QfqSdk.init} / {@code reloadSdk}). */
public interface QfqInitCallback {
    void onQfqInitSucceed();

    /**
     * Carries the reason text when start-up does not succeed.
     */
    void onQfqInitFailed(String errorMsg);
}
