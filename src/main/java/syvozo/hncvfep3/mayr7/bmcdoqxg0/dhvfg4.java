package syvozo.hncvfep3.mayr7.bmcdoqxg0;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.lxvfxtw9.xdhnsxma8;

/**
 * 可预加载的广告加载器
 */
public interface dhvfg4 {
    void preloadAd(xdhnsxma8 listener);
}
