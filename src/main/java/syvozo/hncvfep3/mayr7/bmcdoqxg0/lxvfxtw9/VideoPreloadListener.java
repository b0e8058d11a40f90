package syvozo.hncvfep3.mayr7.bmcdoqxg0.lxvfxtw9;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.VideoAdLoader;

/**
 * 视频预加载监听
 */
public interface VideoPreloadListener extends VideoAdLoader.VideoAdListener {
}
