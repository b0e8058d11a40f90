/*
 * Called when the pop window closes, receiving a button text.
 */
package torritec.hseynylnxl7.vyvqkqdv6.veaycy7;

/**
 * 弹窗关闭回调
 */
public interface PopWindowCloseListener {
    void onWindowClose(String btnText);
}
