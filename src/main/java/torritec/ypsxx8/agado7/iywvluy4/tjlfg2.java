package torritec.ypsxx8.agado7.iywvluy4;

import torritec.ypsxx8.agado7.umlhwv4.kbwqin1;

/**
 * 充电接口返回后任务信息变化的回调
 */
public interface tjlfg2 {
    void onChange(kbwqin1 task);
}
