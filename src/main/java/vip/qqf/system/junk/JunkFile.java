/*
 * A mutable record for one app found by a scan: its display name, icon, package name and cache
 * size, plus selected and finish flags. Every field stays null, false or 0 until its setter is
 * called, so a new entry starts unselected and not finished, with size 0.
 */
package vip.qqf.system.junk;

import android.graphics.drawable.Drawable;

/**
 * 扫描到的一个应用的垃圾文件
 */
public class JunkFile {

    private boolean selected;
    private String appName;
    private Drawable icon;
    private String packageName;
    private boolean finish;
    /**
     * The size is stored as given. This class neither checks it nor converts its unit.
     */
    private long cacheSize;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }
}
