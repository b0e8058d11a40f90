/*
 * Starts WeChat login: the API object is created and registered only when WeChat is installed, and
 * then an authorization request for the user-info scope is sent.
 */
package torritec.hseynylnxl7.vyvqkqdv6.wgo0;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录授权
 */
public class WxAuth {

    /**
     * @return 微信已安装时返回注册好的IWXAPI，否则null
     */
    public static IWXAPI getWXApi(Context context, String appId) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        if (!api.isWXAppInstalled()) {
            return null;
        }
        api.registerApp(appId);
        return api;
    }

    public static void sendAuth(Context context, String appId) {
        IWXAPI api = getWXApi(context, appId);
        // Without WeChat installed, nothing is sent and the caller gets no signal.
        if (api == null) return;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The package name is sent as the state, which WeChat returns with its response.
        req.state = context.getPackageName();
        api.sendReq(req);
    }
}
