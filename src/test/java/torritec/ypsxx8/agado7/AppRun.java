/*
 * Starts the app under Robolectric the way the launcher would, going from SplashActivity to
 * MainActivity, prints the visible texts of both screens and saves a PNG of the main screen.
 * startServer resets the SdkCore singleton and the BackendServer's risky-device set, so each run
 * behaves like a first launch. launch does the platform setup Robolectric skips (providers,
 * battery, permissions), answers the splash dialog and steps the looper until the main screen's
 * intent appears. AppStartTest reuses launch, startServer and waitFor.
 */
package torritec.ypsxx8.agado7;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.startup.InitializationProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import qfq.server.BackendServer;
import qfq.server.CoreHandler;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;

/**
 * 在 Robolectric 里启动应用（后端替身在 127.0.0.1）：启动页 → 主界面，打印可见文字并截图（README 的运行命令）
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    /**
     * Runs once before the class's tests, so the SDK reset happens before the first launch.
     */
    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    /** 后端替身：像新装的设备一样开始（别的测试上报的风险设备不算这台）；SDK 像新进程一样尚未就绪 */
    public static void startServer() throws Exception {
        // instance is a private static field, so reflection sets it to null; the SDK must then
        // build a new core on the next launch.
        Field sdk = SdkCore.class.getDeclaredField("instance");
        sdk.setAccessible(true);
        sdk.set(null, null);
        SdkCore.getIsInit().set(false);
        BackendServer server = BackendServer.start();
        // Points the app's network calls at this server's base URL.
        System.setProperty("qfq.server", server.baseUrl());
        // riskDevices is private to CoreHandler; clearing it through reflection removes devices
        // reported by earlier tests.
        Field risky = CoreHandler.class.getDeclaredField("riskDevices");
        risky.setAccessible(true);
        ((Set<?>) risky.get(server.handler(CoreHandler.class))).clear();
    }

    /** 启动应用直到主界面，返回主界面 */
    static ActivityController<MainActivity> launch(List<String> splashTexts) throws Exception {
        // 清单中的 provider（Robolectric 不自动创建）：模块初始化器、进程生命周期
        Robolectric.setupContentProvider(InitializationProvider.class);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // 宿主的电池（Robolectric 不报电量）：64%，未充电
        Context app = RuntimeEnvironment.getApplication();
        // The battery level is reported both through the BatteryManager property and through the
        // sticky ACTION_BATTERY_CHANGED extras (64 of 100, discharging), so either source gives 64
        // and the main screen shows "64%".
        shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 64);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 64)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        // Granted up front, so the app meets no runtime permission request while it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // Uses the manifest's launcher intent, so the splash starts with the same intent a real
        // launch would give it.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() brings the splash to resumed. The splash then shows an AlertDialog, and the next
        // line presses its positive button so startup can go on.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TextView status = splash.get().findViewById(torritec.hseynylnxl7.vyvqkqdv6.R.id.tv_status);
        // Runs main-looper tasks one at a time and stops as soon as tv_status has text, so the
        // splash texts are captured before navigation moves on.
        while (status.getText().length() == 0) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        splashTexts.addAll(texts(splash.get().getWindow().getDecorView()));
        // A one-element array lets the lambda store the intent it finds, since captured locals
        // must be effectively final.
        Intent[] main = new Intent[1];
        waitFor(() -> (main[0] = shadowOf(splash.get()).getNextStartedActivity()) != null);
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class, main[0]).setup();
        // The splash is torn down only after MainActivity is set up, in the same order as a real
        // hand-over between activities.
        splash.pause().stop().destroy();
        return mainScreen;
    }

    /** 逐帧运行主线程（后台线程的网络回调经主线程送达）直到条件成立，最多 60 秒 */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each pass advances 16 ms of main-looper time and sleeps 10 ms of real time, letting
        // background threads post results. After 60 s of wall clock it fails with an
        // AssertionError.
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(10);
        }
    }

    /**
     * Unlike a plain text dump, this keeps only shown TextViews with non-empty text, walking
     * children depth-first.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void run() throws Exception {
        List<String> splashTexts = new ArrayList<>();
        Activity main = launch(splashTexts).get();
        System.out.println("启动页: " + splashTexts);
        View screen = main.getWindow().getDecorView();
        System.out.println("主界面 " + main.getClass().getSimpleName() + ": " + texts(screen));
        // The bitmap takes the decor view's laid-out size, and NATIVE graphics mode makes draw
        // produce real pixels. FileOutputStream throws if the target directory does not exist.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/app-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("截图: target/app-screen.png");
    }
}
