package torritec.hseynylnxl7.vyvqkqdv6.eqivpspy6;

/**
 * 积分体系用户数据
 */
public class mmg7 {

    private static final mmg7 INSTANCE = new mmg7();

    private volatile iexaq4 qfqUserInfo;

    public static mmg7 getInstance() {
        return INSTANCE;
    }

    public iexaq4 getQfqUserInfo() {
        return qfqUserInfo;
    }

    public void setQfqUserInfo(iexaq4 qfqUserInfo) {
        this.qfqUserInfo = qfqUserInfo;
    }
}
