/*
 * Empty implementation of the full-screen ad listener; subclasses override only the callbacks they
 * need, and every other event is ignored.
 */
package torritec.hseynylnxl7.vyvqkqdv6.veaycy7;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.FullScreenAdLoader;

/**
 * 全屏视频监听的空实现，按需覆写
 */
public class FullScreenAdListenerAdapter implements FullScreenAdLoader.FullScreenAdListener {
    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdVideoBarClick() {
    }

    @Override
    public void onAdClose(String info) {
    }

    @Override
    public void onSkippedVideo() {
    }
}
