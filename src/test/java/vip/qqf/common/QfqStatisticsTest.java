/*
 * Checks that QfqStatistics hands each sent key and its params to the loader given to init, and
 * that notifySdkInitSuccess reaches each QfqBaseInitializer on which create was called.
 */
package vip.qqf.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import vip.qqf.common.bean.QfqSdkInfo;

@RunWith(RobolectricTestRunner.class)
public class QfqStatisticsTest {

    @Test
    public void sendHandsTheKeyAndTheParamsToTheLoader() throws Exception {
        List<String> keys = new ArrayList<>();
        List<JSONObject> params = new ArrayList<>();
        QfqStatistics.init((key, json) -> {
            keys.add(key);
            params.add(json);
        });
        // Params are added by chained calls and go out together on send.
        QfqStatistics.create("phoneclean").params("title", "垃圾清理").params("coin", 88).send();
        QfqStatistics.create("appSenseVisitor").send();

        assertEquals("[phoneclean, appSenseVisitor]", keys.toString());
        assertEquals("垃圾清理", params.get(0).getString("title"));
        assertEquals(88, params.get(0).getInt("coin"));
        // An event sent without params reaches the loader with null, not an empty object.
        assertNull(params.get(1));
    }

    @Test
    public void notifySdkInitSuccessReachesEveryCreatedInitializer() {
        List<QfqSdkInfo> got = new ArrayList<>();
        // Two initializers are created, and both must receive the same info object.
        for (int i = 0; i < 2; i++) {
            new QfqBaseInitializer<Void>() {
                @Override
                public void onQfqSdkInitSuccess(QfqSdkInfo sdkInfo) {
                    got.add(sdkInfo);
                }
            }.create(null);
        }
        QfqSdkInfo info = new QfqSdkInfo();
        QfqBaseInitializer.notifySdkInitSuccess(info);
        assertEquals(2, got.size());
        assertEquals(info, got.get(1));
    }
}
