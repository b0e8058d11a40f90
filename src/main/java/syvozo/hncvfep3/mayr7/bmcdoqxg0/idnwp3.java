package syvozo.hncvfep3.mayr7.bmcdoqxg0;

/**
 * 激励视频简易监听
 */
public interface idnwp3 {
    void onVideoError();

    void onVideoClose();

    void onVideoShow();
}
