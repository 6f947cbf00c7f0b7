// Stand-in for the booking server that the app calls (the real server cannot be had): the in-memory state
// (guest sessions, users, trips found by searches, orders with their tickets, SMS/recovery codes).
package stubs.server;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Store {

    static final class Session { final String sid; User user; Session(String sid) { this.sid = sid; } }

    /** User fields as in the data file: id, email, phone, password, name, surname, ..., bonus, card. */
    static final class User extends Data.Attrs { final List<Data.Attrs> pax = new ArrayList<>(); }

    /** One interval: a route between two of its stops on a date (null date = open ticket). */
    static final class Trip {
        String id;
        Data.Route route;
        LocalDate date;
        int from, to;

        Data.Stop a() { return route.stops.get(from); }

        Data.Stop b() { return route.stops.get(to); }

        LocalDateTime dep() { return date == null ? null : date.atStartOfDay().plusMinutes(a().dep); }

        LocalDateTime arr() { return date == null ? null : date.atStartOfDay().plusMinutes(b().arr); }

        double priceEur() { return b().price() - a().price(); }

        String inWay() { int m = b().arr - a().dep; return m / 60 + ":" + String.format("%02d", m % 60); }
    }

    static final class Order {
        String id, security, status = "reserve", typePay = "", lang = "en", currency = "EUR", promo = "";
        double promoRate;
        Session session;
        User user;
        final Data.Attrs contact = new Data.Attrs();
        final List<Leg> legs = new ArrayList<>();
        final List<Data.Attrs> pax = new ArrayList<>();
        LocalDateTime created = LocalDateTime.now(), reservedUntil, bought, cancelled;

        List<Ticket> tickets() {
            List<Ticket> l = new ArrayList<>();
            for (Leg g : legs) l.addAll(g.tickets);
            return l;
        }

        double totalEur() {
            double t = 0;
            for (Ticket k : tickets()) if (!"cancel".equals(k.status)) t += k.priceEur;
            return t;
        }
    }

    static final class Leg { Trip trip; Data.Attrs wagon; final List<Ticket> tickets = new ArrayList<>(); Order order; }

    static final class Ticket {
        String id, security, seat, status = "reserve";
        int pax;
        double priceEur, backEur, fullEur; // fullEur: the price before the promo code
        Data.Attrs discount;
        final List<Data.Attrs> baggage = new ArrayList<>();
        Leg leg;
    }

    final Data data;
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Trip> trips = new LinkedHashMap<>();
    private final Map<String, String> tripKeys = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    /** Last code sent per phone or login (see Main.lastCode). */
    final Map<String, String> codes = new LinkedHashMap<>();
    final Set<String> validatedPhones = new HashSet<>();
    /** The change_ticket_keys that get_routes gave: edit_order takes their tickets from any session. */
    final Set<String> changeKeys = new HashSet<>();
    final Map<String, String> subscriptions = new LinkedHashMap<>();
    /** Newsletter language per e-mail (see Main.subscribedLang). */
    final Map<String, String> subscriptionLangs = new LinkedHashMap<>();
    /** The parameters of the last call of each function (see Main.lastParam). */
    final Map<String, Map<String, String>> lastParams = new LinkedHashMap<>();
    /** Push subscriptions: order id and token pairs. */
    final List<String[]> pushes = new ArrayList<>();
    private final SecureRandom rnd = new SecureRandom();
    private int seq = 1000;

    Store(Data data) {
        this.data = data;
        for (Data.Attrs a : data.users) {
            User u = new User();
            u.a.putAll(a.a);
            users.put(u.s("id"), u);
        }
    }

    static String key(String login) {
        String s = login == null ? "" : login.trim().toLowerCase();
        return s.contains("@") ? s : s.replaceAll("[^0-9]", "");
    }

    String next() { return String.valueOf(++seq); }

    String token(int digits) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) b.append(rnd.nextInt(10));
        return b.toString();
    }

    Session newSession() {
        byte[] b = new byte[16];
        rnd.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        Session ss = new Session(s.toString());
        sessions.put(ss.sid, ss);
        return ss;
    }

    User findUser(String login) {
        String k = key(login);
        if (k.isEmpty()) return null;
        for (User u : users.values())
            if (k.equals(key(u.s("email"))) || (!k.contains("@") && !key(u.s("phone")).isEmpty()
                    && (key(u.s("phone")).endsWith(k) || k.endsWith(key(u.s("phone")))))) return u;
        return null;
    }

    Trip trip(Data.Route r, LocalDate date, int from, int to) {
        String k = r.s("id") + "|" + date + "|" + from + "|" + to;
        String id = tripKeys.get(k);
        if (id == null) {
            Trip t = new Trip();
            t.id = id = String.valueOf(5000 + trips.size() + 1);
            t.route = r; t.date = date; t.from = from; t.to = to;
            trips.put(id, t);
            tripKeys.put(k, id);
        }
        return trips.get(id);
    }

    /** Seats of the trip's bus or wagon that no live ticket on an overlapping part of the same run holds. */
    List<String> free(Trip t, Data.Attrs wagon) {
        List<String> all = Data.seats(data.plan(wagon != null ? wagon.s("type") : t.route.s("bustype")));
        all.removeAll(taken(t, wagon, null));
        return all;
    }

    Set<String> taken(Trip t, Data.Attrs wagon, Ticket except) {
        Set<String> s = new HashSet<>();
        if (t.date == null) return s;
        for (Order o : orders.values())
            for (Leg g : o.legs) {
                Trip u = g.trip;
                if (u.route != t.route || !t.date.equals(u.date) || g.wagon != wagon) continue;
                if (u.from >= t.to || t.from >= u.to) continue;
                for (Ticket k : g.tickets) if (k != except && k.seat != null && !"cancel".equals(k.status)) s.add(k.seat);
            }
        return s;
    }

    /** Unpaid reservations whose time ran out are cancelled (their seats come free). */
    void expire() {
        LocalDateTime now = LocalDateTime.now();
        for (Order o : orders.values())
            if (o.status.startsWith("reserve") && o.reservedUntil != null && o.reservedUntil.isBefore(now)) {
                o.status = "cancel";
                o.cancelled = now;
                for (Ticket k : o.tickets()) k.status = "cancel";
            }
    }

    boolean markPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || "cancel".equals(o.status)) return false;
        o.status = "buy";
        o.bought = LocalDateTime.now();
        for (Ticket k : o.tickets()) if (!"cancel".equals(k.status)) k.status = "buy";
        if (o.user != null) o.user.a.put("bonus", X.money(o.user.d("bonus") + o.totalEur() * 0.01));
        return true;
    }
}
