/*
 * Wraps one OkHttpRequest for sending. execute builds the OkHttp Request through the request
 * object and makes a Call on either the shared client or a clone of it. It then fires the
 * callback's onBeforeRequest and passes itself and the callback to ApiClient. request and call
 * stay null until buildCall runs.
 */
package com.beldatia.techapp.http.request;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.beldatia.techapp.http.ApiClient;
import com.beldatia.techapp.http.callback.ApiCallback;

import java.util.concurrent.TimeUnit;

public class RequestCall {
    private OkHttpRequest okHttpRequest;
    private Request request;
    private Call call;

    /**
     * Timeouts are in milliseconds; zero or less means unset.
     */
    private long readTimeout;
    private long writeTimeout;
    private long connTimeout;

    private OkHttpClient client;

    public RequestCall(OkHttpRequest okHttpRequest) {
        this.okHttpRequest = okHttpRequest;
    }

    public Call buildCall(ApiCallback callback) {
        request = createRequest(callback);

        // When all three are unset, the shared client is used as is; otherwise a clone receives
        // the timeouts.
        if (readTimeout <= 0 && writeTimeout <= 0 && connTimeout <= 0) {
            call = ApiClient.getInstance().getOkHttpClient().newCall(request);
        } else {
            prepareClient();

            long DEFAULT_MILLISECONDS = 10_000l;

            // Unset values fall back to 10,000 ms. For example, read 3000 with the other two at 0
            // gives read 3000, write 10000 and connect 10000.
            readTimeout = (readTimeout > 0) ? readTimeout : DEFAULT_MILLISECONDS;
            writeTimeout = (writeTimeout > 0) ? writeTimeout : DEFAULT_MILLISECONDS;
            connTimeout = (connTimeout > 0) ? connTimeout : DEFAULT_MILLISECONDS;


            client.setReadTimeout(readTimeout, TimeUnit.MILLISECONDS);
            client.setWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS);
            client.setConnectTimeout(connTimeout, TimeUnit.MILLISECONDS);

            call = client.newCall(request);
        }
        return call;
    }

    private Request createRequest(ApiCallback callback) {
        return okHttpRequest.generateRequest(callback);
    }

    public void execute(ApiCallback callback) {
        // buildCall must run first, so request is set before onBeforeRequest receives it.
        buildCall(callback);
        if (callback != null) {
            callback.onBeforeRequest(request);
        }
        ApiClient.getInstance().execute(this, callback);
    }

    public Call getCall() {
        return call;
    }

    public Request getRequest() {
        return request;
    }

    public OkHttpRequest getOkHttpRequest() {
        return okHttpRequest;
    }

    private void prepareClient() {
        // clone copies the shared client's configuration, so setting timeouts on the copy leaves
        // the shared client unchanged.
        client = ApiClient.getInstance().getOkHttpClient().clone();
    }
}
