/*
 * Turns marked-up strings into Android Spanned text, adding span tags for the font in the asset
 * fonts/Timetable.ttf, a named font family and a pixel text size on top of ordinary HTML. Static
 * builders such as getFontFamilyHtmlTag and getTextSizeTag write those span tags, and fromHtml
 * feeds the result to the package's Html parser with a fresh CustomTagHandler. On each span start
 * the handler places a zero-width SPAN_MARK_MARK marker at the current end of the output and
 * pushes it on a stack. On the matching end it pops, finds the latest marker still flagged
 * SPAN_MARK_MARK and stretches it over the text written in between, so span tags must be properly
 * nested.
 */
package com.bellenor.obdenia.lib.html;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.SpannedString;

import com.bellenor.obdenia.lib.common.LibContext;
import com.bellenor.obdenia.lib.utils.ColorUtils;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

@SuppressWarnings("WeakerAccess")
public class CustomHtml {
    /**
     * Inserted by fromHtml in place of each newline, since the parser would otherwise treat
     * newlines as plain whitespace.
     */
    public static final String TAG_LINE_BREAK = "<BR />";

    public static final char HARD_SPACE = '\u00a0';

    private static final String SPAN_TAG = "span";
    /**
     * The class attribute selects the handling (ttfont, fontfamily or size, compared ignoring
     * case); any other value is passed on like a plain tag.
     */
    private static final String SPAN_ATTR_TYPE_NAME = "class";
    private static final String SPAN_ATTR_TYPE_SIZE = "size";
    private static final String SPAN_ATTR_SIZE_VALUE = "size";
    private static final String SPAN_ATTR_TYPE_TT_FONT = "ttfont";
    private static final String SPAN_ATTR_TYPE_FONT_FAMILY = "fontfamily";
    public static final String FONT_FAMILY_SANS_SERIF = "sans-serif";
    public static final String FONT_FAMILY_SANS_SERIF_CONDENSED = "sans-serif-condensed";
    /**
     * Loaded once on first use, then shared by every handler.
     */
    private static Typeface ttFontTypeface = null;


    private static Typeface getTtFontTypeface(Context androidContext) {
        if (ttFontTypeface == null) {
            ttFontTypeface = Typeface.createFromAsset(androidContext.getAssets(), "fonts/Timetable.ttf");
        }

        return ttFontTypeface;
    }

    private static class CustomTagHandler implements Html.TagHandler {
        /**
         * One entry per open span tag, including null for span tags of an unknown class, so each
         * end tag pops the entry pushed by its own start tag.
         */
        private final Stack<IHtmlTagSpan> spansStack = new Stack<>();
        /**
         * Left null by the only constructor, so every tag this handler does not take returns
         * false.
         */
        private final Html.TagHandler providedTagHandler;


        CustomTagHandler() {
            this.providedTagHandler = null;
        }

        @Override
        public boolean handleStartTag(String tag, Attributes attributes, Editable output, XMLReader xmlReader) {
            if (tag.equalsIgnoreCase(SPAN_TAG)) {
                String typeValue = attributes.getValue("", SPAN_ATTR_TYPE_NAME);

                if (SPAN_ATTR_TYPE_TT_FONT.equalsIgnoreCase(typeValue)) {
                    spansStack.push(processTtFontStart(output));
                    return true;
                } else if (SPAN_ATTR_TYPE_FONT_FAMILY.equalsIgnoreCase(typeValue)) {
                    spansStack.push(processFontFamilyStart(output, attributes));
                    return true;
                } else if (SPAN_ATTR_TYPE_SIZE.equalsIgnoreCase(typeValue)) {
                    spansStack.push(processSizeStart(output, attributes));
                    return true;
                } else {
                    spansStack.push(null);
                    return providedTagHandler != null && providedTagHandler.handleStartTag(tag, attributes, output, xmlReader);
                }
            } else {
                return providedTagHandler != null && providedTagHandler.handleStartTag(tag, attributes, output, xmlReader);
            }
        }


        @Override
        public boolean handleEndTag(String tag, Editable output, XMLReader xmlReader) {
            if (tag.equalsIgnoreCase(SPAN_TAG)) {
                IHtmlTagSpan poppedSpan = spansStack.pop();

                // Dispatch goes by the type of the popped entry, because end tags carry no
                // attributes to re-read.
                if (poppedSpan instanceof CustomTypefaceSpan) { //ttFont or fontFamily
                    processCustomTypefaceEnd(output);
                    return true;
                } else if (poppedSpan instanceof AbsoluteSizeSpan) { //size
                    processSizeEnd(output);
                    return true;
                } else if (poppedSpan == null) {
                    return providedTagHandler != null && providedTagHandler.handleEndTag(tag, output, xmlReader);
                } else {
                    // Any other non-null entry type has no end handling and aborts the conversion.
                    throw new RuntimeException();
                }
            } else {
                return providedTagHandler != null && providedTagHandler.handleEndTag(tag, output, xmlReader);
            }
        }


        private static CustomTypefaceSpan processTtFontStart(Editable output) {
            int len = output.length();
            // The span carries the sans-serif family name but draws with the asset typeface.
            CustomTypefaceSpan span = new CustomTypefaceSpan(FONT_FAMILY_SANS_SERIF, getTtFontTypeface(LibContext.get().getAndroidContext()));
            // A zero-length SPAN_MARK_MARK span at the current end marks where the styled text
            // begins; getLast later finds it by that flag.
            output.setSpan(span, len, len, Spannable.SPAN_MARK_MARK);
            return span;
        }

