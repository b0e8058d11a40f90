/*
 * Fetches remote configuration from the data service and caches its model object as a JSON string
 * in preferences under one key. getConfigFromLocal parses that string back. The listener gets the
 * model on success or null on failure, and a failed fetch leaves the last cached copy in place.
 */
package torritec.hseynylnxl7.vyvqkqdv6.ggbj0;

import org.json.JSONException;
import org.json.JSONObject;

import torritec.hseynylnxl7.vyvqkqdv6.AppHolder;
import torritec.hseynylnxl7.vyvqkqdv6.eqivpspy6.QfqApiUrls;
import torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7.QfqRequest;
import vip.qqf.common.utils.QfqPreferencesUtil;

/**
 * 远程配置：从服务端拉取并缓存在本地
 */
public class RemoteConfigStore {

    private static final String KEY = "qfq_remote_config";
    private static final RemoteConfigStore INSTANCE = new RemoteConfigStore();

    public interface ConfigListener {
        /**
         * @param data 配置，失败时为null
         */
        void onResult(JSONObject data);
    }

    public static RemoteConfigStore getInstance() {
        return INSTANCE;
    }

    public void fetchData(ConfigListener listener) {
        QfqRequest.get(QfqApiUrls.getQfqDataApi(), "v1/getconfig")
                .send(new QfqRequest.QfqHttpCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // Only the model field is kept. If it is missing, nothing is cached and
                        // the listener gets null, the same as on an error.
                        JSONObject model = response.optJSONObject("model");
                        if (model != null) {
                            // Overwrites the previous entry, so the cache holds the latest fetch
                            // that returned a model.
                            QfqPreferencesUtil.putString(AppHolder.instance, KEY, model.toString());
                        }
                        listener.onResult(model);
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        listener.onResult(null);
                    }
                });
    }

    public JSONObject getConfigFromLocal() {
        String text = QfqPreferencesUtil.getString(AppHolder.instance, KEY);
        try {
            // Missing, empty or unparsable stored text all give null, so callers must handle null.
            return text == null || text.isEmpty() ? null : new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }
}
