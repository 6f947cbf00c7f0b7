// Stand-in for the booking server that the app calls (the real server cannot be had): HTTP entry point,
// routing of function names to handlers, request parameters and the hooks a test uses in-process.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class Main {

    /** One request: its parameters, the server's own base URL, and whether it came from the legacy stack. */
    static final class Req {
        final Map<String, String> p;
        final String base;
        final boolean legacy;
        final String func;
        Store.Session session;

        Req(Map<String, String> p, String base, boolean legacy, String func) {
            this.p = p; this.base = base; this.legacy = legacy; this.func = func;
        }

        String get(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }

        boolean has(String k) { return !get(k).isEmpty(); }
    }

    private static HttpServer server;
    private static Store store;
    private static final Map<String, Function<Req, Object>> FUNCS = new HashMap<>();
    /** Functions answered without a valid sid_guest. */
    private static final java.util.Set<String> OPEN = java.util.Set.of("auth", "authentication", "currency", "getIp",
            "get_currency_ip", "comments", "get_regulations", "text_info", "get_app_version", "ticket_pdf", "payment");

    // the names the app calls: its Retrofit paths, the legacy ApiBase function names, the PDF path and the payment page
    static {
        reg(Account::auth, "auth");
        reg(Account::authentication, "authentication");
        reg(Account::logout, "logout");
        reg(Account::client, "client");
        reg(Account::editClient, "editClient");
        reg(Account::subscribe, "subscribe");
        reg(Account::sendPush, "sendPush");
        reg(Account::currency, "currency", "get_currency_ip");
        reg(Account::ip, "getIp");
        reg(Account::regulations, "get_regulations");
        reg(Account::textInfo, "text_info");
        reg(Account::appVersion, "get_app_version");
        reg(Account::comments, "comments");
        reg(Search::points, "get_points");
        reg(Search::routes, "get_routes");
        reg(Search::allRoutes, "get_all_routes");
        reg(Search::plan, "get_plan");
        reg(Search::freeSeats, "get_free_seats");
        reg(Search::freeTrainSeats, "getFreeTrainSeats");
        reg(Search::freeWagonSeats, "getFreeWagonSeats");
        reg(Search::discounts, "get_discount");
        reg(Search::baggage, "get_baggage");
        reg(Search::checkPromo, "checkPromo");
        reg(Orders::newOrder, "new_order");
        reg(Orders::reserveTicket, "reserve_ticket");
        reg(Orders::checkReserve, "reserve_validation");
        reg(Orders::checkSms, "sms_validation");
        reg(Orders::getOrder, "get_order");
        reg(Orders::getTicket, "get_ticket");
        reg(Orders::regTickets, "regTickets");
        reg(Orders::buyTicket, "buy_ticket");
        reg(Orders::cancelTickets, "cancel_ticket");
        reg(Orders::editOrder, "editOrder");
        reg(Orders::editPassenger, "editPassenger");
        reg(Orders::google, "google");
        reg(Orders::pdf, "ticket_pdf");
        reg(Orders::payment, "payment");
    }

    private static void reg(Function<Req, Object> f, String... names) {
        for (String n : names) FUNCS.put(n, f);
    }

    public static void main(String[] args) throws IOException {
        String port = System.getProperty("stub.port", System.getenv().getOrDefault("STUB_PORT", "8080"));
        start(Integer.parseInt(port));
        System.out.println("stand-in booking server on http://localhost:" + server.getAddress().getPort() + "/api/");
    }

    /** Starts the server on localhost (port 0 picks a free port) with fresh state from data.xml. */
    public static synchronized Store start(int port) throws IOException {
        stop();
        store = new Store(Data.load());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", Main::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return store;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
            server = null;
        }
    }

    public static int port() { return server.getAddress().getPort(); }

    public static Store store() { return store; }

    /** Test hook: the last SMS or recovery code generated for a phone number or login. */
    public static String lastCode(String phoneOrLogin) {
        synchronized (store) {
            return store.codes.get(Store.key(phoneOrLogin));
        }
    }

    /** Test hook: a parameter of the last call of a function (by the name the app called), or null. */
    public static String lastParam(String func, String key) {
        synchronized (store) {
            Map<String, String> p = store.lastParams.get(func);
            return p == null ? null : p.get(key);
        }
    }

    /** Test hook: the newsletter language last sent with this e-mail, or null. */
    public static String subscribedLang(String email) {
        synchronized (store) {
            return store.subscriptionLangs.get(email);
        }
    }

    /** Test hook: a field (name, surname, birth_date, ...) of the stored user with this login, or null. */
    public static String userField(String login, String field) {
        synchronized (store) {
            Store.User u = store.findUser(login);
            return u == null ? null : u.s(field);
        }
    }

    /** Test hook: marks an order paid (the stand-in's payment page and Google Pay never do). */
    public static boolean markPaid(String orderId) {
        synchronized (store) {
            store.expire();
            return store.markPaid(orderId);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "text/xml; charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/icons/")) { // a pay system's placeholder image (the icon of a pay in data.xml)
                byte[] png = icon(path);
                if (png == null) ex.sendResponseHeaders(404, -1);
                else {
                    ex.getResponseHeaders().set("Content-Type", "image/png");
                    ex.sendResponseHeaders(200, png.length);
                    ex.getResponseBody().write(png);
                }
                ex.close();
                return;
            }
            String func = path.substring(path.lastIndexOf('/') + 1);
            if (func.endsWith(".php")) func = func.substring(0, func.length() - 4);
            Map<String, String> p = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            String host = ex.getRequestHeaders().getFirst("Host");
            Req r = new Req(p, "http://" + (host == null ? "localhost:" + port() : host),
                    ex.getRequestHeaders().containsKey("Authorization"), func);
            Function<Req, Object> f = FUNCS.get(func);
            Object res;
            if (f == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            synchronized (store) {
                store.expire();
                store.lastParams.put(func, p);
                String sid = r.has("sid_guest") ? r.get("sid_guest") : r.get("sid");
                r.session = store.sessions.get(sid);
                res = r.session == null && !OPEN.contains(func) ? X.err(r, "dealer_no_activ", null) : f.apply(r);
            }
            if (res instanceof byte[]) {
                out = (byte[]) res;
                type = "application/pdf";
            } else {
                out = res.toString().getBytes(StandardCharsets.UTF_8);
                if (res.toString().startsWith("<!DOCTYPE html>")) type = "text/html; charset=utf-8";
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = X.root().e("error", "server").e("detal", String.valueOf(e)).done().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** An image of icons/ (beside data.xml) from the class path, else from stubs/server under the working directory; null if none. */
    private static byte[] icon(String path) throws IOException {
        if (!path.matches("/icons/[\\w-]+\\.png")) return null;
        try (java.io.InputStream in = Main.class.getResourceAsStream(path)) {
            if (in != null) return in.readAllBytes();
        }
        java.nio.file.Path f = java.nio.file.Path.of("stubs/server" + path);
        return java.nio.file.Files.isRegularFile(f) ? java.nio.file.Files.readAllBytes(f) : null;
    }

    private static void parse(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            String v = i < 0 ? "" : kv.substring(i + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
