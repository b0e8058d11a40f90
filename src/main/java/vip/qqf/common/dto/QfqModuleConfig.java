/*
 * A read-only set of settings for one bottom-tab module. It has no setters and no constructor
 * arguments, so each field keeps its default value (null, 0 or false) unless something writes to
 * the fields directly.
 */
package vip.qqf.common.dto;

/**
 * 模块配置
 */
public class QfqModuleConfig {
    private String title;
    private String normalImg, selectedImg;
    //是否凸起
    private boolean protruding;
    private String statistics;
    //0:Fragment
    private int action;
    private boolean darkTheme;

    public String getTitle() {
        return title;
    }

    public String getNormalImg() {
        return normalImg;
    }

    public String getSelectedImg() {
        return selectedImg;
    }

    public boolean isProtruding() {
        return protruding;
    }

    public String getStatistics() {
        return statistics;
    }

    public int getAction() {
        return action;
    }

    public boolean isDarkTheme() {
        return darkTheme;
    }
}
