/*
 * Stand-in for the SDK's backend server (the real one can't be had). It answers the app's
 * form-encoded POSTs at http://127.0.0.1:<port>/api/... with JSON, keeping all its data in
 * memory; the apps it knows are loaded from stubs/sdk-server.properties (path relative to cwd).
 * JDK only (com.sun.net.httpserver), no JSON library: replies are built by hand.
 */
package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;

public final class SdkServer {
    public static final class App {
        public final String appKey, appId, secret;
        public volatile String latestVersion;
        public volatile boolean confineChannelPay, isWapPay;
        public final Set<String> sh1Codes;

        App(String appKey, String appId, String secret, Set<String> sh1Codes) {
            this.appKey = appKey; this.appId = appId; this.secret = secret; this.sh1Codes = sh1Codes;
        }
    }

    public final Map<String, App> apps = new ConcurrentHashMap<>();
    public final Map<String, List<Map<String, String>>> records = new ConcurrentHashMap<>();
    private final Map<String, String> userIds = new ConcurrentHashMap<>(); // appKey \n thirdAccountId -> userId
    private final Map<String, String> userApp = new ConcurrentHashMap<>(); // userId -> appKey
    private final Map<String, Map<String, String>> orders = new ConcurrentHashMap<>(); // transactionId -> order
    private final AtomicInteger nextUser = new AtomicInteger(1000000), nextOrder = new AtomicInteger();
    private final HttpServer server;
    private final ExecutorService pool;

