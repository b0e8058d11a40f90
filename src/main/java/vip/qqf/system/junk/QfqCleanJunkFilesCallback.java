package vip.qqf.system.junk;

/**
 * 清理垃圾文件回调
 */
public interface QfqCleanJunkFilesCallback {

    /** 清理开始 */
    void onPreClean();

    /** 清理完成 */
    void onCleanFinish();
}
