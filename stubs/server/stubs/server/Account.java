// Stand-in for the booking server that the app calls (the real server cannot be had): sessions, users,
// profile and passengers, and the side calls (subscribe, push, currency/phone code by IP, regulations, FAQ,
// app version, comments).
package stubs.server;

import java.util.ArrayList;
import java.util.List;

final class Account {
    private Account() {}

    private static Store st() { return Main.store(); }

    static Object auth(Main.Req r) {
        if (!"1".equals(r.get("auth_guest"))) return X.err(r, "auth_guest", "auth_guest=1 expected");
        return X.root().e("sid_guest", st().newSession().sid).done();
    }

    static String login(Main.Req r) {
        String l = r.has("login") ? r.get("login") : r.has("email") ? r.get("email") : r.get("phone");
        String prefix = r.has("phone_prefix") ? r.get("phone_prefix") : r.get("prefix");
        return !l.contains("@") && !prefix.isEmpty() ? prefix + l : l;
    }

    private static String repeat(Main.Req r) {
        for (String k : new String[]{"password2", "repeat_password", "password_repeat", "confirm_password"})
            if (r.has(k)) return r.get(k);
        return null;
    }

    static Object authentication(Main.Req r) {
        Store s = st();
        Store.Session ss = r.session;
        if ("1".equals(r.get("auth_guest"))) return auth(r); // the app's RepoImpl asks for a guest session here
        if (ss == null) return X.err(r, "dealer_no_activ", null);
        if (r.has("get_auth")) return user(r, ss);
        String login = login(r), pass = r.get("password");
        if (r.has("recovery")) {
            Store.User u = s.findUser(login);
            if (u == null) return X.err(r, "login_no_found", "No account with this e-mail or phone");
            String code = r.has("code") ? r.get("code") : r.get("validation_code");
            if (code.isEmpty()) {
                s.codes.put(Store.key(login), s.token(6));
                return X.root().e("sid_guest", ss.sid).e("info", String.format(s.data.texts.get("recovery_code"), login)).done();
            }
            if (!code.equals(s.codes.get(Store.key(login)))) return X.err(r, "validation_code", "Wrong code");
            if (pass.isEmpty()) return X.err(r, "password", "Enter a new password");
            s.codes.remove(Store.key(login));
            u.a.put("password", pass);
            ss.user = u;
            return user(r, ss, s.data.texts.get("recovery_done"));
        }
        String rep = repeat(r), reg = null;
        // the app signs up in two steps: the login alone gets a code and a registration_hash, then the hash with
        // the code (and the password) makes the account
        if (r.has("register") && pass.isEmpty() && rep == null && !login.isEmpty()) {
            if (s.findUser(login) != null) return X.err(r, "login_reg", "This e-mail or phone is already registered");
            String hash = s.token(12);
            s.codes.put(Store.key(login), s.token(6));
            s.codes.put("hash:" + hash, login);
            return X.root().e("sid_guest", ss.sid).e("registration_hash", hash)
                    .e("info", String.format(s.data.texts.get("register_code"), login)).done();
        }
        if (r.has("hash") && (reg = s.codes.get("hash:" + r.get("hash"))) != null) {
            if (!r.get("code").equals(s.codes.get(Store.key(reg)))) return X.err(r, "validation_code", "Wrong code");
            login = reg;
        }
        if (r.has("register") || rep != null || reg != null) {
            if (login.isEmpty() || pass.isEmpty()) return X.err(r, "login", "E-mail or phone and password are required");
            if (rep != null && !rep.equals(pass)) return X.err(r, "password", "Passwords differ");
            if (s.findUser(login) != null || (r.has("email") && s.findUser(r.get("email")) != null))
                return X.err(r, "login_reg", "This e-mail or phone is already registered");
            Store.User u = new Store.User();
            u.a.put("id", s.next());
            u.a.put(login.contains("@") ? "email" : "phone", login);
            if (r.has("email")) u.a.put("email", r.get("email"));
            u.a.put("password", pass);
            u.a.put("card", "CARD" + u.s("id"));
            for (String f : new String[]{"name", "surname", "middlename", "lang"}) if (r.has(f)) u.a.put(f, r.get(f));
            s.users.put(u.s("id"), u);
            ss.user = u;
            return user(r, ss, s.data.texts.get("register_done"));
        }
        if (r.has("edit")) {
            if (ss.user == null) return X.err(r, "no_auth", "Log in first");
            for (String f : new String[]{"name", "surname", "middlename", "birth_date", "gender", "citizenship", "doc_type",
                    "doc_number", "doc_expire_date", "lang", "email", "phone"}) if (r.has(f)) ss.user.a.put(f, r.get(f));
            return user(r, ss);
        }
        Store.User u = s.findUser(login);
        if (u == null || !u.s("password").equals(pass)) return X.err(r, "login_password", "Wrong login or password");
        ss.user = u;
        return user(r, ss);
    }

