/*
 * Callback whose methods all do nothing: parsing returns null, and results and errors are dropped.
 * The class is package-private and is reached through ApiCallback.DEFAULT_CALLBACK.
 */
package com.beldatia.techapp.http.callback;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

final class NullCallback extends ApiCallback {
    @Override
    public void onError(Request request, Exception e) {

    }

    @Override
    public void onResponse(Object response) {

    }

    @Override
    public Object parseNetworkResponse(Response response) throws IOException {
        return null;
    }
}
