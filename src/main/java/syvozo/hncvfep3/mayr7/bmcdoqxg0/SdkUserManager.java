/*
 * Logs a user in through the SDK's API client and keeps the result. login posts openId and extra
 * to v1/user/login. A successful reply is stored in SdkCore as UserInfoResponse and in the user
 * field as LoginUser, which getUser reads back. It also keeps one WxBindListener, registered by
 * the app and called by wxLaunchAppletCallback.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.LoginUser;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.UserInfoResponse;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.qyersm7.SdkApiClient;

/** User manager: logs in (by WeChat openId, or as the device) and keeps the user; launches WeChat mini programs. */
public class SdkUserManager {

    public interface UserListener {
        void loginSucceed(LoginUser user, String responseStr);

        void loginFailed(String errorMsg);
    }

    /** Opens a WeChat mini program (the app knows how). */
    public interface WxBindListener {
        void launch(String userName, String path);
    }

    /**
     * Null until the first successful login. Each later success replaces it, and a failed login
     * leaves it unchanged.
     */
    private LoginUser user;
    private WxBindListener wxBindListener;

    public LoginUser getUser() {
        return user;
    }

    public void login(UserListener listener) {
        // With a null openId, org.json's put removes the key instead of storing it, so this
        // request carries only an empty extra object.
        login(null, new JSONObject(), listener);
    }

    public void login(String openId, JSONObject extra, final UserListener listener) {
        JSONObject params = new JSONObject();
        // put throws JSONException only for non-finite numbers, which neither value is, so the
        // catch stays empty.
        try {
            params.put("openId", openId);
            params.put("extra", extra);
        } catch (JSONException ignored) {
        }
        SdkApiClient.getInstance().postAppCompatDataWithPath(null, "v1/user/login", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                // The whole reply is parsed into UserInfoResponse first, to check its model and
                // hand it to SdkCore.
                UserInfoResponse info = gson.fromJson(response.toString(), UserInfoResponse.class);
                // A missing status reads as -1 and counts as failure, as does a null model. For
                // example, a reply with status 0 but no model fails with its message, or with an
                // empty string if it has none.
                if (response.optInt("status", -1) != 0 || info.getModel() == null) {
                    listener.loginFailed(response.optString("message"));
                    return;
                }
                SdkCore.getInstance().setUserInfo(info);
                // The user is parsed a second time, from the model object alone.
                user = gson.fromJson(response.optJSONObject("model").toString(), LoginUser.class);
                listener.loginSucceed(user, response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The listener is called on both paths without a null check, so it must be
                // non-null.
                listener.loginFailed(error.getMessage());
            }
        });
    }

    /**
     * Replaces any earlier listener. Passing null turns later launch calls into no-ops.
     */
    public void setWxBindListener(WxBindListener listener) {
        wxBindListener = listener;
    }

    /**
     * Does nothing when no listener is set.
     */
    public void wxLaunchAppletCallback(String userName, String path) {
        if (wxBindListener != null) {
            wxBindListener.launch(userName, path);
        }
    }
}