    static String user(Main.Req r, Store.Session ss) { return user(r, ss, null); }

    /** The session's user, with the info text the app shows (none when null). */
    static String user(Main.Req r, Store.Session ss, String info) {
        X x = X.root().e("sid_guest", ss.sid).e("info", info);
        Store.User u = ss.user;
        if (u != null) {
            x.e("client_id", u.s("id")).e("user_id", u.s("id")).e("client_name", u.s("name")).e("client_surname", u.s("surname"))
                    .e("client_middle_name", u.s("middlename")).e("client_mail", u.s("email")).e("client_phone", u.s("phone"))
                    .e("client_login", u.s("email").isEmpty() ? u.s("phone") : u.s("email")).e("client_lang", u.s("lang"))
                    .e("card_number", u.s("card")).e("birth_date", u.s("birth_date")).e("citizenship", u.s("citizenship"))
                    .e("doc_type", u.s("doc_type")).e("doc_number", u.s("doc_number"))
                    .e("doc_expire_date", u.s("doc_expire_date")).e("gender", u.s("gender"));
        }
        return x.done();
    }

    static Object logout(Main.Req r) {
        Store.Session ss = r.session;
        if ("1".equals(r.get("delete_client"))) {
            if (ss.user == null) return X.err(r, "no_auth", "Log in first");
            st().users.remove(ss.user.s("id"));
            for (Store.Session o : st().sessions.values()) if (o.user == ss.user) o.user = null;
        }
        ss.user = null;
        return X.root().done();
    }

    static void pax(X x, String tag, Store.User u, Data.Attrs p) {
        x.o(tag).e("client_id", p.s("id")).e("user_id", u.s("id")).e("client_name", p.s("name"))
                .e("client_surname", p.s("surname")).e("client_middlename", p.s("middlename")).e("birth_date", p.s("birth_date"))
                .e("doc_type", p.s("doc_type")).e("doc_number", p.s("doc_number")).e("doc_expire_date", p.s("doc_expire_date"))
                .e("citizenship", p.s("citizenship")).e("gender", p.s("gender")).e("count_booking", p.i("count_booking")).c(tag);
    }

