package syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5;

import org.json.JSONObject;

/** Base of the server's responses: {@code {status, message, model}}. */
public abstract class BaseServerResponse {
    /**
     * status has no setter, so only reflection-based parsing such as Gson can fill it.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public abstract BaseServerResponse jsonObjToJavaBean(JSONObject object);
}
