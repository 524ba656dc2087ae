/*
 * Holds the parts of one HTTP request and turns them into an OkHttp Request. build wraps the
 * request in a RequestCall, which calls generateRequest with the callback. generateRequest creates
 * the body, lets wrapRequestBody replace it, sets url, tag and headers on the builder, and finally
 * lets the subclass choose the method. Subclasses supply the body and the method.
 */
package com.beldatia.techapp.http.request;

import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.beldatia.techapp.http.callback.ApiCallback;
import com.beldatia.techapp.http.util.Preconditions;

import java.util.Map;

public abstract class OkHttpRequest {
    protected String url;
    protected Object tag;
    protected Map<String, String> params;
    protected Map<String, String> headers;
    /**
     * Each request object has one builder, and every generateRequest call sets its url, tag and
     * headers again.
     */
    protected Request.Builder builder = new Request.Builder();

    protected OkHttpRequest(String url, Object tag,
                            Map<String, String> params, Map<String, String> headers) {
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;

        // The fields are assigned first, then a null url is rejected with
        // IllegalArgumentException.
        if (url == null) Preconditions.fail("url can not be null.");
    }

    protected abstract RequestBody buildRequestBody();

    /**
     * A hook that by default passes the body through unchanged; subclasses may override it to wrap
     * the body using the callback.
     */
    protected RequestBody wrapRequestBody(RequestBody requestBody, final ApiCallback callback) {
        return requestBody;
    }

    protected abstract Request buildRequest(Request.Builder builder, RequestBody requestBody);

    public RequestCall build() {
        return new RequestCall(this);
    }


    /**
     * The order matters: the body is built before the builder is prepared, and buildRequest runs
     * last because it calls build on the prepared builder.
     */
    public Request generateRequest(ApiCallback apiCallback) {
        RequestBody requestBody = buildRequestBody();
        RequestBody wrappedRequestBody = wrapRequestBody(requestBody, apiCallback);
        prepareRequest();
        Request request = buildRequest(builder, wrappedRequestBody);
        return request;
    }

    private void prepareRequest() {
        builder.url(url).tag(tag);
        addHeaders();
    }

    protected void addHeaders() {
        Headers.Builder hBuilder = new Headers.Builder();
        // With no headers, the builder keeps whatever headers it has; otherwise builder.headers
        // replaces them all with this set. Headers.Builder.add keeps repeated names as separate
        // entries.
        if (headers == null || headers.isEmpty()) return;
        for (String key : headers.keySet()) {
            hBuilder.add(key, headers.get(key));
        }
        builder.headers(hBuilder.build());
    }

    @Override
    public String toString() {
        return "OkHttpRequest{" +
                "url='" + url + '\'' +
                ", tag=" + tag +
                ", params=" + params +
                ", headers=" + headers +
                '}';
    }
}
