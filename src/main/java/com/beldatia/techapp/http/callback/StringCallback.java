package com.beldatia.techapp.http.callback;

import android.util.Log;

import com.squareup.okhttp.Response;

import java.io.IOException;

public abstract class StringCallback extends ApiCallback {
    @Override
    public Object parseNetworkResponse(Response response) throws IOException {
        return parseString(response);
    }

    /**
     * Logs the response summary, not the body, and then reads the whole body as text. An OkHttp
     * body can be read only once.
     */
    public String parseString(Response response) throws IOException {
        Log.i("StringCallback", response.toString());
        return response.body().string();
    }
}
