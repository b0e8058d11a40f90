/*
 * Sends every SDK request as a JSON Volley request through one lazily started queue with no
 * response cache. Each public method picks a method, a path and a body, then calls send. send adds
 * appId, channel, deviceId and token from SdkCore to the body. It then joins the URL from the
 * server base (or a caller-given base) and the path, and for GET moves the whole body into the
 * query string. Listeners may be null; replies are passed on only when a listener is present.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.qyersm7;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.google.gson.Gson;

import net.security.device.api.SecurityToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.RiskDeviceInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.wsgg4.UserEventParams;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.wsgg4.SensorsTrackEvent;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.wsgg4.AdConfigRequest;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.ServerUrls;

/**
 * The SDK's API client (Volley). Every call is a JSON request to the server base URL
 * ({@link ServerUrls#base()}) carrying the app's identity (appId, channel, deviceId, token).
 */
public class SdkApiClient {
    /**
     * Double-checked lazy singleton; volatile makes the fully built instance visible to other
     * threads.
     */
    private static volatile SdkApiClient instance;
    private RequestQueue queue;

    public static SdkApiClient getInstance() {
        if (instance == null) {
            synchronized (SdkApiClient.class) {
                if (instance == null) {
                    instance = new SdkApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * The DTO is turned into JSON by Gson; if that fails, only the identity fields are sent.
     */
    public void postInfo(AdConfigRequest request, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        send(Request.Method.POST, null, "v1/ad/config", toJson(request), listener, errorListener);
    }

    public void uploadUserEvent(UserEventParams params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        send(Request.Method.POST, null, "v1/user/event", toJson(params), listener, errorListener);
    }

    public void permissionRequest(String action, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The body starts empty, so the server sees only the identity fields, and the action is
        // appended to the path as it is.
        send(Request.Method.POST, null, "v1/permission/" + action, new JSONObject(), listener, errorListener);
    }

    /**
     * A null baseUrl falls back to ServerUrls.base(); otherwise the given base replaces it.
     */
    public void postAppCompatDataWithPath(String baseUrl, String path, JSONObject params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        send(Request.Method.POST, baseUrl, path, params, listener, errorListener);
    }

    /**
     * As a GET, params and the identity fields go into the query string, not the body.
     */
    public void getAppCompatDataWithPath(String baseUrl, String path, JSONObject params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        send(Request.Method.GET, baseUrl, path, params, listener, errorListener);
    }

    public void uploadLog(String path, JSONObject params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        send(Request.Method.POST, null, "v1/log/" + path, params, listener, errorListener);
    }

    public void needCheckRisk(RiskDeviceInfo deviceInfo, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        send(Request.Method.POST, null, "v1/risk/need", toJson(deviceInfo), listener, errorListener);
    }

    /**
     * With a null token, put receives null, and Android's JSONObject then drops the key, so
     * "deviceToken" is absent rather than null.
     */
    public void checkRisk(SecurityToken token, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put("deviceToken", token == null ? null : token.token);
        } catch (JSONException ignored) {
        }
        send(Request.Method.POST, null, "v1/risk/check", body, listener, errorListener);
    }

    /**
     * The event must not be null; its name and sensor data become "eventName" and "properties".
     */
    public void trackSensors(SensorsTrackEvent event, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put("eventName", event.getEventName());
            body.put("properties", event.getSensorData());
        } catch (JSONException ignored) {
        }
        send(Request.Method.POST, null, "v1/track", body, listener, errorListener);
    }

    /**
     * A new Gson per call; a result that is not a JSON object makes JSONObject throw, and an empty
     * object is returned.
     */
    private static JSONObject toJson(Object dto) {
        try {
            return new JSONObject(new Gson().toJson(dto));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private void send(int method, String baseUrl, String path, JSONObject params, final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) {
        SdkCore sdk = SdkCore.getInstance();
        // A non-null params object is changed in place: the caller's JSONObject gains the four
        // identity keys.
        JSONObject body = params == null ? new JSONObject() : params;
        try {
            body.put("appId", sdk.getAppId());
            body.put("channel", sdk.getAppChannel());
            body.put("deviceId", sdk.getUniqueId());
            body.put("token", sdk.getToken());
        } catch (JSONException ignored) {
        }
        // The base and path are joined with no separator, so the base must end where the path can
        // follow.
        String url = (baseUrl == null ? ServerUrls.base() : baseUrl) + path;
        // For GET, each key, its value included, becomes key=value; values are URI-encoded and
        // keys are not. For example, {a:"x y"} plus identity gives "?a=x%20y&appId=..." in the
        // object's key order.
        if (method == Request.Method.GET) {
            StringBuilder query = new StringBuilder();
            for (Iterator<String> keys = body.keys(); keys.hasNext(); ) {
                String key = keys.next();
                query.append(query.length() == 0 ? '?' : '&').append(key).append('=')
                        .append(Uri.encode(String.valueOf(body.opt(key))));
            }
            url += query;
            // A null body makes JsonObjectRequest send no request body, so the parameters travel
            // only in the URL.
            body = null;
        }
        // The wrappers check for null listeners; Volley delivers both callbacks on the main thread
        // by default.
        JsonObjectRequest request = new JsonObjectRequest(method, url, body, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (listener != null) {
                    listener.onResponse(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (errorListener != null) {
                    errorListener.onErrorResponse(error);
                }
            }
        });
        queue().add(request);
    }

    /**
     * Synchronized, so parallel first calls cannot create and start two queues; the queue is
     * started once here and never stopped.
     */
    private synchronized RequestQueue queue() {
        if (queue == null) {
            queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            queue.start();
        }
        return queue;
    }
}
