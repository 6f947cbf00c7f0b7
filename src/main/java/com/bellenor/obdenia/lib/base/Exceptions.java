/*
 * Holds a runtime exception that always carries the message "Not implemented".
 */
package com.bellenor.obdenia.lib.base;

public class Exceptions {

    public static class NotImplementedException extends RuntimeException {
        public NotImplementedException() {
            super("Not implemented");
        }
    }
}
