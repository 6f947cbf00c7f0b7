// Stand-in for the booking server that the app calls (the real server cannot be had): the read-only data
// (cities, stations, carriers, routes, flights, plans, wagons, discounts, baggage, promo codes, pay systems, the ad, FAQ,
// comments, bonus entries, texts) from
// data.xml, read with the JDK's DOM parser from -Dstub.data=<path>, the class path, or stubs/server/data.xml
// under the working directory.
package stubs.server;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;

final class Data {

    /** Attributes of an element (and its text under "text"). */
    static class Attrs {
        final Map<String, String> a = new LinkedHashMap<>();

        String s(String k) { return a.getOrDefault(k, ""); }

        int i(String k) { return s(k).isEmpty() ? 0 : Integer.parseInt(s(k)); }

        double d(String k) { return s(k).isEmpty() ? 0 : Double.parseDouble(s(k)); }

        boolean b(String k) { return "1".equals(s(k)); }
    }

    static final class City extends Attrs { final List<Station> stations = new ArrayList<>(); }

    /** A flight sold by partners (air results list each partner's offer). */
    static final class Flight extends Attrs { final List<Attrs> partners = new ArrayList<>(); }

    static final class Station extends Attrs { City city; }

    static final class Stop extends Attrs {
        Station st;
        int arr, dep; // minutes from the start of the departure day

        double price() { return d("price"); }
    }

    static final class Route extends Attrs {
        final List<Stop> stops = new ArrayList<>();
        final List<Attrs> discounts = new ArrayList<>(), cancels = new ArrayList<>(), baggage = new ArrayList<>(),
                wagons = new ArrayList<>();
        final List<String> photos = new ArrayList<>();

        boolean runsOn(java.time.LocalDate d) { return ("," + s("days") + ",").contains("," + d.getDayOfWeek().getValue() + ","); }

        Attrs wagon(String id) {
            for (Attrs w : wagons) if (w.s("id").equals(id)) return w;
            return null;
        }

        Attrs discount(String id) {
            for (Attrs w : discounts) if (w.s("id").equals(id)) return w;
            return null;
        }
    }

    final Attrs root = new Attrs(), ad = new Attrs();
    final Map<String, Double> rates = new LinkedHashMap<>();
    final List<City> cities = new ArrayList<>();
    final Map<String, Station> stations = new LinkedHashMap<>();
    final Map<String, Attrs> carriers = new LinkedHashMap<>();
    final Map<String, List<String[]>> busTypes = new LinkedHashMap<>();
    final Map<String, String> busTypeNames = new LinkedHashMap<>();
    /** The floor ("1" unless given) of each row of a bus type. */
    final Map<String, List<String>> rowFloors = new LinkedHashMap<>();
    final Map<String, String> texts = new LinkedHashMap<>();
    final List<Route> routes = new ArrayList<>();
    final List<Flight> flights = new ArrayList<>();
    final List<Attrs> promos = new ArrayList<>(), users = new ArrayList<>(), faq = new ArrayList<>(), comments = new ArrayList<>(),
            pays = new ArrayList<>(), bonuses = new ArrayList<>();

    static Data load() {
        String path = System.getProperty("stub.data");
        if (path == null && Data.class.getResource("/data.xml") == null) path = "stubs/server/data.xml";
        try (InputStream in = path != null ? new FileInputStream(path) : Data.class.getResourceAsStream("/data.xml")) {
            Data d = new Data();
            d.read(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement());
            return d;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read stand-in data: " + e, e);
        }
    }

    private static <T extends Attrs> T fill(T t, Element e) {
        NamedNodeMap m = e.getAttributes();
        for (int i = 0; i < m.getLength(); i++) t.a.put(m.item(i).getNodeName(), m.item(i).getNodeValue());
        if (!e.getTextContent().isBlank()) t.a.put("text", e.getTextContent().trim());
        return t;
    }

    private static List<Element> kids(Element e) {
        List<Element> l = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
        return l;
    }

