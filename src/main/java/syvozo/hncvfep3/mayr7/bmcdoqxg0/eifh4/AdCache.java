/*
 * Keeps at most one loaded ad per platform, ad type and ad unit in a map shared by all instances.
 * trigger hands out a cached ad if one exists, otherwise loads one and shows it. A listener that
 * is a VideoPreloadListener only fills the cache and never shows anything. After each show, show
 * loads the next ad into the cache unless notCacheNext was called just before.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import java.util.HashMap;
import java.util.Map;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.lxvfxtw9.VideoPreloadListener;

/**
 * 描述：广告缓存：有缓存的广告直接展示，否则加载后展示；展示后预加载下一条（notCacheNext关闭一次）。
 * 以预加载监听（VideoPreloadListener）触发时只加载入缓存，不展示。
 */
public class AdCache {
    /**
     * Static, so every AdCache with the same key reads and writes the same entry; every access is
     * guarded by locking this map.
     */
    private static final Map<String, Object> CACHE = new HashMap<>();

    private final String key;
    private boolean cacheNext = true;

    public interface Delegate<A, L> {
        void showAd(A ad, L listener);

        void loadAdAsync(LoadCompletedCallback callback);

        void onLoadError(int code, String msg, L listener);
    }

    public interface LoadCompletedCallback {
        void success(String adUnitId, Object ad);

        void error(int code, String msg);
    }

    public AdCache(String platform, int adType, String adUnitId) {
        // For example, platform "csj", adType 5 and adUnitId "u1" give the key "csj_5_u1".
        this.key = platform + "_" + adType + "_" + adUnitId;
    }

    public void notCacheNext() {
        cacheNext = false;
    }

    @SuppressWarnings("unchecked")
    public <A, L> void trigger(final Delegate<A, L> delegate, final L listener) {
        final boolean preload = listener instanceof VideoPreloadListener;
        synchronized (CACHE) {
            // A preload is skipped when an ad is already cached, so repeated preloads issue one
            // request.
            if (preload && CACHE.containsKey(key)) {
                return;
            }
            // remove, not get, so a cached ad is shown once and then dropped; preloads never take
            // an ad out.
            A cached = preload ? null : (A) CACHE.remove(key);
            if (cached != null) {
                show(delegate, cached, listener);
                return;
            }
        }
        // The load runs outside the lock so a slow SDK callback cannot block other callers of the
        // cache.
        delegate.loadAdAsync(new LoadCompletedCallback() {
            @Override
            public void success(String adUnitId, Object ad) {
                if (preload) {
                    synchronized (CACHE) {
                        CACHE.put(key, ad);
                    }
                } else {
                    show(delegate, (A) ad, listener);
                }
            }

            @Override
            public void error(int code, String msg) {
                delegate.onLoadError(code, msg, listener);
            }
        });
    }

    private <A, L> void show(Delegate<A, L> delegate, A ad, L listener) {
        delegate.showAd(ad, listener);
        if (cacheNext) {
            delegate.loadAdAsync(new LoadCompletedCallback() {
                @Override
                public void success(String adUnitId, Object next) {
                    synchronized (CACHE) {
                        CACHE.put(key, next);
                    }
                }

                @Override
                public void error(int code, String msg) {
                }
            });
        }
        // Reset after each show, so notCacheNext only suppresses the next single prefetch.
        cacheNext = true;
    }
}
