/*
 * Builds styled text from HTML by acting as the SAX content handler of a TagSoup parser. convert()
 * starts the parse, and the element and character callbacks append to one shared
 * SpannableStringBuilder. Opening a formatting tag plants a zero-width Mark holding the span to
 * apply. The matching close turns that mark into the real span over the text appended since. Block
 * tags only insert line breaks, and marks never closed are removed before the builder is returned.
 */
package com.bellenor.obdenia.lib.html;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import org.ccil.cowan.tagsoup.Parser;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.StringReader;

/**
 * Turns HTML parsed by TagSoup into a Spanned. Each tag goes first to the given TagHandler; the
 * tags it does not handle get the usual formatting (b, i, u, font color, a, br, p, div, h1-h6,
 * big, small, sup, sub).
 */
@SuppressWarnings("WeakerAccess")
class HtmlToSpannedConverter implements ContentHandler {
    /**
     * Relative sizes for h1 through h6, indexed by the heading digit minus one; h6 keeps the
     * normal size.
     */
    private static final float[] HEADER_SIZES = {1.5f, 1.4f, 1.3f, 1.2f, 1.1f, 1f};

    private final String source;
    private final Html.TagHandler tagHandler;
    private final Parser reader;
    /**
     * Filled in document order by the callbacks, and returned itself by convert().
     */
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public HtmlToSpannedConverter(String source, Html.TagHandler tagHandler, Parser parser) {
        this.source = source;
        this.tagHandler = tagHandler;
        this.reader = parser;
    }

    public Spanned convert() {
        // The parser gets this handler only here, so every callback below runs synchronously
        // inside parse().
        reader.setContentHandler(this);
        try {
            reader.parse(new InputSource(new StringReader(source)));
        } catch (IOException | SAXException e) {
            throw new RuntimeException(e);
        }
        // Marks left open by unbalanced tags are dropped.
        for (Object mark : builder.getSpans(0, builder.length(), Mark.class)) builder.removeSpan(mark);
        return builder;
    }

    /**
     * Placeholder for an open tag. tag is the key end() matches on. span is what will cover the
     * text, or null when nothing is applied, as for an a without href.
     */
    private static class Mark {
        final String tag;
        final Object span;

        Mark(String tag, Object span) {
            this.tag = tag;
            this.span = span;
        }
    }

    private void start(String tag, Object span) {
        int len = builder.length();
        // SPAN_MARK_MARK keeps the zero-length mark where it was placed while text is appended
        // after it, so getSpanStart later gives the tag's opening offset.
        builder.setSpan(new Mark(tag, span), len, len, Spannable.SPAN_MARK_MARK);
    }

