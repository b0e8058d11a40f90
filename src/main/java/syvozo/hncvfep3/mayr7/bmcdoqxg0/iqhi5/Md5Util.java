/*
 * Computes MD5 digests as lower-case hex and signs request parameters with them. Signing sorts the
 * JSON keys, joins them as k=v&, appends key= plus the app secret and hashes the result. Text that
 * does not parse as a JSON object is signed as the raw text plus the secret.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;
import java.util.List;
import java.util.Collections;
import java.util.ArrayList;
import org.json.JSONObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** MD5 as lower-case hex. */
public class Md5Util {

    public static String md5(String text) {
        try {
            // String.valueOf turns a null input into the text "null", so null input is hashed
            // rather than failing.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The mask makes each byte unsigned, so -1 prints as "ff" and 10 as "0a": always
                // two hex digits per byte.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Failures give null rather than an exception, so callers must handle a null hash.
            return null;
        }
    }

    /** 参数签名：按键名排序的 k=v 以 & 连接，末尾加 key=应用密钥，取md5；非json内容直接加密钥取md5 */
    public static String netParamMD5(String params) {
        try {
            return netParamMD5(new JSONObject(params));
        } catch (Exception e) {
            // This fallback has no "key=" prefix, unlike the JSON branch.
            return md5(params + SdkCore.getInstance().getAppSecret());
        }
    }

    public static String netParamMD5(JSONObject params) {
        List<String> keys = new ArrayList<>();
        params.keys().forEachRemaining(keys::add);
        // Sorting fixes the order, so equal content gives the same signature whatever the key
        // order. For {"b":2,"a":1} the hashed text is "a=1&b=2&key=" followed by the secret.
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            sb.append(key).append('=').append(params.opt(key)).append('&');
        }
        return md5(sb + "key=" + SdkCore.getInstance().getAppSecret());
    }
}
