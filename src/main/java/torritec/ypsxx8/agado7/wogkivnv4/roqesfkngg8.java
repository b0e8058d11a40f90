package torritec.ypsxx8.agado7.wogkivnv4;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import torritec.ypsxx8.agado7.umlhwv4.dinhhun9;
import torritec.ypsxx8.agado7.umlhwv4.hyden7;
import torritec.ypsxx8.agado7.umlhwv4.kbwqin1;
import torritec.ypsxx8.agado7.umlhwv4.xxa9;

/**
 * 奖励接口
 */
public class roqesfkngg8 {
    private static final roqesfkngg8 INSTANCE = new roqesfkngg8();

    interface Api {
        @FormUrlEncoded
        @POST("Charge/Reward")
        Call<kbwqin1> chargingReward(@Field("divide") int divide);

        @POST("Home/RefreshReward")
        Call<hyden7> refreshReward();

        @POST("Home/NotifyReward")
        Call<xxa9> notifyReward();

        @FormUrlEncoded
        @POST("Home/IndexReward")
        Call<dinhhun9> indexReward(@Field("code") String code);
    }

    private Api api;
    private String apiBase;

    private Api api() {
        if (api == null || !uqunlyicia8.base().equals(apiBase)) {
            apiBase = uqunlyicia8.base();
            api = uqunlyicia8.create(Api.class);
        }
        return api;
    }

    public static roqesfkngg8 getInstance() {
        return INSTANCE;
    }

    public void postChargingReward(int divide, hsbx9<kbwqin1> callback) {
        api().chargingReward(divide).enqueue(callback);
    }

    public void postRefreshReward(hsbx9<hyden7> callback) {
        api().refreshReward().enqueue(callback);
    }

    public void postNotifyReward(hsbx9<xxa9> callback) {
        api().notifyReward().enqueue(callback);
    }

    public void postIndexReward(String code, hsbx9<dinhhun9> callback) {
        api().indexReward(code).enqueue(callback);
    }
}
