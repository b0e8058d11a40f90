/*
 * Singleton front for the cleaner screens that sends junk scanning, cleaning and memory boost on
 * to QfqSystemManager and one QfqBoostManager. Scan events pass from a QfqScanJunkFilesCallback
 * into the caller's ScanJunkCallback. The last scan total is kept in totalJunkSize. The cache list
 * read after a scan comes from the shared junk manager.
 */
package torritec.ypsxx8.bupjhteer7.kgsb1;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import torritec.ypsxx8.bupjhteer7.kgsb1.rrspja8.ScanJunkCallback;
import torritec.ypsxx8.bupjhteer7.kgsb1.rrspja8.CleanJunkCallback;
import torritec.ypsxx8.bupjhteer7.mxx4.CacheInfo;
import vip.qqf.system.QfqSystemManager;
import vip.qqf.system.boost.QfqBoostManager;
import vip.qqf.system.boost.QfqBoostRunnable;
import vip.qqf.system.junk.JunkFile;
import vip.qqf.system.junk.QfqCleanJunkFilesCallback;
import vip.qqf.system.junk.QfqScanJunkFilesCallback;
import vip.qqf.system.utils.MemoryUtil;

/**
 * 清理模块管理类：垃圾文件的扫描与清理、内存信息与加速。
 * 扫描、清理、加速用 vip.qqf.system 的同一套线程（QfqSystemManager 的线程池与缓存路径列表）
 */
public class CleanerManager {

    /**
     * Created once when the class loads, and getInstance always returns it, so the fields below
     * are shared by every caller.
     */
    private static final CleanerManager instance = new CleanerManager();

    private final QfqBoostManager boostManager = new QfqBoostManager();

    /**
     * Only stored and returned through its setter and getter; nothing in this class computes it.
     */
    private long fakeMemory;

    /**
     * Written by onScanFinish and by setTotalJunkSize; this class never reads it.
     */
    private long totalJunkSize;

    public static CleanerManager getInstance() {
        return instance;
    }

    /**
     * 扫描垃圾文件，回调到主线程
     */
    public void scanJunkFiles(Context context, ScanJunkCallback callback) {
        QfqSystemManager.getInstance().scanJunkFile(context, new QfqScanJunkFilesCallback() {
            @Override
            public void onScanProgress(int progress, String filePath, long totalSize) {
                callback.onScanProgress(progress, filePath, totalSize);
            }

            @Override
            public void onScanPackage(JunkFile junkFile) {
                // Flattens the JunkFile into package name, cache size and finish flag, so callers
                // of this manager never receive the JunkFile itself.
                callback.onScanPackage(junkFile.getPackageName(), junkFile.getCacheSize(), junkFile.isFinish());
            }

            @Override
            public void onScanFinish(long totalSize) {
                totalJunkSize = totalSize;
                callback.onScanFinish(totalSize);
            }
        });
    }

    /**
     * 上次扫描到的缓存路径
     */
    public List<CacheInfo> getCacheList() {
        // Wraps the junk manager's list in a new ArrayList, so adding to or removing from the
        // returned list leaves the manager's list as it was.
        return new ArrayList<>(QfqSystemManager.getInstance().getJunkManager().getCacheList());
    }

    /**
     * 删除这些缓存路径，回调到主线程
     */
    public void cleanJunkFiles(List<CacheInfo> list, CleanJunkCallback callback) {
        // Paths and sizes are gathered before the clean starts. For example, entries of 300 and
        // 700 bytes give two paths and a size of 1000, which onPreClean reports; an empty list
        // reports 0.
        List<String> paths = new ArrayList<>();
        long totalSize = 0;
        for (CacheInfo cacheInfo : list) {
            paths.add(cacheInfo.getFilePath());
            totalSize += cacheInfo.getCacheSize();
        }
        // totalSize changes inside the loop, so it is copied to a final local that the anonymous
        // callback can capture.
        final long size = totalSize;
        QfqSystemManager.getInstance().cleanJunkFile(paths, new QfqCleanJunkFilesCallback() {
            @Override
            public void onPreClean() {
                callback.onPreClean(size);
            }

            @Override
            public void onCleanFinish() {
                callback.onCleanFinish();
            }
        });
    }

    public void setTotalJunkSize(long totalJunkSize) {
        this.totalJunkSize = totalJunkSize;
    }

    public ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        return MemoryUtil.getMemoryInfo(context);
    }

    /** 本次加速展示的可释放内存 */
    public long getFakeMemory() {
        return fakeMemory;
    }

    public void setFakeMemory(long fakeMemory) {
        this.fakeMemory = fakeMemory;
    }

    /**
     * 结束后台进程
     */
    public void startBoost(Context context, QfqBoostRunnable.OnBoostCallback callback) {
        boostManager.startBoost(context, QfqSystemManager.getInstance().executorService(), callback);
    }
}
