// Stands in for the backend's own (official) ads: ads put by id are served at ad/self (and test/ad/self) to the
// official loaders; an id with no ad answers status 1 "no ad".
package qfq.server;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdsHandler implements BackendServer.Handler {
    private final Map<String, JSONObject> ads = new ConcurrentHashMap<>();

    /** Puts the backend's ad for an ad id: {title, desc, imageUrl, clickUrl, duration}. */
    public void put(String adId, JSONObject ad) {
        ads.put(adId, ad);
    }

    @Override
    public void register(BackendServer server) {
        BackendServer.Route self = params -> {
            JSONObject ad = ads.get(params.optString("adId"));
            return ad == null ? BackendServer.fail(1, "no ad") : BackendServer.ok(ad);
        };
        server.route("ad/self", self);
        server.route("test/ad/self", self);
    }
}
