/*
 * Stand-in for the shop's API server, which can't be had. A small HTTP server (JDK httpserver, Gson)
 * that answers every path the app posts to under /api/, on whichever host the URL names, with state
 * kept in memory and seeded from seed.json. Each area of the API is one Api class that adds its
 * paths here. Replies are {"code","msg","data"}: code "0" ok, "201" not logged in, "1" refused.
 * Pictures are served under /files/; the seed's picture addresses are answered as this server's.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class ShopServer {
    /** One path of the API: reads the request, answers with the object sent back as JSON. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** One area of the API. */
    public interface Api {
        void routes(ShopServer server);
    }

    /** Where seed.json's pictures are, on the shop's host; answers point them at this server. */
    static final String SEED_FILES = "https://shop.example/files/";

    public final Db db;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<Class<?>, Api> apis = new LinkedHashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer http;

    public ShopServer() throws Exception {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                ShopServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        db = new Db(seed);
        for (Api api : new Api[]{
                new AccountApi(),
                new AddressApi(), new CouponApi(), new GiveawayApi(), new ProfileApi(),
                new GoodsApi(),
                new OrderApi(),
                new PointsApi(), new SignApi(), new InviteApi(),
                new VipApi(), new CollectApi(), new CompanyApi(),
        }) {
            apis.put(api.getClass(), api);
            api.routes(this);
        }
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    @SuppressWarnings("unchecked")
    public <T extends Api> T api(Class<T> type) {
        return (T) apis.get(type);
    }

    /** Starts on 127.0.0.1 at the given port (0: a free one) and answers "http://127.0.0.1:port". */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            Req req = new Req(exchange, db);
            Object reply;
            synchronized (this) {
                Handler handler = path.startsWith("/api/") ? routes.get(path.substring(5)) : null;
                byte[] file = path.startsWith("/files/") ? db.file(path.substring(7)) : null;
                if (file != null) {
                    reply = file;
                } else if (handler == null) {
                    status = 404;
                    reply = Reply.fail("no such path: " + path);
                } else {
                    reply = handler.handle(req);
                }
            }
            if (reply instanceof byte[]) {
                out = (byte[]) reply;
                type = "application/octet-stream";
            } else {
                out = gson.toJson(reply).replace(SEED_FILES, req.file("")).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = gson.toJson(Reply.fail(String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    /** Runs the server alone: java shopserver.ShopServer [port]. */
    public static void main(String[] args) throws Exception {
        ShopServer server = new ShopServer();
        System.out.println("shop API stand-in at " + server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080)
                + ", RSA public key: " + server.db.publicKey());
    }
}
