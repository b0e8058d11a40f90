package syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.ywkady3;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.slbj5;
import android.app.Activity;
import com.tencent.mmkv.MMKV;

/** SDK helpers for other modules: stored switches and ids. */
public class dvgj6 {

    /** Ad pop confirm is on when the config said so; the store keeps "dd" = 1 when it is off. */
    public static boolean isAdPopConfirm() {
        return MMKV.defaultMMKV().decodeInt("dd", 1) == 0;
    }

    public static String getMemberId() {
        return ywkady3.getInstance().getUserId();
    }

    public static String getToken() {
        return ywkady3.getInstance().getToken();
    }

    public static String sign(String content) {
        return ijpeyy2.netParamMD5(content);
    }

    public static void writeData(Activity act, String key, String value) {
        getc2.writeData(key, value);
    }

    public static String readData(Activity act, String key) {
        return getc2.readData(key);
    }

    public static void removeData(Activity act, String key) {
        getc2.removeData(key);
    }

    /** The platform of marketing tasks the config names. */
    public static String getPromotionPlatform() {
        slbj5.AdConfigModel config = ywkady3.getInstance().getAdConfig();
        return config == null ? null : config.getActivity_platform();
    }

    /** The ad setting is offered when the template's master control says so. */
    public static boolean isManualAdEnable() {
        slbj5.AdConfigModel config = ywkady3.getInstance().getAdConfig();
        return config != null && config.getTemplate() != null && config.getTemplate().getMasterControl() != null
                && config.getTemplate().getMasterControl().isManualAdOpen();
    }

    /** The user's ad setting, on until the user turns it off. */
    public static boolean isManualAdOpen() {
        return MMKV.defaultMMKV().decodeBool("qfq_manual_ad_open", true);
    }

    public static boolean setManualAdState(boolean open) {
        MMKV.defaultMMKV().encode("qfq_manual_ad_open", open);
        return open;
    }
}
