// Stand-in for the merchant backend, which can't be had here: a small in-memory HTTP server on a
// loopback port (JDK HttpServer + Gson). It parses query, JSON and multipart requests, checks
// the `token` header on /t/ paths, answers with the {code, msg, timestamp, data} envelope (always
// HTTP 200), keeps uploads and serves them back. The calls themselves are in Api.java.
package com.meltatra.mall.merchant.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class ShopServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** Served for seeded image refs ("seed/..."), which have no uploaded bytes: a 1x1 grey PNG. */
    private static final byte[] PLACEHOLDER = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGM4AwAAzgDN1GaQsAAAAABJRU5ErkJggg==");

    final Model.Seed db;
    final Map<String, Model.User> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> captchas = new ConcurrentHashMap<>();    // "purpose:phone" -> code
    private final Map<String, String> lastCaptcha = new ConcurrentHashMap<>(); // phone -> latest code
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int seq = 100000;
    private HttpServer http;
    private ExecutorService pool;
    private int port;

    public ShopServer() {
        try (InputStreamReader in = new InputStreamReader(ShopServer.class.getResourceAsStream("/seed.json"), UTF_8)) {
            db = GSON.fromJson(in, Model.Seed.class);
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("seed.json not found on the class path", e);
        }
        new Api(this).register();
    }

    /** Binds 127.0.0.1:port (0 = any free port) and returns the port. */
    public synchronized int start(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.createContext("/", this::handle);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "shop-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.start();
        return this.port = http.getAddress().getPort();
    }

    public String baseUrl() { return "http://127.0.0.1:" + port; }

    public synchronized void stop() {
        if (http != null) { http.stop(0); pool.shutdownNow(); http = null; }
    }

    /** The latest captcha sent to this phone (any purpose), or null. */
    public String lastCaptcha(String phone) { return lastCaptcha.get(phone); }

    public static void main(String[] args) {
        ShopServer s = new ShopServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    // ---- helpers used by Api ----

    synchronized int nextId() { return ++seq; }

    String issueToken(Model.User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u);
        return t;
    }

    void sendCaptcha(String purpose, String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        captchas.put(purpose + ":" + phone, code);
        lastCaptcha.put(phone, code);
        System.out.println("[SMS] to " + phone + " (" + purpose + "): 验证码 " + code);
    }

    void checkCaptcha(String purpose, String phone, String code, boolean consume) {
        String want = captchas.get(purpose + ":" + phone);
        if (want == null || !want.equals(code)) throw fail("验证码错误或已失效");
        if (consume) captchas.remove(purpose + ":" + phone);
    }

    /** Keeps the uploaded `file` part and returns its reference. */
    String saveUpload(Req r) {
        if (r.file == null || r.file.length == 0) throw fail("请选择要上传的图片");
        String name = r.fileName == null ? "" : r.fileName;
        String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg";
        String ref = "upload/" + nextId() + ext;
        files.put(ref, r.file);
        return ref;
    }

    /** Displayable URL for an image reference. */
    String url(String ref) {
        return ref == null || ref.isEmpty() ? "" : baseUrl() + "/" + ref;
    }

    // ---- routing ----

    interface Handler { Object go(Req r); }

    private record Route(String method, Pattern path, Handler handler) {}

    /** "{}" in the path matches one segment; routes are tried in registration order. */
    void on(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path.replace("{}", "([^/]+)")), handler));
    }

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg, null, false, false); this.code = code; }
    }

    static Fail fail(String msg) { return new Fail(1, msg); }

    static final class Req {
        final Map<String, String> params = new HashMap<>();
        String[] pathArgs = new String[0];
        String token, fileName;
        byte[] file;
        Model.User user;

        /** First present value among the keys, trimmed; null when none was sent. */
        String param(String... keys) {
            for (String k : keys) { String v = params.get(k); if (v != null) return v.trim(); }
            return null;
        }

        String need(String key, String msg) {
            String v = param(key);
            if (v == null || v.isEmpty() || v.equals("null")) throw fail(msg);
            return v;
        }

        int num(String key, int def) {
            String v = param(key);
            if (v == null || v.isEmpty()) return def;
            try { return new BigDecimal(v).intValueExact(); } catch (RuntimeException e) { throw fail("参数格式错误: " + key); }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        try {
            if (method.equals("GET") && (path.startsWith("/upload/") || path.startsWith("/seed/"))) { serveFile(ex, path.substring(1)); return; }
            Req r = new Req();
            form(ex.getRequestURI().getRawQuery(), r.params);
            body(ex, r);
            Route hit = null;
            Matcher m = null;
            for (Route rt : routes) {
                if (rt.method.equals(method) && (m = rt.path.matcher(path)).matches()) { hit = rt; break; }
            }
            if (hit == null) throw fail("接口不存在: " + method + " " + path);
            r.pathArgs = new String[m.groupCount()];
            for (int i = 0; i < r.pathArgs.length; i++) r.pathArgs[i] = URLDecoder.decode(m.group(i + 1), UTF_8);
            if (path.contains("/t/")) {
                r.token = ex.getRequestHeaders().getFirst("token");
                r.user = r.token == null || r.token.isEmpty() ? null : tokens.get(r.token);
                if (r.user == null) throw new Fail(10000, "登录已失效，请重新登录");
            }
            Object data;
            synchronized (this) { data = hit.handler.go(r); }
            send(ex, 0, "成功", data);
        } catch (Fail f) {
            send(ex, f.code, f.getMessage(), null);
        } catch (NumberFormatException | ArithmeticException e) {
            send(ex, 1, "数字格式错误", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 1, "服务器内部错误: " + e, null);
        }
    }

    private void send(HttpExchange ex, int code, String msg, Object data) throws IOException {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("code", code);
        env.put("msg", msg);
        env.put("timestamp", System.currentTimeMillis());
        env.put("data", data);
        byte[] out = GSON.toJson(env).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private void serveFile(HttpExchange ex, String ref) throws IOException {
        byte[] b = ref.startsWith("seed/") ? PLACEHOLDER : files.get(ref);
        if (b == null) { ex.sendResponseHeaders(404, -1); ex.close(); return; }
        ex.getResponseHeaders().set("Content-Type", ref.endsWith(".png") ? "image/png" : ref.endsWith(".gif") ? "image/gif" : "image/jpeg");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8);
            into.putIfAbsent(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    /** Body params: a JSON object, or a multipart upload (one `file` part). */
    private static void body(HttpExchange ex, Req r) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        if (body.length == 0) return;
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        ct = ct == null ? "" : ct;
        if (ct.toLowerCase().startsWith("multipart/")) { multipart(body, ct, r); return; }
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, UTF_8)).getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            if (!v.isJsonNull()) r.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");

    private static void multipart(byte[] body, String ct, Req r) {
        Matcher bm = BOUNDARY.matcher(ct);
        if (!bm.find()) throw fail("multipart boundary missing");
        String all = new String(body, ISO_8859_1);   // one char per byte, so parts convert back losslessly
        for (String part : all.split(Pattern.quote("--" + bm.group(1)))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String head = part.substring(0, headerEnd), content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher fn = Pattern.compile("[;\\s]filename=\"([^\"]*)\"").matcher(head);
            if (fn.find()) {
                r.file = content.getBytes(ISO_8859_1);
                r.fileName = fn.group(1);
            }
        }
    }
}
