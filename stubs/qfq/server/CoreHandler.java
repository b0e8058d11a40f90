// Backend stand-in, SDK core endpoints: ad config per app (from ad_config.json beside this file, with the device's
// register time and day count), user events, CheckIsMatch, risk report/check, logs and tracked events.
package qfq.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class CoreHandler implements BackendServer.Handler {

    private final JSONObject apps;
    private final Map<String, Long> registerTime = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> deviceFacts = new ConcurrentHashMap<>();
    private final Set<String> riskDevices = Collections.newSetFromMap(new ConcurrentHashMap<>());
    /** Received user events and logs, in order; tests read them while the server adds to them. */
    public final List<JSONObject> userEvents = new CopyOnWriteArrayList<>();
    public final List<JSONObject> logs = new CopyOnWriteArrayList<>();
    public final List<JSONObject> tracks = new CopyOnWriteArrayList<>();

    public CoreHandler() {
        try {
            apps = new JSONObject(BackendServer.read(CoreHandler.class.getResourceAsStream("ad_config.json")));
        } catch (Exception e) {
            throw new IllegalStateException("ad_config.json", e);
        }
    }

    @Override
    public void register(BackendServer server) {
        server.route("v1/ad/config", this::adConfig);
        server.route("v1/user/event", p -> record(userEvents, p));
        server.route("v1/permission/CheckIsMatch", this::checkIsMatch);
        server.route("RiskDeviceCollect", this::riskCollect);
        server.route("RiskDeviceCheck", p -> BackendServer.ok(new JSONObject().put("hasRisk", riskDevices.contains(p.optString("device_key")))));
        server.route("v1/risk/need", this::needCheckRisk);
        server.route("v1/risk/check", this::checkRisk);
        server.route("v1/log/InsertTrackDB", p -> record(logs, p));
        server.route("v1/track", p -> record(tracks, p));
    }


    private static JSONObject record(List<JSONObject> list, JSONObject params) throws Exception {
        list.add(params);
        return BackendServer.ok(null);
    }

    private JSONObject app(JSONObject params) {
        return apps.optJSONObject(params.optString("appId"));
    }

    /** The app's ad config; register_time is the device's first request, day the days since then. */
    private JSONObject adConfig(JSONObject params) throws Exception {
        JSONObject app = app(params);
        if (app == null) {
            return BackendServer.fail(1, "unknown app " + params.optString("appId"));
        }
        JSONObject model = new JSONObject(app.getJSONObject("config").toString());
        long now = System.currentTimeMillis();
        Long first = registerTime.get(params.optString("deviceId"));
        if (first == null) {
            first = now;
            registerTime.put(params.optString("deviceId"), now);
        }
        model.put("register_time", first).put("day", (now - first) / 86_400_000L);
        if (!params.optString("channel").isEmpty()) {
            model.put("channel", params.optString("channel"));
        }
        return BackendServer.ok(model);
    }

    /** Channels under review are not matched: the app then asks for no permissions. */
    private JSONObject checkIsMatch(JSONObject params) throws Exception {
        JSONObject app = app(params);
        JSONArray review = app == null ? null : app.optJSONArray("reviewChannels");
        boolean inReview = false;
        for (int i = 0; review != null && i < review.length(); i++) {
            inReview |= review.optString(i).equals(params.optString("channel"));
        }
        return BackendServer.ok(new JSONObject().put("isMatch", !inReview));
    }

    /** A reported device is kept as risky. */
    private JSONObject riskCollect(JSONObject params) throws Exception {
        if (params.optString("device_key").isEmpty()) {
            return BackendServer.fail(2, "device_key missing");
        }
        riskDevices.add(params.getString("device_key"));
        return BackendServer.ok(null);
    }

    /** Keeps the device facts; whether to check and how often comes from the app's riskCheck setting. */
    private JSONObject needCheckRisk(JSONObject params) throws Exception {
        deviceFacts.put(params.optString("deviceId"), params);
        JSONObject app = app(params);
        JSONObject setting = app == null ? null : app.optJSONObject("riskCheck");
        return BackendServer.ok(new JSONObject()
                .put("isImplement", setting != null && setting.optBoolean("isImplement"))
                .put("checkTime", setting == null ? -1 : setting.optInt("checkTime", -1)));
    }

    /** Needs the device token; risky when the device's last facts show an emulator, root, a hook or Xposed. */
    private JSONObject checkRisk(JSONObject params) throws Exception {
        if (params.optString("deviceToken").isEmpty()) {
            return BackendServer.fail(2, "deviceToken missing");
        }
        JSONObject facts = deviceFacts.get(params.optString("deviceId"));
        boolean risky = facts != null && (facts.optBoolean("simulator") || facts.optBoolean("root")
                || facts.optBoolean("hook") || facts.optBoolean("runInXposed"));
        return BackendServer.ok(new JSONObject().put("isImplement", risky));
    }
}
