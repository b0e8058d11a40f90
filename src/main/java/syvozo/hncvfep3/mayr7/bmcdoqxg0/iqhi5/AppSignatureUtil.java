/*
 * Reads the package's signatures with GET_SIGNATURES, hashes the bytes of the first one with the
 * named MessageDigest algorithm and hex-encodes the digest.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/** Digest of the app's signing certificate (e.g. "MD5"), as upper-case hex. */
public class AppSignatureUtil {

    public static String getSignatureString(Context context, String algorithm) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            // Only the first certificate is hashed; any further signers are ignored.
            Signature signature = info.signatures[0];
            byte[] digest = MessageDigest.getInstance(algorithm).digest(signature.toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps each byte unsigned, so -1 prints as "FF" and every byte
                // gives exactly two digits.
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
