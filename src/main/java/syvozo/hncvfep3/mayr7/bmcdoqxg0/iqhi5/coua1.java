package syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5;

import android.content.Context;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.ywkady3;

/**
 * OAID helper. The OAID comes from the MSA provider service of the phone's vendor; this build carries no MSA
 * library, so the id stays unknown ("" hands the request no oaid).
 */
public class coua1 {

    public void initOaid(Context context) {
        ywkady3.getInstance().setOaid("");
    }
}
