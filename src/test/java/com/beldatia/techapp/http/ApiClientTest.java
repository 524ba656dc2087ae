/*
 * Sends real requests through ApiClient to the local server and records what reaches the callback.
 * Each send blocks on the main looper until onAfter has run, so callbacks posted to the main
 * thread get delivered inside the test. One test checks that a successful GET is delivered on the
 * main looper's thread with the parsed body. The other checks that a rejected sign-in reaches
 * onError with the server's JSON error body as the exception message.
 */
package com.beldatia.techapp.http;

import static com.beldatia.techapp.support.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.beldatia.techapp.bean.MobileNumCodesBean;
import com.beldatia.techapp.http.callback.StringCallback;
import com.beldatia.techapp.support.Harness;
import com.beldatia.techapp.util.Md5Utils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /** Records what reaches the callback, and on which thread. */
    static class Recorder extends StringCallback {
        String body;
        Exception error;
        Thread thread;
        /**
         * Set by onAfter; send waits for it, so a request whose callback never gets onAfter fails
         * after the 20 s limit.
         */
        boolean after;

        @Override
        public void onError(Request request, Exception e) {
            error = e;
            thread = Thread.currentThread();
        }

        @Override
        public void onResponse(String response) {
            body = response;
            thread = Thread.currentThread();
        }

        @Override
        public void onAfter() {
            after = true;
        }
    }

    @BeforeClass
    public static void startServer() {
        Harness.startServer();
    }

    private static Recorder send(com.beldatia.techapp.http.request.RequestCall call) {
        Recorder recorder = new Recorder();
        call.execute(recorder);
        waitUntil(() -> recorder.after);
        return recorder;
    }

    private static Recorder login(String mobile, String password) throws Exception {
        // The password is sent as its MD5 hash, in the same bean the harness's sign-in builds.
        String body = new Gson().toJson(new MobileNumCodesBean(mobile, Md5Utils.md5(password), 3, ""));
        return send(ApiClient.postString().url("https://api.example/techappApiV1/accounts/accessToken")
                .addHeader("c-ver", "1.3.0").content(body).build());
    }

    @Test
    public void getReachesOnResponseOnTheMainThread() throws Exception {
        Recorder recorder = send(ApiClient.get().url("https://api.example/techappApiV1/app/getInfo?appType=android").build());

        // Delivery on the looper's own thread shows the result was handed to the main thread and
        // not called from the network thread.
        assertSame(Looper.getMainLooper().getThread(), recorder.thread);
        assertNull(recorder.error);
        assertEquals("1.3.0", new JSONObject(recorder.body).getJSONObject("data").getString("app_new_edition_num"));
    }

    @Test
    public void wrongPasswordReachesOnErrorWithTheErrorsBody() throws Exception {
        Recorder recorder = login("13800138000", "wrong");

        assertNull(recorder.body);
        // The message is the raw JSON error body, parsed here to reach errors[0].message.
        assertEquals("账号或密码错误", new JSONObject(recorder.error.getMessage())
                .getJSONArray("errors").getJSONObject(0).getString("message"));
    }
}
