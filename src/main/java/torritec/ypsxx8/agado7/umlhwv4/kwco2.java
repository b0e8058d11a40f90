package torritec.ypsxx8.agado7.umlhwv4;

/**
 * 通知权限任务
 */
public class kwco2 {
    public boolean finished;
    public kisc7 incentive;
}
