/*
 * Holds the server base URL and a string map of settings. The URL is read from the y__server_url
 * resource when the class loads. update merges an answer's config object into the map, overwriting
 * keys but never removing them.
 */
package me.cyterix.offerwall.ui;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class ServerConfig {
    /**
     * Needs OfferwallApp.onCreate to have run before this class is first used.
     */
    static ServerConfig current = new ServerConfig(OfferwallApp.instance().getString(ResourceLookup.getId("string", "y__server_url")));

    final String baseUrl;
    final Map<String, String> values = new HashMap<>();

    ServerConfig(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    String urlFor(String path) {
        return StringUtils.joinPath(baseUrl, path);
    }

    static void update(JSONObject answer) {
        JSONObject config = answer.optJSONObject("config");
        if (config == null) {
            return;
        }
        for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // optString stores every value as text, so a number 20 is kept as "20".
            current.values.put(key, config.optString(key));
        }
    }
}
