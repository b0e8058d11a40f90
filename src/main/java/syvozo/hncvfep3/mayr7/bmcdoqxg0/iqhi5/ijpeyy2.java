package syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5;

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
}
