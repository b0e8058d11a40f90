/*
 * Reply of the withdraw guide call: tip text, countdown, dialog title, content and URL.
 */
package torritec.ypsxx8.agado7.umlhwv4;

/**
 * 提现引导配置: 提示条文案与倒计时, 到时(或点击)弹出提现引导弹窗
 */
public class WithdrawGuideConfig {
    public String tips;
    public long countdown;
    public String title;
    public String content;
    public String url;
}
