/*
 * Notification permission task from account info: finished flag plus its video settings.
 */
package torritec.ypsxx8.agado7.umlhwv4;

/**
 * 通知权限任务
 */
public class NotifyPermissionTask {
    public boolean finished;
    public IncentiveVideo incentive;
}
