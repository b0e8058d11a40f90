/*
 * Newbie guide settings, filled from the account info reply's guideConfigs field.
 */
package torritec.ypsxx8.agado7.umlhwv4;

/**
 * 新手引导配置
 */
public class GuideConfig {
    public boolean showGuidePages;
    public String step;
    public String coinStr;
    public String cashStr;
    public boolean canGiveUp;
    public long giveUpInterval;
}
