// Stand-in for the app's HTTP backend (the real one cannot be had), on the test class path: a small
// HTTP server on loopback that keeps its data in memory and computes each answer from the request and
// from what earlier requests stored, in the JSON shape of the app's models (api.models). The areas
// (Accounts, Habits, Records, Column, Events) register their endpoints here; the catalogue the app
// only reads comes from catalogue.json. It also stores uploaded objects (<base>oss/<key>).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import javax.imageio.ImageIO;

public final class HabitBackend {
    static final String API_URL_PROPERTY = "habit.api.url";
    static final int PAGE_SIZE = 10;
    static final Gson GSON = new Gson();
    static final Map<String, Function<Req, Object>> ROUTES = new HashMap<>();
    static final Map<String, byte[]> OBJECTS = new HashMap<>();
    static final Set<String> FAILING = new HashSet<>();
    static String base;
    static JsonObject catalogue;

    private HabitBackend() {
    }

    /**
     * Starts the server once per JVM on a free loopback port, points the app at it (system properties
     * habit.api.url, habit.img.url for stored objects, habit.web.url for the activity pages' base) and
     * returns the API's base URL. habit.api.url, set last, is the guard, so a second class loader
     * (Robolectric's) gets the running server's URL instead of a second server.
     */
    public static synchronized String start() {
        String running = System.getProperty(API_URL_PROPERTY);
        if (running != null && running.startsWith("http://127.0.0.1:")) {
            return running;
        }
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            base = "http://127.0.0.1:" + server.getAddress().getPort() + "/habit/";
            catalogue = GSON.fromJson(readCatalogue(), JsonObject.class);
            Accounts.register();
            Habits.register();
            Records.register();
            Column.register();
            Events.register();
            server.createContext("/habit/", HabitBackend::handle);
            server.start(); // one dispatcher thread: requests run one at a time
            System.setProperty("habit.img.url", base + "oss/");
            System.setProperty("habit.web.url", "http://127.0.0.1:" + server.getAddress().getPort());
            System.setProperty(API_URL_PROPERTY, base);
            return base;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    // ---- what a test may ask of the stand-in; over HTTP, so it reaches the running server from any class loader

    /** The last verification code "sent by SMS" to this account, or "" if none was asked for. */
    public static String smsCode(String account) {
        return control("smsCode?account=" + enc(account));
    }

    /** Makes auth/latestVersion report this version from now on. */
    public static void setLatestVersion(int versionCode, String versionName, String info, int enforce) {
        control("latestVersion?code=" + versionCode + "&name=" + enc(versionName) + "&info=" + enc(info)
                + "&enforce=" + enforce);
    }

    /** An expert answers the question: its asker gets an expert reply (messageList type 2). */
    public static void answerQuestion(int questionId, String content) {
        control("answer?id=" + questionId + "&content=" + enc(content));
    }

    /** The payment provider reports the order paid. */
    public static void payOrder(String orderId) {
        control("pay?orderId=" + enc(orderId));
    }

    /** The next request to this endpoint (e.g. "auth/generateInviteCode") fails with HTTP 500, as a server error would. */
    public static void failNext(String path) {
        control("failNext?path=" + enc(path));
    }

    /** The messages the user has had so far (messageList) came that many milliseconds earlier. */
    public static void ageMessages(int userId, long ms) {
        control("ageMessages?user=" + userId + "&ms=" + ms);
    }

    /** More open activities, copies of the first, until the list holds at least this many (a second page at 61). */
    public static void holdActivities(int atLeast) {
        control("activities?atLeast=" + atLeast);
    }

    /** An account that has completed its profile, as a role (1 teacher, 2 mum, 3 dad) and name; answers its user id. */
    public static int addUser(String account, String password, int type, String name) {
        return Integer.parseInt(control("user?account=" + enc(account) + "&password=" + enc(password) + "&type=" + type
                + "&name=" + enc(name)));
    }

    /** A check-in the user made on their joined habit at an earlier time (ms). */
    public static void checkedInAt(int userId, int habitId, long at) {
        control("checkIn?user=" + userId + "&habit=" + habitId + "&at=" + at);
    }

    static String control(String op) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(start() + "backend/" + op).openConnection();
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object control(Req r, String op) {
        switch (op) {
            case "smsCode":
                return Accounts.lastCode(r.str("account"));
            case "latestVersion":
                JsonObject v = new JsonObject();
                v.addProperty("code", r.num("code"));
                v.addProperty("name", r.str("name"));
                v.addProperty("info", r.str("info"));
                v.addProperty("enforce", r.num("enforce"));
                catalogue.add("version", v);
                return "ok";
            case "answer":
                return Column.answer(r.num("id"), r.str("content"));
            case "pay":
                return Events.pay(r.str("orderId"));
            case "failNext":
                FAILING.add(r.str("path"));
                return "ok";
            case "ageMessages":
                for (Map<String, Object> m : Accounts.USERS.get(r.num("user")).inbox) {
                    m.put("time", (Long) m.get("time") - r.lng("ms"));
                }
                return "ok";
            case "checkIn":
                return Habits.checkedInAt(Accounts.USERS.get(r.num("user")), r.num("habit"), r.lng("at"));
            case "activities":
                return Events.hold(r.num("atLeast"));
            case "user":
                return String.valueOf(Accounts.addUser(r.str("account"), r.str("password"), r.num("type"), r.str("name")));
            default:
                return null;
        }
    }

    // ---- HTTP

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/habit/".length());
        try {
            if (path.startsWith("oss/")) {
                object(ex, path.substring(4));
                return;
            }
            Req r = new Req(ex);
            if (path.startsWith("backend/")) {
                Object answer = control(r, path.substring(8));
                send(ex, answer == null ? 404 : 200, answer == null ? new byte[0]
                        : String.valueOf(answer).getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            Function<Req, Object> route = ROUTES.get(path);
            if (FAILING.remove(path)) {
                send(ex, 500, new byte[0], "text/plain");
                return;
            }
            if (route == null) {
                send(ex, 404, new byte[0], "text/plain");
                return;
            }
            byte[] json = GSON.toJson(route.apply(r)).getBytes(StandardCharsets.UTF_8);
            send(ex, 200, json, "application/json;charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    /** Object storage: PUT stores the bytes under the key, GET and HEAD read them back (404 when missing). */
    static void object(HttpExchange ex, String key) throws IOException {
        String method = ex.getRequestMethod();
        if ("PUT".equals(method) || "POST".equals(method)) {
            OBJECTS.put(key, ex.getRequestBody().readAllBytes());
            send(ex, 200, new byte[0], "text/plain");
            return;
        }
        byte[] bytes = OBJECTS.get(key);
        if (bytes == null) {
            send(ex, 404, new byte[0], "text/plain");
        } else if ("HEAD".equals(method)) {
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
            ex.sendResponseHeaders(200, -1);
            ex.close();
        } else {
            send(ex, 200, bytes, key.endsWith(".png") ? "image/png" : "image/jpeg");
        }
    }

    static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    /** One request: query and form parameters, and the caller's session. */
    static final class Req {
        final Map<String, String> params = new HashMap<>();
        final String token;
        final String userIdHeader;

        Req(HttpExchange ex) throws IOException {
            parse(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            }
            token = ex.getRequestHeaders().getFirst("token");
            userIdHeader = ex.getRequestHeaders().getFirst("userId");
        }

        private void parse(String raw) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                params.put(dec(k), eq < 0 ? "" : dec(pair.substring(eq + 1)));
            }
        }

        String str(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        /** A value the app URL-encoded itself before handing it to Retrofit: decoded once more. */
        String text(String name) {
            return dec(str(name));
        }

        int num(String name) {
            try {
                return (int) Double.parseDouble(str(name));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        long lng(String name) {
            try {
                return Long.parseLong(str(name));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        boolean has(String name) {
            return params.containsKey(name);
        }

        /**
         * The caller, named by the userId header. A request without a token is taken by the id alone,
         * as the app sends it for a user without a role yet; a token sent must be a live one of that user
         * (one ended by logging out is refused).
         */
        Accounts.User user() {
            Accounts.User bySession = Accounts.bySession(token);
            Accounts.User byId = null;
            try {
                byId = Accounts.USERS.get(Integer.parseInt(String.valueOf(userIdHeader).trim()));
            } catch (NumberFormatException ignored) {
                // no id sent
            }
            if (byId == null) {
                return bySession;
            }
            return byId == bySession || token == null || token.isEmpty() ? byId : null;
        }
    }

    // ---- JSON helpers

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static Map<String, Object> ok(String info, Object... kv) {
        Map<String, Object> m = obj("status", 1, "info", info);
        m.putAll(obj(kv));
        return m;
    }

    static Map<String, Object> fail(String info) {
        return obj("status", 0, "info", info);
    }

    /** One page (1-based) of items under listName, with currentPage and totalPage. */
    static <T> Map<String, Object> page(String listName, List<T> all, int currentPage, int pageSize,
                                        Function<T, Object> json) {
        int page = Math.max(1, currentPage);
        long size = pageSize > 0 ? pageSize : PAGE_SIZE;
        List<Object> items = new ArrayList<>();
        for (long i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            items.add(json.apply(all.get((int) i)));
        }
        Map<String, Object> m = ok("", listName, items);
        m.put("currentPage", page);
        m.put("totalPage", (int) ((all.size() + size - 1) / size));
        return m;
    }

    /** The URL an object key (or a catalogue image) is served at; full URLs stay as they are. */
    static String url(String keyOrUrl) {
        if (keyOrUrl == null || keyOrUrl.isEmpty() || keyOrUrl.startsWith("http")) {
            return keyOrUrl == null ? "" : keyOrUrl;
        }
        return base + "oss/" + keyOrUrl;
    }

    static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | IOException e) {
            return s;
        }
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String readCatalogue() throws IOException {
        Path file = Paths.get(System.getProperty("user.dir"), "stubs", "backend", "backend", "catalogue.json");
        if (Files.exists(file)) {
            return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        }
        try (InputStream in = HabitBackend.class.getResourceAsStream("catalogue.json")) {
            if (in == null) {
                throw new IOException("catalogue.json not found beside " + file);
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A catalogue image: a plain one-colour PNG stored under its key, its colour taken from the key. */
    static String image(String key) {
        if (!OBJECTS.containsKey(key)) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = 0x404040 | (key.hashCode() & 0xBFBFBF);
            for (int y = 0; y < 64; y++) {
                for (int x = 0; x < 64; x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", png);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            OBJECTS.put(key, png.toByteArray());
        }
        return url(key);
    }

    static JsonObject cat(String name) {
        return catalogue.getAsJsonObject(name);
    }

    static List<JsonObject> catList(String name) {
        List<JsonObject> list = new ArrayList<>();
        catalogue.getAsJsonArray(name).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }
}
