/*
 * Lets the guide ask the home page for a step's area and click.
 */
package torritec.ypsxx8.agado7.kxebl5;

/**
 * 首页提供给新手引导的控件位置与点击
 */
public interface GuideHost {
    void requestViewRect(String step, ViewRectCallback callBack);

    void onClick(String step);
}
