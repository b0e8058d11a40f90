package syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5;

import org.json.JSONObject;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.ywkady3;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.qyersm7.xuhgpnhsn0;

/**
 * 对宿主应用开放的接口：SDK状态、权限拒绝记录、带路径的接口请求
 */
public class jglvrc6 {

    private static final jglvrc6 API = new jglvrc6();

    public static jglvrc6 getApiManager() {
        return API;
    }

    public boolean isSdkReady() {
        return ywkady3.getIsInit().get();
    }

    /**
     * 广告是否开启（有广告轮次）
     */
    public boolean isAppOpen() {
        return yxwuxjc4.getAdTurn() > 0;
    }

    public void userWritePermissionReject(boolean reject) {
        ywkady3.getInstance().setRejectWrite(reject);
    }

    public void userImeiReject(boolean reject) {
        ywkady3.getInstance().setRejectImei(reject);
    }

    public void postAppCompatDataWithPath(String baseUrl, String path, JSONObject params,
                                          ulauhgq7.AppCompatRespListener listener) {
        xuhgpnhsn0.getInstance().postAppCompatDataWithPath(baseUrl, path, params, listener::onResponse,
                error -> listener.onErrorResponse(error.getMessage()));
    }
}
