package torritec.ypsxx8.bupjhteer7.kgsb1.rrspja8;

/**
 * 扫描垃圾文件回调
 */
public interface ScanJunkCallback {

    /** 扫描进度：百分比、当前路径、已扫到的总大小 */
    void onScanProgress(int progress, String path, long size);

    /** 某个应用的缓存大小，isFinish 表示该应用的路径已扫完 */
    void onScanPackage(String packageName, long cacheSize, boolean isFinish);

    /** 扫描完成 */
    void onScanFinish(long totalJunk);
}
