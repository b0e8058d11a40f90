package torritec.hseynylnxl7.vyvqkqdv6.wgo0;

/**
 * 当前用户是否已绑定微信
 */
public class imyky1 {

    private static final imyky1 INSTANCE = new imyky1();

    private boolean bindWx;

    public static imyky1 getInstance() {
        return INSTANCE;
    }

    public void setBindWx(boolean bindWx) {
        this.bindWx = bindWx;
    }
}
