// Stand-in for the booking server that the app calls (the real server cannot be had): small writer for
// the XML replies (<root> documents with <error>/<detal> the way the app reads them).
package stubs.server;

import java.util.Locale;

final class X {
    private final StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<root>");

    static X root() { return new X(); }

    /** An error reply. The legacy stack reads an error only when <error> is the root's one child. */
    static String err(Main.Req r, String code, String detal) {
        X x = root().e("error", code);
        if (!r.legacy && detal != null) x.e("detal", detal);
        return x.done();
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String money(double v) { return String.format(Locale.US, "%.2f", v); }

    X o(String n) { b.append('<').append(n).append('>'); return this; }

    X c(String n) { b.append("</").append(n).append('>'); return this; }

    /** Element with text; skipped when the value is null. */
    X e(String n, Object v) {
        if (v != null) b.append('<').append(n).append('>').append(esc(String.valueOf(v))).append("</").append(n).append('>');
        return this;
    }

    /** Element with attributes (name, value pairs) and optional text. */
    X a(String n, String text, String... kv) {
        b.append('<').append(n);
        for (int i = 0; i + 1 < kv.length; i += 2)
            b.append(' ').append(kv[i]).append("=\"").append(esc(kv[i + 1] == null ? "" : kv[i + 1])).append('"');
        if (text == null) b.append("/>");
        else b.append('>').append(esc(text)).append("</").append(n).append('>');
        return this;
    }

    /** <n><item>v</item>...</n> */
    X items(String n, Iterable<?> vs) {
        o(n);
        for (Object v : vs) e("item", v);
        return c(n);
    }

    String done() { return b.append("</root>").toString(); }

    @Override
    public String toString() { return b.toString(); }
}
