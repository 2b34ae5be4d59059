package net.tortara.cafecore;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.tortara.cafecore.versionChecker.CafeCoreVersionFetcher;

/**
 * Starts the mod once per test JVM, as the stand-in server does, with an HTTP server on this
 * machine standing for the version sources, the core update source and the official list.
 */
final class TestHost {
    /** Bodies served by path; a path without one answers 404. */
    static final Map<String, String> RESPONSES = new ConcurrentHashMap<>(Map.of("/official.json", "[\"testmod\"]"));
    private static final HttpServer HTTP;
    private static final MinecraftServer SERVER;

    static {
        try {
            HTTP = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            HTTP.createContext("/", exchange -> {
                String body = RESPONSES.get(exchange.getRequestURI().getPath());
                byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            });
            HTTP.start();
            Files.deleteIfExists(configFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("cafecore.officialModsUrl", url("/official.json"));
        SERVER = Main.start();
        CafeCoreVersionFetcher.registerCoreUpdateSource(url("/core.json"));
    }

    private TestHost() {}

    static MinecraftServer server() {
        return SERVER;
    }

    static String url(String path) {
        return "http://127.0.0.1:" + HTTP.getAddress().getPort() + path;
    }

    static Path configFile() {
        return FabricLoader.getInstance().getConfigDir().resolve("cafecore.properties");
    }

    /** Runs a console command and returns the lines it sends. */
    static List<String> run(String command) {
        List<String> out = new ArrayList<>();
        SERVER.getCommands().performPrefixedCommand(new CommandSourceStack(message -> out.add(message.getString())), command);
        return out;
    }
}
