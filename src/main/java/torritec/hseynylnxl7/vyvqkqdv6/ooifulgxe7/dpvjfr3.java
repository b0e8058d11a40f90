package torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.ywkady3;
import torritec.hseynylnxl7.vyvqkqdv6.AppHolder;
import vip.qqf.common.utils.QfqStringUtil;

/**
 * 积分体系接口请求（Volley）：返回 {status, message, model}，status为0时成功
 */
public class dpvjfr3 {

    private static RequestQueue queue;

    private final int method;
    private final String url;
    private final JSONObject params = new JSONObject();

    private dpvjfr3(int method, String url) {
        this.method = method;
        this.url = url;
    }

    public static dpvjfr3 post(String baseUrl, String path) {
        return new dpvjfr3(Request.Method.POST, baseUrl + path);
    }

    public static dpvjfr3 get(String baseUrl, String path) {
        return new dpvjfr3(Request.Method.GET, baseUrl + path);
    }

    public dpvjfr3 params(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public <T> void send(QfqHttpCallback<T> callback) {
        String target = url;
        if (method == Request.Method.GET) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Iterator<String> it = params.keys(); it.hasNext(); ) {
                String key = it.next();
                builder.appendQueryParameter(key, params.optString(key));
            }
            target = builder.build().toString();
        }
        JsonObjectRequest request = new JsonObjectRequest(method, target, method == Request.Method.GET ? null : params,
                callback::onResponse, error -> callback.onError(String.valueOf(error))) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                String token = ywkady3.getInstance().getToken();
                if (token != null) {
                    headers.put("token", token);
                }
                return headers;
            }
        };
        queue().add(request);
    }

    private static synchronized RequestQueue queue() {
        if (queue == null) {
            queue = Volley.newRequestQueue(AppHolder.instance);
        }
        return queue;
    }

    public static class QfqHttpCallback<T> {

        private final Class<T> clazz;

        public QfqHttpCallback(Class<T> clazz) {
            this.clazz = clazz;
        }

        @SuppressWarnings("unchecked")
        void onResponse(JSONObject response) {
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
            Log.w("dpvjfr3", "onError:" + message);
        }
    }
}
