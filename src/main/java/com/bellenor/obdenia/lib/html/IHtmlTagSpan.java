/*
 * Marker type with no members, letting span types share CustomTagHandler's stack.
 */
package com.bellenor.obdenia.lib.html;

@SuppressWarnings("WeakerAccess")
interface IHtmlTagSpan {
}
