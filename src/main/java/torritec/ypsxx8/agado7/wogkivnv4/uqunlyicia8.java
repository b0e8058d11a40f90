package torritec.ypsxx8.agado7.wogkivnv4;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.ServerUrls;

import torritec.ypsxx8.agado7.umlhwv4.dinhhun9;
import torritec.ypsxx8.agado7.umlhwv4.fukf3;
import torritec.ypsxx8.agado7.umlhwv4.kbwqin1;
import torritec.ypsxx8.agado7.umlhwv4.xxa9;
import torritec.ypsxx8.agado7.umlhwv4.ygxedbi1;

/**
 * 充电与账户接口
 */
public class uqunlyicia8 {
    private static final uqunlyicia8 INSTANCE = new uqunlyicia8();

    interface Api {
        @POST("Charge/Start")
        Call<kbwqin1> chargingStart(@Body Map<String, Object> body);

        @POST("Charge/Start2")
        Call<kbwqin1> chargingStart2(@Body Map<String, Object> body);

        @POST("Charge/Heartbeat")
        Call<kbwqin1> chargingHeartbeat(@Body Map<String, Object> body);

        @POST("Home/AccountInfo")
        Call<ygxedbi1> accountInfo(@Body Map<String, Object> body);
    }

    private final List<alx2> callbacks = new ArrayList<>();
    private boolean userInfoCreated;

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private Api api;
    private String apiBase;

    public static uqunlyicia8 getInstance() {
        return INSTANCE;
    }

    private Api api() {
        if (api == null || !base().equals(apiBase)) {
            apiBase = base();
            api = create(Api.class);
        }
        return api;
    }

    static String base() {
        return ServerUrls.base();
    }

    /** JSON 请求体: 用户 token 加上成对的参数 */
    static Map<String, Object> body(Object... pairs) {
        Map<String, Object> body = new HashMap<>();
        body.put("token", SdkCore.getInstance().getToken());
        for (int i = 0; i < pairs.length; i += 2) {
            body.put((String) pairs[i], pairs[i + 1]);
        }
        return body;
    }

    static <S> S create(Class<S> service) {
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(base())
                .client(CLIENT)
                .callbackExecutor(main::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }

    public void postChargingStart(String time, hsbx9<kbwqin1> callback) {
        api().chargingStart(body("time", time)).enqueue(callback);
    }

    public void postChargingStart2(hsbx9<kbwqin1> callback) {
        api().chargingStart2(body()).enqueue(callback);
    }

    public void postChargingHeartbeat(int divide, hsbx9<kbwqin1> callback) {
        api().chargingHeartbeat(body("divide", divide)).enqueue(callback);
    }

    /** 账户信息已取到时立即回调, 否则在首次取到后回调 */
    public void registerCallback(alx2 callback) {
        if (userInfoCreated) {
            callback.onUserInfoCreated();
        } else {
            callbacks.add(callback);
        }
    }

    public void getAccountInfo(hsbx9<ygxedbi1> callback) {
        api().accountInfo(body()).enqueue(new hsbx9<ygxedbi1>() {
            @Override
            public void onResponse(Call<ygxedbi1> call, Response<ygxedbi1> response) {
                callback.onResponse(call, response);
                if (response.isSuccessful() && response.body() != null && !userInfoCreated) {
                    userInfoCreated = true;
                    for (alx2 c : new ArrayList<>(callbacks)) {
                        c.onUserInfoCreated();
                    }
                    callbacks.clear();
                }
            }

            @Override
            public void onFailure(Call<ygxedbi1> call, Throwable t) {
                callback.onFailure(call, t);
            }
        });
    }

    /** 首页(提现引导/签到/任务/活动任务/红包)接口 */
    interface HomeApi {
        @POST("Home/WithdrawGuide")
        Call<fukf3> withdrawGuide(@Body Map<String, Object> body);

        @POST("Home/SignIn")
        Call<xxa9> signIn(@Body Map<String, Object> body);

        @POST("Home/Tasks")
        Call<JsonObject> tasks(@Body Map<String, Object> body);

        @POST("Home/TaskReward")
        Call<dinhhun9> taskReward(@Body Map<String, Object> body);

        @POST("Home/HdTask")
        Call<JsonObject> hdTask(@Body Map<String, Object> body);

        @POST("Home/HdTaskReward")
        Call<xxa9> hdTaskReward(@Body Map<String, Object> body);

        @POST("RedPacket/List")
        Call<JsonObject> redPackets(@Body Map<String, Object> body);

        @POST("RedPacket/Open")
        Call<xxa9> openRedPacket(@Body Map<String, Object> body);
    }

    private HomeApi home() {
        return create(HomeApi.class);
    }

    public void postWithdrawGuide(hsbx9<fukf3> callback) {
        home().withdrawGuide(body()).enqueue(callback);
    }

    public void postSignIn(hsbx9<xxa9> callback) {
        home().signIn(body()).enqueue(callback);
    }

    public void getTasks(hsbx9<JsonObject> callback) {
        home().tasks(body()).enqueue(callback);
    }

    public void postTaskReward(String code, hsbx9<dinhhun9> callback) {
        home().taskReward(body("code", code)).enqueue(callback);
    }

    public void getHdTask(hsbx9<JsonObject> callback) {
        home().hdTask(body()).enqueue(callback);
    }

    public void postHdTaskReward(hsbx9<xxa9> callback) {
        home().hdTaskReward(body()).enqueue(callback);
    }

    public void getRedPackets(hsbx9<JsonObject> callback) {
        home().redPackets(body()).enqueue(callback);
    }

    public void postOpenRedPacket(int id, boolean permission, hsbx9<xxa9> callback) {
        home().openRedPacket(body("id", id, "permission", permission)).enqueue(callback);
    }
}
