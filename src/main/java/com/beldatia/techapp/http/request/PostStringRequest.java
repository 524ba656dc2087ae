/*
 * POST request with a single string body. The constructor requires content and falls back to plain
 * text UTF-8 when no media type is given. The body is built from both and posted with the url, tag
 * and headers set by OkHttpRequest.
 */
package com.beldatia.techapp.http.request;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.beldatia.techapp.http.util.Preconditions;

import java.util.Map;

public class PostStringRequest extends OkHttpRequest
{
    private static MediaType DEFAULT_MEDIA_TYPE = MediaType.parse("text/plain;charset=utf-8");

    private String content;
    private MediaType mediaType;

    public PostStringRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, String content, MediaType mediaType)
    {
        super(url, tag, params, headers);
        this.content = content;
        this.mediaType = mediaType;

        // This check runs after super, so a null url is reported before a null content.
        if (this.content == null)
        {
            Preconditions.fail("the content can not be null !");
        }
        if (this.mediaType == null)
        {
            this.mediaType = DEFAULT_MEDIA_TYPE;
        }
    }

    @Override
    protected RequestBody buildRequestBody()
    {
        // The string is encoded with the charset named in the media type, which is UTF-8 for the
        // default.
        return RequestBody.create(mediaType, content);
    }


    @Override
    protected Request buildRequest(final Request.Builder builder, final RequestBody requestBody)
    {
        return builder.post(requestBody).build();
    }

}
