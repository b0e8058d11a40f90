/*
 * Checks the junk-file scan against packages installed in the shadow package manager and
 * zero-filled files under external storage. It expects per-package cache sizes, a total, and the
 * cache directories recorded by the junk manager. The install and junk helpers are public so the
 * junk activity tests can reuse them.
 */
package vip.qqf.system.junk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vip.qqf.system.MainLooperIdler;
import vip.qqf.system.QfqSystemManager;
import vip.qqf.system.junk.database.CachePath;

@RunWith(RobolectricTestRunner.class)
public class QfqScanJunkFilesRunnableTest {

    /**
     * The package is registered with its name as label, so it counts as installed for the scan.
     */
    public static void install(String packageName) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Parent directories are created as needed; the assertion also accepts a directory left by an
     * earlier call.
     */
    public static File junk(String path, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        assertTrue(file.getParentFile().mkdirs() || file.getParentFile().isDirectory());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    @Test
    public void scanFindsAndSumsCacheFilesOfInstalledApps() throws Exception {
        install("com.example.game");
        install("com.tencent.mm");
        // This package has no files, so it must be missing from both the results and the cache
        // list.
        install("com.example.tidy");
        junk("Android/data/com.example.game/cache/img/a.tmp", 300);
        junk("Android/data/com.example.game/cache/b.tmp", 200);
        junk("tencent/MicroMsg/xlog/1.xlog", 1000); // filepath.db 中 com.tencent.mm 的路径
        // The scanning app's own cache, 50 bytes, must be left out: the expected total is 300 +
        // 200 + 1000 = 1500, not 1550.
        junk("Android/data/" + RuntimeEnvironment.getApplication().getPackageName() + "/cache/own.tmp", 50);

        Map<String, JunkFile> found = new HashMap<>();
        // The -1 sentinel tells "finish not reported yet" apart from a finish total of 0.
        long[] total = {-1};
        QfqSystemManager.getInstance().scanJunkFile(RuntimeEnvironment.getApplication(), new QfqScanJunkFilesCallback() {
            @Override
            public void onScanProgress(int progress, String filePath, long totalSize) {
                assertTrue(progress <= 100);
            }

            @Override
            public void onScanPackage(JunkFile junkFile) {
                found.put(junkFile.getPackageName(), junkFile);
            }

            @Override
            public void onScanFinish(long totalSize) {
                total[0] = totalSize;
            }
        });
        // The scan runs off the main thread and posts back through the main looper, so frames are
        // pumped until finish arrives.
        MainLooperIdler.idleUntil(() -> total[0] >= 0);

        assertEquals(1500, total[0]);
        assertEquals(Set.of("com.example.game", "com.tencent.mm"), found.keySet());
        // Files in a nested subdirectory are counted too: 300 + 200 = 500.
        assertEquals(500, found.get("com.example.game").getCacheSize());
        assertEquals(1000, found.get("com.tencent.mm").getCacheSize());
        assertTrue(found.get("com.tencent.mm").isSelected());
        Set<String> paths = new HashSet<>();
        // The junk manager's cache list holds the cache directories that were found, so only
        // existing directories should appear.
        for (CachePath cachePath : QfqSystemManager.getInstance().getJunkManager().getCacheList()) {
            paths.add(cachePath.getFilePath());
        }
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        assertTrue(paths.contains(root + "/tencent/MicroMsg/xlog"));
        assertTrue(paths.contains(root + "/Android/data/com.example.game/cache"));
        assertFalse(paths.contains(root + "/Android/data/com.example.tidy/cache"));
    }
}
