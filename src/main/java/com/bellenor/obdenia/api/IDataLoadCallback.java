package com.bellenor.obdenia.api;

/**
 * Result of an asynchronous load: onComplete with the loaded object or onError.
 */
public interface IDataLoadCallback {
    /**
     * Typed as Object, so the receiver must know which type it asked for.
     */
    void onComplete(Object result);

    /**
     * errorResponse holds the server's error reply when one came back.
     */
    void onError(Throwable error, IDataLoadCallbackResponseError errorResponse);
}
