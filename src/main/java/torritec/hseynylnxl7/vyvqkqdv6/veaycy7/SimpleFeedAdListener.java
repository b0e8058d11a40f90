/*
 * Feed ad callbacks with empty defaults; subclasses override only what they need.
 */
package torritec.hseynylnxl7.vyvqkqdv6.veaycy7;

/**
 * 信息流广告监听，按需覆写
 */
public class SimpleFeedAdListener {
    public void onAdShow() {
    }

    public void onAdClicked() {
    }

    public void onError(int code, String msg) {
    }
}
