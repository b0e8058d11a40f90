/*
 * Builds a GET or POST to a base URL and path, collects parameters in a JSON object, and sends
 * them through the SDK's API client. The client's JSON response goes to QfqHttpCallback. A nonzero
 * status becomes onError with the response message; otherwise the callback delivers either the
 * whole response or the parsed model as type T. Transport errors reach onError as their string
 * form.
 */
package torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.qyersm7.SdkApiClient;
import vip.qqf.common.utils.QfqStringUtil;

/**
 * 积分体系接口请求（经SDK的接口客户端，带上应用与用户身份）：返回 {status, message, model}，status为0时成功
 */
public class QfqRequest {

    private final boolean post;
    private final String baseUrl;
    private final String path;
    private final JSONObject params = new JSONObject();

    private QfqRequest(boolean post, String baseUrl, String path) {
        this.post = post;
        this.baseUrl = baseUrl;
        this.path = path;
    }

    public static QfqRequest post(String baseUrl, String path) {
        return new QfqRequest(true, baseUrl, path);
    }

    public static QfqRequest get(String baseUrl, String path) {
        return new QfqRequest(false, baseUrl, path);
    }

    public QfqRequest params(String key, Object value) {
        try {
            // A JSONException, for example one raised by a NaN double, drops that parameter
            // silently and the chain continues.
            params.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public <T> void send(QfqHttpCallback<T> callback) {
        if (post) {
            SdkApiClient.getInstance().postAppCompatDataWithPath(baseUrl, path, params, callback::onResponse,
                    error -> callback.onError(String.valueOf(error)));
        } else {
            SdkApiClient.getInstance().getAppCompatDataWithPath(baseUrl, path, params, callback::onResponse,
                    error -> callback.onError(String.valueOf(error)));
        }
    }

    public static class QfqHttpCallback<T> {

        private final Class<T> clazz;

        public QfqHttpCallback(Class<T> clazz) {
            this.clazz = clazz;
        }

        @SuppressWarnings("unchecked")
        void onResponse(JSONObject response) {
            // A missing status reads as -1 and therefore counts as a failure.
            if (response.optInt("status", -1) != 0) {
                onError(response.optString("message"));
            } else if (clazz == JSONObject.class) {
                onSuccess((T) response);
            } else {
                onSuccess(QfqStringUtil.fromJson(String.valueOf(response.opt("model")), clazz));
            }
        }

        public void onSuccess(T t) {
        }

        public void onError(String message) {
            Log.w("QfqRequest", "onError:" + message);
        }
    }
}
