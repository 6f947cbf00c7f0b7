package com.bellenor.obdenia.api;

/**
 * The error reply of a failed load, when the server sent one.
 */
public interface IDataLoadCallbackResponseError {
}
