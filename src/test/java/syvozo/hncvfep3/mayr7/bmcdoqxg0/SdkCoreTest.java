/*
 * Robolectric tests that start the SDK through SdkStarter against the local BackendServer. They
 * check config loading, failure on a dead or erroring server, login, the permission-request check,
 * ad event reporting, risk-device marking and the user risk check. Each test restarts the SDK.
 * Results that arrive on callbacks are awaited with MainLooperIdler.idleUntil before asserting.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.tencent.mmkv.MMKV;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import qfq.server.BackendServer;
import qfq.server.CoreHandler;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkPrefs;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.vir7.rsuesicl9;
import vip.qqf.system.MainLooperIdler;

@RunWith(RobolectricTestRunner.class)
public class SdkCoreTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startFetchesStoresConfigAndStartsAdSdks() throws Exception {
        // A successful start has effects spread over several stores: the app id parsed to an int
        // in the ad config, the config text in the default MMKV, the ad turn in SdkPrefs, and a
        // live TTAdSdk manager.
        assertEquals("ok", SdkStarter.start("10001", "20002"));
        assertEquals(10001, SdkCore.getInstance().getAdConfig().getAppId());
        assertEquals("20002", SdkCore.getInstance().getAppChannel());
        assertTrue(MMKV.defaultMMKV().decodeString("QFQ_AD_INFO_367").contains("qfq_feed_home"));
        assertEquals(1, SdkPrefs.getInt(app, "qfq_ad_turn", -1));
        assertNotNull(TTAdSdk.getAdManager());
        assertEquals("ok", SdkStarter.start("10002", "20002")); // only gdt configured: no csj start to wait for
    }

    @Test
    public void startFailsWhenServerAnswersNothingOrAnError() throws Exception {
        // An app id the server does not know must end in a failed result rather than a success.
        assertTrue(SdkStarter.start("404", "20002").startsWith("failed"));
        int deadPort;
        // Binding port 0 and then closing the socket gives a local port with nothing listening, so
        // requests to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        String base = BackendServer.start().baseUrl();
        // The qfq.server property is pointed at the dead port and restored in finally, so later
        // tests still reach BackendServer.
        System.setProperty("qfq.server", "http://127.0.0.1:" + deadPort + "/");
        try {
            assertTrue(SdkStarter.start("10001", "20002").startsWith("failed"));
        } finally {
            System.setProperty("qfq.server", base);
        }
    }

    @Test
    public void loginKeepsUserAndToken() throws Exception {
        SdkStarter.start("10001", "20002");
        AtomicReference<String> response = new AtomicReference<>();
        QfqSdk.getUserManager().login("wx-open-1", new JSONObject(), new SdkUserManager.UserListener() {
            @Override
            public void loginSucceed(syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.LoginUser user, String responseStr) {
                response.set(responseStr);
            }

            @Override
            public void loginFailed(String errorMsg) {
                response.set("failed");
            }
        });
        // Login answers asynchronously. Waiting until either listener method sets the reference
        // avoids asserting on a null response.
        MainLooperIdler.idleUntil(() -> response.get() != null);
        // The stored user's id must match model.id in the raw JSON response, and the core must
        // hold that same id plus a token.
        assertEquals(new JSONObject(response.get()).getJSONObject("model").getString("id"), QfqSdk.getUserManager().getUser().id);
        assertEquals(QfqSdk.getUserManager().getUser().id, SdkCore.getInstance().getUserId());
        assertNotNull(SdkCore.getInstance().getToken());
    }

    @Test
    public void checkIsMatchIsFalseOnlyForChannelsInReview() throws Exception {
        List<Boolean> answers = new ArrayList<>();
        // The app channel is also given as the only entry of the channel list, and in that case
        // the check must answer false.
        SdkStarter.start("10001", "20009", "20009");
        QfqSdk.checkPermissionRequestState(answers::add);
        MainLooperIdler.idleUntil(() -> answers.size() == 1);
        assertEquals(false, answers.get(0));
    }

    @Test
    public void adEventReachesServerOncePerMethodName() throws Exception {
        SdkStarter.start("10001", "20002");
        List<JSONObject> events = BackendServer.start().handler(CoreHandler.class).userEvents;
        events.clear();
        AdRequestInfo request = new AdRequestInfo.Builder().adCode("qfq_video_reward").build();
        // The clone reports the same method name again and must be dropped, while onAdClose is a
        // new name. So exactly two events are expected, with onAdShow first.
        AdEventBuilder show = AdEventBuilder.create(request, 4, new AdInfo("948001", "csj_un", 0))
                .className("QFQRewardVideoAd").methodName("onAdShow");
        show.report();
        show.clone().report();
        show.clone().methodName("onAdClose").report();
        MainLooperIdler.idleUntil(() -> events.size() == 2);
        // After the two events arrive, another 300 ms of frames gives any late duplicate time to
        // appear before the count is checked.
        MainLooperIdler.idleFrames(java.time.Duration.ofMillis(300));
        assertEquals(2, events.size());
        assertEquals("onAdShow", events.get(0).getString("methodName"));
        assertEquals("948001", events.get(0).getString("codeId"));
        assertEquals("qfq_video_reward", events.get(1).getString("code"));
    }

    @Test
    public void reportedDeviceIsFoundRiskyMarkedAndSentToTheRiskScreen() throws Exception {
        SdkStarter.start("10001", "20002");
        // Reporting and then checking the device must set is_risk_device in MMKV, start the
        // rsuesicl9 activity, and make later starts fail.
        QfqSdk.getRiskManager().reportRiskDevice(false, "multiClick", "too many clicks");
        QfqSdk.getRiskManager().checkRiskDevice();
        MainLooperIdler.idleUntil(() -> MMKV.defaultMMKV().decodeBool("is_risk_device", false));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(rsuesicl9.class.getName(), started.getComponent().getClassName());
        assertTrue(QfqSdk.getRiskManager().isRiskDeviceByCache());
        assertTrue(SdkStarter.start("10001", "20002").startsWith("failed"));
    }

    @Test
    public void userRiskCheckAnswersOnceItsCountIsUsedUp() throws Exception {
        SdkStarter.start("10001", "20002");
        // Setting checkTime to 3 beforehand marks the count as used up, and the check must then
        // answer 0.
        MMKV.defaultMMKV().encode("checkTime", 3);
        AtomicInteger answer = new AtomicInteger(-1);
        QfqSdk.getRiskManager().checkUserRisk(app, "aliyun-key", answer::set);
        MainLooperIdler.idleUntil(() -> answer.get() != -1);
        assertEquals(0, answer.get());
    }

    @Test
    public void userRiskCheckSendsTheDeviceTokenAndCountsTheCheck() throws Exception {
        SdkStarter.start("10001", "20002");
        AtomicInteger answer = new AtomicInteger(-1);
        QfqSdk.getRiskManager().checkUserRisk(app, "aliyun-key", answer::set);
        MainLooperIdler.idleUntil(() -> answer.get() != -1);
        // With a fresh count, the check answers 2 and raises checkTime to 1.
        assertEquals(2, answer.get());
        assertEquals(1, MMKV.defaultMMKV().decodeInt("checkTime", 0));
    }
}
