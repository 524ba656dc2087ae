/*
 * Reads the whole response body as text and delivers it as a String; subclasses still implement
 * onResponse and onError.
 */
package com.beldatia.techapp.http.callback;

import android.util.Log;

import com.squareup.okhttp.Response;

import java.io.IOException;

public abstract class StringCallback extends ApiCallback<String> {
    @Override
    public String parseNetworkResponse(Response response) throws IOException {
        return parseString(response);
    }

    public String parseString(Response response) throws IOException {
        // Logs the response summary at info level, not the body.
        Log.i("StringCallback", response.toString());
        // ResponseBody.string reads the body to the end and closes it, so the body can be read
        // only once.
        return response.body().string();
    }
}
