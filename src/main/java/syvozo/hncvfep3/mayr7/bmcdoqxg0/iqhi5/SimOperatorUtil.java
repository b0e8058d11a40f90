package syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5;

import android.content.Context;
import android.telephony.TelephonyManager;

/** The SIM operator code (MCC+MNC), "" when there is none. */
public class SimOperatorUtil {

    public static String getOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing service or a null operator gives "".
        return tm == null || tm.getSimOperator() == null ? "" : tm.getSimOperator();
    }
}
