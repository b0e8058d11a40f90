package torritec.ypsxx8.agado7.wogkivnv4;

import retrofit2.Call;
import java.util.Map;

import retrofit2.http.Body;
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
        @POST("Charge/Reward")
        Call<kbwqin1> chargingReward(@Body Map<String, Object> body);

        @POST("Home/RefreshReward")
        Call<hyden7> refreshReward(@Body Map<String, Object> body);

        @POST("Home/NotifyReward")
        Call<xxa9> notifyReward(@Body Map<String, Object> body);

        @POST("Home/IndexReward")
        Call<dinhhun9> indexReward(@Body Map<String, Object> body);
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
        api().chargingReward(uqunlyicia8.body("divide", divide)).enqueue(callback);
    }

    public void postRefreshReward(hsbx9<hyden7> callback) {
        api().refreshReward(uqunlyicia8.body()).enqueue(callback);
    }

    public void postNotifyReward(hsbx9<xxa9> callback) {
        api().notifyReward(uqunlyicia8.body()).enqueue(callback);
    }

    public void postIndexReward(String code, hsbx9<dinhhun9> callback) {
        api().indexReward(uqunlyicia8.body("code", code)).enqueue(callback);
    }
}
