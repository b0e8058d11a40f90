package torritec.ypsxx8.agado7.kxebl5;

/**
 * 首页提供给新手引导的控件位置与点击
 */
public interface shvv6 {
    void requestViewRect(String step, nvsd1 callBack);

    void onClick(String step);
}
