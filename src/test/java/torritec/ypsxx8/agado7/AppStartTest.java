package torritec.ypsxx8.agado7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import qfq.server.BackendServer;
import torritec.hseynylnxl7.vyvqkqdv6.AppHolder;
import torritec.hseynylnxl7.vyvqkqdv6.mayr7.QfqSdkManager;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void server() {
        BackendServer.start();
    }

    @Test
    public void theLauncherShowsTheSplashThenTheMainScreen() throws Exception {
        List<String> splashTexts = new ArrayList<>();
        Activity main = AppRun.launch(splashTexts);
        assertEquals(kamv5.instance, AppHolder.instance);
        assertTrue(splashTexts.toString(), splashTexts.toString().contains("正在加载资源…"));
        assertTrue(QfqSdkManager.getInstance().isSdkInitSuccess());
        assertTrue(main instanceof MainActivity);
    }
}
