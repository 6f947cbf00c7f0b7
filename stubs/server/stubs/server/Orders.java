// Stand-in for the booking server that the app calls (the real server cannot be had): new order, reserve,
// SMS validation, get order with its pay methods, tickets, open-ticket registration, cancel with money back,
// order and passenger changes, Google Pay (refused), the payment page (never pays) and PDF tickets.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class Orders {
    private Orders() {}

    private static Store st() { return Main.store(); }

    private static Data data() { return Main.store().data; }

    static String d(LocalDateTime t) { return t == null ? "" : t.toLocalDate().toString(); }

    static String t(LocalDateTime t) { return t == null ? "" : t.format(DateTimeFormatter.ofPattern("HH:mm:ss")); }

    /** A trip's day in an order's routes; an open trip's is the empty date that the app's order list reads as open. */
    static String dayFrom(Store.Trip t) { return t.date == null ? "1970-01-01" : d(t.dep()); }

    static String dt(LocalDateTime t) { return t == null ? "" : d(t) + " " + t(t); }

    static Store.Ticket ticket(String id) {
        for (Store.Order o : st().orders.values()) for (Store.Ticket k : o.tickets()) if (k.id.equals(id)) return k;
        return null;
    }

    private static final String[][] NEEDS = {{"need_birth", "birth_date"}, {"need_doc", "doc_type"}, {"need_doc", "doc_number"},
            {"need_doc_expire_date", "doc_expire_date"}, {"need_citizenship", "citizenship"}, {"need_gender", "gender"},
            {"need_middlename", "middlename"}};
    private static final String[] PAX = {"name", "surname", "middlename", "birth_date", "doc_type", "doc_number",
            "doc_expire_date", "citizenship", "gender"};

    static Object newOrder(Main.Req r) {
        Store s = st();
        List<Store.Trip> trips = new ArrayList<>();
        List<Data.Attrs> wagons = new ArrayList<>();
        for (int i = 0; r.p.containsKey("interval_id[" + i + "]"); i++) {
            Store.Trip t = s.trips.get(r.get("interval_id[" + i + "]"));
            if (t == null) return X.err(r, "interval_no_find", "Unknown trip " + r.get("interval_id[" + i + "]"));
            String date = r.get("date[" + i + "]");
            if (!date.isEmpty() && !"open".equals(date) && t.date == null || t.date != null && !date.isEmpty() && !"open".equals(date)
                    && !t.date.toString().equals(date)) {
                t = s.trip(t.route, LocalDate.parse(date), t.from, t.to);
                if (!t.route.runsOn(t.date)) return X.err(r, "date", "The route does not run on " + date);
            }
            if ("open".equals(date) && !t.route.b("open")) return X.err(r, "date", "No open tickets on this route");
            // a station the passenger chose in the departure or arrival city
            String sf = r.get("station_from_id[" + i + "]"), stt = r.get("station_to_id[" + i + "]");
            int a = sf.isEmpty() ? t.from : Search.stop(t.route, sf, 0), b = stt.isEmpty() ? t.to : Search.stop(t.route, stt, a + 1);
            if (a >= 0 && b > a) t = s.trip(t.route, t.date, a, b);
            if (t.date != null && !t.dep().isAfter(LocalDateTime.now())) return X.err(r, "date", "The trip has left");
            Data.Attrs w = t.route.wagon(r.get("vagon_id[" + i + "]"));
            if (w == null && !t.route.wagons.isEmpty()) return X.err(r, "vagon_id", "Choose a wagon");
            trips.add(t);
            wagons.add(w);
        }
        if (trips.isEmpty()) return X.err(r, "interval_no_find", "No trip in the order");
        int n = 0;
        while (r.p.containsKey("name[" + n + "]") || r.p.containsKey("surname[" + n + "]")) n++;
        if (n == 0) return X.err(r, "name", "Add at least one passenger");
        for (int p = 0; p < n; p++) {
            for (String f : new String[]{"name", "surname"})
                if (!r.has(f + "[" + p + "]")) return X.err(r, f, "Passenger " + (p + 1) + ": " + f + " is required");
            for (Store.Trip t : trips)
                for (String[] need : NEEDS)
                    if (t.route.b(need[0]) && !r.has(need[1] + "[" + p + "]"))
                        return X.err(r, need[1], "Passenger " + (p + 1) + ": " + need[1] + " is required");
        }
        if (!r.has("phone")) return X.err(r, "phone", "Phone is required");
        if (!r.has("email")) return X.err(r, "email", "E-mail is required");
        boolean onBoard = "in_bus".equals(r.get("type_pay"));
        if (onBoard) {
            for (Store.Trip t : trips) if (!t.route.b("reserve")) return X.err(r, "type_pay", "Pay on board is not possible on this route");
            if (!s.validatedPhones.contains(Store.key(r.get("phone")))) return X.err(r, "need_sms_validation", "Confirm the phone by SMS first");
        }
        Data.Attrs promo = r.has("promocode_name") ? Search.promo(r.get("promocode_name")) : null;
        if (r.has("promocode_name") && promo == null) return X.err(r, "promocode", "Promo code is not valid");
        // seats: given, else the first free ones
        List<List<String>> seats = new ArrayList<>();
        for (int i = 0; i < trips.size(); i++) {
            Store.Trip t = trips.get(i);
            List<String> l = new ArrayList<>();
            seats.add(l);
            if (t.date == null) continue;
            List<String> free = s.free(t, wagons.get(i));
            for (int p = 0; p < n; p++) {
                String seat = r.get("seat[" + i + "][" + p + "]");
                if (seat.isEmpty()) seat = free.stream().filter(x -> !l.contains(x)).findFirst().orElse("");
                if (seat.isEmpty() || !free.contains(seat) || l.contains(seat))
                    return X.err(r, "no_seat", "Seat " + seat + " is not free on " + t.route.s("name"));
                l.add(seat);
            }
        }
        Store.Order o = new Store.Order();
        o.id = s.next();
        o.security = s.token(6);
        o.session = r.session;
        o.user = r.session.user;
        o.currency = data().cur(r.get("currency"));
        o.lang = r.has("lang") ? r.get("lang") : "en";
        o.typePay = r.get("type_pay");
        if (promo != null) { o.promo = promo.s("name"); o.promoRate = promo.d("rate"); }
        for (String f : new String[]{"phone", "phone2", "email", "info"}) o.contact.a.put(f, r.get(f));
        o.contact.a.put("card_number", o.user == null ? "" : o.user.s("card"));
        for (int p = 0; p < n; p++) {
            Data.Attrs px = new Data.Attrs();
            px.a.put("id", s.next());
            for (String f : PAX) px.a.put(f, r.get(f + "[" + p + "]"));
            o.pax.add(px);
            if (o.user != null && o.user.pax.stream().noneMatch(q -> q.s("name").equalsIgnoreCase(px.s("name"))
                    && q.s("surname").equalsIgnoreCase(px.s("surname")))) {
                Data.Attrs saved = new Data.Attrs();
                saved.a.putAll(px.a);
                saved.a.put("id", s.next());
                o.user.pax.add(saved);
            }
        }
        for (int i = 0; i < trips.size(); i++) {
            Store.Leg g = new Store.Leg();
            g.trip = trips.get(i);
            g.wagon = wagons.get(i);
            g.order = o;
            for (int p = 0; p < n; p++) {
                Store.Ticket k = new Store.Ticket();
                k.id = s.next();
                k.security = s.token(6);
                k.pax = p;
                k.leg = g;
                k.seat = seats.get(i).isEmpty() ? null : seats.get(i).get(p);
                String dId = r.get("discount_id[" + i + "][" + p + "]");
                k.discount = dId.isEmpty() || "0".equals(dId) ? null : g.trip.route.discount(dId);
                if (!dId.isEmpty() && !"0".equals(dId) && k.discount == null) return X.err(r, "discount", "Unknown discount " + dId);
                double price = g.trip.priceEur() * (g.wagon == null ? 100 : g.wagon.d("factor")) / 100;
                if (k.discount != null) price = price * (100 - k.discount.d("percent")) / 100;
                for (String b : r.get("baggage[" + i + "][" + p + "]").split(","))
                    for (Data.Attrs ba : g.trip.route.baggage) if (ba.s("id").equals(b.trim())) { k.baggage.add(ba); price += ba.d("price"); }
                k.fullEur = Math.round(price * 100) / 100.0;
                k.priceEur = Math.round(price * (100 - o.promoRate)) / 100.0;
                g.tickets.add(k);
            }
            o.legs.add(g);
        }
        reserve(o, onBoard ? "reserve" : "reserve_ok"); // reserved to pay the driver, or waiting to be paid online
        s.orders.put(o.id, o);
        X x = X.root().e("status", "ok").e("order_id", o.id).e("security", o.security)
                .e("price_total", X.money(data().conv(o.totalEur(), o.currency))).e("currency", o.currency);
        for (Store.Leg g : o.legs) {
            Store.Trip t = g.trip;
            x.o("item").e("trip_id", t.id).e("interval_id", t.id).e("bus_id", t.route.s("bustype")).e("route_id", t.route.s("id"))
                    .e("trans", t.route.s("trans")).e("date_from", d(t.dep())).e("time_from", t(t.dep()))
                    .e("point_id_from", t.a().st.city.s("id")).e("point_from", t.a().st.city.s("name")).e("station_from", t.a().st.s("name"))
                    .e("date_to", d(t.arr())).e("time_to", t(t.arr())).e("point_id_to", t.b().st.city.s("id"))
                    .e("point_to", t.b().st.city.s("name")).e("station_to", t.b().st.s("name")).e("route_name", t.route.s("name"))
                    .e("carrier", data().carriers.get(t.route.s("carrier")).s("name")).c("item");
        }
        return x.done();
    }

    static Object reserveTicket(Main.Req r) {
        Store.Order o = st().orders.get(r.get("order_id"));
        if (o == null || o.session != r.session) return X.err(r, "order", "No such order");
        if (!"reserve".equals(o.status)) return X.err(r, "order", "The order is " + o.status);
        reserve(o, "reserve_ok");
        return X.root().e("order_id", o.id).done();
    }

    /** Reserves the order's tickets: 20 minutes to pay, or until 30 minutes before departure to pay on board. */
    static void reserve(Store.Order o, String status) {
        o.status = status;
        for (Store.Ticket k : o.tickets()) k.status = status;
        LocalDateTime first = null;
        for (Store.Leg g : o.legs) if (g.trip.date != null && (first == null || g.trip.dep().isBefore(first))) first = g.trip.dep();
        o.reservedUntil = "in_bus".equals(o.typePay) && first != null ? first.minusMinutes(30) : LocalDateTime.now().plusMinutes(20);
    }

    static Object checkReserve(Main.Req r) {
        if (!r.has("phone")) return X.err(r, "phone", "Phone is required");
        boolean ok = st().validatedPhones.contains(Store.key(r.get("phone")));
        return X.root().e("reserve_validation", "1").e("need_sms_validation", ok ? "0" : "1").done(); // the app books on 1 and asks a code on need 1
    }

    static Object checkSms(Main.Req r) {
        String phone = r.get("phone"), k = Store.key(phone);
        if (k.isEmpty()) return X.err(r, "phone", "Phone is required");
        if (r.has("send_sms")) {
            String code = st().token(4);
            st().codes.put(k, code);
            return X.root().e("validation_id", k).e("validation_code", code).e("phone", phone).e("status_code", "send_sms")
                    .e("status_sms", "sent").done();
        }
        // the code alone: the app shows its own message for it
        if (!r.get("validation_code").equals(st().codes.get(k))) return X.err(r, "validation_code", null);
        st().validatedPhones.add(k);
        st().codes.remove(k);
        return X.root().e("validation_id", k).e("phone", phone).e("status_code", "valid").e("status_sms", "validated").done();
    }

    static Store.Order order(Main.Req r) {
        Store.Order o = st().orders.get(r.get("order_id"));
        String sec = r.has("security") ? r.get("security") : r.get("so_user");
        return o != null && o.security.equals(sec) ? o : null;
    }

    static String payUrl(Main.Req r, Store.Order o, String cur) { return r.base + "/api/payment?order_id=" + o.id + "&security=" + o.security + "&currency=" + cur; }

    static String pdfUrl(Main.Req r, Store.Order o) { return r.base + "/api/ticket_pdf?order_id=" + o.id + "&security=" + o.security; }

    static Object getOrder(Main.Req r) {
        Store.Order o = order(r);
        if (o == null) return X.err(r, "order", "No such order");
        String cur = o.currency;
        String total = X.money(data().conv(o.totalEur(), cur));
        boolean unpaid = o.status.startsWith("reserve");
        Store.User u = o.user;
        X x = X.root().e("client_id", u == null ? "" : u.s("id")).e("user_id", u == null ? "" : u.s("id")).e("order_id", o.id)
                .e("security", o.security).e("status", o.status).e("automatic_cancel", unpaid ? "1" : "0").e("type_pay", o.typePay)
                .e("user_first_purchase", "0").e("lang", o.lang).e("price", total).e("price_tax", "0.00").e("currency", cur)
                .e("url", payUrl(r, o, cur)).e("dealer", "Stand-in Booking");
        long left = o.reservedUntil == null ? 0 : Math.max(0, Duration.between(LocalDateTime.now(), o.reservedUntil).toMinutes());
        x.a("history", null, "date", dt(o.created), "reservation_until", unpaid ? dt(o.reservedUntil) : "",
                "reservation_until_min", unpaid ? "" + left : "0", "date_reservation_ok", "reserve_ok".equals(o.status) ? dt(o.created) : "",
                "name_reservation_ok", "", "date_buy", dt(o.bought), "name_buy", "", "date_cancel", dt(o.cancelled), "name_cancel", "");
        x.o("order_history").e("to_pay", unpaid ? total : "0.00").e("balance", "0.00").e("bonus_in_balance", "0.00")
                .e("amount", o.bought == null ? "0.00" : total).e("platba_type_id", "1").e("currency", cur).c("order_history");
        x.o("reklama");
        for (java.util.Map.Entry<String, String> e : data().ad.a.entrySet()) x.e(e.getKey(), e.getValue());
        x.c("reklama").a("client", null, "card_number", o.contact.s("card_number"), "name", o.pax.get(0).s("name") + " " + o.pax.get(0).s("surname"),
                "email", o.contact.s("email"), "phone", o.contact.s("phone"), "phone2", o.contact.s("phone2"), "info", o.contact.s("info"));
        x.o("routes");
        for (Store.Leg g : o.legs) {
            Store.Trip t = g.trip;
            Data.Attrs car = data().carriers.get(t.route.s("carrier"));
            x.o("route").e("route_id", t.route.s("id")).e("route_name", t.route.s("name")).e("interval_id", t.id).e("round_trip", "0")
                    .e("timetable_id", t.route.s("timetable")).e("carrier", car.s("name")).e("carrier_id", car.s("id"))
                    .e("trans", t.route.s("trans")).e("point_from", t.a().st.city.s("name")).e("point_id_from", t.a().st.city.s("id"))
                    .e("point_to", t.b().st.city.s("name")).e("point_id_to", t.b().st.city.s("id")).e("station_from", t.a().st.s("name"))
                    .e("station_lat_from", t.a().st.s("lat")).e("station_lon_from", t.a().st.s("lon")).e("station_to", t.b().st.s("name"))
                    .e("station_lat_to", t.b().st.s("lat")).e("station_lon_to", t.b().st.s("lon")).e("date_from", dayFrom(t))
                    .e("date_to", d(t.arr())).e("time_from", t(t.dep())).e("time_to", t(t.arr()))
                    .e("day_open", t.date == null ? Search.openUntil(o.created.toLocalDate()) : "0").e("time_in_way", t.inWay());
            if (g.wagon != null)
                x.e("vagon_number", g.wagon.s("number")).e("vagon_type_descr", Search.descr(g.wagon.s("type"))).e("vagon_class", g.wagon.s("class"));
            x.o("passengers");
            for (Store.Ticket k : g.tickets) {
                Data.Attrs p = o.pax.get(k.pax);
                x.o("passenger").e("client_id", p.s("id")).e("client_name", p.s("name")).e("client_surname", p.s("surname"))
                        .e("client_middlename", p.s("middlename")).e("birth_date", p.s("birth_date")).e("doc_type", p.s("doc_type"))
                        .e("doc_number", p.s("doc_number")).e("doc_expire_date", p.s("doc_expire_date")).e("citizenship", p.s("citizenship"))
                        .e("gender", p.s("gender")).e("price", X.money(data().conv(k.priceEur, cur))).e("currency", cur)
                        .e("discount_name", k.discount == null ? "" : k.discount.s("name")).e("allow_changes", "cancel".equals(k.status) ? "0" : "date,route,seat,passenger")
                        .e("seat", k.seat == null ? "" : k.seat)
                        .o("ticket").e("transaction_id", k.id).e("ticket_id", k.id).e("security", k.security).e("ticket_status", k.status)
                        .o("qr_code").e("data", k.id + ":" + k.security).e("url", pdfUrl(r, o)).c("qr_code");
                for (Data.Attrs b : k.baggage)
                    x.o("baggage").e("baggage_ticket_id", k.id).e("baggage_status", k.status).e("baggage_type", b.s("type"))
                            .e("baggage_title", b.s("title")).e("price", X.money(data().conv(b.d("price"), cur))).e("currency", cur)
                            .e("length", b.s("length")).e("width", b.s("width")).e("height", b.s("height")).e("kg", b.s("kg")).c("baggage");
                x.c("ticket").c("passenger");
            }
            x.c("passengers").c("route");
        }
        x.c("routes");
        if (unpaid && !"in_bus".equals(o.typePay)) {
            String json = Base64.getEncoder().encodeToString(("{\"return_data\":{\"order_id\":\"" + o.id + "\"},\"return_data_from_type_pay\":\"gpay\","
                    + "\"gpay_data\":{\"gateway\":\"standin\",\"gatewayMerchantId\":\"standin\",\"googleMerchantId\":\"0\","
                    + "\"googleMerchantName\":\"Stand-in Booking\",\"googleMerchantCountry\":\"CZ\"}}").getBytes(StandardCharsets.UTF_8));
            x.o("pay_method");
            for (Data.Attrs p : data().pays) { // a variant in the order's currency and in each other currency the system lists
                String icon = r.base + "/icons/" + p.s("icon"); // a placeholder image the stand-in serves
                x.o("system").e("name", p.s("name")).e("type", p.s("type")).e("type_pay", p.s("type")).e("title", p.s("title"))
                        .e("desc", p.s("desc")).e("icon", icon).e("url", payUrl(r, o, cur)).a("currency", total, "name", cur, "TAX", "0").o("pay_variants");
                for (String c : new java.util.LinkedHashSet<>(List.of((cur + "," + p.s("currencies")).split(",")))) {
                    String sum = X.money(data().conv(o.totalEur(), c));
                    String[] kv = {"url", payUrl(r, o, c), "icon", icon, "amount", sum, "currency", c, "json_data", json};
                    if (!c.isEmpty()) x.a("item", sum, "gpay".equals(p.s("type")) ? kv : java.util.Arrays.copyOf(kv, 8));
                }
                x.c("pay_variants").c("system");
            }
            x.c("pay_method");
        } else if (unpaid) { // pay on board: the one system of an order reserved to pay in the bus
            x.o("pay_method").o("system").e("name", "in_bus").e("type", "in_bus").e("type_pay", "in_bus")
                    .e("title", "Pay on board").e("desc", "Pay the driver").e("icon", "").e("url", "").c("system").c("pay_method");
        }
        if (!o.promo.isEmpty())
            x.o("promocode_info").e("promocode_valid", "1").e("promocode_name", o.promo)
                    .e("price_promocode", X.money(data().conv(o.tickets().stream().filter(k -> !"cancel".equals(k.status))
                            .mapToDouble(k -> k.fullEur).sum(), cur) - data().conv(o.totalEur(), cur))).c("promocode_info");
        return x.done();
    }

    /** Tickets named by order_id (+security) or ticket_id / ticket_id[i] (+security of the ticket or its order). */
    static List<Store.Ticket> tickets(Main.Req r) {
        List<Store.Ticket> l = new ArrayList<>();
        String sec = r.has("security") ? r.get("security") : r.has("st_user") ? r.get("st_user") : r.get("so_user");
        if (r.has("order_id")) {
            Store.Order o = st().orders.get(r.get("order_id"));
            if (o == null || !o.security.equals(sec)) return null;
            for (Store.Ticket k : o.tickets()) if (!"cancel".equals(k.status)) l.add(k);
            return l;
        }
        List<String> ids = new ArrayList<>(List.of(r.get("ticket_id").split(",")));
        // ticket_id[i] may come with its own security in st_user[i]
        java.util.Map<String, String> own = new java.util.HashMap<>();
        for (int i = 0; r.p.containsKey("ticket_id[" + i + "]"); i++) {
            ids.add(r.get("ticket_id[" + i + "]"));
            if (r.has("st_user[" + i + "]")) own.put(r.get("ticket_id[" + i + "]").trim(), r.get("st_user[" + i + "]"));
        }
        for (String id : ids) {
            if (id.isBlank()) continue;
            Store.Ticket k = ticket(id.trim());
            if (k == null) return null;
            String sec1 = own.getOrDefault(id.trim(), sec);
            if (!sec1.isEmpty() && !sec1.equals(k.security) && !sec1.equals(k.leg.order.security)) return null;
            if (sec1.isEmpty() && k.leg.order.session != r.session && (r.session.user == null || k.leg.order.user != r.session.user))
                return null;
            l.add(k);
        }
        return l.isEmpty() ? null : l;
    }

    static Object getTicket(Main.Req r) {
        List<Store.Ticket> l = tickets(r);
        if (l == null) return X.err(r, "ticket", "No such ticket");
        X x = X.root();
        for (Store.Ticket k : l) {
            Store.Order o = k.leg.order;
            Store.Trip t = k.leg.trip;
            Data.Attrs p = o.pax.get(k.pax);
            x.o("item").e("order_id", o.id).e("ticket_id", k.id).e("security", k.security).e("ticket_status", k.status)
                    .e("name", p.s("name")).e("surname", p.s("surname")).e("seat", k.seat == null ? "" : k.seat)
                    .e("route_id", t.route.s("id")).e("interval_id", t.id)
                    .e("point_from", t.a().st.city.s("name")).e("point_to", t.b().st.city.s("name"))
                    .e("station_from", t.a().st.s("name")).e("station_to", t.b().st.s("name"))
                    .e("date_from", d(t.dep())).e("time_from", t(t.dep()))
                    .e("day_open_id", t.date == null ? t.route.s("days") : "")
                    .e("open_date", t.date == null ? "1" : "0").e("currency", o.currency)
                    .e("price", X.money(data().conv(k.priceEur, o.currency)))
                    .e("money_back", X.money(data().conv(refund(k), o.currency)))
                    .e("money_back_if_cancel", X.money(data().conv(refund(k), o.currency)))
                    .e("money_no_back_if_cancel", X.money(data().conv(k.priceEur - refund(k), o.currency))).c("item");
        }
        return x.done();
    }

    static Object regTickets(Main.Req r) {
        Store.Trip t = st().trips.get(r.get("interval_id"));
        if (t != null && r.has("date") && (t.date == null || !t.date.toString().equals(r.get("date"))))
            t = st().trip(t.route, LocalDate.parse(r.get("date")), t.from, t.to);
        if (t == null || t.date == null || !t.route.runsOn(t.date)) return X.err(r, "interval_no_find", "Choose a trip with a date");
        List<String> ids = new ArrayList<>();
        for (int i = 0; r.p.containsKey("ticket_id[" + i + "]"); i++) ids.add(r.get("ticket_id[" + i + "]"));
        if (ids.isEmpty()) ids.addAll(List.of(r.get("ticket_id").split(",")));
        List<String> free = st().free(t, null);
        X x = X.root();
        for (int i = 0; i < ids.size(); i++) {
            Store.Ticket k = ticket(ids.get(i).trim());
            String seat = r.has("seat[" + i + "]") ? r.get("seat[" + i + "]") : free.isEmpty() ? "" : free.get(0);
            String err = k == null ? "ticket" : k.leg.trip.date != null ? "not_open" : "cancel".equals(k.status) ? "cancel"
                    : k.leg.trip.route != t.route ? "route" : !free.contains(seat) ? "no_seat" : null;
            x.o("item").e("ticket_id", ids.get(i));
            if (err == null) {
                free.remove(seat);
                move(k, t, null, seat);
                x.e("status", "ok").e("seat", seat).e("date_from", d(t.dep())).e("time_from", t(t.dep()));
            } else x.e("error", err);
            x.c("item");
        }
        return x.done();
    }

    /** Moves a ticket to a trip (its own leg in the order), with a seat. */
    static void move(Store.Ticket k, Store.Trip t, Data.Attrs wagon, String seat) {
        Store.Order o = k.leg.order;
        Store.Leg g = null;
        for (Store.Leg h : o.legs) if (h.trip == t && h.wagon == wagon) g = h;
        if (g == null) {
            g = new Store.Leg();
            g.trip = t; g.wagon = wagon; g.order = o;
            o.legs.add(o.legs.indexOf(k.leg) + 1, g);
        }
        if (g != k.leg) {
            k.leg.tickets.remove(k);
            if (k.leg.tickets.isEmpty()) o.legs.remove(k.leg);
            g.tickets.add(k);
            k.leg = g;
        }
        k.seat = seat;
    }

    static Object buyTicket(Main.Req r) {
        Store.Order o = st().orders.get(r.get("order_id"));
        if (o == null) return X.err(r, "order", "No such order");
        return X.root().e("order_id", o.id).e("price_total", X.money(data().conv(o.totalEur(), o.currency)))
                .e("currency", o.currency).e("link", payUrl(r, o, o.currency)).done();
    }

    /** Money back in EUR now: nothing for an unpaid ticket, else the price less the cancel rate that applies. */
    static double refund(Store.Ticket k) {
        if (!"buy".equals(k.status)) return 0;
        double hours = k.leg.trip.date == null ? Double.MAX_VALUE
                : Duration.between(LocalDateTime.now(), k.leg.trip.dep()).toMinutes() / 60.0;
        double rate = 100;
        for (Data.Attrs c : k.leg.trip.route.cancels) if (hours >= c.d("hours_before")) { rate = c.d("rate"); break; }
        return Math.round(k.priceEur * (100 - rate)) / 100.0;
    }

    static Object cancelTickets(Main.Req r) {
        List<Store.Ticket> l = tickets(r);
        if (l == null) return X.err(r, "ticket", "No such order or ticket");
        if (l.isEmpty()) return X.err(r, "cancel", "Nothing to cancel");
        Store.Order o = l.get(0).leg.order;
        double price = 0, back = 0;
        X x = X.root();
        for (Store.Ticket k : l) {
            if ("cancel".equals(k.status)) continue;
            k.backEur = refund(k);
            price += k.priceEur;
            back += k.backEur;
            k.status = "cancel";
            x.o("item").e("transaction_id", k.id).c("item");
        }
        boolean all = o.tickets().stream().allMatch(k -> "cancel".equals(k.status));
        if (all) { o.status = "cancel"; o.cancelled = LocalDateTime.now(); }
        String cur = o.currency;
        return x.e("order_id", o.id).e("cancel_order", all ? "1" : "0").e("ticket_id", l.get(0).id).e("cancel_ticket", "1")
                .e("currency", cur).e("price_total", X.money(data().conv(price, cur)))
                .e("money_back_total", X.money(data().conv(back, cur))).e("money_back", X.money(data().conv(back, cur))).done();
    }

    static Object editOrder(Main.Req r) {
        String key = r.get("key");
        // a key from get_routes (change_ticket_key) names the tickets before the @
        if (key.contains("@") && !r.has("ticket_id") && !r.has("order_id")) r.p.put("ticket_id", key.substring(0, key.indexOf('@')));
        String change = r.get("change");
        boolean look = "route".equals(r.get("get")) || "route".equals(change);
        // the look-up of the departure times names a ticket or an order alone: it is answered to any session, as the change is
        Store.Ticket lt = ticket(r.get("ticket_id"));
        Store.Order lo = st().orders.get(r.get("order_id"));
        // a key that get_routes gave is the app's proof for its tickets, whichever session brings it back
        List<Store.Ticket> l = st().changeKeys.contains(key)
                ? java.util.Arrays.stream(key.substring(0, key.indexOf('@')).split(",")).map(id -> ticket(id.trim())).toList()
                : !look ? tickets(r) : lt != null ? List.of(lt) : lo != null ? lo.tickets() : null;
        if (l == null || l.isEmpty()) return X.err(r, "ticket", "No such order or ticket");
        Store.Trip cur = l.get(0).leg.trip;
        if (look) {
            X x = X.root().e("change", "route").e("status", "ok").o("points_from_id").e("item", cur.a().st.city.s("id")).c("points_from_id")
                    .o("points_to_id").e("item", cur.b().st.city.s("id")).c("points_to_id").o("routes").o("from_to");
            for (Data.Route rt : data().routes) {
                int i = Search.stop(rt, cur.a().st.city.s("id"), 0);
                if (i >= 0 && Search.stop(rt, cur.b().st.city.s("id"), i + 1) > 0)
                    x.o("item").e("route_id", rt.s("id")).e("route_name", rt.s("name")).e("departure_from", Search.hm(rt.stops.get(i).dep)).c("item");
            }
            return x.c("from_to").c("routes").done();
        }
        for (Store.Ticket k : l) if ("cancel".equals(k.status)) return X.err(r, "cancel", "The ticket is cancelled");
        Store.Trip t = cur;
        if ("date".equals(change)) {
            t = st().trips.get(key.substring(key.indexOf('@') + 1));
            if (t == null || t.date == null || t.route != cur.route) return X.err(r, "date", "Choose a new trip on the same route");
        } else if (!"seat".equals(change)) return X.err(r, "change", "change=date|seat|route expected");
        Set<String> used = new HashSet<>();
        List<String> newSeats = new ArrayList<>();
        for (int i = 0; i < l.size(); i++) {
            Store.Ticket k = l.get(i);
            Set<String> taken = st().taken(t, k.leg.wagon, null);
            for (Store.Ticket m : l) taken.remove(m.seat);
            List<String> all = Data.seats(data().plan(k.leg.wagon != null ? k.leg.wagon.s("type") : t.route.s("bustype")));
            String seat = r.get("seat[" + i + "]");
            if (seat.isEmpty()) seat = t == cur ? k.seat : all.stream().filter(x -> !taken.contains(x) && !used.contains(x)).findFirst().orElse("");
            if (!all.contains(seat) || taken.contains(seat) || !used.add(seat)) return X.err(r, "no_seat", "Seat " + seat + " is not free");
            newSeats.add(seat);
        }
        for (int i = 0; i < l.size(); i++) move(l.get(i), t, l.get(i).leg.wagon, newSeats.get(i));
        return X.root().e("change", change).e("status", "1").done();
    }

    static Object editPassenger(Main.Req r) {
        for (Store.Order o : st().orders.values()) {
            // another session names the passenger by client_id with the old name and surname (checked below)
            boolean byName = r.has("client_name_old") && r.has("client_surname_old");
            if (o.session != r.session && (r.session.user == null || o.user != r.session.user) && !byName) continue;
            for (Data.Attrs p : o.pax) {
                if (!p.s("id").equals(r.get("client_id"))) continue;
                if (r.has("client_name_old") && !r.get("client_name_old").equalsIgnoreCase(p.s("name"))
                        || r.has("client_surname_old") && !r.get("client_surname_old").equalsIgnoreCase(p.s("surname")))
                    return X.err(r, "passenger", "The passenger's old name does not match");
                X x = X.root();
                for (String f : PAX) {
                    String k = "client_" + f;
                    String v = r.p.containsKey(k) ? r.get(k) : r.p.containsKey(f) ? r.get(f) : null;
                    if (v != null) { p.a.put(f, v); x.e("item", f); }
                }
                return x.e("item", "client with id: " + p.s("id") + " was changed").done();
            }
        }
        return X.err(r, "passenger", "No such passenger");
    }

    static Object google(Main.Req r) {
        return X.root().e("error", "payment_declined").e("detal", "Google Pay is not accepted by the stand-in; the order stays unpaid")
                .e("order_id", r.get("order_id")).e("status", "declined").done();
    }

    static Object payment(Main.Req r) {
        Store.Order o = order(r);
        String cur = o == null ? "" : r.has("currency") ? data().cur(r.get("currency")) : o.currency;
        return "<!DOCTYPE html><html><body><h1>Stand-in payment page</h1><p>"
                + (o == null ? "No such order." : "Order " + o.id + ": " + X.money(data().conv(o.totalEur(), cur)) + " " + cur
                + ". The stand-in takes no payments; the order stays " + o.status + ".") + "</p></body></html>";
    }

    static Object pdf(Main.Req r) {
        List<String> lines = new ArrayList<>();
        if (r.has("doc")) {
            lines.add("Stand-in Booking - " + r.get("doc"));
            lines.add("This document is a placeholder of the stand-in booking server.");
            return pdf(lines);
        }
        Store.Order o = order(r);
        if (o == null && r.has("ticket_id")) {
            Store.Ticket k = ticket(r.get("ticket_id"));
            o = k != null && k.security.equals(r.get("security")) ? k.leg.order : st().orders.get(r.get("ticket_id"));
            if (o != null && !o.security.equals(r.get("security")) && (k == null || !k.security.equals(r.get("security")))) o = null;
        }
        if (o == null) return X.err(r, "order", "No such order");
        lines.add("Order " + o.id + " (" + o.status + ")");
        for (Store.Leg g : o.legs) {
            Store.Trip t = g.trip;
            lines.add(t.route.s("name") + ": " + t.a().st.s("name") + " " + dt(t.dep()) + " -> " + t.b().st.s("name") + " " + dt(t.arr()));
            for (Store.Ticket k : g.tickets)
                lines.add("  Ticket " + k.id + "  " + o.pax.get(k.pax).s("name") + " " + o.pax.get(k.pax).s("surname")
                        + "  seat " + (k.seat == null ? "open" : k.seat) + "  " + X.money(data().conv(k.priceEur, o.currency))
                        + " " + o.currency + "  " + k.status);
        }
        return pdf(lines);
    }

    static byte[] pdf(List<String> lines) {
        StringBuilder c = new StringBuilder("BT /F1 12 Tf 50 790 Td 16 TL");
        for (String l : lines)
            c.append(" (").append(l.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        c.append(" ET");
        String[] obj = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + c.length() + " >>\nstream\n" + c + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] off = new int[obj.length];
        for (int i = 0; i < obj.length; i++) {
            off[i] = b.length();
            b.append(i + 1).append(" 0 obj\n").append(obj[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(obj.length + 1).append("\n0000000000 65535 f \n");
        for (int o : off) b.append(String.format("%010d 00000 n \n", o));
        b.append("trailer\n<< /Size ").append(obj.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
