/*
 * Launches the app through AppRun.launch, then checks the state it leaves: the application holder,
 * the splash loading text, SDK init success, the foreground flag and the battery level shown on
 * the main screen. It then stops the main screen, lowers SplashManager's max timeout and starts it
 * again, expecting a hot-start SplashActivity that carries code "splash2".
 */
package torritec.ypsxx8.agado7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import torritec.hseynylnxl7.vyvqkqdv6.AppHolder;
import torritec.hseynylnxl7.vyvqkqdv6.mayr7.QfqSdkManager;
import torritec.hseynylnxl7.vyvqkqdv6.osnja5.SplashManager;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @Test
    public void theLauncherShowsTheSplashThenTheMainScreenAndAHotStartSplashAfterTheBackgroundTime() throws Exception {
        List<String> splashTexts = new ArrayList<>();
        ActivityController<MainActivity> main = AppRun.launch(splashTexts);
        // kamv5.instance and AppHolder.instance must be equal once the app has started.
        assertEquals(kamv5.instance, AppHolder.instance);
        assertTrue(splashTexts.toString(), splashTexts.toString().contains("正在加载资源…"));
        assertTrue(QfqSdkManager.getInstance().isSdkInitSuccess());
        assertTrue(QfqSdkManager.isAppForeground());
        // The 64% comes from the battery values that AppRun.launch sets up.
        assertEquals("64%", ((TextView) main.get().findViewById(taurus.banana.charge.R.id.tv_power)).getText().toString());

        main.pause().stop();
        // ProcessLifecycleOwner reports the stop only after a short delay, so one second of looper
        // time passes before the app counts as background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(QfqSdkManager.isAppForeground());
        // Lowering the limit and sleeping briefly makes the time spent in background exceed it, so
        // the next start() must open a splash rather than go straight back.
        SplashManager.getInstance().getConfig().setMaxTimeout(5);
        Thread.sleep(10);
        main.start();
        Intent splash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("splash2", splash.getStringExtra("code"));
    }
}
