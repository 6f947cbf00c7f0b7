/*
 * Declares one callback, reachedEndOfThePage, which takes no arguments and returns nothing.
 */
package com.bellenor.obdenia.activity.search;

public interface PagesSearchUpdateInterface {

  public void reachedEndOfThePage ();
}
