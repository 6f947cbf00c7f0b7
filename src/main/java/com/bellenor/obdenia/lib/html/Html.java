/*
 * Parses an HTML string with a TagSoup parser set to a shared HTMLSchema and passes it, with the
 * caller's TagHandler, to HtmlToSpannedConverter, which builds the Spanned result.
 */
package com.bellenor.obdenia.lib.html;

import android.text.Editable;
import android.text.Spanned;

import org.ccil.cowan.tagsoup.HTMLSchema;
import org.ccil.cowan.tagsoup.Parser;
import org.xml.sax.Attributes;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLReader;

@SuppressWarnings("WeakerAccess")
class Html {

	private Html() { } //no instancing


	public static Spanned fromHtml(String html, TagHandler tagHandler) {
		//noinspection TryWithIdenticalCatches
		Parser parser = new Parser();
		// Schema setup failures are rethrown unchecked, so callers need no SAX exception handling.
		try { parser.setProperty(Parser.schemaProperty, HtmlParser.schema); }
		catch (SAXNotRecognizedException sax) { throw new RuntimeException(sax); }
		catch (SAXNotSupportedException sax) { throw new RuntimeException(sax); }

		HtmlToSpannedConverter converter = new HtmlToSpannedConverter(html, tagHandler, parser);
		return converter.convert();
	}


	/**
	 * Holder class: the schema is built when HtmlParser is first accessed and is then reused by
	 * every parser.
	 */
	private static class HtmlParser {
		private final static HTMLSchema schema = new HTMLSchema();
	}

	/**
	 * Callbacks for each start and end tag; CustomTagHandler returns true for tags it handled and
	 * false otherwise.
	 */
	public interface TagHandler {
		boolean handleStartTag(String tag, Attributes attributes, Editable output, XMLReader xmlReader);

		boolean handleEndTag(String tag, Editable output, XMLReader xmlReader);
	}
}
