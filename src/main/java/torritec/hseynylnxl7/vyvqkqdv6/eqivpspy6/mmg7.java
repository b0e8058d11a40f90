package torritec.hseynylnxl7.vyvqkqdv6.eqivpspy6;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.UserInfoResponse;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;
import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.gson.JsonObject;
import torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7.dpvjfr3;
import torritec.hseynylnxl7.vyvqkqdv6.umlhwv4.yberd3;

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
        UserInfoResponse info = SdkCore.getInstance().getUserInfo();
        return info == null || info.getExt() == null ? 0 : info.getExt().getCoin();
    }

    /** 奖励接口返回的用户账户扩展信息: 更新当前用户的金币 */
    public void setQfqUserExt(JsonObject qfqUserExt) {
        UserInfoResponse info = SdkCore.getInstance().getUserInfo();
        if (qfqUserExt != null && qfqUserExt.has("coin") && info != null && info.getExt() != null) {
            info.getExt().setCoin(qfqUserExt.get("coin").getAsInt());
        }
    }

    /** 首页设置（签到），先有一份默认值，refreshSetting 后为服务端的最新值 */
    private final MutableLiveData<yberd3> homeSetting = new MutableLiveData<>(new yberd3());

    public LiveData<yberd3> getHomeSetting() {
        return homeSetting;
    }

    /**
     * delayMillis 毫秒后从服务端（Home/Setting）刷新首页设置，成功后回调 callback（可为null）
     */
    public void refreshSetting(Runnable callback, int delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> dpvjfr3.get(ukxkosgv1.getQfqHomeApi(), "Home/Setting")
                .send(new dpvjfr3.QfqHttpCallback<yberd3>(yberd3.class) {
                    @Override
                    public void onSuccess(yberd3 setting) {
                        homeSetting.setValue(setting);
                        if (callback != null) {
                            callback.run();
                        }
                    }
                }), delayMillis);
    }

    /** 从服务端取当前金币, 更新到用户账户扩展信息 */
    public void refreshMoney() {
        dpvjfr3.get(ukxkosgv1.getQfqDataApi(), "v1/money")
                .send(new dpvjfr3.QfqHttpCallback<JsonObject>(JsonObject.class) {
                    @Override
                    public void onSuccess(JsonObject money) {
                        setQfqUserExt(money);
                    }
                });
    }
}
