/*
 * Single callback that hands back an integer install state.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.lxvfxtw9;

/**
 * 安装结果回调，state 1 表示已安装
 */
public interface InstallResultListener {

    void userInstall(int state);
}
