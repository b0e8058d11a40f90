/*
 * Receives the start and the end of a junk clean, with the byte total announced before deletion.
 */
package torritec.ypsxx8.bupjhteer7.kgsb1.rrspja8;

/**
 * 清理垃圾文件回调
 */
public interface CleanJunkCallback {

    /** 清理开始，待清理的总大小 */
    void onPreClean(long totalSize);

    void onClean(long cacheSize);

    /** 清理完成 */
    void onCleanFinish();
}
