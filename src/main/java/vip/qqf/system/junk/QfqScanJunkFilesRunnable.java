/*
 * Finds per-app cache folders, measures them and reports progress on the UI thread. run first
 * builds cachePathMap: it copies the bundled path database into place if absent, then for each
 * installed app other than this one it takes the database paths plus a default external-storage
 * path if that exists, counting all of them in cacheCount. scanJunkFiles then sizes every path,
 * streaming per-package and overall running totals, and finally hands the flattened list to the
 * junk manager and reports the total. A cleared running flag makes the loops stop early.
 */
package vip.qqf.system.junk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.qqf.system.QfqSystemManager;
import vip.qqf.system.junk.database.CachePath;
import vip.qqf.system.junk.database.PathDatabase;

/**
 * 遍历文件
 */
public class QfqScanJunkFilesRunnable implements Runnable {

    /**
     * Maps a package name to its cache paths; each entry's size is filled in during scanning.
     */
    private final Map<String, List<CachePath>> cachePathMap = new HashMap<>();

    /**
     * Holds one JunkFile per package, reused across updates so the UI receives the same object
     * with a growing size.
     */
    private final Map<String, JunkFile> junkFileMap = new HashMap<>();

    private volatile boolean running = true;

    /**
     * Number of paths queued, used as the denominator of the progress percentage.
     */
    private int cacheCount;

    private final Context context;

    private PackageManager pm;

    private final QfqScanJunkFilesCallback mCallback;

