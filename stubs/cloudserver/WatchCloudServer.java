// Stand-in for the watch vendor's cloud server: a local HTTP server that lets the app's code run against 127.0.0.1.
package cloudserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;

/**
 * The stand-in of the watch's cloud: it answers the paths of the app's Retrofit services in the
 * envelope BaseApiResultData reads ({"code", "msg", "data"}; code 0 is success, 401 an unknown or
 * expired token, 10001 any other refusal with the reason in msg), keeps what the app sends and
 * returns it on the matching GET. Listens on 127.0.0.1 only.
 *
 * <p>Admin endpoints for runs and tests (plain JSON, no envelope, no token):
 * <ul>
 *   <li>POST /__admin/reset: empty store.</li>
 *   <li>POST /__admin/seed: adds accounts, holders (child profiles), watches with bind codes, bindings and
 *       device data; answers the ids made
 *       ({"accounts": {account: memberId}, "holders": {nickname: id}, "watches": {deviceId: {adminId, holderId}}, "ok": true}).
 *       Format:
 * <pre>
 * {"accounts": [{"account": "ann@example.com", "password": "secret1", "nickname": "Ann",
 *                "contactPhone": "", "avatar": "", "memberId": "optional", "socialCodes": ["optional"]}],
 *  "holders":  [{"id": "optional", "nickname": "Leo", "owner": "ann@example.com", "gender": 1,
 *                "birthday": "2016-05-01", "height": 120, "weight": 25, "stepPlan": 8000}],
 *  "watches":  [{"deviceId": "W0001", "bindCode": "123456", "deviceName": "Kids Watch", "productName": "",
 *                "battery": 80, "onlineStatus": 1, "latitude": 0, "longitude": 0,
 *                "admin": "ann@example.com", "followers": ["bob@example.com"], "holder": "Leo",
 *                "data": {"positions": [{"locTime": "2024-05-01 10:00:00", "latitude": 22.5, "longitude": 114.0,
 *                                        "address": "...", "battery": 80, "locMode": 1}],
 *                         "fences": [...], "alarms": [...], "contacts": [...], "friends": [...],
 *                         "photos": [{"url": "...", "uploadTime": "2024-05-01 09:00:00"}],
 *                         "heartRates": [{"time": "2024-05-01 09:00:00", "value": 80}],
 *                         "steps": [{"date": "2024-05-01", "stepValue": 4000, "calorie": 120, "distance": 2500}],
 *                         "chat": [...], "notifications": [...], "challengeRecords": [...],
 *                         "setting": {"forbiddenShutdown": 0, ...}}}],
 *  "feedbackTypes": [{"id": 1, "title": "..."}],
 *  "policyUrls": [{"type": 1, "keyName": "privacy", "url": "http://127.0.0.1:18080/files/..."}]}
 * </pre>
 *       A watch without "admin" is unbound (getStatusByCode answers 0); the data collections may also stand
 *       directly on the watch ("positions": [...]). A bound watch without "holder" gets a profile named after it.</li>
 *   <li>GET /__admin/state: the whole store.</li>
 *   <li>GET /__admin/code?account=...: the last verification code sent to the account.</li>
 *   <li>POST /__admin/expire?account=...: forgets the account's tokens, so its next call answers 401.</li>
 *   <li>POST /__admin/devices/{deviceId}: merges the body into the watch (battery, onlineStatus, ...);
 *       POST /__admin/devices/{deviceId}/{collection}: adds an item or an array of items, as the watch reports
 *       them (a position, a heart rate, a photo, a chat message, a notification ...).</li>
 *   <li>GET /__admin/ping: {"server": "WatchCloudServer", "pid": ...}.</li>
 * </ul>
 * Files: POST /files (the signed multipart form) and GET /files/{key}.
 */
public final class WatchCloudServer {

    public static final int DEFAULT_PORT = 18080;
    public static final String PORT_PROPERTY = "watch.server.port";
    static final String NAME = "WatchCloudServer";

    private static WatchCloudServer started;

    private final Object lock = new Object();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final CloudStore store = new CloudStore();
    private final Map<String, byte[]> fileBytes = new HashMap<>();
    private final CloudRoutes routes;
    private final HttpServer server;
    private final int port;

