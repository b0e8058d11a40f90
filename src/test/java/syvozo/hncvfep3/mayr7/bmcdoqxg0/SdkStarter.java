package syvozo.hncvfep3.mayr7.bmcdoqxg0;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.RuntimeEnvironment;

import qfq.server.BackendServer;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;
import vip.qqf.system.MainLooperIdler;

/** Starts the SDK the way the app does (QfqSdk.init) against the backend stand-in and waits for its answer. */
public final class SdkStarter {

    /** "ok", or "failed: <message>". */
    public static String start(String appId, String channel, String... reviewedChannels) throws Exception {
        BackendServer.start();
        Field instance = SdkCore.class.getDeclaredField("instance"); // a new process: no SDK state yet
        instance.setAccessible(true);
        // Clearing the singleton by reflection relies on the field being named instance.
        instance.set(null, null);
        AtomicReference<String> result = new AtomicReference<>();
        // reviewedChannels become the channel list; with none given, the list is empty.
        SdkAppConfig config = new SdkAppConfig.Builder().appId(appId).appName("充电赚").appChannel(channel)
                .channelList(new HashSet<>(java.util.Arrays.asList(reviewedChannels))).build();
        QfqSdk.init(RuntimeEnvironment.getApplication(), config, true, new QfqInitCallback() {
            @Override
            public void onQfqInitSucceed() {
                result.set("ok");
            }

            @Override
            public void onQfqInitFailed(String errorMsg) {
                result.set("failed: " + errorMsg);
            }
        });
        // Init answers through callbacks on the main looper. Idling until one of them sets the
        // result makes this call synchronous for tests.
        MainLooperIdler.idleUntil(() -> result.get() != null);
        return result.get();
    }

    private SdkStarter() {
    }
}
