/*
 * Interface for posting a JSON body to baseUrl plus path. The callback receives either the JSON
 * reply or an error code with a message.
 */
package vip.qqf.common.loader;

import org.json.JSONObject;

/**
 * 网络加载器
 */
public interface QfqNetworkLoader {

    void postQfqDataWithPath(String baseUrl, String path, JSONObject params, QfqNetworkCallback callback);

    interface QfqNetworkCallback {
        void onSuccess(JSONObject response);

        void onError(int code, String msg);
    }
}