    private SdkServer(int port) throws IOException {
        load(Paths.get("stubs/sdk-server.properties"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "sdk-server"); t.setDaemon(true); return t; });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
    }

    public static SdkServer start(int port) throws IOException {
        SdkServer s = new SdkServer(port);
        s.server.start();
        return s;
    }
    public void stop() { server.stop(0); pool.shutdownNow(); }
    public int port() { return server.getAddress().getPort(); }

    private void load(Path file) throws IOException {
        Properties p = new Properties();
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) { p.load(r); }
        for (String key : p.getProperty("apps", "").split(",")) {
            if ((key = key.trim()).isEmpty()) continue;
            String pre = "app." + key + ".";
            Set<String> codes = ConcurrentHashMap.newKeySet();
            for (String c : p.getProperty(pre + "sh1Codes", "").split(",")) if (!c.trim().isEmpty()) codes.add(c.trim());
            App a = new App(key, p.getProperty(pre + "appId", ""), p.getProperty(pre + "secret", ""), codes);
            a.latestVersion = p.getProperty(pre + "latestVersion", "1.0.0");
            a.confineChannelPay = Boolean.parseBoolean(p.getProperty(pre + "confineChannelPay", "false"));
            a.isWapPay = Boolean.parseBoolean(p.getProperty(pre + "isWapPay", "false"));
            apps.put(key, a);
        }
    }

    /** An error reply: HTTP 200 with {"code":code,"error_msg":msg}. */
    private static final class Refused extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;
        Refused(int code, String msg) { super(msg); this.code = code; }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> params = new LinkedHashMap<>();
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8", shown;
        try {
            parse(ex.getRequestURI().getRawQuery(), params);
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            if (path.startsWith("download/") || path.startsWith("pay/")) {
                boolean apk = path.startsWith("download/");
                String name = path.substring(path.indexOf('/') + 1);
                body = (apk ? "stand-in package " + name + "\n"
                        : "<html><body>stand-in pay page for " + name + "</body></html>\n").getBytes(StandardCharsets.UTF_8);
                type = apk ? "application/vnd.android.package-archive" : "text/html; charset=utf-8";
                shown = "<" + body.length + " bytes " + type + ">";
                record(path, params);
            } else {
                String reply;
                try { reply = answer(path, params); }
                catch (Refused r) { reply = obj("code", r.code, "error_msg", r.getMessage()).text; }
                if (reply == null) { status = 404; reply = obj("code", 404, "error_msg", "unknown path " + path).text; }
                body = (shown = reply).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            body = (shown = obj("code", 500, "error_msg", String.valueOf(e)).text).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("[server] " + path + " " + params + " -> " + (status == 200 ? "" : "HTTP " + status + " ") + shown);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    /** The JSON reply for an api path, or null for an unknown path. */
    private String answer(String path, Map<String, String> p) throws Exception {
        String base = "http://127.0.0.1:" + port();
        switch (path) {
            case "api/checkCode": {
                App a = app(p.get("appKey"));
                if (!a.sh1Codes.contains(p.get("sh1Code"))) throw new Refused(403, "package not registered");
                return ok(path, p, null);
            }
            case "api/versionVerify": {
                App a = sign(p, app(p.get("appKey")), p.get("gameVersion") + p.get("advChannel") + p.get("appKey"));
                if (!String.valueOf(p.get("gameVersion")).matches("\\d+(\\.\\d+)*")) throw new Refused(400, "bad gameVersion");
                String latest = a.latestVersion;
                return ok(path, p, obj("needUpdate", newer(latest, p.get("gameVersion")), "gameVersion", latest,
                        "downloadUrl", base + "/download/" + latest + ".apk"));
            }
            case "api/login": {
                App a = app(p.get("appKey"));
                sign(p, a, p.get("sid") + p.get("thirdAccountId") + a.appKey + a.secret);
                if (empty(p.get("sid")) || empty(p.get("thirdAccountId"))) throw new Refused(400, "sid and thirdAccountId required");
                String userId = userIds.computeIfAbsent(a.appKey + "\n" + p.get("thirdAccountId"),
                        k -> String.valueOf(nextUser.incrementAndGet()));
                userApp.put(userId, a.appKey);
                String token = UUID.randomUUID().toString().replace("-", "");
                return ok(path, p, obj("userId", userId, "token", token));
            }
            case "api/order": { // its error replies carry error_msg too (every Refused does)
                App a = app(p.get("appKey"));
                sign(p, a, p.get("userId") + p.get("productId") + p.get("channel") + p.get("gameZoneId") + p.get("roleId")
                        + p.get("gameOrderId") + p.get("money") + a.appKey + a.secret);
                if (!a.appKey.equals(userApp.get(String.valueOf(p.get("userId"))))) throw new Refused(404, "unknown user");
                String tid = "T" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                        + String.format("%04d", nextOrder.incrementAndGet());
                Map<String, String> order = new LinkedHashMap<>(p);
                order.put("transactionId", tid);
                orders.put(tid, order);
                record(path, order);
                return obj("code", 200, "error_msg", "", "data",
                        obj("transactionId", tid, "oExInfo", "", "channelProduct", p.get("productId"))).text;
            }
            case "api/payway": {
                App a = app(p.get("appKey"));
                sign(p, a, p.get("userId") + a.appKey + a.secret);
                String tid = order(p);
                return ok(path, p, obj("confineChannelPay", a.confineChannelPay, "isWapPay", a.isWapPay,
                        "exInfo", a.isWapPay ? base + "/pay/" + tid : ""));
            }
            case "api/wapOrder": case "api/wapPayOrder": {
                App a = app(p.get("appKey"));
                sign(p, a, p.get("transactionId") + a.appKey + a.secret);
                String tid = order(p);
                return ok(path, p, obj("oExInfo", base + "/pay/" + tid + "?payType=" + p.get("payType")));
            }
            case "api/submitInit": case "api/submitLogin": case "api/submitEntergame":
            case "api/submitGameUserInfo": case "api/payment": case "client/log/payment": {
                App a = path.endsWith("payment") ? appById(p.get("appId")) : app(p.get("appKey"));
                sign(p, a, a.appId + p.get("source") + p.get("advChannel") + a.appKey);
                return ok(path, p, null);
            }
            default:
                return null;
        }
    }

    private String ok(String path, Map<String, String> p, Json data) {
        record(path, p);
        return (data == null ? obj("code", 200) : obj("code", 200, "data", data)).text;
    }
    private void record(String path, Map<String, String> p) {
        records.computeIfAbsent(path, k -> Collections.synchronizedList(new ArrayList<>())).add(p);
    }

    private App app(String appKey) throws Refused {
        App a = appKey == null ? null : apps.get(appKey);
        if (a == null) throw new Refused(401, "unknown appKey"); else return a;
    }
    private App appById(String appId) throws Refused {
        for (App a : apps.values()) if (a.appId.equals(appId)) return a;
        throw new Refused(401, "unknown appId");
    }

    private static App sign(Map<String, String> p, App a, String text) throws Refused, NoSuchAlgorithmException {
        if (!md5(text).equalsIgnoreCase(String.valueOf(p.get("sign")))) throw new Refused(402, "sign error");
        return a;
    }

    private String order(Map<String, String> p) throws Refused {
        String tid = p.get("transactionId");
        if (tid == null || !orders.containsKey(tid)) throw new Refused(404, "unknown transactionId"); else return tid;
    }

    private static boolean empty(String s) { return s == null || s.isEmpty(); }
    /** true when version a is newer than b, comparing dot-separated numeric parts. */
    static boolean newer(String a, String b) {
        String[] x = String.valueOf(a).split("\\."), y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long m = num(i < x.length ? x[i] : "0"), n = num(i < y.length ? y[i] : "0");
            if (m != n) return m > n;
        }
        return false;
    }

    private static long num(String s) {
        String d = s.replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Long.parseLong(d);
    }

    static String md5(String s) throws NoSuchAlgorithmException {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** A piece of already-built JSON. */
    private static final class Json { final String text; Json(String text) { this.text = text; } }

    /** A JSON object from key, value pairs: Json raw, Boolean/Number bare, null as null, anything else a string. */
    private static Json obj(Object... kv) {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            sb.append(i == 0 ? "" : ",").append(quote(String.valueOf(kv[i]))).append(':')
              .append(v instanceof Json ? ((Json) v).text : v instanceof Boolean || v instanceof Number || v == null ? String.valueOf(v) : quote(v.toString()));
        }
        return new Json(sb.append('}').toString());
    }

    private static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.append('"').toString();
    }
}
