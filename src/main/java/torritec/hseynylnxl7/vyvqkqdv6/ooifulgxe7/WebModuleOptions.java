/*
 * Builds the extra-options map that openWebModuleWithType receives as JSON. Each add method nests
 * one section (toolbar, buttonInfo or statusbar) under its key in the caller's map, replacing any
 * earlier section with that key. toQfqWebGame uses these methods to open a web game page that has
 * only back and close buttons.
 */
package torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7;

import android.app.Activity;

import java.util.HashMap;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.QfqSdkApi;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkStringUtil;

/**
 * 网页模块的页面配置(顶部栏/按钮/状态栏)与小游戏入口
 */
public class WebModuleOptions {

    /** 全屏小游戏页: 带返回和关闭按钮 */
    public static void toQfqWebGame(Activity activity, String url) {
        // A null activity opens nothing.
        if (activity == null) {
            return;
        }
        HashMap<String, Object> ext = new HashMap<>();
        // Back and close are on; refresh, pull-to-refresh and back interception are off.
        addButtonMap(ext, true, true, false, false, false);
        addStatusBarMap(ext, false);
        // The options travel as one JSON string, shaped like
        // {"buttonInfo":{...},"statusbar":{"dark":false}}.
        QfqSdkApi.openWebModuleWithType(1, url, SdkStringUtil.toJson(ext), activity);
    }

    public static void addToolbarMap(HashMap<String, Object> map, String bgColor, String title) {
        HashMap<String, Object> toolbar = new HashMap<>();
        toolbar.put("toolbarBgColor", bgColor);
        toolbar.put("title", title);
        map.put("toolbar", toolbar);
    }

    public static void addButtonMap(HashMap<String, Object> map, boolean hasBack, boolean hasClose, boolean hasRefresh,
                                    boolean pullToRefresh, boolean hasInterceptBackBtn) {
        HashMap<String, Object> button = new HashMap<>();
        button.put("hasBack", hasBack);
        button.put("hasClose", hasClose);
        button.put("hasRefresh", hasRefresh);
        button.put("pullToRefresh", pullToRefresh);
        button.put("hasInterceptBackBtn", hasInterceptBackBtn);
        map.put("buttonInfo", button);
    }

    public static void addStatusBarMap(HashMap<String, Object> map, boolean dark) {
        HashMap<String, Object> statusbar = new HashMap<>();
        statusbar.put("dark", dark);
        map.put("statusbar", statusbar);
    }
}
