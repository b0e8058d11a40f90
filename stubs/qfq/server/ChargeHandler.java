// Backend stand-in, charge area (issue 14): the charging endpoints Charge/*. Per user (the token the app sends) a
// charging session hands out reward segments; heartbeats credit the segments gone through, up to the cap; a claim
// moves the credited coins into the user's coins, once. State in memory.
package qfq.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ChargeHandler implements BackendServer.Handler {
    static final int SEGMENT = 10, SEGMENTS = 3, MAX_REWARD = 100, REWARD_LIMIT = 100;

    static final class User {
        int coins, pending;
        boolean charging;
        final List<Integer> handedOut = new ArrayList<>();
    }

    private final Map<String, User> users = new ConcurrentHashMap<>();

    @Override
    public void register(BackendServer server) {
        server.route("Charge/Start", p -> answer(p, u -> u.charging = true));
        server.route("Charge/Start2", p -> answer(p, u -> u.charging = false));
        server.route("Charge/Heartbeat", p -> answer(p, u -> credit(u, p.optInt("divide", -1))));
        server.route("Charge/Reward", this::reward);
    }

    private User user(JSONObject p) {
        return users.computeIfAbsent(p.optString("token"), k -> new User());
    }

    private JSONObject answer(JSONObject p, java.util.function.Consumer<User> step) throws Exception {
        User u = user(p);
        synchronized (u) {
            step.accept(u);
            return state(u, new JSONObject());
        }
    }

    /** Claims the credited coins (with the segments gone through up to divide) into the user's coins. */
    private JSONObject reward(JSONObject p) throws Exception {
        User u = user(p);
        synchronized (u) {
            credit(u, p.optInt("divide", -1));
            int got = u.pending;
            u.coins += got;
            u.pending = 0;
            return state(u, new JSONObject().put("ok", got > 0 ? 1 : 0)
                    .put("message", got > 0 ? "领取成功 +" + got + "金币" : "暂无可领取的充电收益")
                    .put("ext", new JSONObject().put("coin", u.coins)));
        }
    }

    /** The credited coins, the limits and, while charging, the next segments up to the cap. */
    private static JSONObject state(User u, JSONObject out) throws Exception {
        JSONArray reward = new JSONArray();
        u.handedOut.clear();
        for (int left = MAX_REWARD - u.pending; u.charging && left > 0 && reward.length() < SEGMENTS; left -= SEGMENT) {
            u.handedOut.add(Math.min(SEGMENT, left));
            reward.put(String.valueOf(Math.min(SEGMENT, left)));
        }
        return out.put("chargingCoins", u.pending).put("maxReward", MAX_REWARD).put("rewardLimit", REWARD_LIMIT)
                .put("reward", reward);
    }

    /** the segments 0..divide of the list handed out were gone through */
    private static void credit(User u, int divide) {
        for (int i = 0; i <= divide && i < u.handedOut.size(); i++) {
            u.pending = Math.min(MAX_REWARD, u.pending + u.handedOut.get(i));
        }
        u.handedOut.clear();
    }
}
