/*
 * Builds POST calls with a string body. url, content and addHeader set the state, and build hands
 * it to PostStringRequest, which checks the content and supplies the media type.
 */
package com.beldatia.techapp.http.builder;

import com.squareup.okhttp.MediaType;
import com.beldatia.techapp.http.request.PostStringRequest;
import com.beldatia.techapp.http.request.RequestCall;

import java.util.IdentityHashMap;

public class PostStringBuilder extends BaseBuilder{
    private String  content;
    private MediaType mediaType;

    public PostStringBuilder content(String content)
    {
        this.content = content;
        return this;
    }

    /**
     * content must be set first, because a null content makes PostStringRequest throw
     * IllegalArgumentException; a null mediaType is replaced there by plain text UTF-8.
     */
    public RequestCall build()
    {
        return new PostStringRequest(url, tag, params, headers, content, mediaType).build();
    }

    public PostStringBuilder url(String url)
    {
        this.url = url;
        return this;
    }


    public PostStringBuilder addHeader(String key, String val)
    {
        if (this.headers == null)
        {
            // This is the same identity-keyed map as in GetBuilder, so header keys are matched by
            // reference.
            headers =  new IdentityHashMap<>();
        }
        headers.put(key, val);
        return this;
    }

}
