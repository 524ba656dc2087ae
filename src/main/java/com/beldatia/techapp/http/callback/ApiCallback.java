/*
 * Base contract for request results: subclasses turn the raw response into T, then receive either
 * that value or an error. onBeforeRequest and onAfter are optional hooks that do nothing unless
 * overridden.
 */
package com.beldatia.techapp.http.callback;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public abstract class ApiCallback<T>{
    /**
     * A shared instance whose methods all do nothing.
     */
    public static ApiCallback DEFAULT_CALLBACK = new NullCallback();

    /**
     * RequestCall.execute calls this with the built request before it passes the call on.
     */
    public void onBeforeRequest(Request request) {
    }

    public void onAfter() {
    }

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(T response);

    public abstract T parseNetworkResponse(Response response) throws IOException;
}
