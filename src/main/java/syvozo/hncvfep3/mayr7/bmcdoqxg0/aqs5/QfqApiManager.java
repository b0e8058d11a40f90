/*
 * Single facade, built eagerly in a static field, over SDK state. Readiness comes from SdkCore's
 * init flag and ad availability from QfqSdkApi's ad turn, while the reject flags go straight into
 * SdkCore. Requests are forwarded to SdkApiClient.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5;

import org.json.JSONObject;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.qyersm7.SdkApiClient;

/**
 * 对宿主应用开放的接口：SDK状态、权限拒绝记录、带路径的接口请求
 */
public class QfqApiManager {

    private static final QfqApiManager API = new QfqApiManager();

    public static QfqApiManager getApiManager() {
        return API;
    }

    public boolean isSdkReady() {
        return SdkCore.getIsInit().get();
    }

    /**
     * 广告是否开启（有广告轮次）
     */
    public boolean isAppOpen() {
        // getAdTurn falls back to the stored turn when the config is absent or gives 0, so this
        // can be true before any config has loaded.
        return QfqSdkApi.getAdTurn() > 0;
    }

    public void userWritePermissionReject(boolean reject) {
        SdkCore.getInstance().setRejectWrite(reject);
    }

    public void userImeiReject(boolean reject) {
        SdkCore.getInstance().setRejectImei(reject);
    }

    public void postAppCompatDataWithPath(String baseUrl, String path, JSONObject params,
                                          ApiRequestCallbacks.AppCompatRespListener listener) {
        // Only the error's message is passed on. Throwable.getMessage can be null, so
        // onErrorResponse may receive null.
        SdkApiClient.getInstance().postAppCompatDataWithPath(baseUrl, path, params, listener::onResponse,
                error -> listener.onErrorResponse(error.getMessage()));
    }
}
