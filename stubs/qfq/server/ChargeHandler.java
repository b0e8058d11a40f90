package qfq.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's charging endpoints (Charge/*): per user (header "token") a charging session hands out
 * reward segments; heartbeats credit the segments gone through up to the cap; a claim moves the credited coins
 * into the user's coins once.
 */
public class ChargeHandler implements HttpHandler {
    static final int SEGMENT = 10, SEGMENTS = 3, MAX_REWARD = 100, REWARD_LIMIT = 100;

    static final class User {
        int coins, pending;
        final List<Integer> handedOut = new ArrayList<>();
        boolean charging;
    }

    private final Map<String, User> users = new HashMap<>();

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String token = ex.getRequestHeaders().getFirst("token");
        Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String path = ex.getRequestURI().getPath();
        JsonObject out;
        synchronized (users) {
            User u = users.computeIfAbsent(token == null ? "guest" : token, k -> new User());
            out = answer(u, path.substring(path.lastIndexOf('/') + 1), form);
        }
        byte[] body = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(out.has("error") ? 404 : 200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private JsonObject answer(User u, String op, Map<String, String> form) {
        JsonObject out = new JsonObject();
        int divide = Integer.parseInt(form.getOrDefault("divide", "-1"));
        switch (op) {
            case "Start":
                u.charging = true;
                break;
            case "Start2":
                u.charging = false;
                break;
            case "Heartbeat":
                credit(u, divide);
                break;
            case "Reward":
                credit(u, divide);
                int got = u.pending;
                out.addProperty("ok", got > 0 ? 1 : 0);
                out.addProperty("message", got > 0 ? "领取成功 +" + got + "金币" : "暂无可领取的充电收益");
                u.coins += got;
                u.pending = 0;
                JsonObject ext = new JsonObject();
                ext.addProperty("coin", u.coins);
                out.add("ext", ext);
                break;
            default:
                out.addProperty("error", op);
                return out;
        }
        out.addProperty("chargingCoins", u.pending);
        out.addProperty("maxReward", MAX_REWARD);
        out.addProperty("rewardLimit", REWARD_LIMIT);
        JsonArray reward = new JsonArray();
        u.handedOut.clear();
        for (int left = MAX_REWARD - u.pending; u.charging && left > 0 && reward.size() < SEGMENTS; left -= SEGMENT) {
            u.handedOut.add(Math.min(SEGMENT, left));
            reward.add(String.valueOf(Math.min(SEGMENT, left)));
        }
        out.add("reward", reward);
        return out;
    }

    /** the segments 0..divide of the list handed out were gone through */
    private static void credit(User u, int divide) {
        for (int i = 0; i <= divide && i < u.handedOut.size(); i++) {
            u.pending = Math.min(MAX_REWARD, u.pending + u.handedOut.get(i));
        }
        u.handedOut.clear();
    }

    private static Map<String, String> form(String body) {
        Map<String, String> m = new HashMap<>();
        for (String kv : body.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                m.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }
}
