package torritec.ypsxx8.agado7.iywvluy4;

/**
 * 承载各模块页面的主界面
 */
public interface ModulePageHost {

    /**
     * 切换到某个模块页面
     *
     * @return 没有这个页面时返回false
     */
    boolean jumpToPage(String pageKey);
}
