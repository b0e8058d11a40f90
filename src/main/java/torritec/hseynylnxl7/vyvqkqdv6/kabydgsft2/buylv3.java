package torritec.hseynylnxl7.vyvqkqdv6.kabydgsft2;

import org.json.JSONObject;

import java.util.Iterator;

import torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7.dpvjfr3;
import vip.qqf.common.loader.QfqNetworkLoader;

/**
 * 模块的网络加载器，走积分体系接口请求
 */
public class buylv3 implements QfqNetworkLoader {

    @Override
    public void postQfqDataWithPath(String baseUrl, String path, JSONObject params, QfqNetworkCallback callback) {
        dpvjfr3 request = dpvjfr3.post(baseUrl, path);
        for (Iterator<String> it = params.keys(); it.hasNext(); ) {
            String key = it.next();
            request.params(key, params.opt(key));
        }
        request.send(new dpvjfr3.QfqHttpCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject response) {
                if (callback != null) callback.onSuccess(response);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                if (callback != null) callback.onError(-1, message);
            }
        });
    }
}