    private static int min(String hhmm) {
        if (hhmm.isEmpty()) return -1;
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    private void read(Element r) {
        fill(root, r);
        for (Element e : kids(r)) {
            switch (e.getTagName()) {
                case "currency": rates.put(e.getAttribute("code"), Double.parseDouble(e.getAttribute("rate"))); break;
                case "city": {
                    City c = fill(new City(), e);
                    for (Element s : kids(e)) {
                        Station st = fill(new Station(), s);
                        st.city = c;
                        c.stations.add(st);
                        stations.put(st.s("id"), st);
                    }
                    cities.add(c);
                    break;
                }
                case "carrier": carriers.put(e.getAttribute("id"), fill(new Attrs(), e)); break;
                case "bustype": {
                    List<String[]> rows = new ArrayList<>();
                    List<String> floors = new ArrayList<>();
                    for (Element row : kids(e)) {
                        rows.add(row.getTextContent().trim().split(",", -1));
                        floors.add(row.hasAttribute("floor") ? row.getAttribute("floor") : "1");
                    }
                    rowFloors.put(e.getAttribute("id"), floors);
                    busTypes.put(e.getAttribute("id"), rows);
                    busTypeNames.put(e.getAttribute("id"), e.getAttribute("name"));
                    break;
                }
                case "route": {
                    Route rt = fill(new Route(), e);
                    for (Element k : kids(e)) {
                        switch (k.getTagName()) {
                            case "stop": {
                                Stop s = fill(new Stop(), k);
                                s.st = stations.get(s.s("station"));
                                int day = s.i("day") * 1440;
                                s.arr = s.s("arr").isEmpty() ? -1 : min(s.s("arr")) + day;
                                s.dep = s.s("dep").isEmpty() ? -1 : min(s.s("dep")) + day;
                                rt.stops.add(s);
                                break;
                            }
                            case "discount": rt.discounts.add(fill(new Attrs(), k)); break;
                            case "cancel": rt.cancels.add(fill(new Attrs(), k)); break;
                            case "baggage": rt.baggage.add(fill(new Attrs(), k)); break;
                            case "wagon": rt.wagons.add(fill(new Attrs(), k)); break;
                            case "photo": rt.photos.add(k.getTextContent().trim()); break;
                            default: break;
                        }
                    }
                    routes.add(rt);
                    break;
                }
                case "flight": {
                    Flight f = fill(new Flight(), e);
                    for (Element k : kids(e)) f.partners.add(fill(new Attrs(), k));
                    flights.add(f);
                    break;
                }
                case "promo": promos.add(fill(new Attrs(), e)); break;
                case "user": users.add(fill(new Attrs(), e)); break;
                case "faq": faq.add(fill(new Attrs(), e)); break;
                case "comment": comments.add(fill(new Attrs(), e)); break;
                case "pay": pays.add(fill(new Attrs(), e)); break;
                case "ad": fill(ad, e); break;
                case "bonus": bonuses.add(fill(new Attrs(), e)); break;
                case "text": texts.put(e.getAttribute("id"), e.getTextContent().trim()); break;
                default: break;
            }
        }
    }

    City city(String id) {
        for (City c : cities) if (c.s("id").equals(id)) return c;
        Station s = stations.get(id);
        return s == null ? null : s.city;
    }

    Route route(String id) {
        for (Route r : routes) if (r.s("id").equals(id)) return r;
        return null;
    }

    /** Price in the asked currency (EUR when unknown). */
    double conv(double eur, String cur) { return Math.round(eur * rates.getOrDefault(cur, 1.0) * 100) / 100.0; }

    String cur(String cur) { return rates.containsKey(cur) ? cur : root.s("currency"); }

    /** Seat numbers of a plan: a bus type, or a wagon type (K coupe 36, P platzkart 54, S seats 60). */
    List<String[]> plan(String busTypeOrWagonType) {
        List<String[]> rows = busTypes.get(busTypeOrWagonType);
        if (rows != null) return rows;
        rows = new ArrayList<>();
        String t = busTypeOrWagonType;
        if ("S".equals(t) || "O".equals(t)) {
            for (int i = 0; i < 15; i++) rows.add(new String[]{"" + (4 * i + 1), "" + (4 * i + 2), "", "" + (4 * i + 3), "" + (4 * i + 4)});
        } else {
            boolean side = "P".equals(t);
            for (int c = 0; c < 9; c++) {
                int b = 4 * c;
                rows.add(new String[]{"" + (b + 2), "" + (b + 4), "", side ? "" + (54 - 2 * c) : ""});
                rows.add(new String[]{"" + (b + 1), "" + (b + 3), "", side ? "" + (53 - 2 * c) : ""});
            }
        }
        return rows;
    }

    static List<String> seats(List<String[]> plan) {
        List<String> l = new ArrayList<>();
        for (String[] row : plan) for (String s : row) if (!s.isEmpty()) l.add(s);
        l.sort(java.util.Comparator.comparingInt(Integer::parseInt));
        return l;
    }
}
