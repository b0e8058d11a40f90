/*
 * Checks that ConfigManager.fetchData gets the remote config from AppRun's server and stores it in
 * RemoteConfigStore. A later call is answered from that stored copy, and reading it also sets
 * SplashManager's timeout.
 */
package torritec.hseynylnxl7.vyvqkqdv6.ebdgdci6;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import torritec.hseynylnxl7.vyvqkqdv6.ggbj0.RemoteConfigStore;
import torritec.hseynylnxl7.vyvqkqdv6.osnja5.SplashManager;
import torritec.ypsxx8.agado7.AppRun;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    /** 配置是进程内的静态状态：像新进程一样从头开始（前面测试的请求可能随主线程队列一起被清掉） */
    @Before
    public void freshProcess() throws Exception {
        for (String name : new String[]{"sConfig", "isLoading"}) {
            Field field = ConfigManager.class.getDeclaredField(name);
            field.setAccessible(true);
            // isLoading is a primitive boolean, and reflection cannot set it to null, so it gets
            // false while sConfig gets null.
            field.set(null, name.equals("isLoading") ? false : null);
        }
    }

    @Test
    public void theConfigComesFromTheServerAndThenFromTheCacheAndSetsTheHotStartTime() throws Exception {
        List<RemoteConfig> configs = new ArrayList<>();
        ConfigManager.fetchData(configs::add);
        // Waits until the first response has been saved locally, so the second fetch reads the
        // cache.
        AppRun.waitFor(() -> RemoteConfigStore.getInstance().getConfigFromLocal() != null);
        ConfigManager.fetchData(configs::add);
        RemoteConfig cached = configs.get(configs.size() - 1);
        // The splash2 time of 60 is scaled by 1000 into SplashManager's max timeout of 60 000.
        assertEquals(60, cached.getSplash2Time());
        assertEquals(60_000, SplashManager.getInstance().getConfig().getMaxTimeout());
    }
}
