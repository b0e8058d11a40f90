package torritec.hseynylnxl7.vyvqkqdv6.veaycy7;

/**
 * 视频广告结果监听
 */
public interface VideoResultListener {
    /**
     * @param success 是否完成播放
     * @param msg     关闭时带回的信息，可为空
     */
    void onResponse(boolean success, String msg);
}
