package vip.qqf.system.junk;

/**
 * 扫描垃圾文件回调
 */
public interface QfqScanJunkFilesCallback {

    /** 扫描进度 */
    void onScanProgress(int progress, String filePath, long totalSize);

    /** 包扫描进度 */
    void onScanPackage(JunkFile junkFile);

    /** 扫描完成 */
    void onScanFinish(long totalSize);
}
