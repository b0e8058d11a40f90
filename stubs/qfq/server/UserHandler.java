// Backend stand-in, SDK user area (issue 9): login (one user per device id), user info, WeChat bind, share-code bind
// (once per user) and the remote config; state in memory. The user is found by the token the API client sends. Registered
// after CoreHandler, its v1/user/login (with the user-area state: new member, WeChat, share code) replaces the core one.
package qfq.server;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class UserHandler implements BackendServer.Handler {

    static class User {
        final String id = UUID.randomUUID().toString().substring(0, 8);
        final String token = UUID.randomUUID().toString();
        boolean isNewMember = true;
        int wechat;
        String openId, icon, nickname = "用户" + id, shareCode;
    }

    private final Map<String, User> byDevice = new ConcurrentHashMap<>();
    private final Map<String, User> byToken = new ConcurrentHashMap<>();

    @Override
    public void register(BackendServer server) {
        server.route("v1/user/login", this::login);
        server.route("qfqdata/v1/getconfig", p -> BackendServer.ok(new JSONObject().put("splash2Time", 60)
                .put("openSplash2", true).put("expiredAt", System.currentTimeMillis() + 10 * 60 * 1000)));
        server.route("qfqdata/v1/getuser", p -> withUser(p, user -> BackendServer.ok(model(user))));
        server.route("qfqdata/v1/bindsharecode", p -> withUser(p, user -> bindShareCode(user, p)));
        server.route("qfqdata/share/bindwechat", p -> withUser(p, user -> bindWechat(user, p)));
    }

    private synchronized JSONObject login(JSONObject p) throws Exception {
        String deviceId = p.optString("deviceId");
        if (deviceId.isEmpty() || "null".equals(deviceId)) return BackendServer.fail(1, "缺少设备号");
        User user = byDevice.get(deviceId);
        if (user == null) {
            user = new User();
            byDevice.put(deviceId, user);
            byToken.put(user.token, user);
        } else {
            user.isNewMember = false;
        }
        if (!p.optString("openId").isEmpty()) user.openId = p.optString("openId");
        return BackendServer.ok(model(user)).put("ext", new JSONObject().put("token", user.token).put("coin", 0).put("bonusCash", 0));
    }

    private interface UserRoute {
        JSONObject answer(User user) throws Exception;
    }

    private synchronized JSONObject withUser(JSONObject p, UserRoute route) throws Exception {
        User user = byToken.get(p.optString("token"));
        return user == null ? BackendServer.fail(401, "请先登录") : route.answer(user);
    }

    private JSONObject bindShareCode(User user, JSONObject p) throws Exception {
        if (user.shareCode != null) return BackendServer.fail(1, "已绑定过邀请码");
        user.shareCode = p.getString("shareCode");
        return BackendServer.ok(model(user));
    }

    private JSONObject bindWechat(User user, JSONObject p) throws Exception {
        String openId = p.getString("openId");
        for (User other : byToken.values()) {
            if (other.wechat == 1 && openId.equals(other.openId)) return BackendServer.fail(1, "该微信号已绑定，无需重复绑定");
        }
        user.wechat = 1;
        user.openId = openId;
        user.icon = p.optString("headImgUrl");
        user.nickname = p.optString("nickname");
        return BackendServer.ok(model(user));
    }

    private static JSONObject model(User user) throws Exception {
        return new JSONObject().put("id", user.id).put("wechat", user.wechat).put("icon", user.icon)
                .put("nickname", user.nickname).put("isNewMember", user.isNewMember).put("shareCode", user.shareCode);
    }
}
