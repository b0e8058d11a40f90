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

    /** 当前金币：SDK登录用户的ext.coin（web/视频奖励后更新），未登录为0 */
    public int getCoin() {
        syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.msd5 user = syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.ywkady3.getInstance().getUserInfo();
        return user == null || user.getExt() == null ? 0 : user.getExt().getCoin();
    }
}
