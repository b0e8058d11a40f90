/*
 * Check-in settings for the home page, filled from response data. The fields have getters only,
 * except the countdown, which is the one value a caller can overwrite after loading.
 */
package torritec.hseynylnxl7.vyvqkqdv6.umlhwv4;

import java.util.List;

/**
 * 首页设置（签到）
 */
public class HomeSetting {

    private boolean checkinIsOpen;
    private boolean displayRPBtn;
    private boolean isautocheckin;
    private boolean ischeckin;
    private int checkinCountdown;
    private int checkinRemain;
    private int checkinCloseAble;
    private int checkinKeepDays;
    private int checkinFromGeneral;
    private int checkinTimes;
    /**
     * Null when the data carries no coin list.
     */
    private List<Integer> checkinCoinList;

    public boolean isCheckinIsOpen() {
        return checkinIsOpen;
    }

    public boolean isDisplayRPBtn() {
        return displayRPBtn;
    }

    public boolean isIsautocheckin() {
        return isautocheckin;
    }

    public boolean isIscheckin() {
        return ischeckin;
    }

    /**
     * @return 距下次签到的秒数
     */
    public int getCheckinCountdown() {
        // Seconds until the next check-in, as loaded or as last set through setCheckinCountdown.
        return checkinCountdown;
    }

    /**
     * The only setter in the class, so every other field keeps its loaded value.
     */
    public void setCheckinCountdown(int checkinCountdown) {
        this.checkinCountdown = checkinCountdown;
    }

    public int getCheckinRemain() {
        return checkinRemain;
    }

    public int getCheckinCloseAble() {
        return checkinCloseAble;
    }

    public int getCheckinKeepDays() {
        return checkinKeepDays;
    }

    public int getCheckinFromGeneral() {
        return checkinFromGeneral;
    }

    public int getCheckinTimes() {
        return checkinTimes;
    }

    public List<Integer> getCheckinCoinList() {
        return checkinCoinList;
    }
}
