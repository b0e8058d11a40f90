package torritec.hseynylnxl7.vyvqkqdv6.eqivpspy6;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.msd5;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.ywkady3;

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

    /**
     * @return 当前用户的金币（登录时下发）
     */
    public int getCoin() {
        msd5 info = ywkady3.getInstance().getUserInfo();
        return info == null || info.getExt() == null ? 0 : info.getExt().getCoin();
    }

    /** 奖励接口返回的用户账户扩展信息: 更新当前用户的金币 */
    public void setQfqUserExt(com.google.gson.JsonObject qfqUserExt) {
        msd5 info = ywkady3.getInstance().getUserInfo();
        if (qfqUserExt != null && qfqUserExt.has("coin") && info != null && info.getExt() != null) {
            info.getExt().setCoin(qfqUserExt.get("coin").getAsInt());
        }
    }
}
