/*
 * Receives a single result of type T when one is ready.
 */
package com.rensalix.common.callback;

public interface Callback<T> {
    void onResult(T result);
}
