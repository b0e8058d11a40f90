/*
 * Receives the ChargeResult after a charge request returns.
 */
package torritec.ypsxx8.agado7.iywvluy4;

import torritec.ypsxx8.agado7.umlhwv4.ChargeResult;

/**
 * 充电接口返回后任务信息变化的回调
 */
public interface TaskChangeCallback {
    void onChange(ChargeResult task);
}
