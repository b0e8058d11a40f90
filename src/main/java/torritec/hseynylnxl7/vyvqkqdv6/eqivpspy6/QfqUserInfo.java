/*
 * Plain data holder for the points-system user profile, with public mutable fields and no logic.
 */
package torritec.hseynylnxl7.vyvqkqdv6.eqivpspy6;

/**
 * 积分体系用户信息
 */
public class QfqUserInfo {

    public int wechat;
    public String icon;
    public String nickname;
    public boolean isNewMember;
    public String shareCode;
}
