/*
 * GET request kind: it has no body and finishes the shared builder with get(), after OkHttpRequest
 * has set the url, tag and headers.
 */
package com.beldatia.techapp.http.request;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.util.Map;

public class GetRequest extends OkHttpRequest {
    public GetRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers) {
        super(url, tag, params, headers);
    }

    @Override
    protected RequestBody buildRequestBody() {
        // A null body is expected here, because buildRequest ignores its body argument.
        return null;
    }


    @Override
    protected Request buildRequest(Request.Builder builder, RequestBody requestBody) {
        return builder.get().build();
    }
}
