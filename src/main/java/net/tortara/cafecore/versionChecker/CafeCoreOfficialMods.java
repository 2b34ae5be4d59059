/*
 * Downloads a JSON list of mod ids over HTTP and caches it in static fields for five minutes.
 * getOfficialModIds refetches when the cache is empty or older than the TTL, but replaces the
 * cache only when the download produced at least one id, so a failed or empty download leaves the
 * previous list in place and is retried on the next call. Every id is lower-cased and trimmed
 * before it is stored.
 */
package net.tortara.cafecore.versionChecker;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class CafeCoreOfficialMods {
    /**
     * The system property cafecore.officialModsUrl points the list elsewhere, such as a server on
     * this machine.
     */
    private static final String OFFICIAL_LIST_URL = System.getProperty(
            "cafecore.officialModsUrl",
            "https://mods.example/modversions/main/official_cafe_mods.json");

    /**
     * 5 * 60 * 1000 = 300000 ms, or five minutes.
     */
    private static final long TTL_MS = 5 * 60 * 1000L;
    private static Set<String> CACHE = new HashSet<>();
    private static long LAST_FETCH = 0L;

    public static Set<String> getOfficialModIds() {
        long now = System.currentTimeMillis();
        // An empty cache always forces a fetch, so while the list is unreachable every call makes
        // a new request, each bounded by a 2 s connect timeout and a 2 s read timeout.
        if (CACHE.isEmpty() || (now - LAST_FETCH) > TTL_MS) {
            Set<String> fetched = fetchOfficial();
            // Only a non-empty result advances LAST_FETCH, so an empty download does not restart
            // the five-minute window.
            if (!fetched.isEmpty()) {
                CACHE = fetched;
                LAST_FETCH = now;
            }
        }
        // Returns a copy, so callers can modify their set without touching the cache.
        return new HashSet<>(CACHE);
    }

    // Accepts either a plain array of mod ids or an object with an "official" array.
    private static Set<String> fetchOfficial() {
        Set<String> out = new HashSet<>();
        try {
            URL url = new URL(OFFICIAL_LIST_URL);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(2000);
            conn.setReadTimeout(2000);
            conn.setRequestMethod("GET");
            try (BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                JsonElement root = JsonParser.parseReader(rd);
                if (root.isJsonArray()) {
                    JsonArray arr = root.getAsJsonArray();
                    for (JsonElement el : arr) {
                        if (el.isJsonPrimitive()) {
                            // Lower-casing happens before trimming: " CafeCore " becomes
                            // "cafecore". Number and boolean primitives become their text, while
                            // nested arrays, objects and JSON nulls are skipped.
                            out.add(el.getAsString().toLowerCase(Locale.ROOT).trim());
                        }
                    }
                } else if (root.isJsonObject()) {
                    JsonObject obj = root.getAsJsonObject();
                    if (obj.has("official") && obj.get("official").isJsonArray()) {
                        JsonArray arr = obj.getAsJsonArray("official");
                        for (JsonElement el : arr) {
                            if (el.isJsonPrimitive()) {
                                out.add(el.getAsString().toLowerCase(Locale.ROOT).trim());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A bad URL, timeout, HTTP error status or malformed JSON ends up here. The whole tree
            // is parsed before any id is added, so the set returned below is empty.
            System.err.println("[CafeCoreOfficialRegistry] Failed to fetch official list: " + e.getMessage());
        }
        return out;
    }
}
