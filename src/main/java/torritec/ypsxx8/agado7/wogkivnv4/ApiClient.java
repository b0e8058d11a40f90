/*
 * Builds Retrofit services over one shared OkHttpClient and the current server base, posts JSON
 * bodies that always carry the user token, and delivers replies to ApiCallback subclasses on the
 * main thread. Charge and account calls share a cached service rebuilt when the base changes,
 * while home calls build a new service per request. The first successful account info fetch
 * releases every listener queued by registerCallback; later registrations run at once.
 */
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

import torritec.ypsxx8.agado7.umlhwv4.BubbleTaskReward;
import torritec.ypsxx8.agado7.umlhwv4.WithdrawGuideConfig;
import torritec.ypsxx8.agado7.umlhwv4.ChargeResult;
import torritec.ypsxx8.agado7.umlhwv4.RewardResult;
import torritec.ypsxx8.agado7.umlhwv4.HomeAccountInfo;

/**
 * 充电与账户接口
 */
public class ApiClient {
    /**
     * Single instance holding the queued listeners and the created flag, so callers must share it
     * through getInstance.
     */
    private static final ApiClient INSTANCE = new ApiClient();

    interface Api {
        @POST("Charge/Start")
        Call<ChargeResult> chargingStart(@Body Map<String, Object> body);

        @POST("Charge/Start2")
        Call<ChargeResult> chargingStart2(@Body Map<String, Object> body);

        @POST("Charge/Heartbeat")
        Call<ChargeResult> chargingHeartbeat(@Body Map<String, Object> body);

        @POST("Home/AccountInfo")
        Call<HomeAccountInfo> accountInfo(@Body Map<String, Object> body);
    }

    private final List<UserInfoListener> callbacks = new ArrayList<>();
    /**
     * Set on the first successful account info with a body and never reset.
     */
    private boolean userInfoCreated;

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private Api api;
    private String apiBase;

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    /**
     * Rebuilds the service only when none exists or ServerUrls.base() now differs from the base it
     * was built with; otherwise every call reuses it.
     */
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
        // Token goes in first, so a pair keyed "token" would replace it.
        body.put("token", SdkCore.getInstance().getToken());
        // Arguments are read as key, value pairs: body("id", 7, "permission", true) gives token,
        // id and permission; an odd count throws ArrayIndexOutOfBoundsException and a non-String
        // key throws ClassCastException.
        for (int i = 0; i < pairs.length; i += 2) {
            body.put((String) pairs[i], pairs[i + 1]);
        }
        return body;
    }

    static <S> S create(Class<S> service) {
        // Replies are posted to the main looper, so ApiCallback methods and the listener loop in
        // getAccountInfo run on the UI thread.
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(base())
                .client(CLIENT)
                .callbackExecutor(main::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }

    public void postChargingStart(String time, ApiCallback<ChargeResult> callback) {
        api().chargingStart(body("time", time)).enqueue(callback);
    }

    public void postChargingStart2(ApiCallback<ChargeResult> callback) {
        api().chargingStart2(body()).enqueue(callback);
    }

    public void postChargingHeartbeat(int divide, ApiCallback<ChargeResult> callback) {
        api().chargingHeartbeat(body("divide", divide)).enqueue(callback);
    }

    /** 账户信息已取到时立即回调, 否则在首次取到后回调 */
    public void registerCallback(UserInfoListener callback) {
        // The flag and list change only in getAccountInfo's callback on the main thread, so
        // registering from the main thread keeps them in step.
        if (userInfoCreated) {
            callback.onUserInfoCreated();
        } else {
            callbacks.add(callback);
        }
    }

    public void getAccountInfo(ApiCallback<HomeAccountInfo> callback) {
        api().accountInfo(body()).enqueue(new ApiCallback<HomeAccountInfo>() {
            @Override
            public void onResponse(Call<HomeAccountInfo> call, Response<HomeAccountInfo> response) {
                // The caller's callback runs first, so its onSuccess and onFinish complete before
                // any queued listener fires.
                callback.onResponse(call, response);
                // A non-2xx reply, an empty body or any fetch after the first success leaves the
                // listeners alone.
                if (response.isSuccessful() && response.body() != null && !userInfoCreated) {
                    userInfoCreated = true;
                    // Iterates a copy so changes made to the list from inside a listener can't
                    // disturb the loop.
                    for (UserInfoListener c : new ArrayList<>(callbacks)) {
                        c.onUserInfoCreated();
                    }
                    callbacks.clear();
                }
            }

            @Override
            public void onFailure(Call<HomeAccountInfo> call, Throwable t) {
                // Failure is only passed on; queued listeners keep waiting for a later success.
                callback.onFailure(call, t);
            }
        });
    }

    /** 首页(提现引导/签到/任务/活动任务/红包)接口 */
    interface HomeApi {
        @POST("Home/WithdrawGuide")
        Call<WithdrawGuideConfig> withdrawGuide(@Body Map<String, Object> body);

        @POST("Home/SignIn")
        Call<RewardResult> signIn(@Body Map<String, Object> body);

        @POST("Home/Tasks")
        Call<JsonObject> tasks(@Body Map<String, Object> body);

        @POST("Home/TaskReward")
        Call<BubbleTaskReward> taskReward(@Body Map<String, Object> body);

        @POST("Home/HdTask")
        Call<JsonObject> hdTask(@Body Map<String, Object> body);

        @POST("Home/HdTaskReward")
        Call<RewardResult> hdTaskReward(@Body Map<String, Object> body);

        @POST("RedPacket/List")
        Call<JsonObject> redPackets(@Body Map<String, Object> body);

        @POST("RedPacket/Open")
        Call<RewardResult> openRedPacket(@Body Map<String, Object> body);
    }

    private HomeApi home() {
        // Unlike api(), a new Retrofit service is built on every call, so each home request uses
        // the current base.
        return create(HomeApi.class);
    }

    public void postWithdrawGuide(ApiCallback<WithdrawGuideConfig> callback) {
        home().withdrawGuide(body()).enqueue(callback);
    }

    public void postSignIn(ApiCallback<RewardResult> callback) {
        home().signIn(body()).enqueue(callback);
    }

    public void getTasks(ApiCallback<JsonObject> callback) {
        home().tasks(body()).enqueue(callback);
    }

    public void postTaskReward(String code, ApiCallback<BubbleTaskReward> callback) {
        home().taskReward(body("code", code)).enqueue(callback);
    }

    public void getHdTask(ApiCallback<JsonObject> callback) {
        home().hdTask(body()).enqueue(callback);
    }

    public void postHdTaskReward(ApiCallback<RewardResult> callback) {
        home().hdTaskReward(body()).enqueue(callback);
    }

    public void getRedPackets(ApiCallback<JsonObject> callback) {
        home().redPackets(body()).enqueue(callback);
    }

    public void postOpenRedPacket(int id, boolean permission, ApiCallback<RewardResult> callback) {
        home().openRedPacket(body("id", id, "permission", permission)).enqueue(callback);
    }
}
