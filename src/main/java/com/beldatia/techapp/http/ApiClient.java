/*
 * Wraps one OkHttpClient for the app and turns its asynchronous replies into callbacks on the
 * Android main thread. Builders from get() and postString() produce a RequestCall. execute
 * enqueues that call's OkHttp call, and on OkHttp's thread either parses the reply through the
 * callback or builds an error. sendError or sendResponse then posts the outcome to mainHandler,
 * where onAfter always follows onError or onResponse. setCertificate separately replaces a
 * client's SSL socket factory with one built from a keystore of the given certificates.
 */
package com.beldatia.techapp.http;

import android.os.Handler;
import android.os.Looper;

import com.beldatia.techapp.http.builder.GetBuilder;
import com.beldatia.techapp.http.builder.PostStringBuilder;
import com.beldatia.techapp.http.callback.ApiCallback;
import com.beldatia.techapp.http.request.RequestCall;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * The app's HTTP facade: one shared OkHttp client; callbacks are parsed on OkHttp's thread and
 * answered on the main thread.
 */
public class ApiClient {
    /**
     * Created lazily by getInstance; the synchronized method makes concurrent first callers share
     * one instance.
     */
    private static ApiClient instance;

    private final OkHttpClient okHttpClient = new OkHttpClient();
    /**
     * Bound to the main looper, so every Runnable posted here runs on the UI thread, whatever
     * thread OkHttp calls back on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * Sends the call. A reply other than 2xx goes to onError with its body as the message; any
     * other reply is parsed on OkHttp's thread and handed to onResponse.
     */
    public void execute(final RequestCall requestCall, ApiCallback callback) {
        // A null callback is replaced by ApiCallback.DEFAULT_CALLBACK, so nothing below has to
        // check for null.
        final ApiCallback cb = callback == null ? ApiCallback.DEFAULT_CALLBACK : callback;
        requestCall.getCall().enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Transport failures reach the callback as the IOException OkHttp reports.
                sendError(cb, request, e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // Reading the body here consumes it; an IOException from that read falls
                        // to the catch below and is reported instead.
                        sendError(cb, requestCall.getRequest(), new RuntimeException(response.body().string()));
                        return;
                    }
                    // parseNetworkResponse runs on OkHttp's worker thread, so parsing stays off
                    // the UI; only its result crosses to the main thread.
                    sendResponse(cb, cb.parseNetworkResponse(response));
                } catch (Exception e) {
                    // Any exception from parsing becomes an error that carries the request from
                    // the RequestCall, not the one OkHttp hands back.
                    sendError(cb, requestCall.getRequest(), e);
                }
            }
        });
    }

    private void sendError(final ApiCallback cb, final Request request, final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                cb.onError(request, e);
                // onAfter runs in the same Runnable right after onError, so it comes once per
                // call, after the outcome.
                cb.onAfter();
            }
        });
    }

    private void sendResponse(final ApiCallback cb, final Object result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                cb.onResponse(result);
                cb.onAfter();
            }
        });
    }

    /**
     * Makes the client trust only the given X.509 certificates.
     */
    public static void setCertificate(OkHttpClient client, InputStream... certificates) throws IOException {
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty store, which must happen before entries can be
            // set.
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                // Each alias is the stream's position as text, so aliases stay distinct; each
                // stream is closed once its certificate is read.
                keyStore.setCertificateEntry(Integer.toString(index++), factory.generateCertificate(certificate));
                certificate.close();
            }
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Only trust managers are supplied: null key managers mean no client certificate, and
            // null randomness takes the default source.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            client.setSslSocketFactory(sslContext.getSocketFactory());
        } catch (GeneralSecurityException e) {
            // Certificate, keystore and TLS errors are rethrown as IOException, so callers handle
            // one checked type.
            throw new IOException(e);
        }
    }
}