    private WatchCloudServer(int port) throws IOException {
        this.port = port;
        this.routes = new CloudRoutes(store, port);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "watch-cloud-server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
    }

    /** The port from system property watch.server.port, else 18080. */
    public static int port() {
        return Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT);
    }

    /**
     * Starts the server once per JVM and returns its port. Does nothing when this class already
     * started it, or when a WatchCloudServer (of this JVM, e.g. loaded by another class loader,
     * or the one the start command runs) already listens on the port.
     */
    public static synchronized int ensureStarted() {
        int port = port();
        if (started != null) return port;
        WatchCloudServer[] made = new WatchCloudServer[1];
        Throwable[] failed = new Throwable[1];
        // Started from a daemon thread, so the server's dispatcher thread is a daemon and does not keep a test JVM alive.
        Thread starter = new Thread(() -> {
            try {
                made[0] = new WatchCloudServer(port);
                made[0].server.start();
            } catch (IOException | RuntimeException | Error e) {
                failed[0] = e;
            }
        }, "watch-cloud-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        if (made[0] != null && failed[0] == null) {
            started = made[0];
            return port;
        }
        if (failed[0] instanceof BindException || (failed[0] != null && failed[0].getCause() instanceof BindException)) {
            String who = ping(port);
            if (who != null) {
                if (!String.valueOf(ProcessHandle.current().pid()).equals(who)) {
                    System.err.println(NAME + ": using the stand-in of process " + who + " on port " + port);
                }
                return port;
            }
            throw new IllegalStateException("port " + port + " is taken by something other than " + NAME, failed[0]);
        }
        throw new IllegalStateException("cannot start " + NAME + " on port " + port, failed[0]);
    }

    /** The pid of the WatchCloudServer answering on the port, or null. */
    private static String ping(int port) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/__admin/ping").openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(2000);
            try (InputStream in = c.getInputStream()) {
                JsonObject o = JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
                return NAME.equals(o.get("server").getAsString()) ? o.get("pid").getAsString() : null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** The start command: java cloudserver.WatchCloudServer [seed.json]; runs until killed. */
    public static void main(String[] args) throws Exception {
        int port = port();
        WatchCloudServer s = new WatchCloudServer(port);
        if (args.length > 0) {
            JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            System.out.println(NAME + " seeded: " + s.store.seed(seed));
        }
        s.server.start();
        started = s;
        System.out.println(NAME + " listening on http://127.0.0.1:" + port + "/");
    }

    // ================================================================ dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            while (path.startsWith("/")) path = path.substring(1);
            Map<String, String> query = parseQuery(uri.getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            if (path.equals("__admin") || path.startsWith("__admin/")) {
                admin(ex, path.substring(Math.min(path.length(), 8)), query, body);
            } else if (path.equals("maps/api/geocode/json")) {
                sendJson(ex, 200, CloudRoutes.geocode(query));
            } else if (path.equals("files") || path.startsWith("files/")) {
                files(ex, path, body);
            } else {
                api(ex, path, query, body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, envelope(500, "Server error: " + e, null));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path, Map<String, String> query, byte[] raw) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        boolean pathKnown = false;
        for (CloudRoutes.Route r : routes.routes) {
            Matcher m = r.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equals(method)) continue;
            CloudRoutes.Call c = new CloudRoutes.Call();
            c.method = method;
            c.path = path;
            c.query = query;
            for (int i = 0; i < r.names.size(); i++) c.vars.put(r.names.get(i), m.group(i + 1));
            JsonObject reply;
            synchronized (lock) {
                reply = call(r, c, ex, raw);
            }
            sendJson(ex, 200, reply);
            return;
        }
        sendJson(ex, pathKnown ? 405 : 404, envelope(pathKnown ? 405 : 404, "No such endpoint: " + method + " /" + path, null));
    }

    private JsonObject call(CloudRoutes.Route r, CloudRoutes.Call c, HttpExchange ex, byte[] raw) {
        try {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                JsonElement b = JsonParser.parseString(text);
                if (b.isJsonObject()) c.body = b.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            return envelope(CloudRoutes.FAIL, "The request body is not JSON", null);
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth == null ? "" : auth.trim();
        if (token.regionMatches(true, 0, "Bearer ", 0, 7)) token = token.substring(7).trim();
        if (token.isEmpty()) token = CloudStore.str(c.body, "accessToken");
        c.token = token;
        c.account = store.accountForToken(token);
        if (r.auth && c.account == null) {
            return envelope(CloudRoutes.TOKEN_EXPIRED, token.isEmpty() ? "Not logged in" : "The login has expired, please log in again", null);
        }
        try {
            return envelope(CloudRoutes.OK, "success", r.handler.handle(c));
        } catch (CloudRoutes.ApiError e) {
            return envelope(e.code, e.getMessage(), null);
        }
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    // ================================================================ admin

    private void admin(HttpExchange ex, String path, Map<String, String> query, byte[] raw) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        JsonObject out = new JsonObject();
        int status = 200;
        synchronized (lock) {
            try {
                JsonElement body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                String[] parts = path.isEmpty() ? new String[0] : path.split("/");
                if (path.equals("ping")) {
                    out.addProperty("server", NAME);
                    out.addProperty("pid", ProcessHandle.current().pid());
                    out.addProperty("port", port);
                } else if (path.equals("reset") && method.equals("POST")) {
                    store.reset();
                    fileBytes.clear();
                    out.addProperty("ok", true);
                } else if (path.equals("seed") && method.equals("POST")) {
                    out = store.seed(body.getAsJsonObject());
                    out.addProperty("ok", true);
                } else if (path.equals("state") && method.equals("GET")) {
                    out = store.root.deepCopy();
                } else if (path.equals("code") && method.equals("GET")) {
                    JsonElement c = store.obj("codes").get(String.valueOf(query.get("account")).trim());
                    if (c == null) {
                        status = 404;
                        out.addProperty("error", "no code sent to " + query.get("account"));
                    } else {
                        out = c.getAsJsonObject().deepCopy();
                    }
                } else if (path.equals("expire") && method.equals("POST")) {
                    String account = query.containsKey("account") ? query.get("account")
                            : CloudStore.str(body.getAsJsonObject(), "account");
                    JsonObject a = store.account(account);
                    if (a == null) {
                        status = 404;
                        out.addProperty("error", "no account " + account);
                    } else {
                        out.addProperty("expired", store.dropTokens(CloudStore.str(a, "memberId")));
                    }
                } else if (parts.length >= 2 && parts[0].equals("devices") && method.equals("POST")) {
                    JsonObject d = store.device(parts[1]);
                    if (d == null) {
                        status = 404;
                        out.addProperty("error", "no device " + parts[1]);
                    } else if (parts.length == 2) {
                        for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                            if (!e.getKey().equals("members") && !e.getKey().equals("data")) d.add(e.getKey(), e.getValue().deepCopy());
                        }
                        out.addProperty("ok", true);
                    } else {
                        JsonObject data = new JsonObject();
                        data.add(parts[2], body);
                        store.putData(d, data);
                        JsonElement coll = d.getAsJsonObject("data").get(parts[2]);
                        out.add(parts[2], coll == null ? new JsonArray() : coll.deepCopy());
                    }
                } else {
                    status = 404;
                    out.addProperty("error", "no admin endpoint " + method + " /__admin/" + path);
                }
            } catch (RuntimeException e) {
                status = 400;
                out = new JsonObject();
                out.addProperty("error", String.valueOf(e.getMessage()));
            }
        }
        sendJson(ex, status, out);
    }

    // ================================================================ files

    /**
     * POST /files: the S3-style signed form of OkHttpUtil.uploadFileAsync (key, Policy, X-Amz-Signature
     * ..., then the part "file"). The signature must be one GET ucenter/common/getFileSignature handed
     * out, and the key must lie in its folder. Answers success_action_status (200) with the file's
     * address in Location. GET /files/{key} serves the stored bytes.
     */
    private void files(HttpExchange ex, String path, byte[] raw) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        if (method.equals("GET") && path.startsWith("files/")) {
            String key = path.substring(6);
            byte[] bytes;
            String type;
            synchronized (lock) {
                bytes = fileBytes.get(key);
                JsonElement meta = store.obj("files").get(key);
                type = meta == null ? null : CloudStore.str(meta.getAsJsonObject(), "contentType");
            }
            if (bytes == null) {
                sendText(ex, 404, "no such file");
                return;
            }
            ex.getResponseHeaders().set("Content-Type", type == null || type.isEmpty() ? "application/octet-stream" : type);
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(bytes);
            }
            return;
        }
        if (!method.equals("POST") || !path.equals("files")) {
            sendText(ex, 405, "method not allowed");
            return;
        }
        Map<String, Multipart.Part> form = Multipart.parse(raw, ex.getRequestHeaders().getFirst("Content-Type"));
        if (form == null) {
            sendText(ex, 400, "expected multipart/form-data");
            return;
        }
        String key = Multipart.text(form, "key");
        String signature = Multipart.text(form, "X-Amz-Signature");
        Multipart.Part file = form.get("file");
        synchronized (lock) {
            JsonElement sig = store.obj("fileSignatures").get(signature);
            if (sig == null || System.currentTimeMillis() > (long) CloudStore.num(sig.getAsJsonObject(), "expiresAt")) {
                sendText(ex, 403, "unknown or expired signature");
                return;
            }
            String folder = CloudStore.str(sig.getAsJsonObject(), "folder");
            key = key.replace('\\', '/');
            if (!key.startsWith(folder + "/") || key.contains("..") || file == null) {
                sendText(ex, 403, file == null ? "no file part" : "key outside the signed folder");
                return;
            }
            String type = file.contentType;
            if (type == null || type.isEmpty() || type.equals("application/octet-stream")) {
                String guess = URLConnection.guessContentTypeFromName(key);
                if (guess != null) type = guess;
            }
            fileBytes.put(key, file.data);
            JsonObject meta = new JsonObject();
            meta.addProperty("size", file.data.length);
            meta.addProperty("contentType", type == null ? "" : type);
            meta.addProperty("fileName", file.fileName == null ? "" : file.fileName);
            meta.addProperty("memberId", CloudStore.str(sig.getAsJsonObject(), "memberId"));
            meta.addProperty("uploadedAt", CloudStore.now());
            store.obj("files").add(key, meta);
        }
        String status = Multipart.text(form, "success_action_status");
        int code = status.equals("201") ? 201 : status.equals("200") ? 200 : 204;
        ex.getResponseHeaders().set("Location", "http://127.0.0.1:" + port + "/files/" + key);
        if (code == 204) {
            ex.sendResponseHeaders(204, -1);
        } else {
            sendText(ex, code, "");
        }
    }

    // ================================================================ plumbing

    private void sendJson(HttpExchange ex, int status, JsonObject o) throws IOException {
        byte[] b = gson.toJson(o).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    private static void sendText(HttpExchange ex, int status, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(b);
            }
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A small multipart/form-data reader for the signed upload. */
    static final class Multipart {
        static final class Part {
            String name;
            String fileName;
            String contentType;
            byte[] data;
        }

        static String text(Map<String, Part> form, String name) {
            Part p = form.get(name);
            return p == null ? "" : new String(p.data, StandardCharsets.UTF_8);
        }

        static Map<String, Part> parse(byte[] body, String contentType) {
            if (contentType == null || !contentType.toLowerCase().startsWith("multipart/")) return null;
            String boundary = null;
            for (String p : contentType.split(";")) {
                p = p.trim();
                if (p.toLowerCase().startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
            }
            if (boundary == null) return null;
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            Map<String, Part> parts = new LinkedHashMap<>();
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the delimiter
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int end = next - 2; // CRLF before the next delimiter
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0 || headerEnd > end) break;
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                Part part = new Part();
                for (String h : headers.split("\r\n")) {
                    String lower = h.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        part.name = param(h, "name");
                        part.fileName = param(h, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        part.contentType = h.substring(13).trim();
                    }
                }
                int dataStart = headerEnd + 4;
                part.data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, end));
                if (part.name != null) parts.put(part.name, part);
                pos = next;
            }
            return parts;
        }

        private static String param(String header, String name) {
            Matcher m = java.util.regex.Pattern.compile("[;\\s]" + name + "=\"([^\"]*)\"").matcher(header);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (hay[i + j] != needle[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }
}
