// Stand-in for the app's backend server, which is not here: a small HTTP server on the JDK's
// com.sun.net.httpserver, its data in memory, seeded from seed.json beside this file. It answers
// every path of ApiService (/api/NAME) and ContentApi (/content/NAME) in QdResponse's envelope
// {status, msg, result}. NAME's verb says what it does and the rest names the record: a read
// (load, check, search) returns the caller's record, a write (save, post, submit, update, upload)
// merges the form's fields into it, a delete removes it, and deleteUser removes the caller. The
// caller is the user in the params or the user_id header; without one, the guest of the guest_id
// header, who starts from the seed's guest records. /h5/NAME serves the seed's plain web pages.
// A user's records are the guest's, overlaid by the user's own seed records. The feature pages'
// paths (ApiService.request) are a table in the seed, "paths": each runs its "do" steps on the
// caller's records, then replies with its "reply" template. A step is [op, path, value...]:
// set, add (a number, or the yuan in a text), need (fails unless the value is positive, true or
// not empty), if (compares two values, then runs one of two step lists), pick (a random element
// of a list), fail. A path is dotted record keys, where key[field=value] takes the elements of a
// list whose field has that value. A value is a literal, $param, @path (the first value there;
// @* gives all as a list), or #code (six random digits).
// Start it alone with: mvn -q compile exec:java -Dexec.mainClass=backend.BackendServer [port]
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class BackendServer {
    public static final File SEED = new File("stubs/backend/seed.json");
    /** The port of the app's base URL setting (src/main/res/values/strings.xml). */
    public static final int DEFAULT_PORT = 8686;

    static final int OK = 200;
    static final int UNKNOWN_USER = 401;
    static final int NO_RECORD = 404;
    static final int FAILED = 400;

    private static final String[] READS = {"load", "check", "search"};
    private static final String[] WRITES = {"save", "post", "submit", "update", "upload"};

    private final HttpServer server;
    /** Each user's records by name; guests are kept as "guest:ID". */
    private final JsonObject users;
    private final JsonObject guestSeed;
    /** The web pages the config's rows link to, by file name. */
    private final JsonObject pages;
    /** The feature pages' paths: what each does and answers. */
    private final JsonObject paths;
    private final Random random = new Random();

    public BackendServer(File seed, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(seed.toPath(), StandardCharsets.UTF_8)) {
            JsonObject data = JsonParser.parseReader(reader).getAsJsonObject();
            users = data.getAsJsonObject("users");
            guestSeed = data.getAsJsonObject("guest");
            pages = data.getAsJsonObject("pages");
            paths = data.getAsJsonObject("paths");
        }
        for (String user : users.keySet()) {
            users.add(user, overlay(guestSeed.deepCopy(), users.getAsJsonObject(user)));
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
        JsonObject records = users.getAsJsonObject(caller);
        reply(exchange, paths.has(name) ? run(paths.getAsJsonObject(name), params, records) : answer(name, params, records));
    }

    private static JsonObject overlay(JsonObject base, JsonObject own) {
        own.entrySet().forEach(e -> base.add(e.getKey(), base.has(e.getKey()) && e.getValue().isJsonObject()
                ? overlay(base.getAsJsonObject(e.getKey()), e.getValue().getAsJsonObject()) : e.getValue()));
        return base;
    }

    /** A path of the table: its steps, then its reply; a failed step answers with its message. */
    private JsonObject run(JsonObject path, Map<String, String> params, JsonObject records) {
        try {
            if (path.has("do")) {
                steps(path.getAsJsonArray("do"), params, records);
            }
            JsonElement reply = path.has("reply") ? fill(path.get("reply"), params, records) : new JsonObject();
            return envelope(OK, "success", reply);
        } catch (IllegalStateException failed) {
            return envelope(FAILED, failed.getMessage(), null);
        }
    }

    private void steps(JsonArray steps, Map<String, String> params, JsonObject records) {
        for (JsonElement element : steps) {
            JsonArray step = element.getAsJsonArray();
            String op = step.get(0).getAsString();
            switch (op) {
                case "fail":
                    throw new IllegalStateException(step.get(1).getAsString());
                case "need":
                    if (!positive(value(step.get(1).getAsString(), params, records))) {
                        throw new IllegalStateException(step.get(2).getAsString());
                    }
                    break;
                case "if":
                    boolean same = text(value(step.get(1).getAsString(), params, records))
                            .equals(text(value(step.get(2).getAsString(), params, records)));
                    steps(step.get(same ? 3 : 4).getAsJsonArray(), params, records);
                    break;
                default:
                    String target = step.get(1).getAsString();
                    int dot = target.lastIndexOf('.');
                    String key = target.substring(dot + 1);
                    JsonElement value = op.equals("pick") ? pick(step.get(2), params, records) : fill(step.get(2), params, records);
                    for (JsonElement parent : find(records, target.substring(0, dot), params)) {
                        parent.getAsJsonObject().add(key, op.equals("add") ? sum(parent.getAsJsonObject().get(key), value) : value);
                    }
            }
        }
    }

    private JsonElement pick(JsonElement list, Map<String, String> params, JsonObject records) {
        JsonArray all = fill(list, params, records).getAsJsonArray();
        return all.get(random.nextInt(all.size())).deepCopy();
    }

    /** A number plus a number; numbers written as text stay text, yuan with two decimals. */
    private static JsonElement sum(JsonElement current, JsonElement delta) {
        double total = current.getAsDouble() + delta.getAsDouble();
        if (current.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(current.getAsString().contains(".")
                    ? String.format(Locale.ROOT, "%.2f", total) : String.valueOf((long) total));
        }
        return total == Math.rint(total) ? new JsonPrimitive((long) total) : new JsonPrimitive(total);
    }

    private static String text(JsonElement value) {
        return value == null ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static boolean positive(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return false;
        }
        if (value.isJsonArray()) {
            return value.getAsJsonArray().size() > 0;
        }
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        return primitive.isBoolean() ? primitive.getAsBoolean()
                : primitive.isNumber() || primitive.getAsString().matches("-?[0-9.]+") ? primitive.getAsDouble() > 0
                : !primitive.getAsString().isEmpty();
    }

    /** A reply template or step value with its $params, @paths and #codes filled in. */
    private JsonElement fill(JsonElement template, Map<String, String> params, JsonObject records) {
        if (template.isJsonObject()) {
            JsonObject filled = new JsonObject();
            template.getAsJsonObject().entrySet().forEach(e -> filled.add(e.getKey(), fill(e.getValue(), params, records)));
            return filled;
        }
        if (template.isJsonArray()) {
            JsonArray filled = new JsonArray();
            template.getAsJsonArray().forEach(e -> filled.add(fill(e, params, records)));
            return filled;
        }
        if (template.isJsonPrimitive() && template.getAsJsonPrimitive().isString()) {
            JsonElement value = value(template.getAsString(), params, records);
            return value == null ? JsonNull.INSTANCE : value.deepCopy();
        }
        return template;
    }

    private JsonElement value(String expression, Map<String, String> params, JsonObject records) {
        if (expression.startsWith("-")) {
            JsonElement value = value(expression.substring(1), params, records);
            return value == null ? null : new JsonPrimitive(-value.getAsDouble());
        }
        if (expression.startsWith("$")) {
            return new JsonPrimitive(params.getOrDefault(expression.substring(1), ""));
        }
        if (expression.startsWith("#")) {
            return new JsonPrimitive(String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000)));
        }
        if (expression.startsWith("@*")) {
            JsonArray all = new JsonArray();
            find(records, expression.substring(2), params).forEach(all::add);
            return all;
        }
        if (expression.startsWith("@")) {
            List<JsonElement> found = find(records, expression.substring(1), params);
            return found.isEmpty() ? null : found.get(0);
        }
        return new JsonPrimitive(expression);
    }

    /** The elements at a dotted path; key[field=value] keeps a list's elements whose field matches. */
    private List<JsonElement> find(JsonObject records, String path, Map<String, String> params) {
        List<JsonElement> found = new ArrayList<>();
        found.add(records);
        for (String part : path.split("\\.(?![^\\[]*\\])")) {
            int open = part.indexOf('[');
            String key = open < 0 ? part : part.substring(0, open);
            List<JsonElement> next = new ArrayList<>();
            for (JsonElement element : found) {
                JsonElement child = element.isJsonObject() ? element.getAsJsonObject().get(key) : null;
                if (child == null || child.isJsonNull()) {
                    continue;
                }
                if (open < 0) {
                    next.add(child);
                    continue;
                }
                String[] filter = part.substring(open + 1, part.length() - 1).split("=", 2);
                String wanted = text(value(filter[1], params, records));
                for (JsonElement item : child.getAsJsonArray()) {
                    JsonElement field = item.getAsJsonObject().get(filter[0]);
                    if (field != null && field.getAsString().equals(wanted)) {
                        next.add(item);
                    }
                }
            }
            found = next;
        }
        return found;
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
