package torritec.ypsxx8.agado7.wogkivnv4;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import torritec.ypsxx8.agado7.umlhwv4.kbwqin1;

/**
 * 充电与账户接口
 */
public class uqunlyicia8 {
    private static final uqunlyicia8 INSTANCE = new uqunlyicia8();

    interface Api {
        @FormUrlEncoded
        @POST("Charge/Start")
        Call<kbwqin1> chargingStart(@Field("time") String time);

        @POST("Charge/Start2")
        Call<kbwqin1> chargingStart2();

        @FormUrlEncoded
        @POST("Charge/Heartbeat")
        Call<kbwqin1> chargingHeartbeat(@Field("divide") int divide);
    }

    private Api api;

    public static uqunlyicia8 getInstance() {
        return INSTANCE;
    }

    private Api api() {
        if (api == null) {
            api = create(Api.class);
        }
        return api;
    }

    static <S> S create(Class<S> service) {
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("qfq.server") + "/")
                .callbackExecutor(main::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }

    public void postChargingStart(String time, hsbx9<kbwqin1> callback) {
        api().chargingStart(time).enqueue(callback);
    }

    public void postChargingStart2(hsbx9<kbwqin1> callback) {
        api().chargingStart2().enqueue(callback);
    }

    public void postChargingHeartbeat(int divide, hsbx9<kbwqin1> callback) {
        api().chargingHeartbeat(divide).enqueue(callback);
    }
}
