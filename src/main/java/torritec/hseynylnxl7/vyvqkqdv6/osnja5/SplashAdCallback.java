package torritec.hseynylnxl7.vyvqkqdv6.osnja5;

/**
 * 闪屏广告回调
 */
public interface SplashAdCallback {

    /**
     * onAdFinished is the single end signal for skip, timeouts, errors and interception alike.
     */
    void onAdShow(String code, String channelAdCode);

    /**
     * @param reason 0 跳过, 1 广告超时, 2 出错, 3 被拦截, 4 加载超时
     */
    void onAdFinished(int reason);
}
