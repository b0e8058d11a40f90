/*
 * Holds a page-raised popup's text. jsonToObject fills title, content and button, each as an empty
 * string when absent. fromUrl is not parsed and must be set separately by the caller.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.fguibdvp5;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 页面拉起的弹窗：标题、内容、按钮；按钮结果回传给 fromUrl 的页面
 */
public class WebPopWindowModel implements Serializable {

    public String title;
    public String content;
    public String button;
    public String fromUrl;

    public void jsonToObject(JSONObject json) {
        title = json.optString("title");
        content = json.optString("content");
        button = json.optString("button");
    }
}
