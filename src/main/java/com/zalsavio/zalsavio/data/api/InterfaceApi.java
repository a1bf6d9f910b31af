/*
 * A pair of callbacks through which ApiData returns either a response body or an error message.
 */
package com.zalsavio.zalsavio.data.api;

public interface InterfaceApi {
    void callbackOnSuccess(String response);

    void callbackOnError(String response);
}
