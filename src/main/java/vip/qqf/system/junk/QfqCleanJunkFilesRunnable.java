/*
 * Deletes a list of file and directory paths on a pool thread and reports start and end through
 * the callback on the UI thread. QfqJunkManager creates one per clean and stops it by clearing the
 * running flag, which is checked before starting and before each path; a run stopped inside the
 * loop returns without calling onCleanFinish.
 */
package vip.qqf.system.junk;

import java.io.File;
import java.util.List;

import vip.qqf.system.QfqSystemManager;

/**
 * 清理垃圾文件线程
 */
public class QfqCleanJunkFilesRunnable implements Runnable {

    /**
     * Volatile so that a setRunning(false) call from another thread is seen by the loop in run.
     */
    private volatile boolean running = true;

    private List<String> cacheList;

    private QfqCleanJunkFilesCallback mCallback;

    public QfqCleanJunkFilesRunnable(List<String> cacheList, QfqCleanJunkFilesCallback callback) {
        this.cacheList = cacheList;
        mCallback = callback;
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }
        // A null list skips onPreClean and reports finish straight away.
        if (cacheList == null) {
            if (mCallback != null) {
                QfqSystemManager.getInstance().runOnUiThread(() -> mCallback.onCleanFinish());
            }
            return;
        }
        if (mCallback != null) {
            QfqSystemManager.getInstance().runOnUiThread(() -> mCallback.onPreClean());
        }
        for (String path : cacheList) {
            if (!running) {
                return;
            }
            deleteFile(new File(path));
        }
        if (mCallback != null) {
            QfqSystemManager.getInstance().runOnUiThread(() -> mCallback.onCleanFinish());
        }
    }

    private void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (!file.isDirectory()) {
            file.delete();
            return;
        }
        // A directory is removed only when it is empty or its listing returns null when visited;
        // otherwise only its children are visited, recursively.
        File[] files = file.listFiles();
        if (files == null || files.length <= 0) {
            file.delete();
            return;
        }
        for (File f : files) {
            deleteFile(f);
        }
    }

    public void setRunning(boolean running) {
        this.running = running;
    }
}
