/*
 * Receives the RemoteConfig that ConfigManager.fetchData resolves, whether cached or fetched.
 */
package torritec.hseynylnxl7.vyvqkqdv6.ebdgdci6;

/**
 * Desc: 获取配置结果
 */
public interface ConfigCallback {

    void callback(RemoteConfig remoteConfig);
}
