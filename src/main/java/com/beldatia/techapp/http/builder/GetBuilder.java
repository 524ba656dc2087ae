/*
 * Builds GET calls. url and addHeader fill the inherited fields, and build folds any params into
 * the query string before it creates a GetRequest and wraps it in a RequestCall.
 */
package com.beldatia.techapp.http.builder;

import com.beldatia.techapp.http.request.GetRequest;
import com.beldatia.techapp.http.request.RequestCall;

import java.util.IdentityHashMap;
import java.util.Map;

public class GetBuilder extends BaseBuilder {
    public RequestCall build() {
        if (params != null) {
            url = appendParams(url, params);
        }
        return new GetRequest(url, tag, params, headers).build();
    }

    /**
     * Example: url "u" with params {a=1, b=2} gives "u?a=1&b=2", in the map's iteration order.
     * Dropping the last character removes the trailing "&", or the "?" itself when params is
     * empty, which leaves "u".
     */
    private String appendParams(String url, Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        sb.append(url + "?");
        if (params != null && !params.isEmpty()) {
            for (String key : params.keySet()) {
                sb.append(key).append("=").append(params.get(key)).append("&");
            }
        }

        sb = sb.deleteCharAt(sb.length() - 1);

        return sb.toString();
    }

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public GetBuilder addHeader(String key, String val) {
        if (this.headers == null) {
            // IdentityHashMap compares keys by reference, so two equal names held in distinct
            // String objects remain separate entries.
            headers = new IdentityHashMap<>();
        }
        headers.put(key, val);
        return this;
    }
}
