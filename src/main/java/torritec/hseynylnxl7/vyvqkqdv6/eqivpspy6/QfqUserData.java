/*
 * Process-wide holder for points-system user state. It keeps the QfqUserInfo set by callers, the
 * coin balance stored inside the SDK core's logged-in user info, and the home settings exposed as
 * LiveData. refreshMoney and refreshSetting fetch from the server and write into this state, so
 * getCoin readers and getHomeSetting observers see the new values once the callbacks run.
 */
package torritec.hseynylnxl7.vyvqkqdv6.eqivpspy6;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.UserInfoResponse;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;
import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.gson.JsonObject;
import torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7.QfqRequest;
import torritec.hseynylnxl7.vyvqkqdv6.umlhwv4.HomeSetting;

/**
 * 积分体系用户数据
 */
public class QfqUserData {

    private static final QfqUserData INSTANCE = new QfqUserData();

    /**
     * volatile so a value set on one thread is visible to readers on other threads.
     */
    private volatile QfqUserInfo qfqUserInfo;

    public static QfqUserData getInstance() {
        return INSTANCE;
    }

    public QfqUserInfo getQfqUserInfo() {
        return qfqUserInfo;
    }

    public void setQfqUserInfo(QfqUserInfo qfqUserInfo) {
        this.qfqUserInfo = qfqUserInfo;
    }

    /**
     * @return 当前用户的金币（登录时下发）
     */
    public int getCoin() {
        UserInfoResponse info = SdkCore.getInstance().getUserInfo();
        // Returns 0 when no user is logged in or the user has no ext record.
        return info == null || info.getExt() == null ? 0 : info.getExt().getCoin();
    }

    /** 奖励接口返回的用户账户扩展信息: 更新当前用户的金币 */
    public void setQfqUserExt(JsonObject qfqUserExt) {
        UserInfoResponse info = SdkCore.getInstance().getUserInfo();
        // Every part must be present; without a coin key or a logged-in user, the balance is left
        // unchanged. Example: {"coin":120} sets the balance to 120.
        if (qfqUserExt != null && qfqUserExt.has("coin") && info != null && info.getExt() != null) {
            info.getExt().setCoin(qfqUserExt.get("coin").getAsInt());
        }
    }

    /** 首页设置（签到），先有一份默认值，refreshSetting 后为服务端的最新值 */
    private final MutableLiveData<HomeSetting> homeSetting = new MutableLiveData<>(new HomeSetting());

    public LiveData<HomeSetting> getHomeSetting() {
        return homeSetting;
    }

    /**
     * delayMillis 毫秒后从服务端（Home/Setting）刷新首页设置，成功后回调 callback（可为null）
     */
    public void refreshSetting(Runnable callback, int delayMillis) {
        // The delayed post runs on the main looper, so the request starts on the main thread after
        // delayMillis. setValue must be called on the main thread, so onSuccess must be delivered
        // there. On failure there is no override, so the callback does not run and the previous
        // setting stays.
        new Handler(Looper.getMainLooper()).postDelayed(() -> QfqRequest.get(QfqApiUrls.getQfqHomeApi(), "Home/Setting")
                .send(new QfqRequest.QfqHttpCallback<HomeSetting>(HomeSetting.class) {
                    @Override
                    public void onSuccess(HomeSetting setting) {
                        homeSetting.setValue(setting);
                        if (callback != null) {
                            callback.run();
                        }
                    }
                }), delayMillis);
    }

    /** 从服务端取当前金币, 更新到用户账户扩展信息 */
    public void refreshMoney() {
        // Sent at once with no callback; if the request fails, the balance keeps its old value.
        QfqRequest.get(QfqApiUrls.getQfqDataApi(), "v1/money")
                .send(new QfqRequest.QfqHttpCallback<JsonObject>(JsonObject.class) {
                    @Override
                    public void onSuccess(JsonObject money) {
                        setQfqUserExt(money);
                    }
                });
    }
}
