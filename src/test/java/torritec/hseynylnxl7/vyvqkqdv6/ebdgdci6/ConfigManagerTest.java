package torritec.hseynylnxl7.vyvqkqdv6.ebdgdci6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import qfq.server.BackendServer;
import torritec.hseynylnxl7.vyvqkqdv6.osnja5.SplashManager;
import torritec.ypsxx8.agado7.AppRun;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    @BeforeClass
    public static void server() {
        BackendServer.start();
    }

    /** 配置是进程内的静态状态：像新进程一样从头开始（前面测试的请求可能随主线程队列一起被清掉） */
    @Before
    public void freshProcess() throws Exception {
        for (String name : new String[]{"sConfig", "isLoading"}) {
            Field field = ConfigManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("isLoading") ? false : null);
        }
    }

    @Test
    public void theConfigComesFromTheServerAndThenFromTheCacheAndSetsTheHotStartTime() throws Exception {
        List<RemoteConfig> configs = new ArrayList<>();
        ConfigManager.fetchData(configs::add);
        AppRun.waitFor(() -> !configs.isEmpty());
        assertEquals(60, configs.get(0).getSplash2Time());
        assertEquals(60_000, SplashManager.getInstance().getConfig().getMaxTimeout());

        ConfigManager.fetchData(configs::add);
        assertEquals(2, configs.size());
        assertSame(configs.get(0), configs.get(1));
    }
}
