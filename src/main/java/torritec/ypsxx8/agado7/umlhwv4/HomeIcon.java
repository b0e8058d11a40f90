/*
 * Home entry icon from the account info list, with a nested holder for the action's URL, name and
 * extra string.
 */
package torritec.ypsxx8.agado7.umlhwv4;

/**
 * 首页图标入口
 */
public class HomeIcon {
    public String position;
    public String statisticsCode;
    public String icon;
    public int action;
    public ActionSetting actionSetting;

    public static class ActionSetting {
        public String ext;
        public String url;
        public String name;
    }
}
