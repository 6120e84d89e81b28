package cn.mc.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

import javax.crypto.Cipher;

import sun.misc.Unsafe;

/**
 * Stand-in for the app's backend: one HTTP server on 127.0.0.1. Paths are routed by what follows
 * the api/, user/ or news/ prefix (or by the whole path), page/ to simple pages, oss/ to an object
 * store. Each area class registers its own paths with {@link #on}.
 */
public class StandInServer {

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    static final Logger LOG = Logger.getLogger("StandInServer");
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Map<String, Handler> ROUTES = new ConcurrentHashMap<>();
    /** Paths outside api/, user/, news/ that no area claims (the OSS SDK's "/key"). */
    static Handler fallback;
    private static String url;
    private static PrivateKey privateKey;
    private static final Unsafe UNSAFE;

    static {
        try {
            Field f = Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            UNSAFE = (Unsafe) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static {
        Accounts.register();
        Shell.register();
        Pay.register();
        Pages.register();
        Oss.register();
        EventHandlers.register();
        HomeHandlers.register();
        FestivalHandlers.register();
        PersonalHandlers.register();
        WeatherHandlers.register();
        LotteryHandlers.register();
        NewStockHandlers.register();
        NewsHandlers.register();
        MemoHandlers.register();
    }

    public static void on(String path, Handler handler) {
        ROUTES.put(path, handler);
    }

    public static synchronized String ensureStarted() {
        if (url == null) url = start(0);
        System.setProperty("mc.server", url);
        return url;
    }

    public static String start(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", StandInServer::serve);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            String u = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            LOG.info("stand-in server at " + u);
            return u;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the server alone: port from the first argument, else -Dmc.server.port, else 8731. */
    public static void main(String[] args) {
        String port = args.length > 0 ? args[0] : System.getProperty("mc.server.port", "8731");
        url = start(Integer.parseInt(port));
        System.out.println("Stand-in server running at " + url);
    }

    static void serve(HttpExchange ex) {
        try {
            Req req = new Req(ex);
            Handler h = route(req.path);
            if (h == null && !req.path.matches("(api|user|news)/.*")) h = fallback;
            Object out = h == null ? null : h.handle(req);
            if (!req.answered) {
                if (out == null && h == null) req.send(404, "application/json", GSON.toJson(fail(404, "no such path: " + req.path)));
                else req.send(200, "application/json;charset=UTF-8", GSON.toJson(out));
            }
        } catch (Throwable e) {
            LOG.warning("failed " + ex.getRequestURI() + ": " + e);
            try {
                byte[] b = GSON.toJson(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(500, b.length);
                ex.getResponseBody().write(b);
            } catch (IOException ignored) {
            }
        } finally {
            ex.close();
        }
    }

    static Handler route(String path) {
        Handler h = ROUTES.get(path);
        int slash = path.indexOf('/');
        if (h == null && slash > 0 && path.substring(0, slash).matches("api|user|news")) h = ROUTES.get(path.substring(slash + 1));
        if (h == null && slash > 0) h = ROUTES.get(path.substring(0, slash) + "/*");
        return h;
    }

    public static Map<String, Object> ok(Object data) {
        return result(0, "成功", data);
    }

    public static Map<String, Object> fail(int code, String message) {
        return result(code, message, null);
    }

    static Map<String, Object> result(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    /** A file under the data folder (stubs/server/data, or -Dmc.server.data). */
    public static File dataFile(String name) {
        return new File(System.getProperty("mc.server.data", "stubs/server/data"), name);
    }

    public static JsonElement readData(String name) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(dataFile(name).toPath()), StandardCharsets.UTF_8));
    }

    /** RSA/ECB/PKCS1Padding over 256-byte blocks of the Base64 text, as RSAEncrypt writes it. */
    static synchronized String decrypt(String base64) throws Exception {
        if (privateKey == null) {
            byte[] der = Base64.getMimeDecoder().decode(new String(Files.readAllBytes(dataFile("private_pkcs8.b64").toPath()), StandardCharsets.US_ASCII).trim());
            privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        }
        byte[] all = Base64.getMimeDecoder().decode(base64.trim());
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < all.length; i += 256) out.write(cipher.doFinal(all, i, Math.min(256, all.length - i)));
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** One request: path without the leading slash, query, raw body and the JSON it carries. */
    public static class Req {
        final HttpExchange ex;
        public final String method, path;
        public final Map<String, String> query = new HashMap<>();
        public final byte[] raw;
        private JsonObject json;
        boolean answered;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            // Read from the raw text: the OSS SDK sends "//key", which URI would take for a host.
            String[] uri = ex.getRequestURI().toString().split("\\?", 2);
            path = URLDecoder.decode(uri[0].replace("+", "%2B"), "UTF-8").replaceFirst("^/+", "");
            String q = uri.length > 1 ? uri[1] : null;
            if (q != null) for (String p : q.split("&")) {
                int eq = p.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? p : p.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(p.substring(eq + 1), "UTF-8"));
            }
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            raw = b.toByteArray();
        }

        /** The body as JSON: plain JSON, a JSON string holding JSON, or RSA-encrypted JSON. */
        public JsonObject json() {
            if (json != null) return json;
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            try {
                if (!text.isEmpty() && !text.startsWith("{") && !text.startsWith("\"")) text = decrypt(text);
                JsonElement e = new JsonParser().parse(text);
                if (e.isJsonPrimitive()) e = new JsonParser().parse(e.getAsString());
                json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (Exception e) {
                LOG.warning("unreadable body for " + path + ": " + e);
                json = new JsonObject();
            }
            return json;
        }

        /** A body field (or query parameter) as text; null when absent. */
        public String str(String name) {
            JsonElement e = json().get(name);
            if (e == null || e.isJsonNull()) return query.get(name);
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /**
         * Sets a response header with its name as written. HttpServer's Headers would store it as
         * "Etag", "Content-type", and the OSS SDK looks names up case-sensitively, so the entry
         * goes straight into the map inside Headers.
         */
        @SuppressWarnings("unchecked")
        public void header(String name, String value) {
            try {
                Field f = Headers.class.getDeclaredField("map");
                ((Map<String, List<String>>) UNSAFE.getObject(ex.getResponseHeaders(), UNSAFE.objectFieldOffset(f)))
                        .put(name, new ArrayList<>(Collections.singletonList(value)));
            } catch (NoSuchFieldException e) {
                ex.getResponseHeaders().set(name, value);
            }
        }

        public void send(int status, String type, String text) throws IOException {
            send(status, type, text.getBytes(StandardCharsets.UTF_8));
        }

        public void send(int status, String type, byte[] body) throws IOException {
            answered = true;
            if (type != null) header("Content-Type", type);
            boolean head = "HEAD".equals(method);
            if (head) header("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
            if (!head && body.length > 0) try (OutputStream o = ex.getResponseBody()) {
                o.write(body);
            }
        }

        /** The server's own base URL as the client reached it. */
        public String host() {
            return "http://" + header("Host") + "/";
        }
    }
}
