/*
 * Shared flag for whether the current user has bound WeChat; it is false until set.
 */
package torritec.hseynylnxl7.vyvqkqdv6.wgo0;

/**
 * 当前用户是否已绑定微信
 */
public class WxBindState {

    private static final WxBindState INSTANCE = new WxBindState();

    private boolean bindWx;

    public static WxBindState getInstance() {
        return INSTANCE;
    }

    public void setBindWx(boolean bindWx) {
        this.bindWx = bindWx;
    }
}
