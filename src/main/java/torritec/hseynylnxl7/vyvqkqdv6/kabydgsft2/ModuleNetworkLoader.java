/*
 * Sends a module's POST request through QfqRequest. It copies every key of the given JSON params
 * onto the request, then reports the JSON response or the error message to the module callback,
 * which may be null.
 */
package torritec.hseynylnxl7.vyvqkqdv6.kabydgsft2;

import org.json.JSONObject;

import java.util.Iterator;

import torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7.QfqRequest;
import vip.qqf.common.loader.QfqNetworkLoader;

/**
 * 模块的网络加载器，走积分体系接口请求
 */
public class ModuleNetworkLoader implements QfqNetworkLoader {

    @Override
    public void postQfqDataWithPath(String baseUrl, String path, JSONObject params, QfqNetworkCallback callback) {
        QfqRequest request = QfqRequest.post(baseUrl, path);
        // opt passes each value as stored, so numbers and nested objects keep their JSON type.
        // params must not be null.
        for (Iterator<String> it = params.keys(); it.hasNext(); ) {
            String key = it.next();
            request.params(key, params.opt(key));
        }
        request.send(new QfqRequest.QfqHttpCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject response) {
                if (callback != null) callback.onSuccess(response);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                // The error code is always -1, and only the message carries detail.
                if (callback != null) callback.onError(-1, message);
            }
        });
    }
}
