/*
 * Single callback reporting whether SDK initialization succeeded.
 */
package torritec.hseynylnxl7.vyvqkqdv6.mayr7;

/**
 * SDK初始化结果回调
 */
public interface SdkInitCallback {

    void onResult(boolean success);
}
