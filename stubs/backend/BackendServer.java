// Stand-in for the app's backend server, which is not here: a small HTTP server on the JDK's
// com.sun.net.httpserver, its data in memory, seeded from seed.json beside this file. It answers
// every path of ApiService (/api/NAME) and ContentApi (/content/NAME) in QdResponse's envelope
// {status, msg, result}. NAME's verb says what it does and the rest names the record: a read
// (load, check, search) returns the caller's record, a write (save, post, submit, update, upload)
// merges the form's fields into it, a delete removes it, and deleteUser removes the caller. The
// caller is the user in the params or the user_id header; without one, the guest of the guest_id
// header, who starts from the seed's guest records. /h5/NAME serves the seed's plain web pages.
// Start it alone with: mvn -q compile exec:java -Dexec.mainClass=backend.BackendServer [port]
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class BackendServer {
    public static final File SEED = new File("stubs/backend/seed.json");
    /** The port of the app's base URL setting (src/main/res/values/strings.xml). */
    public static final int DEFAULT_PORT = 8686;

    static final int OK = 200;
    static final int UNKNOWN_USER = 401;
    static final int NO_RECORD = 404;

    private static final String[] READS = {"load", "check", "search"};
    private static final String[] WRITES = {"save", "post", "submit", "update", "upload"};

    private final HttpServer server;
    /** Each user's records by name; guests are kept as "guest:ID". */
    private final JsonObject users;
    private final JsonObject guestSeed;
    /** The web pages the config's rows link to, by file name. */
    private final JsonObject pages;

    public BackendServer(File seed, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(seed.toPath(), StandardCharsets.UTF_8)) {
            JsonObject data = JsonParser.parseReader(reader).getAsJsonObject();
            users = data.getAsJsonObject("users");
            guestSeed = data.getAsJsonObject("guest");
            pages = data.getAsJsonObject("pages");
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::handle);
        server.createContext("/content/", this::handle);
        server.createContext("/h5/", this::page);
    }

    /** Starts serving; returns the port, which the OS picks when 0 was asked for. */
    public int start() {
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void page(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonElement page = pages.get(path.substring(path.lastIndexOf('/') + 1));
        byte[] bytes = page == null ? new byte[0] : page.getAsString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(page == null ? 404 : 200, page == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> params = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String userId = params.remove("userId");
        if (userId == null || userId.isEmpty()) {
            userId = exchange.getRequestHeaders().getFirst("user_id");
        }
        String caller = userId;
        if (userId != null && !userId.isEmpty()) {
            if (!users.has(userId)) {
                reply(exchange, envelope(UNKNOWN_USER, "用户不存在", null));
                return;
            }
        } else {
            caller = "guest:" + exchange.getRequestHeaders().getFirst("guest_id");
            if (!users.has(caller)) {
                users.add(caller, guestSeed.deepCopy());
            }
        }
        if (name.equals("deleteUser")) {
            users.remove(caller);
            reply(exchange, envelope(OK, "success", null));
            return;
        }
        reply(exchange, answer(name, params, users.getAsJsonObject(caller)));
    }

    private JsonObject answer(String name, Map<String, String> params, JsonObject records) {
        for (String verb : READS) {
            if (name.startsWith(verb)) {
                JsonElement record = records.get(name.substring(verb.length()));
                return record == null ? envelope(NO_RECORD, "记录不存在", null) : envelope(OK, "success", record);
            }
        }
        if (name.startsWith("delete")) {
            records.remove(name.substring("delete".length()));
            return envelope(OK, "success", null);
        }
        for (String verb : WRITES) {
            if (name.startsWith(verb)) {
                String key = name.substring(verb.length());
                JsonObject record = records.has(key) && records.get(key).isJsonObject()
                        ? records.getAsJsonObject(key) : new JsonObject();
                params.forEach(record::addProperty);
                records.add(key, record);
                return envelope(OK, "success", record);
            }
        }
        return envelope(NO_RECORD, "未知操作", null);
    }

    private static JsonObject envelope(int status, String msg, JsonElement result) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", status);
        envelope.addProperty("msg", msg);
        envelope.add("result", result);
        return envelope;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void reply(HttpExchange exchange, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = new BackendServer(SEED, args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT).start();
        System.out.println("backend stand-in on http://127.0.0.1:" + port + "/");
    }
}
