/*
 * Stand-in for the app's backend server, which cannot be had: an HTTPS server on 127.0.0.1:8088 that
 * answers each path the app calls, computed from an in-memory state seeded from stubs/backend/seed.json
 * (see Store). stubs/hosts maps every host name the app names to 127.0.0.1. It runs in the tests' JVM
 * and in the start command's; the answers have the shape the app reads: {"msg":"success","data":...}
 * or {"msg":"<failure text>"}, or a file (a Store.Upload answer, e.g. an image made on request). Each
 * area of the app has its routes in one *Api class. Its certificate (backend.p12 beside seed.json, password
 * "stand-in") names every host of stubs/hosts; the JVM trusts it through javax.net.ssl.trustStore (pom).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {
    public static final int PORT = 8088;

    /** One route: the answer to a request, computed from the store. */
    public interface Route {
        Object answer(Request req, Store store) throws Exception;
    }

    private static final Map<String, Route> routes = new HashMap<>();
    private static final AtomicInteger busy = new AtomicInteger();
    private static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    private static HttpServer server;
    private static Store store;

    private Backend() {
    }

    /** Starts the server once, with the seed state. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        reset();
        CoreApi.register();
        ObservationApi.register();
        AssessApi.register();
        SendwordApi.register();
        MissionApi.register();
        ReplayApi.register();
        ThemeApi.register();
        ExampleApi.register();
        ChildApi.register();
        AccountApi.register();
        ClassApi.register();
        HttpsServer https = HttpsServer.create(new InetSocketAddress(System.getProperty("backend.ip", "127.0.0.1"), PORT), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server = https;
        server.createContext("/", Backend::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    private static SSLContext tls() throws IOException {
        char[] password = "stand-in".toCharArray();
        try (InputStream in = new FileInputStream(new File(System.getProperty("backend.dir", "stubs/backend"), "backend.p12"))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (Exception e) {
            throw new IOException("bad backend.p12", e);
        }
    }

    /** Puts the state back to the seed and forgets the calls made so far. */
    public static synchronized void reset() throws IOException {
        store = Store.seed();
        calls.clear();
    }

    public static Store store() {
        return store;
    }

    /** True while a request is being answered. */
    public static boolean busy() {
        return busy.get() > 0;
    }

    /** The paths called since the last reset, in order, e.g. "api/app/getClassinfo". */
    public static List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    public static void route(String path, Route route) {
        routes.put(path, route);
    }

    /** {"msg":"success","data":data} */
    public static JSONObject ok(Object data) throws Exception {
        return new JSONObject().put("msg", "success").put("data", data == null ? "" : data);
    }

    /** {"msg":msg} */
    public static JSONObject fail(String msg) throws Exception {
        return new JSONObject().put("msg", msg);
    }

    private static void serve(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            int status = 200;
            byte[] body;
            String type = "application/json; charset=utf-8";
            try {
                Request req = Request.parse(ex);
                Store s = store;
                if (path.startsWith(Store.FILES)) {
                    Store.Upload file = s.file(path.substring(Store.FILES.length()));
                    if (file == null) {
                        status = 404;
                        body = new byte[0];
                    } else {
                        body = file.bytes;
                        type = file.type;
                    }
                } else {
                    calls.add(path);
                    Route route = routes.get(path);
                    if (route == null) {
                        status = 404;
                        body = fail("not found: " + path).toString().getBytes(StandardCharsets.UTF_8);
                    } else {
                        Object answer;
                        synchronized (s) {
                            answer = route.answer(req, s);
                        }
                        if (answer instanceof Store.Upload) {
                            body = ((Store.Upload) answer).bytes;
                            type = ((Store.Upload) answer).type;
                        } else {
                            body = String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } finally {
            busy.decrementAndGet();
        }
    }
}
