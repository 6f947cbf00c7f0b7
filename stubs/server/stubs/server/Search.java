// Stand-in for the booking server that the app calls (the real server cannot be had): point autocomplete,
// route search (dates and open dates; flights with partner offers; stations to choose), all-routes timetable, seat plans
// (with floors), free seats from what is booked, discounts, baggage and promo codes.
package stubs.server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Search {
    private Search() {}

    private static Store st() { return Main.store(); }

    private static Data data() { return Main.store().data; }

    static boolean transOk(String routeTrans, String trans) {
        return trans.isEmpty() || "all".equals(trans) || routeTrans.equals(trans)
                || ("bus_train".equals(trans) && ("bus".equals(routeTrans) || "train".equals(routeTrans)));
    }

    /** Index of the first stop of the route in the city or at the station id, from index start (past the city of the stop
     * before it); -1 if none. */
    static int stop(Data.Route r, String id, int start) {
        for (int i = Math.max(0, start); i < r.stops.size(); i++) {
            Data.Stop s = r.stops.get(i);
            if (start > 0 && s.st.city == r.stops.get(start - 1).st.city) continue;
            if (s.st.s("id").equals(id) || s.st.city.s("id").equals(id)) return i;
        }
        return -1;
    }

    static boolean connects(String from, String to, String trans) {
        for (Data.Route r : data().routes) {
            int i = stop(r, from, 0);
            if (transOk(r.s("trans"), trans) && i >= 0 && stop(r, to, i + 1) > 0) return true;
        }
        return false;
    }

    static Object points(Main.Req r) {
        String q = r.get("autocomplete").toLowerCase(), trans = r.get("trans").toLowerCase();
        String from = r.get("point_id_from"), to = r.get("point_id_to");
        X x = X.root();
        for (Data.City c : data().cities) {
            Data.Station train = null;
            for (Data.Station s : c.stations) if (s.b("train")) train = s;
            if ("train".equals(trans) && train == null || "air".equals(trans) && c.a.get("iata") == null) continue;
            if (!q.isEmpty() && !c.s("name").toLowerCase().contains(q) && !c.s("country").toLowerCase().startsWith(q)) continue;
            // the place already picked at the other end: point_id_from while the arrival is typed, point_id_to for the departure
            if (!from.isEmpty() && !"0".equals(from) && !connects(from, c.s("id"), trans)) continue;
            if (!to.isEmpty() && !"0".equals(to) && !connects(c.s("id"), to, trans)) continue;
            x.o("item").e("point_id", c.s("id")).e("point_name", c.s("name")).e("point_latin_name", c.s("name"))
                    .e("point_ru_name", c.s("name")).e("point_ua_name", c.s("name"))
                    .e("point_name_detail", c.s("region") + ", " + c.s("country")).e("region_name", c.s("region"))
                    .e("city_name", c.s("name")).e("country_name", c.s("country")).e("country_id", c.s("country_id"))
                    .e("country_kod", c.s("iso")).e("iso_code", c.s("iso"))
                    .e("train_station_id", train == null ? null : train.s("id")).e("station_name", train == null ? null : train.s("name"))
                    .e("iata_code", c.a.get("iata")).e("airport_name", c.a.get("airport")).e("priority", c.s("id"))
                    .e("latitude", c.s("lat")).e("longitude", c.s("lon")).o("stations");
            for (Data.Station s : c.stations) x.o("item").e("id", s.s("id")).e("name", s.s("name")).c("item");
            x.c("stations").c("item");
        }
        return x.done();
    }

    private static String first(Main.Req r, String... keys) {
        for (String k : keys) if (r.has(k) && !"0".equals(r.get(k))) return r.get(k);
        return "";
    }

    static Object routes(Main.Req r) {
        String trans = r.get("trans"), cur = data().cur(r.get("currency"));
        if ("air".equals(trans)) return airRoutes(r, cur);
        String from = first(r, "station_id_from", "id_from", "point_train_from_id", "point_id_from");
        String to = first(r, "station_id_to", "id_to", "point_train_to_id", "point_id_to");
        String routeId = r.get("route_id");
        String type = r.has("search_type") ? r.get("search_type") : "1";
        LocalDate date = r.has("date") ? LocalDate.parse(r.get("date")) : LocalDate.now();
        Store.Ticket tk = null;
        String keyIds = null;
        if ("3".equals(type) || r.has("change_ticket[ticket_id]") || r.has("change_ticket[order_id]")) {
            tk = Orders.ticket(r.has("ticket_id") ? r.get("ticket_id") : r.get("change_ticket[ticket_id]"));
            if (tk == null) {
                Store.Order o = st().orders.get(r.get("change_ticket[order_id]"));
                if (o != null) tk = o.tickets().get(0);
            }
            if (tk == null) return X.err(r, "ticket", "No such ticket");
            // the change key names the tickets to move and (after @) the chosen trip
            keyIds = r.has("change_ticket[order_id]") && !r.has("change_ticket[ticket_id]")
                    ? String.join(",", tk.leg.order.tickets().stream().filter(k -> !"cancel".equals(k.status)).map(k -> k.id).toList()) : tk.id;
            routeId = tk.leg.trip.route.s("id");
            if (!r.has("date") && tk.leg.trip.date != null) date = tk.leg.trip.date;
            from = tk.leg.trip.a().st.s("id");
            to = tk.leg.trip.b().st.s("id");
            trans = "";
            type = "1";
        }
        if (from.isEmpty() || to.isEmpty()) return X.err(r, "point", "Choose where from and where to");
        int period = r.has("period") ? Integer.parseInt(r.get("period")) : 0;
        LocalDate d0 = period < 0 ? date.plusDays(period) : date, d1 = date.plusDays(Math.abs(period));
        List<Store.Trip> found = new ArrayList<>();
        for (Data.Route rt : data().routes) {
            if (!transOk(rt.s("trans"), trans) || (!routeId.isEmpty() && !routeId.equals(rt.s("id")))) continue;
            int i = stop(rt, from, 0), j = i < 0 ? -1 : stop(rt, to, i + 1);
            if (j < 0) continue;
            if ("2".equals(type)) {
                if (rt.b("open")) found.add(st().trip(rt, null, i, j));
                continue;
            }
            for (LocalDate d = d0; !d.isAfter(d1); d = d.plusDays(1)) {
                Store.Trip t = st().trip(rt, d, i, j);
                if (rt.runsOn(d) && t.dep().isAfter(LocalDateTime.now())) found.add(t);
            }
        }
        if ("price".equals(r.get("sort_type"))) found.sort(Comparator.comparingDouble(Store.Trip::priceEur));
        else found.sort(Comparator.comparing(t -> t.date == null ? "" : t.dep().toString()));
        if (found.isEmpty()) return X.err(r, "route_no_find", null);
        X x = X.root();
        for (Store.Trip t : found) routeItem(x, t, cur, tk == null ? null : keyIds + "@" + t.id);
        if (tk != null) for (Store.Trip t : found) st().changeKeys.add(keyIds + "@" + t.id);
        return x.done();
    }

    /** Air search (id_iata_from[0], id_iata_to[0], date[0]): the flights between the airports with the partners' offers. */
    static Object airRoutes(Main.Req r, String cur) {
        LocalDate date = r.has("date[0]") ? LocalDate.parse(r.get("date[0]")) : LocalDate.now();
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");
        X x = X.root();
        boolean any = false;
        for (Data.Flight fl : data().flights) {
            if (!fl.s("from").equals(r.get("id_iata_from[0]")) || !fl.s("to").equals(r.get("id_iata_to[0]"))) continue;
            LocalDateTime dep = date.atTime(java.time.LocalTime.parse(fl.s("dep"))), arr = date.atTime(java.time.LocalTime.parse(fl.s("arr")));
            long min = java.time.Duration.between(dep, arr).toMinutes();
            String price = X.money(data().conv(fl.d("price"), cur));
            x.o("item").e("trans", "air").e("interval_id", "air-" + fl.s("id") + "-" + date).e("route_id", fl.s("id"))
                    .e("route_name", fl.s("from_city") + " - " + fl.s("to_city")).e("point_from_id", fl.s("from"))
                    .e("point_to_id", fl.s("to")).e("price", price).e("price_one_way", price).e("price_tax", "0.00")
                    .e("currency", cur).e("buy", "0").e("eticket", "1").e("can_cyrillic_orderdata", "0")
                    .o("routes").o("item").e("route_duration", min).e("time_in_way", min / 60 + ":" + String.format("%02d", min % 60))
                    .o("segments").o("item").e("supplier", fl.s("supplier")).e("supplier_code", fl.s("supplier_code"))
                    .e("flight_number", fl.s("flight_number")).e("aircraft", fl.s("aircraft"))
                    .e("departure_city_name", fl.s("from_city")).e("departure_airport_name", fl.s("from_airport"))
                    .e("departure_country_name", fl.s("from_country")).e("departure_lat", fl.s("from_lat"))
                    .e("departure_lon", fl.s("from_lon")).e("departure_city", fl.s("from")).e("departure_airport", fl.s("from"))
                    .e("departure_time", f.format(dep)).e("arrival_city_name", fl.s("to_city"))
                    .e("arrival_airport_name", fl.s("to_airport")).e("arrival_country_name", fl.s("to_country"))
                    .e("arrival_lat", fl.s("to_lat")).e("arrival_lon", fl.s("to_lon")).e("arrival_city", fl.s("to"))
                    .e("arrival_airport", fl.s("to")).e("arrival_time", f.format(arr)).e("baggage", fl.s("baggage"))
                    .c("item").c("segments").c("item").c("routes").o("Deeplins");
            for (Data.Attrs p : fl.partners)
                x.o("item").e("DeeplinkUrl", p.s("url")).e("price", X.money(data().conv(p.d("price"), cur))).e("AgentName", p.s("name")).c("item");
            x.c("Deeplins").c("item");
            any = true;
        }
        return any ? x.done() : X.err(r, "route_no_find", null);
    }

    static void routeItem(X x, Store.Trip t, String cur, String changeKey) {
        Data.Route rt = t.route;
        Data.Stop a = t.a(), b = t.b();
        Data.Attrs car = data().carriers.get(rt.s("carrier"));
        boolean train = "train".equals(rt.s("trans"));
        double price = data().conv(t.priceEur(), cur), max = price;
        for (Data.Attrs w : rt.wagons) max = Math.max(max, data().conv(t.priceEur() * w.d("factor") / 100, cur));
        if (train) price = max;
        for (Data.Attrs w : rt.wagons) price = Math.min(price, data().conv(t.priceEur() * w.d("factor") / 100, cur));
        x.o("item").e("trans", rt.s("trans")).e("interval_id", t.id).e("route_id", rt.s("id")).e("route_name", rt.s("name"))
                .e("timetable_id", rt.s("timetable")).e("carrier", car.s("name")).e("carrier_id", car.s("id"))
                .e("firm_name", car.s("name")).e("rating", car.s("rating"))
                // a train's stops are named by their stations only (the app reads point_from/point_to for them)
                .e("point_from", (train ? a.st : a.st.city).s("name")).e("point_from_id", a.st.city.s("id"))
                .e("point_to", (train ? b.st : b.st.city).s("name")).e("point_to_id", b.st.city.s("id"))
                .e("country_from_id", a.st.city.s("country_id")).e("country_to_id", b.st.city.s("country_id"))
                .e("station_id", a.st.s("id")).e("station_from", a.st.s("name")).e("station_from_lat", a.st.s("lat"))
                .e("station_from_lon", a.st.s("lon")).e("station_to", b.st.s("name")).e("station_to_lat", b.st.s("lat"))
                .e("station_to_lon", b.st.s("lon"))
                .e("date_from", t.date == null ? "" : Orders.d(t.dep())).e("time_from", t.date == null ? "" : Orders.t(t.dep()))
                .e("date_to", t.date == null ? "" : Orders.d(t.arr())).e("time_to", t.date == null ? "" : Orders.t(t.arr()))
                .e("time_in_way", t.inWay()).e("price_one_way", X.money(price)).e("price_one_way_max", X.money(max))
                .e("price_two_way", X.money(price * 2)).e("price_tax", "0.00").e("currency", cur)
                .e("day_open", t.date == null ? openUntil(LocalDate.now()) : "0")
                .e("request_get_free_seats", "1").e("request_get_discount", rt.discounts.isEmpty() ? "0" : "1")
                .e("buy", "1").e("reserve", rt.b("reserve") ? "1" : "0").e("request", "0")
                .e("need_birth", rt.i("need_birth")).e("need_doc", rt.i("need_doc"))
                .e("need_doc_expire_date", rt.i("need_doc_expire_date")).e("need_citizenship", rt.i("need_citizenship"))
                .e("need_gender", rt.i("need_gender")).e("need_middlename", rt.i("need_middlename")).e("need_visa_type", "0")
                .e("need_order_data", "1").e("can_cyrillic_orderdata", "1").e("lock_order", "0").e("lock_min", "0")
                .e("reserve_min", "20").e("start_sale_day", "90").e("stop_sale_hours", "0").e("cancel_free_min", "0")
                .e("max_seats", "10").e("international", rt.i("international")).e("inland", rt.b("international") ? "0" : "1")
                .e("bonus_eur", X.money(t.priceEur() * 0.01)).e("eticket", "1").e("luggage", "1 suitcase up to 20 kg");
        if (train) {
            x.e("train_id", rt.s("train")).e("train", rt.s("train")).e("point_train_from_id", a.st.s("id"))
                    .e("point_train_to_id", b.st.s("id")).e("has_plan", "1").o("free_seats");
            for (Data.Attrs w : rt.wagons) x.e("item", t.date == null ? 0 : st().free(t, w).size());
            x.c("free_seats");
            for (Data.Attrs w : rt.wagons) {
                x.e(w.s("type").toLowerCase(), t.date == null ? 0 : st().free(t, w).size())
                        .e("price_" + w.s("type"), X.money(data().conv(t.priceEur() * w.d("factor") / 100, cur)));
            }
        } else {
            x.e("bus_id", rt.s("bustype")).e("bustype_id", rt.s("bustype")).e("bustype", data().busTypeNames.get(rt.s("bustype")))
                    .e("has_plan", "1").items("free_seats", st().free(t, null)); // an open trip has all its seats free
        }
        x.o("discounts");
        for (Data.Attrs dsc : rt.discounts)
            x.o("item").e("discount_id", dsc.s("id")).e("discount_name", dsc.s("name"))
                    .e("discount_price", X.money(price * (100 - dsc.d("percent")) / 100)).c("item");
        x.c("discounts").items("route_foto", rt.photos);
        cancelInfo(x, rt, price);
        // the stops in the departure and the arrival city are the stations a passenger may choose
        List<Data.Stop> dep = new ArrayList<>(), arr = new ArrayList<>();
        for (Data.Stop s : rt.stops) {
            if (s.st.city == a.st.city) dep.add(s);
            if (s.st.city == b.st.city) arr.add(s);
        }
        if (dep.size() + arr.size() > 2) {
            x.o("stations").o("departure");
            for (Data.Stop s : dep) station(x, s, s.dep);
            x.c("departure").o("arrival");
            for (Data.Stop s : arr) station(x, s, s.arr);
            x.c("arrival").c("stations");
        }
        x.e("change_ticket_key", changeKey).c("item");
    }

    static void station(X x, Data.Stop s, int min) {
        x.o("item").e("station_id", s.st.s("id")).e("station_name", s.st.s("name")).e("point_id", s.st.city.s("id"))
                .e("point_name", s.st.city.s("name")).e("time", String.format("%02d:%02d:00", min / 60 % 24, min % 60))
                .e("lat", s.st.s("lat")).e("lon", s.st.s("lon")).c("item");
    }

    /** The last day an open ticket bought on this day is valid. */
    static String openUntil(LocalDate bought) { return bought.plusDays(data().root.i("open_days")).toString(); }

    static void cancelInfo(X x, Data.Route rt, double price) {
        x.o("cancel_hours_info");
        int after = Integer.MAX_VALUE;
        for (Data.Attrs c : rt.cancels) {
            x.o("item").e("hours_after_depar", after == Integer.MAX_VALUE ? 10001 : after).e("hours_before_depar", c.s("hours_before"))
                    .e("cancel_rate", c.s("rate")).e("money_back", X.money(price * (100 - c.d("rate")) / 100))
                    .e("title", "Cancelled " + c.s("hours_before") + "+ h before departure: " + c.s("rate") + "% kept").c("item");
            after = c.i("hours_before");
        }
        x.c("cancel_hours_info");
    }

    static Object allRoutes(Main.Req r) {
        X x = X.root();
        int n = 0;
        for (Data.Route rt : data().routes) {
            if (!rt.s("timetable").equals(r.get("timetable_id"))) continue;
            n++;
            Data.Attrs car = data().carriers.get(rt.s("carrier"));
            Data.Stop a = rt.stops.get(0), b = rt.stops.get(rt.stops.size() - 1);
            Store.Trip whole = new Store.Trip();
            whole.route = rt; whole.from = 0; whole.to = rt.stops.size() - 1;
            x.o("item").e("route_id", rt.s("id")).e("route_name", rt.s("name")).e("timetable_id", rt.s("timetable"))
                    .e("carrier", car.s("name")).e("rating", car.s("rating"))
                    .e("bustype", rt.wagons.isEmpty() ? data().busTypeNames.get(rt.s("bustype")) : "train " + rt.s("train"))
                    .e("comfort", "wifi,wc,conditioner").e("luggage", "1 suitcase up to 20 kg").e("route_info", rt.s("name"))
                    .e("buy", "1").e("reserve", rt.b("reserve") ? "1" : "0").e("request", "0")
                    .e("international", rt.i("international")).e("inland", rt.b("international") ? "0" : "1")
                    .e("lock_order", "0").e("lock_min", "0").e("reserve_min", "20").e("start_sale_day", "90")
                    .e("stop_sale_hours", "0").e("cancel_free_min", "0").items("route_foto", rt.photos).o("discounts");
            for (Data.Attrs dsc : rt.discounts)
                x.o("item").e("discount_id", dsc.s("id")).e("discount_name", dsc.s("name"))
                        .e("discount_price", X.money(whole.priceEur() * (100 - dsc.d("percent")) / 100)).c("item");
            x.c("discounts");
            cancelInfo(x, rt, whole.priceEur());
            x.o("schledules").e("days", rt.s("days")).e("departure", hm(a.dep)).e("time_in_way", whole.inWay()).c("schledules").o("stations");
            for (Data.Stop s : rt.stops)
                x.o("item").e("point_id", s.st.city.s("id")).e("point_name", s.st.city.s("name")).e("station_name", s.st.s("name"))
                        .e("station_lat", s.st.s("lat")).e("station_lon", s.st.s("lon"))
                        .e("arrival", s.arr < 0 ? null : hm(s.arr % 1440)).e("departure", s.dep < 0 ? null : hm(s.dep % 1440))
                        .e("day_in_way", Math.max(s.arr, s.dep) / 1440).e("point_change", "0").c("item");
            x.c("stations").c("item");
        }
        if (n == 0) return X.err(r, "interval_no_found", "No routes for this timetable");
        return x.done();
    }

    static String hm(int m) { return m / 60 + ":" + String.format("%02d", m % 60); }

    static Object plan(Main.Req r) {
        String t = r.has("bus_type_id") ? r.get("bus_type_id") : r.get("vagon_type");
        if (!data().busTypes.containsKey(t) && !"KPSO".contains(t.isEmpty() ? "x" : t)) return X.err(r, "plan", "No such plan");
        X x = X.root().e("plan_type", t);
        List<String[]> rows = data().plan(t);
        List<String> floors = data().rowFloors.getOrDefault(t, List.of());
        if (new java.util.HashSet<>(floors).size() < 2) return rows(x, rows).done();
        x.o("floors");
        for (String f : new java.util.LinkedHashSet<>(floors)) {
            List<String[]> on = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) if (floors.get(i).equals(f)) on.add(rows.get(i));
            rows(x.o("item").e("number", f), on).c("item");
        }
        return x.c("floors").done();
    }

    private static X rows(X x, List<String[]> rows) {
        x.o("rows");
        for (String[] row : rows) {
            x.o("row");
            for (String s : row) x.a("seat", s);
            x.c("row");
        }
        return x.c("rows");
    }

    static Store.Trip trip(Main.Req r) {
        Store.Trip t = st().trips.get(r.get("interval_id"));
        return t == null || t.date == null ? null : t;
    }

    static Object freeSeats(Main.Req r) {
        if (r.has("vagon_id")) return freeWagonSeats(r);
        if (r.has("train_id")) return freeTrainSeats(r);
        Store.Trip t = trip(r);
        if (t == null) return X.err(r, "interval_no_find", "Unknown trip");
        String cur = data().cur(r.get("currency"));
        List<String> free = st().free(t, null);
        X x = X.root().o("trips").o("item").e("bustype_id", t.route.s("bustype")).e("trans", t.route.s("trans")).e("has_plan", "1").o("free_seat");
        for (String s : Data.seats(data().plan(t.route.s("bustype"))))
            x.o("item").e("seat_free", free.contains(s) ? "1" : "0").e("seat_number", s)
                    .e("seat_price", X.money(data().conv(t.priceEur(), cur))).e("seat_currency", cur).c("item");
        return x.c("free_seat").c("item").c("trips").done();
    }

    static String berth(String type, int n) {
        if ("S".equals(type) || "O".equals(type)) return "Down";
        if (n > 36) return n % 2 == 1 ? "SideDown" : "SideUp";
        return n % 2 == 1 ? "Down" : "Up";
    }

    static Object freeTrainSeats(Main.Req r) {
        Store.Trip t = trip(r);
        if (t == null || t.route.wagons.isEmpty()) return X.err(r, "interval_no_find", "Unknown train trip");
        String cur = data().cur(r.get("currency"));
        X x = X.root().o("item").e("train", t.route.s("train")).e("date_from", Orders.d(t.dep())).e("time_from", Orders.t(t.dep()))
                .e("date_to", Orders.d(t.arr())).e("time_to", Orders.t(t.arr())).e("point_from", t.a().st.city.s("name"))
                .e("point_to", t.b().st.city.s("name")).o("vagon");
        for (Data.Attrs w : t.route.wagons) {
            if (r.has("vagon_id") && !r.get("vagon_id").equals(w.s("id"))) continue;
            int[] n = new int[4];
            List<String> free = st().free(t, w);
            for (String s : free) n[List.of("Up", "Down", "SideUp", "SideDown").indexOf(berth(w.s("type"), Integer.parseInt(s)))]++;
            x.o("item").e("vagon_id", w.s("id")).e("vagon_number", w.s("number")).e("has_plan", "1")
                    .e("vagon_group_type", w.s("type")).e("vagon_type", w.s("type")).e("vagon_type_descr", descr(w.s("type")))
                    .e("vagon_class", w.s("class")).e("vagon_class_descr", "Class " + w.s("class"))
                    .e("carrier", data().carriers.get(t.route.s("carrier")).s("name")).e("provision_rate", "0")
                    .e("price", X.money(data().conv(t.priceEur() * w.d("factor") / 100, cur))).e("provision", "0.00")
                    .e("currency", cur).e("Up", n[0]).e("Down", n[1]).e("SideUp", n[2]).e("SideDown", n[3])
                    .e("free_seats", free.size()).c("item");
        }
        return x.c("vagon").c("item").done();
    }

    static String descr(String type) {
        return "K".equals(type) ? "Coupe" : "P".equals(type) ? "Open sleeper" : "Seats";
    }

    static Object freeWagonSeats(Main.Req r) {
        Store.Trip t = trip(r);
        Data.Attrs w = t == null ? null : t.route.wagon(r.get("vagon_id"));
        if (w == null) return X.err(r, "interval_no_find", "Unknown wagon or trip");
        String cur = data().cur(r.get("currency")), type = w.s("type");
        List<String> free = st().free(t, w), all = Data.seats(data().plan(type));
        String price = X.money(data().conv(t.priceEur() * w.d("factor") / 100, cur));
        X x = X.root();
        int coupes = "S".equals(type) || "O".equals(type) ? 1 : 9;
        for (int c = 1; c <= coupes; c++) {
            x.o("item").e("coupe_number", coupes == 1 ? 0 : c).o("free_seat");
            for (String s : all) {
                int n = Integer.parseInt(s);
                int coupe = n > 36 ? (56 - n) / 2 : (n + 3) / 4;
                if (coupes > 1 && coupe != c) continue;
                if (!free.contains(s)) continue; // the app takes every listed seat as free
                x.o("item").e("seat_number", s).e("seat_free", free.contains(s) ? "1" : "0").e("seat_type", berth(type, n))
                        .e("seat_type_descr", berth(type, n)).e("seat_price", price).e("seat_provision", "0.00")
                        .e("seat_curency", cur).c("item");
            }
            x.c("free_seat").c("item");
        }
        return x.done();
    }

    static Object discounts(Main.Req r) {
        Store.Trip t = st().trips.get(r.get("interval_id"));
        if (t == null) return X.err(r, "interval_no_find", "Unknown trip");
        String cur = data().cur(r.get("currency"));
        double price = data().conv(t.priceEur(), cur);
        List<String> seats = new ArrayList<>();
        for (int i = 0; r.p.containsKey("seat[" + i + "]"); i++) seats.add(r.get("seat[" + i + "]"));
        X x = X.root().o("item").e("route_id", t.route.s("id")).o("discounts");
        discountList(x, t, price, cur);
        for (String s : seats) {
            x.o("item").e("seat", s).o("discounts");
            discountList(x, t, price, cur);
            x.c("discounts").c("item");
        }
        return x.c("discounts").c("item").done();
    }

    private static void discountList(X x, Store.Trip t, double price, String cur) {
        for (Data.Attrs d : t.route.discounts)
            x.o("item").e("discount_id", d.s("id")).e("discount_name", d.s("name"))
                    .e("discount_price", X.money(price * (100 - d.d("percent")) / 100)).e("discount_price_max", X.money(price))
                    .e("discount_currency", cur).c("item");
    }

    static Object baggage(Main.Req r) {
        Store.Trip t = st().trips.get(r.get("interval_id"));
        if (t == null) return X.err(r, "interval_no_find", "Unknown trip");
        String cur = data().cur(r.get("currency"));
        X x = X.root();
        for (Data.Attrs b : t.route.baggage)
            x.o("item").e("baggage_id", b.s("id")).e("baggage_type_id", b.s("type_id")).e("baggage_type", b.s("type"))
                    .e("baggage_title", b.s("title")).e("length", b.s("length")).e("width", b.s("width"))
                    .e("height", b.s("height")).e("kg", b.s("kg")).e("max_in_bus", b.s("max_in_bus"))
                    .e("max_per_person", b.s("max_per_person")).e("price", X.money(data().conv(b.d("price"), cur)))
                    .e("currency", cur).c("item");
        return x.done();
    }

    static Data.Attrs promo(String name) {
        for (Data.Attrs p : data().promos) if (p.s("name").equalsIgnoreCase(name.trim())) return p;
        return null;
    }

    static Object checkPromo(Main.Req r) {
        Data.Attrs p = promo(r.get("promocode_name"));
        if (p == null) return X.err(r, "promocode", "Promo code is not valid");
        return X.root().e("promocode_name", p.s("name")).e("promocode_id", p.s("id")).e("type_promocode", p.s("type"))
                .e("promocode_rate", p.s("rate")).e("promocode_valid", "1").e("detal_promo", "-" + p.s("rate") + "%").done();
    }
}
