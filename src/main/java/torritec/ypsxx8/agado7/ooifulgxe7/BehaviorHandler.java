/*
 * Acts on a server behavior object. A "page" key switches the host's module page; only if that is
 * not handled is a "url" opened as a web module, which needs an Activity context.
 */
package torritec.ypsxx8.agado7.ooifulgxe7;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonObject;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.QfqSdkApi;
import torritec.ypsxx8.agado7.iywvluy4.ModulePageHost;

/**
 * 执行服务端下发的行为: page 切到主界面的模块页面, url 打开网页
 */
public class BehaviorHandler {
    public static void action(Context context, JsonObject behavior) {
        if (context == null || behavior == null) {
            return;
        }
        // Falls through to the url branch when the context is not a ModulePageHost or when
        // jumpToPage returns false.
        if (behavior.has("page") && context instanceof ModulePageHost
                && ((ModulePageHost) context).jumpToPage(behavior.get("page").getAsString())) {
            return;
        }
        if (behavior.has("url") && context instanceof Activity) {
            QfqSdkApi.openWebModuleWithType(1, behavior.get("url").getAsString(), "{}", (Activity) context);
        }
    }
}
