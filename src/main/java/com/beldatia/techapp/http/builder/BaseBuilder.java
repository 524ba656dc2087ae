package com.beldatia.techapp.http.builder;

import com.beldatia.techapp.http.request.RequestCall;

import java.util.Map;

/**
 * What every request builder holds: the url, a tag, the params and the headers.
 */
public abstract class BaseBuilder {
    protected String url;
    protected Object tag;
    protected Map<String, String> params;
    protected Map<String, String> headers;

    /**
     * Each subclass turns these fields into a RequestCall that is ready for ApiClient.execute.
     */
    public abstract RequestCall build();
}
