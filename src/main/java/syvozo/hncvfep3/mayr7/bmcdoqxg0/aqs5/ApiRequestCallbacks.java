/*
 * Holder for request callbacks. AppCompatRespListener gets a JSON response or an error string.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5;

import org.json.JSONObject;

/**
 * 接口请求的回调
 */
public interface ApiRequestCallbacks {

    interface AppCompatRespListener {
        void onResponse(JSONObject response);

        void onErrorResponse(String error);
    }
}
