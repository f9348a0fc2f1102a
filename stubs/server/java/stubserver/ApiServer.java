// Stand-in for the seller app's backend API and IM service: a small HTTP server on 127.0.0.1 with the
// endpoints the app calls, its state in memory, loaded from the plain seed files in stubs/server/data/seed.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class ApiServer {
    /** What an endpoint does with a request: returns the data of a success answer, or throws Fail. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final List<Routes> AREAS = Arrays.asList(new CoreRoutes(), new ImRoutes(), new GoodsRoutes(),
            new OrderRoutes(), new MoneyRoutes(), new AccountRoutes());
    private static ApiServer running;

    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private HttpServer http;
    private String baseUrl;

    /** Starts the server once on a free port of 127.0.0.1 (or the given one) and returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        if (running == null) {
            ApiServer server = new ApiServer();
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.http.setExecutor(Executors.newFixedThreadPool(8));
            server.http.createContext("/", exchange -> server.serve(new Call(exchange)));
            server.baseUrl = "http://127.0.0.1:" + server.http.getAddress().getPort() + "/";
            for (Routes area : AREAS) {
                area.reset();
                area.register(server);
            }
            server.http.start();
            running = server;
        }
        return running.baseUrl;
    }

    public static String start() throws IOException {
        return start(0);
    }

    /** Reloads every area's state from its seed. */
    public static synchronized void reset() {
        for (Routes area : AREAS) {
            area.reset();
        }
    }

    /** Runs the server by itself: java stubserver.ApiServer [port]. */
    public static void main(String[] args) throws IOException {
        System.out.println("API stand-in at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    /** Serves path with handler; an endpoint answers whichever way it is asked (GET, POST or any other method). */
    public void route(String path, Handler handler) {
        handlers.put("/" + path, handler);
    }

    /** Keeps an uploaded file and answers the URL it is served back at. */
    public static String fileUrl(String name, byte[] bytes) {
        String key = System.nanoTime() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        running.files.put(key, bytes);
        return running.baseUrl + "files/" + key;
    }

    private void serve(Call call) throws IOException {
        String path = call.path();
        if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
            call.reply(200, "application/octet-stream", files.get(path.substring(7)));
            return;
        }
        Handler handler = handlers.get(path);
        Object reply;
        if (handler == null) {
            reply = envelope(404, "no such endpoint: " + path, null);
        } else {
            try {
                Object data = handler.handle(call);
                reply = envelope(200, "success", data);
            } catch (Fail fail) {
                reply = envelope(fail.code, fail.getMessage(), null);
            } catch (Exception e) {
                reply = envelope(500, String.valueOf(e), null);
            }
        }
        call.reply(200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** The rows of one page (pages start at 1); a page past the end is empty. */
    static <T> List<T> pageRows(List<T> rows, int page, int limit) {
        int from = Math.min((page - 1) * limit, rows.size());
        return new ArrayList<>(rows.subList(from, Math.min(from + limit, rows.size())));
    }

    /** How many pages of limit rows size rows fill. */
    static int pageCount(int size, int limit) {
        return (size + limit - 1) / limit;
    }

    private static JsonObject envelope(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", GSON.toJsonTree(data));
        return o;
    }
}
