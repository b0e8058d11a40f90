/*
 * Second group of reward endpoints that reuses ApiClient's base URL, body builder and Retrofit
 * setup, so every request carries the token and replies arrive on the main thread. Its service is
 * cached the same way as ApiClient's: built on first use and rebuilt when the base changes.
 */
package torritec.ypsxx8.agado7.wogkivnv4;

import retrofit2.Call;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import torritec.ypsxx8.agado7.umlhwv4.BubbleTaskReward;
import torritec.ypsxx8.agado7.umlhwv4.RefreshRewardResult;
import torritec.ypsxx8.agado7.umlhwv4.ChargeResult;
import torritec.ypsxx8.agado7.umlhwv4.RewardResult;

/**
 * 奖励接口
 */
public class RewardApi {
    private static final RewardApi INSTANCE = new RewardApi();

    interface Api {
        @POST("Charge/Reward")
        Call<ChargeResult> chargingReward(@Body Map<String, Object> body);

        @POST("Home/RefreshReward")
        Call<RefreshRewardResult> refreshReward(@Body Map<String, Object> body);

        @POST("Home/NotifyReward")
        Call<RewardResult> notifyReward(@Body Map<String, Object> body);

        @POST("Home/IndexReward")
        Call<BubbleTaskReward> indexReward(@Body Map<String, Object> body);
    }

    private Api api;
    private String apiBase;

    private Api api() {
        // Rebuilds only when there is no service yet or ApiClient.base() no longer matches the
        // base it was built with; otherwise one service serves all four calls.
        if (api == null || !ApiClient.base().equals(apiBase)) {
            apiBase = ApiClient.base();
            api = ApiClient.create(Api.class);
        }
        return api;
    }

    public static RewardApi getInstance() {
        return INSTANCE;
    }

    public void postChargingReward(int divide, ApiCallback<ChargeResult> callback) {
        // divide is sent as is in the body next to the token.
        api().chargingReward(ApiClient.body("divide", divide)).enqueue(callback);
    }

    public void postRefreshReward(ApiCallback<RefreshRewardResult> callback) {
        api().refreshReward(ApiClient.body()).enqueue(callback);
    }

    public void postNotifyReward(ApiCallback<RewardResult> callback) {
        api().notifyReward(ApiClient.body()).enqueue(callback);
    }

    public void postIndexReward(String code, ApiCallback<BubbleTaskReward> callback) {
        api().indexReward(ApiClient.body("code", code)).enqueue(callback);
    }
}
