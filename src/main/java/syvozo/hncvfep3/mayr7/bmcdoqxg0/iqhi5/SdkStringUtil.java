/*
 * isStringEmpty rejects only null and "". toJson uses a new Gson for each call.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5;

import com.google.gson.Gson;

import java.util.Map;

/** String helpers. */
public class SdkStringUtil {

    public static boolean isStringEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static String toJson(Map map) {
        return new Gson().toJson(map);
    }
}
