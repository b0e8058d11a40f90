/*
 * Adds a preload step to an ad loader, reported through a VideoPreloadListener.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.lxvfxtw9.VideoPreloadListener;

/**
 * 可预加载的广告加载器
 */
public interface PreloadableAdLoader {
    void preloadAd(VideoPreloadListener listener);
}