    static Object client(Main.Req r) {
        Store.User u = r.session.user;
        if (u == null) return X.err(r, "no_auth", "Log in first");
        String info = r.get("get_info");
        X x = X.root();
        List<Store.Order> mine = new ArrayList<>();
        for (Store.Order o : st().orders.values()) if (o.user == u) mine.add(o);
        if (info.contains("bonus")) {
            x.o("bonus").e("sum_bonus_eur", X.money(u.d("bonus"))).e("sum_bonus_eur_pay", "0.00");
            for (Data.Attrs b : st().data.bonuses)
                if (b.s("user").equals(u.s("id")))
                    x.o("list_bonus").e("bonus_id", b.s("id")).e("bonus_type", b.s("type")).e("bonus_type_id", b.s("type"))
                            .e("card_number", u.s("card")).e("bonus_eur", b.s("eur")).e("bonus_name", b.s("name"))
                            .e("dealer_name", "app").e("bunus_date", b.s("date")).c("list_bonus");
            for (Store.Order o : mine)
                if (o.bought != null)
                    x.o("list_bonus").e("bonus_id", o.id).e("bonus_type", "1").e("bonus_type_id", "1")
                            .e("card_number", u.s("card")).e("bonus_eur", X.money(o.totalEur() * 0.01))
                            .e("bonus_name", "Order " + o.id).e("dealer_name", "app").e("bunus_date", Orders.dt(o.bought)).c("list_bonus");
            x.c("bonus");
        }
        if (info.contains("bookings")) {
            x.o("bookings");
            for (Store.Order o : mine) {
                x.o("item").e("order_id", o.id).e("security", o.security).e("status", o.status)
                        .e("date", o.created.toLocalDate()).e("reservation_until", Orders.dt(o.reservedUntil))
                        .e("price", X.money(st().data.conv(o.totalEur(), o.currency))).e("currency", o.currency)
                        .e("bonus_eur", "0").e("bonus_eur_pay", "0");
                for (Store.Leg g : o.legs)
                    x.o("routes").e("trans", g.trip.route.s("trans")).e("route_name", g.trip.route.s("name"))
                            .e("point_from", g.trip.a().st.city.s("name")).e("point_to", g.trip.b().st.city.s("name"))
                            .e("date_from", Orders.dayFrom(g.trip)).e("time_from", Orders.t(g.trip.dep()))
                            .e("date_to", Orders.d(g.trip.arr())).e("time_to", Orders.t(g.trip.arr())).c("routes");
                x.c("item");
            }
            x.c("bookings");
        }
        if (info.contains("passengers")) {
            x.o("passengers");
            for (Data.Attrs p : u.pax) pax(x, "item", u, p);
            x.c("passengers");
        }
        return x.done();
    }

    private static final String[] USER_FIELDS = {"name", "surname", "middlename", "email", "phone", "doc_type", "doc_number",
            "doc_expire_date", "citizenship", "gender", "birth_date", "lang"};

    static Object editClient(Main.Req r) {
        Store.User u = r.session.user;
        if (u == null) return X.err(r, "no_auth", "Log in first");
        X x = X.root().e("result", "1");
        for (String f : USER_FIELDS) if (r.p.containsKey("update[" + f + "]")) u.a.put(f, r.get("update[" + f + "]"));
        if (r.has("update_login")) {
            String l = r.get("update_login");
            Store.User other = st().findUser(l);
            if (other != null && other != u) return X.err(r, "login_reg", "This e-mail or phone is already registered");
            u.a.put(l.contains("@") ? "email" : "phone", l);
        }
        if (r.has("update_password")) u.a.put("password", r.get("update_password"));
        String pid = r.get("client_pas_id");
        Data.Attrs p = null;
        for (Data.Attrs q : u.pax) if (q.s("id").equals(pid)) p = q;
        if ("1".equals(r.get("delete_client_pas"))) {
            if (p == null) return X.err(r, "client_pas_id", "No such passenger");
            u.pax.remove(p);
            return x.done();
        }
        String pre = null;
        if (r.p.keySet().stream().anyMatch(k -> k.startsWith("add_client_pas["))) {
            p = new Data.Attrs();
            p.a.put("id", st().next());
            u.pax.add(p);
            pre = "add_client_pas[";
        } else if (r.p.keySet().stream().anyMatch(k -> k.startsWith("update_client_pas["))) {
            if (p == null) return X.err(r, "client_pas_id", "No such passenger");
            pre = "update_client_pas[";
        }
        if (pre != null) {
            for (String f : new String[]{"name", "surname", "middlename", "birth_date", "doc_type", "doc_number",
                    "doc_expire_date", "citizenship", "gender"}) if (r.p.containsKey(pre + f + "]")) p.a.put(f, r.get(pre + f + "]"));
            pax(x, "client_pas", u, p);
        }
        return x.done();
    }

