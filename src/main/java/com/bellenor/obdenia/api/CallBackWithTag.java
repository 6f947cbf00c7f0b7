/*
 * Retrofit Callback base that holds an int tag, 0 until set; the field is package-private, so code
 * in this package can also reach it directly.
 */
package com.bellenor.obdenia.api;

import retrofit2.Callback;

public abstract class CallBackWithTag<T> implements Callback<T> {

    public int getCallBackTag() {
        return callBackTag;
    }

    public void setCallBackTag(int callBackTag) {
        this.callBackTag = callBackTag;
    }

    int callBackTag = 0;
}