        private static CustomTypefaceSpan processFontFamilyStart(Editable output, Attributes attributes) {
            int len = output.length();
            String fontFamily = attributes.getValue("", SPAN_ATTR_TYPE_FONT_FAMILY);

            // Resolves the family named in the fontfamily attribute, for example
            // sans-serif-condensed for text built with FONT_FAMILY_SANS_SERIF_CONDENSED.
            Typeface typeface = Typeface.create(fontFamily, Typeface.NORMAL);

            CustomTypefaceSpan span = new CustomTypefaceSpan(fontFamily, typeface);
            output.setSpan(span, len, len, Spannable.SPAN_MARK_MARK);
            return span;
        }

        private void processCustomTypefaceEnd(Editable output) {
            int len = output.length();
            Object obj = getLast(output, CustomTypefaceSpan.class);
            int where = output.getSpanStart(obj);
            // Removing and re-adding with exclusive flags also drops the SPAN_MARK_MARK flag, so
            // later getLast calls skip this closed span.
            output.removeSpan(obj);

            // With empty content, for example start and end both at offset 5, the span stays
            // removed and is not re-added.
            if (where != len)
            { output.setSpan(obj, where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); }
        }

        private static AbsoluteSizeSpan processSizeStart(Editable output, Attributes attributes) {
            int len = output.length();
            String sizeStr = attributes.getValue("", SPAN_ATTR_TYPE_SIZE);
            // Integer.parseInt throws NumberFormatException if the size attribute is missing or
            // not a whole number; "12" gives a 12 px span.
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(Integer.parseInt(sizeStr));
            output.setSpan(span, len, len, Spannable.SPAN_MARK_MARK);
            return span;
        }

        private void processSizeEnd(Editable output) {
            int len = output.length();
            Object obj = getLast(output, AbsoluteSizeSpan.class);
            int where = output.getSpanStart(obj);
            output.removeSpan(obj);

            // Same removal and exclusive re-add as processCustomTypefaceEnd, over the text written
            // since the size start.
            if (where != len)
            { output.setSpan(obj, where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); }
        }

        private Object getLast(Editable text, Class kind) {
            /*
             * This knows that the last returned object from getSpans()
             * will be the most recently added.
             */
            Object[] objs = text.getSpans(0, text.length(), kind);

            if (objs.length == 0) {
                return null;
            } else {
                for (int i = objs.length; i > 0; i--) {
                    // Walking from the end and requiring the mark flag skips spans already closed,
                    // so with nested open spans the inner one, added last, is found first.
                    if (text.getSpanFlags(objs[i - 1]) == Spannable.SPAN_MARK_MARK) {
                        return objs[i - 1];
                    }
                }
                return null;
            }
        }
    }

    public static String getHardSpaces2(int spacesCount) { //Nechavat mezi i poslednim mezerou, pokud ne, tak se nezobrazuje. Je to zrejme u textview s WRAP_CONTENT.
        StringBuilder s = new StringBuilder();
        // Every character but the last is non-breaking: 3 gives two HARD_SPACE characters and then
        // one ordinary space, and 0 gives an empty string.
        for (int i = 0; i < spacesCount; i++) { s.append(i == spacesCount - 1 ? ' ' : HARD_SPACE); }
        return s.toString();
    }

    public static String getFontFamilyHtmlTag(String innerHtml, String fontFamily) {
        // For "x" and sans-serif this yields <span class="fontfamily"
        // fontfamily="sans-serif">x</span>, which handleStartTag routes to processFontFamilyStart.
        return "<" + SPAN_TAG + " " + SPAN_ATTR_TYPE_NAME + "=\"" + SPAN_ATTR_TYPE_FONT_FAMILY + "\"" + " " + SPAN_ATTR_TYPE_FONT_FAMILY + "=\"" + fontFamily + "\">" + innerHtml + "</" + SPAN_TAG + ">";
    }

    public static String getTextSizeTag(String innerHtml, int textSizePx) {
        // For 12 px this gives <span class="size" size="12">…</span>; the word size serves as both
        // the class value and the attribute name.
        return "<" + SPAN_TAG + " " + SPAN_ATTR_TYPE_NAME + "=\"" + SPAN_ATTR_TYPE_SIZE + "\"" + " " + SPAN_ATTR_TYPE_SIZE + "=\"" + textSizePx + "\">" + innerHtml + "</" + SPAN_TAG + ">";
    }

    public static String getFontColorTag(String innerHtml, int color) {
        return "<font color=\"" + ColorUtils.getHtmlColor(color) + "\">" + innerHtml + "</font>";
    }

    public static String getBoldTag(String innerHtml) {
        return "<b>" + innerHtml + "</b>";
    }

    public static String getItalicTag(String innerHtml) {
        return "<i>" + innerHtml + "</i>";
    }

    public static String getLinkTag(String href, String innerHtml) { return "<a href=\"" + href + "\" >" + innerHtml + "</a>"; }

    public static Spanned fromHtml(String html) { //\n => <BR />
        // A new handler per call keeps the span stack separate between conversions; the indexOf
        // check skips the replace when there is no newline.
        return SpannedString.valueOf(Html.fromHtml(html.indexOf('\n') >= 0 ? html.replace("\n", TAG_LINE_BREAK) : html, new CustomTagHandler()));
    }
}
