package syvozo.hncvfep3.mayr7.bmcdoqxg0;

/**
 * 广告缓存加载器
 */
public interface AdCacheLoader {
}