    public QfqScanJunkFilesRunnable(Context context, QfqScanJunkFilesCallback callback) {
        this.context = context.getApplicationContext();
        mCallback = callback;
        if (this.context != null) {
            pm = this.context.getPackageManager();
        }
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }
        initCachePath();
        scanJunkFiles();
    }

    /**
     * 获取存储路径列表
     */
    private void initCachePath() {
        try {
            // A failed copy is only logged, and the scan still goes on.
            copyDatabase(context);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (pm == null) {
            return;
        }
        // 遍历已安装的应用，从数据库中读取其缓存路径，并根据包名找到对应的缓存文件夹
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        for (ApplicationInfo appInfo : packages) {
            if (!running) {
                return;
            }
            if (context.getPackageName().equals(appInfo.packageName)) {
                continue;
            }
            List<CachePath> list = PathDatabase.getInstance(context)
                    .cachePathDao().getAllPathByPackage(appInfo.packageName);
            // Database paths are taken as listed, without an existence check; missing ones later
            // size to 0.
            if (list != null && !list.isEmpty()) {
                cachePathMap.put(appInfo.packageName, list);
                cacheCount += list.size();
            }

            // 根据包名获取默认缓存路径
            CachePath cachePath = new CachePath(appInfo.packageName);
            // Prefixes the external storage root to the path the constructor set. The entry is
            // kept only if that location exists, and addToCacheMap drops it when the package
            // already lists the same path.
            cachePath.setFilePath(Environment.getExternalStorageDirectory().getAbsolutePath() + cachePath.getFilePath());
            if (isFileExists(cachePath.getFilePath())) {
                addToCacheMap(cachePathMap, cachePath);
            }
        }
    }

    /**
     * 遍历缓存文件夹，并计算文件大小
     */
    private void scanJunkFiles() {
        long totalSize = 0;
        int count = 0;
        for (Map.Entry<String, List<CachePath>> entry : cachePathMap.entrySet()) {
            if (!running) {
                return;
            }
            String packageName = entry.getKey();
            List<CachePath> list = cachePathMap.get(packageName);
            if (list == null || list.isEmpty()) {
                continue;
            }
            long packageSize = 0;
            for (CachePath cachePath : list) {
                if (!running) {
                    break;
                }
                count++;
                File file = new File(cachePath.getFilePath());
                // packageSize is passed so that nested updates can report the package total so
                // far, not just this file's share.
                long size = getFileSize(packageName, file, packageSize);
                cachePath.setCacheSize(size);
                packageSize += size;
                totalSize += size;
                // Progress is the percentage of paths done, using integer division: at the 3rd of
                // 8 paths it is 3 * 100 / 8 = 37. The cacheCount guard avoids division by zero.
                if (mCallback != null && cacheCount > 0) {
                    final int progress = count;
                    final long total = totalSize;
                    QfqSystemManager.getInstance().runOnUiThread(() ->
                            mCallback.onScanProgress(progress * 100 / cacheCount, file.getAbsolutePath(), total));
                }
            }
            // Final update for the package with finish set; it is skipped when the whole package
            // sizes to 0.
            onScanPackage(packageName, packageSize, true);
        }
        List<CachePath> cacheList = new ArrayList<>();
        for (List<CachePath> list : cachePathMap.values()) {
            cacheList.addAll(list);
        }
        // Publishes every collected path, including those sized 0, to the junk manager.
        QfqSystemManager.getInstance().getJunkManager().setCacheList(cacheList);
        if (mCallback != null) {
            final long total = totalSize;
            QfqSystemManager.getInstance().runOnUiThread(() -> mCallback.onScanFinish(total));
        }
    }

    /**
     * 获取文件大小
     */
    public long getFileSize(String packageName, File f, long packageSize) {
        if (f == null || !f.exists()) {
            return 0;
        }
        if (!f.isDirectory()) {
            return f.length();
        }
        long size = 0;
        File[] files = f.listFiles();
        if (files == null) {
            return 0;
        }
        for (File file : files) {
            if (!running) {
                return size;
            }
            size += getFileSize(packageName, file, packageSize + size);
            onScanPackage(packageName, packageSize + size, false);
        }
        return size;
    }

    private void onScanPackage(String packageName, long size, boolean finish) {
        // Zero totals are never reported, so a package whose paths all size to 0 gets no JunkFile.
        if (size == 0) {
            return;
        }
        JunkFile junkFile = junkFileMap.get(packageName);
        if (junkFile == null) {
            junkFile = new JunkFile();
            // New entries start selected.
            junkFile.setSelected(true);
            junkFileMap.put(packageName, junkFile);
        }
        if (pm != null) {
            // The label and icon are reloaded on every update; if the lookup fails, for example
            // with NameNotFoundException, they are left as they were.
            try {
                ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
                if (applicationInfo != null) {
                    junkFile.setAppName(applicationInfo.loadLabel(pm).toString());
                    junkFile.setIcon(applicationInfo.loadIcon(pm));
                }
            } catch (Exception e) {
                // ignore
            }
        }
        junkFile.setPackageName(packageName);
        junkFile.setFinish(finish);
        junkFile.setCacheSize(size);
        if (mCallback != null) {
            final JunkFile scannedFile = junkFile;
            QfqSystemManager.getInstance().runOnUiThread(() -> mCallback.onScanPackage(scannedFile));
        }
    }

    /**
     * 将新获取缓存路径添加到缓存列表中
     */
    private void addToCacheMap(Map<String, List<CachePath>> map, CachePath item) {
        if (item == null) {
            return;
        }
        List<CachePath> list = map.get(item.getPackageName());
        if (list == null) {
            list = new ArrayList<>();
        }
        // 检查列表中是否已经包含该缓存路径，没有则加入到列表中
        if (!list.isEmpty()) {
            for (CachePath cachePath : list) {
                if (item.getFilePath().equals(cachePath.getFilePath())) {
                    return;
                }
            }
        }
        list.add(item);
        map.put(item.getPackageName(), list);
        // Counted only when actually added, keeping progress in step with the number of queued
        // paths.
        ++cacheCount;
    }

    /**
     * 复制数据库文件到内部存储空间
     */
    private void copyDatabase(Context context) throws IOException {
        // Copied from assets only once; an existing file is left untouched.
        File databaseFile = context.getDatabasePath("filepath.db");
        if (databaseFile.exists()) {
            return;
        }
        File parentFile = databaseFile.getParentFile();
        // If the directory cannot be created, the copy is skipped silently.
        if (!(parentFile.exists() || parentFile.mkdirs())) {
            return;
        }
        try (InputStream inputStream = context.getAssets().open("filepath.db");
             BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
             FileOutputStream fileOutputStream = new FileOutputStream(databaseFile);
             BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream)) {
            // Copies in 2048-byte chunks until read returns -1.
            byte[] buffer = new byte[1024 * 2];
            int length;
            while ((length = bufferedInputStream.read(buffer)) != -1) {
                bufferedOutputStream.write(buffer, 0, length);
            }
            bufferedOutputStream.flush();
        } catch (IOException e) {
            //复制不完整时删掉，下次重新复制
            databaseFile.delete();
            // Rethrown after deletion, so the caller logs it and the next run copies again.
            throw e;
        }
    }

    public boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public boolean isFileExists(String filePath) {
        // Null or empty paths count as missing.
        return !TextUtils.isEmpty(filePath) && isFileExists(new File(filePath));
    }

    public void setRunning(boolean running) {
        this.running = running;
    }
}
