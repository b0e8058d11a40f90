package syvozo.hncvfep3.mayr7.bmcdoqxg0;

/** Outcome of the SDK start ({@code gyhec7.init} / {@code reloadSdk}). */
public interface jrfyh4 {
    void onQfqInitSucceed();

    void onQfqInitFailed(String errorMsg);
}
