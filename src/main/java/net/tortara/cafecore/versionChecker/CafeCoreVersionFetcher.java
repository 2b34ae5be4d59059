/*
 * Keeps update-source URLs registered at runtime and reads a JSON object from them over HTTP. The
 * single core source must hold a "latest" field for getOnlineLatestCoreVersion, while each mod
 * source holds id-to-version pairs that fetchAllModVersions merges into one lower-cased map. Both
 * go through readObject, which turns any failure into an empty Optional. Sources must be
 * registered before fetching; until then both fetches return empty results without making a
 * request.
 */
package net.tortara.cafecore.versionChecker;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.loader.api.FabricLoader;

public final class CafeCoreVersionFetcher {

    private static String coreUpdateUrl;
    /**
     * Keys are mod ids lower-cased on registration; a second registration for the same id replaces
     * the URL.
     */
    private static final Map<String, String> UPDATE_URLS = new HashMap<>();

    /**
     * Resolved once when the class loads, from the loaded cafecore mod's metadata, or "unknown" if
     * that mod is absent; it is also sent in the User-Agent header.
     */
    public static final String CURRENT_VERSION =
            FabricLoader.getInstance()
                    .getModContainer("cafecore")
                    .map(mod -> mod.getMetadata().getVersion().getFriendlyString())
                    .orElse("unknown");

    private CafeCoreVersionFetcher() {}

    public static void registerCoreUpdateSource(
            String url
    ) {
        // A null or blank URL sets the core source to null, which disables the core version check.
        coreUpdateUrl = clean(url);
    }

    public static void registerUpdateSource(
            String modId,
            String url
    ) {
        String value = clean(url);
        // Null ids and blank URLs are dropped silently, so an existing entry is never cleared this
        // way.
        if (modId == null || value == null) return;
        UPDATE_URLS.put(modId.toLowerCase(Locale.ROOT), value);
    }

    public static Map<String, String> fetchAllModVersions() {
        Map<String, String> versions = new HashMap<>();
        // Sources are read one after another. When two sources list the same id, the one read
        // later wins, and HashMap order decides which that is. A value that is an object makes
        // getAsString throw out of this method.
        UPDATE_URLS.values().forEach(url ->
                readObject(url).ifPresent(json ->
                        json.entrySet().forEach(entry ->
                                versions.put(
                                        entry.getKey().toLowerCase(Locale.ROOT),
                                        entry.getValue().getAsString().trim()
                                )
                        )
                )
        );
        return versions;
    }

    public static Optional<String> getOnlineLatestCoreVersion() {
        // With no core source registered, no request is made.
        if (coreUpdateUrl == null) return Optional.empty();
        return readObject(coreUpdateUrl)
                .filter(json -> json.has("latest"))
                .map(json -> json.get("latest").getAsString().trim());
    }

    private static Optional<JsonObject> readObject(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) URI.create(url).toURL().openConnection();
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(2000);
            connection.setRequestProperty("User-Agent", "CafeCore/" + CURRENT_VERSION);

            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream()))) {
                // Valid JSON that is not an object makes getAsJsonObject throw, and the catch
                // below turns that into an empty result.
                return Optional.of(JsonParser.parseReader(reader).getAsJsonObject());
            }
        } catch (Exception ignored) {
            // Timeouts, HTTP error statuses and parse errors all become empty, so callers cannot
            // tell them apart.
            return Optional.empty();
        }
    }

    private static String clean(String value) {
        return value == null || value.isBlank() ? null : value.trim();
    }
}
