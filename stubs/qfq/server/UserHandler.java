// Backend stand-in, SDK user area (issue 9): login (one user per device id), user info, WeChat bind, share-code bind
// (once per user) and the remote config; state in memory. Answers {status, message, model}; status 0 is success.
package qfq.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class UserHandler implements HttpHandler {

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
    public void handle(HttpExchange exchange) throws IOException {
        JSONObject answer;
        try {
            answer = answer(exchange.getRequestURI().getPath(), read(exchange));
        } catch (JSONException e) {
            answer = new JSONObject(Map.of("status", 1, "message", String.valueOf(e.getMessage())));
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JSONObject answer(String path, JSONObject request) throws JSONException {
        if (path.endsWith("/v1/user/login")) {
            String deviceId = request.optString("deviceId");
            if (deviceId.isEmpty() || "null".equals(deviceId)) return error("缺少设备号");
            User user = byDevice.get(deviceId);
            if (user == null) {
                user = new User();
                byDevice.put(deviceId, user);
                byToken.put(user.token, user);
            } else {
                user.isNewMember = false;
            }
            if (!request.optString("openId").isEmpty()) user.openId = request.optString("openId");
            return ok(model(user)).put("ext", new JSONObject().put("token", user.token).put("coin", 0).put("bonusCash", 0));
        }
        if (path.endsWith("/v1/getconfig")) {
            return ok(new JSONObject().put("splash2Time", 60).put("openSplash2", true).put("userLabelAnchor", "npVideo")
                    .put("expiredAt", System.currentTimeMillis() + 10 * 60 * 1000));
        }
        User user = byToken.get(request.optString("token"));
        if (user == null) return error("请先登录");
        if (path.endsWith("/v1/getuser")) {
            return ok(model(user));
        }
        if (path.endsWith("/v1/bindsharecode")) {
            if (user.shareCode != null) return error("已绑定过邀请码");
            user.shareCode = request.getString("shareCode");
            return ok(model(user));
        }
        if (path.endsWith("/share/bindwechat")) {
            String openId = request.getString("openId");
            for (User other : byToken.values()) {
                if (other.wechat == 1 && openId.equals(other.openId)) return error("该微信号已绑定，无需重复绑定");
            }
            user.wechat = 1;
            user.openId = openId;
            user.icon = request.optString("headImgUrl");
            user.nickname = request.optString("nickname");
            return ok(model(user));
        }
        return error("unknown path " + path);
    }

    private static JSONObject model(User user) throws JSONException {
        return new JSONObject().put("id", user.id).put("wechat", user.wechat).put("icon", user.icon)
                .put("nickname", user.nickname).put("isNewMember", user.isNewMember).put("shareCode", user.shareCode);
    }

    private static JSONObject ok(JSONObject model) throws JSONException {
        return new JSONObject().put("status", 0).put("message", "ok").put("model", model);
    }

    private static JSONObject error(String message) throws JSONException {
        return new JSONObject().put("status", 1).put("message", message);
    }

    private static JSONObject read(HttpExchange exchange) throws IOException, JSONException {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            JSONObject params = new JSONObject();
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            return params;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return body.isEmpty() ? new JSONObject() : new JSONObject(body);
    }
}