    static Object subscribe(Main.Req r) {
        String email = r.get("email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return X.err(r, "email", "Wrong e-mail");
        Store s = st();
        if (!r.has("lang") || !s.subscriptions.containsKey(email)) {
            String id = s.subscriptions.computeIfAbsent(email, e -> s.next());
            return X.root().e("email", email).e("lang", r.has("lang") ? r.get("lang") : "en").e("token", "tok" + id)
                    .e("subscribed_id", id).done();
        }
        s.subscriptionLangs.put(email, r.get("lang"));
        return X.root().e("email", email).e("lang", r.get("lang")).e("subscribed_id", s.subscriptions.get(email))
                .e("detal", "You are subscribed to the newsletter").done();
    }

    static Object sendPush(Main.Req r) {
        if (!st().orders.containsKey(r.get("order"))) return X.err(r, "order", "No such order");
        st().pushes.add(new String[]{r.get("order"), r.get("token")});
        return X.root().done();
    }

    static Object currency(Main.Req r) { return X.root().e("currency", st().data.root.s("currency")).done(); }

    static Object ip(Main.Req r) { return X.root().e("phone_code", st().data.root.s("phone_code")).done(); }

    static Object regulations(Main.Req r) {
        String u = r.base + "/api/ticket_pdf?doc=";
        return X.root().e("company", "Stand-in Booking s.r.o.").e("GENERAL_TERMS", u + "terms")
                .e("PRIVACY_POLICY", u + "privacy").e("PERSONAL_DATA", u + "personal").done();
    }

    static Object textInfo(Main.Req r) {
        X x = X.root();
        for (Data.Attrs f : st().data.faq)
            x.o("item").e("item_id", f.s("id")).e("group", f.s("group")).e("group_title", f.s("group_title"))
                    .e("type", "text").e("title", f.s("title")).e("descr", f.s("descr")).c("item");
        return x.done();
    }

    static Object appVersion(Main.Req r) { return X.root().e("avail_version", st().data.root.s("app_version")).e("msg", "").done(); }

    static Object comments(Main.Req r) {
        String lang = r.get("lang"), carrier = r.get("carrier_id");
        List<Data.Attrs> l = new ArrayList<>();
        for (Data.Attrs c : st().data.comments)
            if ((carrier.isEmpty() || carrier.equals(c.s("carrier"))) && (lang.isEmpty() || "all".equals(lang) || lang.equals(c.s("lang"))))
                l.add(c);
        int limit = r.has("limit") ? Integer.parseInt(r.get("limit")) : 100, page = r.has("page") ? Integer.parseInt(r.get("page")) : 1;
        int last = Math.max(1, (l.size() + limit - 1) / limit);
        X x = X.root();
        for (int i = (page - 1) * limit; i >= 0 && i < Math.min(l.size(), page * limit); i++) {
            Data.Attrs c = l.get(i);
            String rt = c.s("rating");
            x.o("comments").e("id", c.s("id")).e("carrier_id", c.s("carrier")).e("user_name", c.s("user")).e("comment", c.s("text"))
                    .e("lang", c.s("lang")).e("interval_name", c.s("interval"))
                    .e("carrier_name", st().data.carriers.get(c.s("carrier")).s("name")).e("date", c.s("date"))
                    .o("rating").e("carrier", rt).e("transport", rt).e("stuff", rt).e("price", rt).c("rating");
            if (!c.s("reply").isEmpty())
                x.o("reply").e("id", c.s("id")).e("text", c.s("reply")).e("lang", c.s("lang")).e("author", "1").e("date", c.s("reply_date")).c("reply");
            x.c("comments");
        }
        return x.o("pagination").e("prev_page", Math.max(1, page - 1)).e("current_page", page)
                .e("next_page", Math.min(last, page + 1)).e("last_page", last).c("pagination").done();
    }
}
