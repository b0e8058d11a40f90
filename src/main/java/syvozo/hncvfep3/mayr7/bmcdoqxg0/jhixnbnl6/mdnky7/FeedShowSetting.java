/*
 * delay is a public int that stays 0 until a caller sets it.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.mdnky7;

/**
 * 放在信息流容器tag上的展示设置：模板广告渲染后延迟delay秒再展示
 */
public class FeedShowSetting {
    public int delay;
}