    private void end(String tag) {
        Mark[] marks = builder.getSpans(0, builder.length(), Mark.class);
        // Walks the marks from the end of the array and closes only the first one with a matching
        // key; a close with no matching mark does nothing.
        for (int i = marks.length - 1; i >= 0; i--) {
            if (marks[i].tag.equals(tag)) {
                int where = builder.getSpanStart(marks[i]);
                builder.removeSpan(marks[i]);
                int len = builder.length();
                // Nothing is applied when the mark holds no span or no text was added since it
                // opened, so <b></b> leaves no zero-length span.
                if (marks[i].span != null && where != len) {
                    builder.setSpan(marks[i].span, where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return;
            }
        }
    }

    /**
     * Starts a fresh line without stacking blank lines: at the very start, or after a newline,
     * nothing is appended.
     */
    private void newParagraph() {
        int len = builder.length();
        if (len > 0 && builder.charAt(len - 1) != '\n') builder.append('\n');
    }

    private void handleStartTag(String tag, Attributes attributes) {
        // A tag handler that returns true takes the tag over entirely, and the default formatting
        // below is skipped.
        if (tagHandler != null && tagHandler.handleStartTag(tag, attributes, builder, reader)) return;
        // Matching ignores case, and synonyms share one key (strong with b; em, cite and dfn with
        // i), so a span opened by one synonym is closed by any of them.
        switch (tag.toLowerCase()) {
            case "br":
                builder.append('\n');
                break;
            case "p":
            case "div":
                newParagraph();
                break;
            case "b":
            case "strong":
                start("b", new StyleSpan(Typeface.BOLD));
                break;
            case "i":
            case "em":
            case "cite":
            case "dfn":
                start("i", new StyleSpan(Typeface.ITALIC));
                break;
            case "u":
                start("u", new UnderlineSpan());
                break;
            case "big":
                start("big", new RelativeSizeSpan(1.25f));
                break;
            case "small":
                start("small", new RelativeSizeSpan(0.8f));
                break;
            case "sup":
                start("sup", new SuperscriptSpan());
                break;
            case "sub":
                start("sub", new SubscriptSpan());
                break;
            case "font":
                // A missing or unparsable color gives a null span, but the mark still opens so the
                // closing font tag has something to consume.
                start("font", colorSpan(attributes.getValue("", "color")));
                break;
            case "a":
                String href = attributes.getValue("", "href");
                start("a", href != null ? new URLSpan(href) : null);
                break;
            default:
                // For example h2 gives index '2' - '1' = 1, a scale of 1.4. All levels share the
                // key "h", so any heading close ends the heading span.
                if (tag.length() == 2 && Character.toLowerCase(tag.charAt(0)) == 'h' && tag.charAt(1) >= '1' && tag.charAt(1) <= '6') {
                    newParagraph();
                    start("h", new RelativeSizeSpan(HEADER_SIZES[tag.charAt(1) - '1']));
                }
                break;
        }
    }

    private void handleEndTag(String tag) {
        if (tagHandler != null && tagHandler.handleEndTag(tag, builder, reader)) return;
        switch (tag.toLowerCase()) {
            case "p":
            case "div":
                newParagraph();
                break;
            case "b":
            case "strong":
                end("b");
                break;
            case "i":
            case "em":
            case "cite":
            case "dfn":
                end("i");
                break;
            case "u":
            case "big":
            case "small":
            case "sup":
            case "sub":
            case "font":
            case "a":
                end(tag.toLowerCase());
                break;
            default:
                if (tag.length() == 2 && Character.toLowerCase(tag.charAt(0)) == 'h' && tag.charAt(1) >= '1' && tag.charAt(1) <= '6') {
                    // The span is closed before the line break is appended, so the newline stays
                    // outside the enlarged text.
                    end("h");
                    newParagraph();
                }
                break;
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException on text it cannot read, which maps here to
     * null, as does a missing attribute.
     */
    private static Object colorSpan(String color) {
        if (color == null) return null;
        try {
            return new ForegroundColorSpan(Color.parseColor(color.trim()));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public void setDocumentLocator(Locator locator) {
    }

    @Override
    public void startDocument() {
    }

    @Override
    public void endDocument() {
    }

    @Override
    public void startPrefixMapping(String prefix, String uri) {
    }

    @Override
    public void endPrefixMapping(String prefix) {
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        handleStartTag(localName, attributes);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        handleEndTag(localName);
    }

    /**
     * Runs of white space collapse to one space, as in a browser.
     */
    @Override
    public void characters(char[] ch, int start, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            char c = ch[i + start];
            if (c == ' ' || c == '\n' || c == '\t' || c == '\r') {
                int len = sb.length();
                // The preceding character is the last one collected in this chunk, or else the end
                // of the output; an empty output counts as a newline, so leading white space is
                // dropped.
                char pred = len == 0 ? (builder.length() == 0 ? '\n' : builder.charAt(builder.length() - 1)) : sb.charAt(len - 1);
                // For example "a \n b" becomes "a b", and white space right after a br or
                // paragraph newline vanishes.
                if (pred != ' ' && pred != '\n') sb.append(' ');
            } else {
                sb.append(c);
            }
        }
        builder.append(sb);
    }

    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) {
    }

    @Override
    public void processingInstruction(String target, String data) {
    }

    @Override
    public void skippedEntity(String name) {
    }
}
