package syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6;

/**
 * 不检查应用运行状态的页面标记（js桥对它不做处理）
 */
public interface NoAppRunningCheckPage {
}
