/*
 * Plain holder for an app-running check; callers set its public fields directly.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.fguibdvp5;

/**
 * 检查应用运行状态的参数；timestamp 非0表示不再请求权限（放弃）
 */
public class AppRunningCheckInfo {

    public String pkgName;
    public int timestamp;
    public String opt;
    public String callback;
}
