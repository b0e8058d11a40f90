package torritec.hseynylnxl7.vyvqkqdv6.osnja5.kjvap9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import qfq.server.BackendServer;
import torritec.hseynylnxl7.vyvqkqdv6.osnja5.wdsejl3;
import torritec.hseynylnxl7.vyvqkqdv6.vqw7;
import torritec.ypsxx8.agado7.AppRun;
import torritec.ypsxx8.agado7.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class BaseSplashActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @Test
    public void aFailedStartOffersARetryThatLoadsAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        wdsejl3.setShow(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        System.setProperty("qfq.server", "http://127.0.0.1:9/");
        ActivityController<SplashActivity> splash;
        TextView status;
        try {
            splash = Robolectric.buildActivity(SplashActivity.class).setup();
            status = splash.get().findViewById(vqw7.id.tv_status);
            for (int ms = 0; ms < 16_000 && !"加载失败，点击重试".contentEquals(status.getText()); ms += 16) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            }
            assertEquals("加载失败，点击重试", status.getText().toString());
        } finally {
            System.setProperty("qfq.server", BackendServer.start().baseUrl());
        }
        splash.get().findViewById(vqw7.id.ll_progress_container).performClick();
        assertTrue(status.getText().toString(), status.getText().toString().startsWith("正在重试加载第1次…"));
    }
}
