package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The backend stand-in: one HTTPS server on 127.0.0.1:443 for every host name the app calls (they
 * are one backend under {@code /api/}). JVM settings point the names here (build/net.sh: hosts file,
 * trust store). Requests are routed by method and path, by the Host header only where hosts give
 * one path different meanings; the areas' handlers work on the data held in {@link Store} and
 * answer in the app's envelope {@code _status, _message, _data}, or with a file ({@link Req#file}).
 * Stored files are under {@code /storage/} (FilesArea), a billing host's routes at its own paths
 * (BillingArea). Codes sent "by SMS" and every request go to a log file ({@link #logFile()}).
 *
 * <p>Settings: {@code standin.keystore} (PKCS12, password changeit), {@code standin.data} (seed),
 * {@code standin.port} (443), {@code standin.log}, {@code standin.storage} (the stored files'
 * folder; {@code storage} beside the seed).
 */
public final class StandIn {
    public interface Handler {
        JsonObject handle(Req r) throws Exception;
    }

    /** A refused request: its HTTP code (200 where the app reads the failure from _status) and message. */
    public static final class Fail extends RuntimeException {
        final int code;

        public Fail(String message) {
            this(200, message);
        }

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final PrintWriter log;

    public StandIn(Store store, File logFile) throws IOException {
        this.store = store;
        this.log = new PrintWriter(new OutputStreamWriter(new FileOutputStream(logFile), StandardCharsets.UTF_8), true);
        // One line an area: each registers its routes.
        new StartArea().register(this);
        new QuizPracticeArea().register(this);
        new MockTestArea().register(this);
        new AnalysisArea().register(this);
        new PackagesArea().register(this);
        new HomeArea().register(this);
        new MediaProfileArea().register(this);
        new CourseArea().register(this);
        new FilesArea().register(this);
        new BillingArea().register(this);
    }

    /** Routes METHOD /api/path for every host (every path under /storage/ as "/storage/"). */
    public void route(String method, String path, Handler h) {
        routes.put(method + " " + path, h);
    }

    /** Routes METHOD /api/path for one host only (where paths clash between hosts; a path outside /api/ whole). */
    public void route(String method, String host, String path, Handler h) {
        routes.put(method + " " + host + " " + path, h);
    }

    public static JsonObject ok(String message, JsonElement data) {
        return envelope(true, message, data);
    }

    static JsonObject envelope(boolean status, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("_status", status);
        o.addProperty("_message", message);
        o.add("_data", data == null ? new JsonObject() : data);
        return o;
    }

    /** Writes a text message to a mobile number: one line "SMS to <mobile>: <text>" in the log. */
    public void sms(String mobile, String text) {
        log("SMS to " + mobile + ": " + text);
    }

    private synchronized void log(String line) {
        log.println(line);
        System.out.println("[standin] " + line);
    }

    public static File logFile() {
        String p = System.getProperty("standin.log");
        if (p != null) return new File(p);
        File keystore = new File(System.getProperty("standin.keystore", "standin.p12")).getAbsoluteFile();
        return new File(keystore.getParentFile(), "standin.log");
    }

    /** The address it listens on: {@code standin.address}, in test fork N ({@code standin.fork}) with N as its second octet. */
    static String address() {
        String address = System.getProperty("standin.address", "127.0.0.1"), fork = System.getProperty("standin.fork");
        return fork == null ? address : address.replaceFirst("^127\\.\\d+", "127." + fork);
    }

    /** Starts the stand-in once per JVM (the flag is a system property, so class loaders share it). */
    public static synchronized void startOnce() throws Exception {
        if (System.getProperty("standin.running") != null) return;
        int port = Integer.getInteger("standin.port", 443);
        new StandIn(Store.load(new File(System.getProperty("standin.data", "stubs/backend/seed.json"))), logFile()).start(port);
        System.setProperty("standin.running", address() + ":" + port);
    }

    public static void main(String[] args) throws Exception {
        startOnce();
        System.out.println("Backend stand-in on https://" + System.getProperty("standin.running") + ", log " + logFile());
    }

    private void start(int port) throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(kmf.getKeyManagers(), null, null);
        tls.createSSLEngine(); // initialises SunJSSE before any Robolectric sandbox (NETWORK.md §2)
        HttpsServer server = HttpsServer.create(
                new InetSocketAddress(InetAddress.getByName(address()), port), 64);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::exchange);
        server.start();
    }

    private void exchange(HttpExchange ex) throws IOException {
        int code = 200;
        JsonObject body;
        String what = ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI();
        try {
            Req r = new Req(store, ex);
            Handler h = find(r);
            synchronized (store) {
                body = h.handle(r);
            }
            if (r.file != null) {
                ex.getResponseHeaders().set("Content-Type", r.fileType);
                ex.sendResponseHeaders(200, r.file.length);
                ex.getResponseBody().write(r.file);
                ex.close();
                log(what + " -> 200 " + r.fileType + ", " + r.file.length + " bytes");
                return;
            }
        } catch (Fail f) {
            code = f.code;
            body = envelope(false, f.getMessage(), null);
        } catch (Exception e) {
            code = 500;
            body = envelope(false, "Server error: " + e, null);
            e.printStackTrace();
        }
        byte[] out = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
        log(what + " -> " + code + " " + (body.has("_message") ? body.get("_message").getAsString() : body.toString()));
    }

    private Handler find(Req r) {
        String path = r.path.startsWith("/api/") ? r.path.substring(5) : r.path.startsWith("/storage/") ? "/storage/" : r.path;
        Handler h = routes.get(r.method + " " + r.host + " " + path);
        if (h == null) h = routes.get(r.method + " " + path);
        if (h != null) return h;
        for (String key : routes.keySet()) {
            if (key.endsWith(" " + path)) throw new Fail(405, "The " + r.method + " method is not supported for this route.");
        }
        throw new Fail(404, "Not found: " + path);
    }

    /** One request: method, host, path; query, form, multipart and top-level JSON fields in params. */
    public static final class Req {
        public final String method, host, path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public JsonObject json = new JsonObject();
        /** A file answer in place of the envelope, and its content type. */
        byte[] file;
        String fileType;
        private final HttpExchange ex;
        private final Store store;

        Req(Store store, HttpExchange ex) throws IOException {
            this.store = store;
            this.ex = ex;
            method = ex.getRequestMethod();
            String h = header("Host");
            host = h.replaceFirst(":\\d+$", "");
            String p = ex.getRequestURI().getPath();
            path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
            form(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = header("Content-Type").toLowerCase();
            if (type.startsWith("application/json") && body.length > 0) {
                JsonElement e = new Gson().fromJson(new String(body, StandardCharsets.UTF_8), JsonElement.class);
                if (e != null && e.isJsonObject()) json = e.getAsJsonObject();
                for (Map.Entry<String, JsonElement> f : json.entrySet()) {
                    if (f.getValue().isJsonPrimitive()) params.put(f.getKey(), f.getValue().getAsString());
                }
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                form(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/form-data")) {
                Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(header("Content-Type"));
                if (b.find()) multipart(body, b.group(1));
            }
        }

        /** Answers with a file instead of JSON (the handler returns what this returns). */
        public JsonObject file(byte[] bytes, String type) {
            file = bytes;
            fileType = type;
            return null;
        }

        public String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        /** A field, or null when it was not sent. */
        public String param(String name) {
            return params.get(name);
        }

        /** A field that must be sent and not be blank. */
        public String need(String name) {
            String v = params.get(name);
            if (v == null || v.trim().isEmpty()) throw new Fail("The " + name.replace('_', ' ') + " field is required.");
            return v.trim();
        }

        /** The user of the bearer token; 401 without a valid token or for a blocked user. */
        public JsonObject user() {
            JsonObject u = userOrNull();
            if (u == null) throw new Fail(401, "Unauthenticated.");
            if (u.get("status").getAsInt() != 1) throw new Fail(401, "Your account has been blocked.");
            return u;
        }

        public JsonObject userOrNull() {
            String auth = header("Authorization");
            return auth.startsWith("Bearer ") ? store.userByToken(auth.substring(7).trim()) : null;
        }

        private void form(String s) throws UnsupportedEncodingException {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
                params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }

        private void multipart(byte[] body, String boundary) {
            String s = new String(body, StandardCharsets.ISO_8859_1); // byte for byte
            for (String part : s.split(Pattern.quote("--" + boundary))) {
                int i = part.indexOf("\r\n\r\n");
                if (i < 0) continue;
                String head = part.substring(0, i), content = part.substring(i + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
                if (!n.find()) continue;
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) files.put(n.group(1), bytes);
                else params.put(n.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
