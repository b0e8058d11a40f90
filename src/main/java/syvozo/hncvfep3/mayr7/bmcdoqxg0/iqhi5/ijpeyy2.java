package syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.ywkady3;
import java.util.List;
import java.util.Iterator;
import java.util.Collections;
import java.util.ArrayList;
import org.json.JSONObject;
import org.json.JSONException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** MD5 as lower-case hex. */
public class ijpeyy2 {

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** Signature of request parameters: md5 of the sorted key=value pairs joined by '&', then "&key=" and the app secret. */
    public static String netParamMD5(JSONObject params) {
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = params == null ? new ArrayList<String>().iterator() : params.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            sb.append(key).append('=').append(params.opt(key)).append('&');
        }
        String secret = ywkady3.getInstance().getAppSecret();
        return md5(sb.append("key=").append(secret == null ? "" : secret).toString());
    }

    public static String netParamMD5(String params) {
        try {
            return netParamMD5(new JSONObject(params == null || params.isEmpty() ? "{}" : params));
        } catch (JSONException e) {
            return md5(params);
        }
    }
}
