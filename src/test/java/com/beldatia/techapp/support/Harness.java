/*
 * Shared helpers for the Robolectric tests: launching a local HTTPS-port server in a child JVM,
 * pumping the main looper until a condition holds, signing in through the app's own client, faking
 * a pull gesture, and reading views, chart entries and started activities. startServer has to run
 * before any helper that talks to the server. login and signIn rely on waitUntil to deliver the
 * client's main-thread callbacks.
 */
package com.beldatia.techapp.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.bean.MobileNumCodesBean;
import com.beldatia.techapp.http.ApiClient;
import com.beldatia.techapp.http.callback.StringCallback;
import com.beldatia.techapp.util.Md5Utils;
import com.beldatia.techapp.util.PrefsHelper;
import com.google.gson.Gson;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.okhttp.Request;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The tests' harness: starts the stand-in server (stubs/server) once per run when nothing answers
 * on 127.0.0.1:443 and stops it at the end, and runs the main looper until a condition holds.
 */
public final class Harness {
    /**
     * Non-null once this JVM has launched the server, so later calls skip the launch; it stays
     * null when another process already answers, and then nothing is stopped at exit.
     */
    private static Process server;

    private Harness() {
    }

    public static synchronized void startServer() {
        // A server already listening, for example one started by another test JVM, is reused
        // instead of launched again.
        if (server != null || answers()) return;
        try {
            // Runs StubServer with this JVM's java binary and classpath, passing the data file and
            // the trust store settings; stdout and stderr both go to the log file.
            server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                    "-cp", System.getProperty("java.class.path"), "StubServer",
                    "stubs/server/data.json", System.getProperty("javax.net.ssl.trustStore"),
                    System.getProperty("javax.net.ssl.trustStorePassword"))
                    .redirectErrorStream(true)
                    .redirectOutput(new File("target/stub-server.log"))
                    .start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The child process is destroyed when the test JVM shuts down, so it does not keep holding
        // port 443.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Polls every 100 ms for up to 30 s and fails early if the process dies, so a bad start
        // points to the log instead of hanging.
        long end = System.currentTimeMillis() + 30_000;
        while (!answers()) {
            if (!server.isAlive() || System.currentTimeMillis() > end) {
                fail("the stand-in server did not start: see target/stub-server.log");
            }
            sleep(100);
        }
    }

    /**
     * True when a TCP connect to port 443 succeeds within 500 ms; a refusal, a timeout or any
     * other IOException gives false.
     */
    private static boolean answers() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", 443), 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Runs the main looper, its clock going on with real time, until the condition holds; fails after 20 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            // Advances the paused looper 20 ms per round, then sleeps 20 ms of real time so
            // network threads can finish and post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            sleep(20);
        }
    }

    /** Pulls the list down from its top, or up from its end, as a finger would. */
    public static void pull(PullToRefreshListView list, boolean down) {
        ListView rows = list.getRefreshableView();
        // Selects the first row, or the last data row with footers skipped, so the gesture starts
        // at the list's edge; for example, 10 items including one footer select position 8.
        rows.setSelection(down ? 0 : rows.getCount() - rows.getFooterViewsCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        float x = list.getWidth() / 2f;
        float y = list.getHeight() / 2f;
        // Fifteen moves of 40 px each, 600 px in all, go downward for a pull down and upward
        // otherwise, 10 ms apart, with the release at 200 ms.
        float step = down ? 40 : -40;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 15; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, y + 15 * step, 0));
    }

    /** Signs the account in at the server and keeps its token where the app keeps it. */
    public static String signIn(String mobile, String password) {
        String token = login(mobile, password);
        // Stores the token with PrefsHelper under ApiKeys.accessTokenKey.
        PrefsHelper.putConfigString(RuntimeEnvironment.getApplication(), ApiKeys.accessTokenKey, token);
        return token;
    }

    /** Signs the account in at the server, as another device would. */
    public static String login(String mobile, String password) {
        // A one-element array lets the anonymous callback hand the token back to this method.
        final String[] token = new String[1];
        try {
            String body = new Gson().toJson(new MobileNumCodesBean(mobile, Md5Utils.md5(password), 3, ""));
            ApiClient.postString().url("https://api.example/techappApiV1/accounts/accessToken").content(body).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            // A failed sign-in is turned into an AssertionError inside the
                            // callback.
                            throw new AssertionError(e);
                        }

                        @Override
                        public void onResponse(String response) {
                            // Reads the field named by accessTokenKey from the top level of the
                            // JSON reply.
                            token[0] = new Gson().fromJson(response, JsonObject.class).get(ApiKeys.accessTokenKey).getAsString();
                        }
                    });
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // The callback is delivered through the main looper, so waiting here is what lets it run;
        // a reply that never comes fails after 20 s.
        waitUntil(() -> token[0] != null);
        return token[0];
    }

    public static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    /** The y values of chart entries, in order. */
    public static String ys(List<? extends Entry> entries) {
        StringBuilder ys = new StringBuilder();
        // Each y is followed by a space and the end is trimmed, so entries with y 3 and 5.256 give
        // 3.0 5.256.
        for (Entry entry : entries) ys.append(entry.y).append(' ');
        return ys.toString().trim();
    }

    /** Opens the screen the given one started last, checking that it is of the given type. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        // When the activity started nothing, this is null and the next line throws a
        // NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The new activity is built from the same intent, so its extras reach onCreate before
        // setup returns it.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set instead of swallowing the interruption.
            Thread.currentThread().interrupt();
        }
    }
}
