package torritec.ypsxx8.agado7;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import java.util.ArrayList;
import java.util.List;

import qfq.server.BackendServer;
import vip.qqf.system.MainLooperIdler;

/**
 * 在 Robolectric 里启动应用（后端替身在 127.0.0.1）：启动页 → 主界面，打印可见文字并截图（README 的运行命令）
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    @BeforeClass
    public static void server() {
        BackendServer.start();
    }

    /** 启动应用直到主界面，返回主界面 */
    static ActivityController<MainActivity> launch(List<String> splashTexts) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MainLooperIdler.idleFrames(java.time.Duration.ofMillis(800));
        splashTexts.addAll(texts(splash.get().getWindow().getDecorView()));
        Intent[] main = new Intent[1];
        MainLooperIdler.idleUntil(() -> (main[0] = shadowOf(splash.get()).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(MainActivity.class, main[0]).setup();
    }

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
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/app-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("截图: target/app-screen.png");
    }
}
