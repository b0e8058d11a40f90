/*
 * Holds the cache paths from the last scan and keeps at most one scan runnable and one clean
 * runnable, each started on an executor the caller supplies. Starting a new job first cancels the
 * previous job of the same kind by clearing its running flag. The old task stops at its next check
 * of that flag, not at once.
 */
package vip.qqf.system.junk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import vip.qqf.system.junk.database.CachePath;

/**
 * 垃圾文件管理类
 */
public class QfqJunkManager {

    private final List<CachePath> cacheList = new ArrayList<>();

    private QfqScanJunkFilesRunnable scanRunnable;

    private QfqCleanJunkFilesRunnable cleanRunnable;

    /**
     * Returns the live list, so callers see later clears and refills.
     */
    public List<CachePath> getCacheList() {
        return cacheList;
    }

    public void setCacheList(List<CachePath> list) {
        cacheList.clear();
        if (list == null || list.isEmpty()) {
            return;
        }
        cacheList.addAll(list);
    }

    public void cleanJunkFile(List<String> list, ExecutorService pool, QfqCleanJunkFilesCallback callback) {
        cancelCleanJunkFile();
        cleanRunnable = new QfqCleanJunkFilesRunnable(list, callback);
        pool.execute(cleanRunnable);
    }

    public void cancelCleanJunkFile() {
        if (cleanRunnable != null) {
            cleanRunnable.setRunning(false);
            cleanRunnable = null;
        }
    }

    public void scanJunkFile(Context context, ExecutorService pool, QfqScanJunkFilesCallback callback) {
        cancelScanJunkFile();
        // Emptied before the new scan starts so that stale paths are not offered; the scan refills
        // it through setCacheList when it finishes.
        cacheList.clear();
        scanRunnable = new QfqScanJunkFilesRunnable(context, callback);
        pool.execute(scanRunnable);
    }

    public void cancelScanJunkFile() {
        if (scanRunnable != null) {
            scanRunnable.setRunning(false);
            scanRunnable = null;
        }
    }
}
