/*
 * Checks SplashManager.startSplash in two phases. With no intercept set, it starts SplashActivity
 * and passes the given code in the "code" extra. Once the shared config's intercept predicate
 * returns false for "splash2", the same call starts nothing, and the registered SplashAdCallback
 * gets exactly one onAdFinished, with reason 3. The intercept is reset to null at the end because
 * SplashManager.getInstance() is shared and its config outlives this test.
 */
package torritec.hseynylnxl7.vyvqkqdv6.osnja5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import torritec.ypsxx8.agado7.SplashActivity;
import vip.qqf.system.MainLooperIdler;

@RunWith(RobolectricTestRunner.class)
public class SplashManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startSplashOpensTheSplashActivityWithTheCodeUnlessIntercepted() {
        SplashManager.startSplash(app, "splash2");
        // Robolectric's getNextStartedActivity removes the intent it returns, so the assertNull
        // further down sees only starts made after this point.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("splash2", intent.getStringExtra("code"));

        List<Integer> reasons = new ArrayList<>();
        SplashManager.getInstance().registerQfqSplashCallback(new SplashAdCallback() {
            @Override
            public void onAdShow(String code, String channelAdCode) {
            }

            @Override
            public void onAdFinished(int reason) {
                reasons.add(reason);
            }
        });
        // The predicate is false for "splash2" and true for every other code; under it the earlier
        // call is expected to open nothing.
        SplashManager.getInstance().getConfig().setIntercept(code -> !"splash2".equals(code));
        SplashManager.startSplash(app, "splash2");
        assertNull(shadowOf(app).getNextStartedActivity());
        // A single entry proves the blocked start ends the splash flow through the callback
        // exactly once, instead of doing so silently or twice.
        assertEquals(List.of(3), reasons);
        // Without this reset, the predicate would stay on the shared config and block "splash2" in
        // any later test in the same JVM.
        SplashManager.getInstance().getConfig().setIntercept(null);
    }
}
