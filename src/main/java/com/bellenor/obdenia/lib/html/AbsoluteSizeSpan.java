/*
 * Pixel text size span that CustomHtml's tag handler keeps on its IHtmlTagSpan stack.
 */
package com.bellenor.obdenia.lib.html;

@SuppressWarnings("WeakerAccess")
class AbsoluteSizeSpan extends android.text.style.AbsoluteSizeSpan implements IHtmlTagSpan {
    public AbsoluteSizeSpan(int textSizePx) {
        super(textSizePx);
    }
}
