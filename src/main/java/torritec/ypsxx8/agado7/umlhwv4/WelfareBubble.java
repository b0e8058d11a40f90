/*
 * One home welfare bubble: id, interval, title and its video settings.
 */
package torritec.ypsxx8.agado7.umlhwv4;

/**
 * 福利气泡(视频/幸运/充电收益)
 */
public class WelfareBubble {
    public String id;
    public long interval;
    public String title;
    public IncentiveVideo incentive;
}
