package syvozo.hncvfep3.mayr7.bmcdoqxg0.lxvfxtw9;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.ptdtgri4;

/**
 * 视频预加载监听
 */
public interface xdhnsxma8 extends ptdtgri4.VideoAdListener {
}
