/*
 * Implements AdCacheLoader with no state; the constructor ignores its activity argument.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.AdCacheLoader;

/**
 * 描述：广告缓存加载器（穿山甲）
 */
public class CsjAdCacheLoader implements AdCacheLoader {

    public CsjAdCacheLoader(Activity activity) {
    }
}
