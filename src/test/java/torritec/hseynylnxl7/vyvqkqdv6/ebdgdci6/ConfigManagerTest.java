package torritec.hseynylnxl7.vyvqkqdv6.ebdgdci6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import qfq.server.BackendServer;
import torritec.hseynylnxl7.vyvqkqdv6.osnja5.SplashManager;
import vip.qqf.system.MainLooperIdler;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    @BeforeClass
    public static void server() {
        BackendServer.start();
    }

    @Test
    public void theConfigComesFromTheServerAndThenFromTheCacheAndSetsTheHotStartTime() throws Exception {
        List<RemoteConfig> configs = new ArrayList<>();
        ConfigManager.fetchData(configs::add);
        MainLooperIdler.idleUntil(() -> !configs.isEmpty());
        assertEquals(60, configs.get(0).getSplash2Time());
        assertEquals(60_000, SplashManager.getInstance().getConfig().getMaxTimeout());

        ConfigManager.fetchData(configs::add);
        assertEquals(2, configs.size());
        assertSame(configs.get(0), configs.get(1));
    }
}
