/*
 * Describes a web page's toolbar, buttons and status bar. It is read back through getters after
 * Gson parsing, and toJson builds one from launch parameters. Gson fills only keys present in the
 * JSON, so absent sections stay null and absent flags read false.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5;

import com.google.gson.Gson;

/**
 * 网页页面配置（页面以json下发）：顶部栏、按钮、状态栏
 */
public class WebPageUiConfig {

    private Toolbar toolbar;
    private ButtonInfo buttonInfo;
    private Statusbar statusbar;

    public Toolbar getToolbar() {
        return toolbar;
    }

    public ButtonInfo getButtonInfo() {
        return buttonInfo;
    }

    public Statusbar getStatusbar() {
        return statusbar;
    }

    /**
     * 启动参数转为页面配置json
     */
    public static String toJson(WebPageConfig config) {
        // Builds a new model from the launch parameters; only the fields set below get a value.
        WebPageUiConfig model = new WebPageUiConfig();
        // The toolbar is built only when toolbarStatus equals 1. Any other value, such as 0,
        // leaves it null, and Gson then omits the toolbar key, so the JSON holds only buttonInfo
        // and statusbar.
        if (config.getToolbarStatus() == 1) {
            model.toolbar = new Toolbar();
            model.toolbar.title = config.getTitle();
        }
        // Button info is always written. pullToRefresh is never set here, so it serialises as
        // false.
        model.buttonInfo = new ButtonInfo();
        model.buttonInfo.hasBack = config.isHasBack();
        model.buttonInfo.hasClose = config.isHasClose();
        model.buttonInfo.hasRefresh = config.isHasRefresh();
        model.buttonInfo.hasInterceptBackBtn = config.isHasInterceptBackBtn();
        // Only the colour is copied. dark and penetrable stay false, and toolbarBgColor is never
        // set, so it is left out of the JSON.
        model.statusbar = new Statusbar();
        model.statusbar.statusbarColor = config.getStatusBarColor();
        return new Gson().toJson(model);
    }

    public static class Toolbar {
        private String toolbarBgColor;
        private String title;

        public String getToolbarBgColor() {
            return toolbarBgColor;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class ButtonInfo {
        private boolean hasRefresh;
        private boolean pullToRefresh;
        private boolean hasInterceptBackBtn;
        private boolean hasBack;
        private boolean hasClose;

        public boolean isHasRefresh() {
            return hasRefresh;
        }

        public boolean hasPullToRefresh() {
            return pullToRefresh;
        }

        public boolean isHasInterceptBackBtn() {
            return hasInterceptBackBtn;
        }

        public boolean isHasBack() {
            return hasBack;
        }

        public boolean isHasClose() {
            return hasClose;
        }
    }

    public static class Statusbar {
        private boolean dark;
        private boolean penetrable;
        private String statusbarColor;

        public boolean isDark() {
            return dark;
        }

        public boolean isPenetrable() {
            return penetrable;
        }

        public String getStatusbarColor() {
            return statusbarColor;
        }
    }
}
