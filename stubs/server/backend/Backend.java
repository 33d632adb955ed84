/*
 * Stand-in for the shop's backend, which can't be had here: a small HTTP server on the JDK's
 * com.sun.net.httpserver, on 127.0.0.1 and a free port. It keeps its data in memory, starting from
 * the seed files in stubs/server/seed, and answers each endpoint the app calls from the stored
 * records; the pictures the seed names (/upload/...) are the placeholder PNGs in seed/upload. Wire
 * format (the app's frame.okhttp): POST, a JSON object of parameters; the reply is
 * {"state": 1 | other, "desc": "...", "data": ...}; state -4 when an X-Token it does not know is sent.
 * Each area of endpoints registers itself in its own class (Access, Customers, ...).
 * Seed files may write dates relative to the day the server starts, as {today}, {today-3} or
 * {today+1} (yyyy-MM-dd) and {month}, {month-1} (yyyy-MM); the rows of the seed table "calls"
 * ({path, personnelId, params}) are then sent to their endpoints, so seeded orders leave the same
 * records a real one does.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {
    public static final String PERSONNEL = "/mydz-api/personnel";
    public static final String COMMON = "/mydz-api/common";

    /** One request: its parameters and the staff member its token names (null without a token). */
    public static class Call {
        public final JsonObject params;
        public final JsonObject staff;

        Call(JsonObject params, JsonObject staff) {
            this.params = params;
            this.staff = staff;
        }

        public boolean has(String name) {
            JsonElement e = params.get(name);
            return e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().isEmpty());
        }

        public String str(String name) {
            return Backend.str(params, name);
        }

        public int num(String name, int fallback) {
            try {
                return has(name) ? (int) Double.parseDouble(str(name)) : fallback;
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The staff member the request is about: its personnelId parameter, else the token's. */
        public int personnel() {
            return num("personnelId", staff == null ? 0 : staff.get("personnelId").getAsInt());
        }

        public JsonArray list(String name) {
            JsonElement e = params.get(name);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        /** The rows of one page: page is 1-based; a page past the end is empty. */
        public JsonArray page(List<JsonObject> rows) {
            int page = num("page", 1), size = num("pageSize", rows.size());
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < rows.size() && i < page * size; i++) {
                out.add(rows.get(i));
            }
            return out;
        }
    }

    /** A refusal: the reply carries this state and desc. */
    public static class Fail extends RuntimeException {
        final int state;

        public Fail(String desc) {
            this(0, desc);
        }

        public Fail(int state, String desc) {
            super(desc);
            this.state = state;
        }
    }

    public interface Handler {
        Object handle(Call call);
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Path seedDir;
    private final Map<String, Handler> routes = new HashMap<>();
    /** The desc of each endpoint registered with on; an endpoint without one was registered with onRaw. */
    private final Map<String, String> descs = new HashMap<>();
    private HttpServer server;
    /** The tables, by name, each a list of JSON rows. */
    public final Map<String, List<JsonObject>> tables = new TreeMap<>();
    /** Tokens handed out at login, each naming a staff member's personnelId. */
    public final Map<String, Integer> tokens = new HashMap<>();

    public Backend(Path seedDir) {
        this.seedDir = seedDir;
        Access.install(this);
        Dictionaries.install(this);
        Customers.install(this);
        Reminders.install(this);
        TailRecords.install(this);
        Remarks.install(this);
        NoPay.install(this);
        Orders.install(this);
        Purchases.install(this);
        Reserves.install(this);
        Stats.install(this);
        Targets.install(this);
        Summaries.install(this);
        Study.install(this);
        Missions.install(this);
        Attendance.install(this);
        Questionnaires.install(this);
        reset();
    }

    /** Registers an endpoint by its path after the host, e.g. PERSONNEL + "/user/login"; a successful reply carries desc. */
    public void on(String path, String desc, Handler handler) {
        routes.put(path, handler);
        descs.put(path, desc);
    }

    /** Registers an endpoint of an outside web service: its reply is the handler's object itself, with no envelope. */
    public void onRaw(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Drops every change and loads the seed files again. */
    public synchronized void reset() {
        tables.clear();
        tokens.clear();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(seedDir, "*.json")) {
            for (Path file : files) {
                Matcher m = Pattern.compile("\\{(today|month)([+-]\\d+)?}").matcher(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
                StringBuffer text = new StringBuffer();
                while (m.find()) {
                    int n = m.group(2) == null ? 0 : Integer.parseInt(m.group(2));
                    m.appendReplacement(text, m.group(1).equals("today") ? LocalDate.now().plusDays(n).toString() : YearMonth.now().plusMonths(n).toString());
                }
                JsonObject seed = JsonParser.parseString(m.appendTail(text).toString()).getAsJsonObject();
                for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
                    List<JsonObject> rows = table(table.getKey());
                    for (JsonElement row : table.getValue().getAsJsonArray()) {
                        rows.add(row.getAsJsonObject());
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("seed " + seedDir, e);
        }
        for (JsonObject call : table("calls")) {
            routes.get(call.get("path").getAsString()).handle(new Call(call.getAsJsonObject("params"), find("staff", "personnelId", str(call, "personnelId"))));
        }
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row of a table whose field equals the value (numbers and strings compare as text). */
    public JsonObject find(String table, String field, Object value) {
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && same(row.get(field).getAsString(), String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    /** The name of the staff member with this personnelId ("" when there is none). */
    public String staffName(Object personnelId) {
        JsonObject staff = find("staff", "personnelId", personnelId);
        return staff == null ? "" : str(staff, "name");
    }

    /** The next free id in a table's id field. */
    public int nextId(String table, String field) {
        int max = 0;
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull()) {
                max = Math.max(max, row.get(field).getAsInt());
            }
        }
        return max + 1;
    }

    /** The rows of a table whose fields equal the call's parameters of the same names; a parameter not sent matches every row. */
    public List<JsonObject> rows(String table, Call call, String... fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (matches(row, call, fields)) {
                out.add(row);
            }
        }
        return out;
    }

    /** The rows of a table whose field equals the value. */
    public List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (same(str(row, field), String.valueOf(value))) {
                out.add(row);
            }
        }
        return out;
    }

    public static boolean matches(JsonObject row, Call call, String... fields) {
        for (String field : fields) {
            if (call.has(field) && !same(str(row, field), call.str(field))) {
                return false;
            }
        }
        return true;
    }

    /** Stores a row under the next id of the table, stamped with createDate when it has none. */
    public JsonObject insert(String table, String idField, JsonObject row) {
        row.addProperty(idField, nextId(table, idField));
        if (!row.has("createDate")) {
            row.addProperty("createDate", now());
        }
        table(table).add(row);
        return row;
    }

    /** Like find, but a missing row is a refusal. */
    public JsonObject get(String table, String field, Object value) {
        JsonObject row = find(table, field, value);
        if (row == null) {
            throw new Fail("记录不存在");
        }
        return row;
    }

    public void delete(String table, String field, Object value) {
        get(table, field, value);
        table(table).removeIf(row -> same(str(row, field), String.valueOf(value)));
    }

    /** A field as text ("" when missing or null). */
    public static String str(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static double dbl(JsonObject row, String field) {
        try {
            return Double.parseDouble(str(row, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int integer(JsonObject row, String field) {
        return (int) dbl(row, field);
    }

    public static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    public static String today() {
        return LocalDate.now().toString();
    }

    public static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** A date as the app sends it, also unpadded ("2024-3-5 00:00:00"), as a LocalDate; null when there is none. */
    public static LocalDate date(String text) {
        String[] parts = text.trim().split("[- :]");
        try {
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A copy of the named fields of a row (of every field when none is named). */
    public static JsonObject copy(JsonObject row, String... fields) {
        if (fields.length == 0) {
            return row.deepCopy();
        }
        JsonObject out = new JsonObject();
        for (String field : fields) {
            if (row.has(field)) {
                out.add(field, row.get(field).deepCopy());
            }
        }
        return out;
    }

    /** A JSON object from alternating names and values. */
    public static JsonObject obj(Object... pairs) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            out.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        }
        return out;
    }

    /** The rows sorted by a text field, newest (greatest) first; on a tie, the row written last comes first. */
    public static List<JsonObject> newest(List<JsonObject> rows, String field) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        out.sort(Comparator.comparing((JsonObject row) -> str(row, field), Backend::compare).reversed());
        return out;
    }

    /**
     * The rows sorted by the field the call's operation parameter names, if it names one: descending
     * when sort is "desc", ascending when it is "asc", else as descByDefault says.
     */
    public static List<JsonObject> sorted(Call call, List<JsonObject> rows, boolean descByDefault) {
        if (!call.has("operation")) {
            return rows;
        }
        String field = call.str("operation"), sort = call.str("sort");
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparing((JsonObject row) -> str(row, field)));
        return (descByDefault ? !sort.equals("asc") : sort.equals("desc")) ? newest(out, field) : out;
    }

    /** The objects of a JSON array field of a node (none when the field is missing or no array). */
    public static List<JsonObject> children(JsonObject node, String field) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : node.has(field) && node.get(field).isJsonArray() ? node.getAsJsonArray(field) : new JsonArray()) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Compares as numbers when both are numbers, else as text. */
    public static int compare(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    static boolean same(String a, String b) {
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return a.equals(b);
        }
    }

    public Backend start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.createContext("/upload/", this::picture);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The host the app's staff.host setting points at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonObject params = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = pair.split("=", 2);
                params.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            String path = exchange.getRequestURI().getPath();
            Handler handler = routes.get(path);
            synchronized (this) {
                String token = exchange.getRequestHeaders().getFirst("X-Token");
                JsonObject staff = null;
                if (token != null) {
                    Integer personnelId = tokens.get(token);
                    if (personnelId == null) {
                        throw new Fail(-4, "登录已失效,请重新登录");
                    }
                    staff = find("staff", "personnelId", personnelId);
                }
                if (handler == null) {
                    throw new Fail("接口不存在: " + path);
                }
                Object data = handler.handle(new Call(params, staff));
                if (!descs.containsKey(path)) {
                    reply = GSON.toJsonTree(data).getAsJsonObject();
                } else {
                    reply.addProperty("state", 1);
                    reply.addProperty("desc", descs.get(path));
                    reply.add("data", GSON.toJsonTree(data));
                }
            }
        } catch (Fail fail) {
            reply.addProperty("state", fail.state);
            reply.addProperty("desc", fail.getMessage());
            reply.add("data", null);
        } catch (RuntimeException e) {
            reply.addProperty("state", 0);
            reply.addProperty("desc", "服务器错误: " + e);
            reply.add("data", null);
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** A picture the seed names (/upload/...), from the placeholder files kept with the seed; 404 for any other. */
    private void picture(HttpExchange exchange) throws IOException {
        Path file = seedDir.resolve(exchange.getRequestURI().getPath().substring(1));
        byte[] out = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(out.length == 0 ? 404 : 200, out.length == 0 ? -1 : out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    /** Starts the stand-in from the seed beside it and prints its host. */
    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(Paths.get(args.length > 0 ? args[0] : "stubs/server/seed")).start();
        System.out.println(backend.url());
    }
}
