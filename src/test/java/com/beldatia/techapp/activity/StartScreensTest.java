/*
 * Follows the app from launch to the main screen: the splash's device registration, ad and
 * countdown, and the ad's web page. It also covers the login form with each account kind and its
 * refusals, the forced update with its download and install intent, and the alert shown when the
 * same account signs in again elsewhere. State passes between steps through SharedPreferences,
 * such as the data config key, the UUID file and personal keys. It also passes through the
 * started-activity intents the application shadow records, which loginsOpenedBy drains. The server
 * starts once per class and LoginChecker is stopped after each test.
 */
package com.beldatia.techapp.activity;

import static com.beldatia.techapp.support.Harness.follow;
import static com.beldatia.techapp.support.Harness.text;
import static com.beldatia.techapp.support.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.beldatia.techapp.R;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.http.callback.ApiCallback;
import com.beldatia.techapp.support.Harness;
import com.beldatia.techapp.util.LoginChecker;
import com.beldatia.techapp.util.PrefsHelper;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.EOFException;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    /**
     * Preferences written through this context are the ones the activities under test read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        Harness.startServer();
    }

    @After
    public void stopLoginChecks() {
        LoginChecker.getInstance().stop();
    }

    /** A fresh install: the app has never registered this device. */
    private void freshInstall() {
        PrefsHelper.putConfigString(app, "data", "");
    }

    /** Launches the splash as the phone would, with READ_PHONE_STATE granted. */
    private SplashActivity launch() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Lets the splash's 3 s hold and 6 s ad countdown run out, then counts the login screens it opened. */
    private int loginsOpenedBy(SplashActivity splash) {
        // The time bound runs past the countdown as well as waiting for finishing, so a late
        // second login start would be counted rather than missed.
        final long end = SystemClock.uptimeMillis() + 6500;
        waitUntil(() -> SystemClock.uptimeMillis() > end && splash.isFinishing());
        int logins = 0;
        // Drains every started activity in order and counts only the login screen, so a duplicate
        // start yields 2 and fails the callers' checks.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (LoginActivity.class.getName().equals(next.getComponent().getClassName())) logins++;
        }
        return logins;
    }

    @Test
    public void firstRunRegistersTheDeviceShowsTheAdThenOpensTheLoginOnce() {
        freshInstall();
        final SplashActivity splash = launch();
        waitUntil(() -> splash.skipButton.getVisibility() == View.VISIBLE);

        // Registration leaves a non-empty uuid in the UUID preferences file.
        assertTrue(app.getSharedPreferences("UUID", Context.MODE_PRIVATE).getString("uuid", "").length() > 0);
        assertEquals(View.VISIBLE, splash.adImageView.getVisibility());
        assertTrue(text(splash.skipButton).startsWith("跳过"));
        assertEquals("https://api.example/files/ad2.html", PrefsHelper.getPersonalString(app, "adTargetUrl2", ""));
        assertEquals(1, loginsOpenedBy(splash));
    }

    @Test
    public void laterRunReportsTheLaunchAndShowsTheAd() {
        freshInstall();
        final SplashActivity first = launch();
        waitUntil(() -> first.skipButton.getVisibility() == View.VISIBLE);
        // Skipping ends the countdown early, yet exactly one login screen must still open.
        first.skipButton.performClick();
        assertEquals(1, loginsOpenedBy(first));

        // The second launch runs on the preferences the first one left behind, and must still show
        // the ad and open one login screen.
        final SplashActivity later = launch();
        waitUntil(() -> later.skipButton.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, later.adImageView.getVisibility());
        assertEquals(1, loginsOpenedBy(later));
    }

    @Test
    public void unknownDeviceReportShowsTheServersMessage() throws Exception {
        // A non-empty data config plus a uuid the server rejects makes the launch report fail,
        // shown as a toast with the server's own message.
        PrefsHelper.putConfigString(app, "data", "data");
        app.getSharedPreferences("UUID", Context.MODE_PRIVATE).edit().putString("uuid", "unknown").commit();
        SplashActivity splash = launch();
        waitUntil(() -> "设备未注册".equals(ShadowToast.getTextOfLatestToast()));

        String netError = app.getString(R.string.net_error_tips);
        Request config = new Request.Builder().url("https://api.example/").build();
        // Direct calls reach the remaining branches: a transport failure and a 403 reply with an
        // empty JSON body must each end in net_error_tips.
        new SplashConfigCallback(splash).onFailure(config, new EOFException());
        waitUntil(() -> netError.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        // OkHttp's Response.Builder needs a request, protocol and code before build, so all three
        // are given.
        new SplashConfigCallback(splash).onResponse(new Response.Builder().request(config).protocol(Protocol.HTTP_1_1)
                .code(403).body(ResponseBody.create(MediaType.parse("application/json"), "{}")).build());
        waitUntil(() -> netError.equals(ShadowToast.getTextOfLatestToast()));
        // SplashUuidCallback.onError must take an I/O failure and an exception whose message is an
        // empty JSON object without throwing; nothing is asserted after.
        new SplashUuidCallback(splash).onError(config, new EOFException());
        new SplashUuidCallback(splash).onError(config, new RuntimeException("{}"));

        // create() alone stops before start and resume, so back is pressed while the splash is
        // still starting; the activity must finish at once.
        SplashActivity early = Robolectric.buildActivity(SplashActivity.class).create().get();
        early.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(early.isFinishing());
    }

    @Test
    public void tappingTheAdOpensItsTargetAndBackGoesToLogin() {
        freshInstall();
        final SplashActivity splash = launch();
        waitUntil(() -> splash.skipButton.getVisibility() == View.VISIBLE);
        // Tapping the ad opens WebViewActivity on the first ad target; its back icon then opens
        // the login screen and closes the web page.
        splash.adImageView.performClick();

        WebViewActivity web = follow(splash, WebViewActivity.class);
        assertEquals("https://api.example/files/ad1.html", shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        web.findViewById(R.id.iv_back).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        assertTrue(web.isFinishing());
    }

    private LoginActivity openLogin() {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // olderAppIsForcedToUpdateDownloadsAndInstalls calls follow right after this returns, so
        // the update check must have ended and started its screen by then.
        waitUntil(() -> !com.beldatia.techapp.util.UpdateChecks.checking());
        return login;
    }

    /**
     * Fills both fields and taps the login button; validation toasts appear at once, while server
     * replies have to be polled.
     */
    private static void signIn(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.et_name)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
    }

    @Test
    public void eachAccountKindSignsInToTheMainScreen() {
        // One account of each kind (phone number, ID card number and nickname), and each must
        // reach MainActivity.
        String[][] accounts = {{"13800138000", "demo123"}, {"31010119851230567X", "lina2024"}, {"zhangwei", "demo123"}};
        for (String[] account : accounts) {
            final LoginActivity login = openLogin();
            signIn(login, account[0], account[1]);
            waitUntil(login::isFinishing);
            assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
            // Each sign-in must store an access token and leave productId empty; the loop then
            // writes productId itself, so an empty value on the next pass shows that signing in
            // clears it.
            assertTrue(PrefsHelper.getConfigString(app, ApiKeys.accessTokenKey, "").length() > 0);
            assertEquals("", PrefsHelper.getPersonalString(app, "productId", ""));
            PrefsHelper.putPersonalString(app, "productId", account[0]);
        }
        // A new login screen prefills the account field with the phone-number account, not the
        // nickname used last.
        assertEquals("13800138000", text(openLogin().findViewById(R.id.et_name)));
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() {
        LoginActivity login = openLogin();
        signIn(login, "", "demo123");
        // Empty fields are refused locally, so these toasts are checked without waiting.
        assertEquals(app.getString(R.string.account_cant_null), ShadowToast.getTextOfLatestToast());
        signIn(login, "13800138000", "");
        assertEquals(app.getString(R.string.pwd_cant_null), ShadowToast.getTextOfLatestToast());

        signIn(login, "13800138000", "wrong");
        // A wrong password is refused by the server, whose message is toasted while the screen
        // stays open.
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        String netError = app.getString(R.string.net_error_tips);
        // Each of the three login callbacks must turn both a runtime error with a JSON message and
        // an I/O failure into net_error_tips; the request argument may be null.
        for (ApiCallback reply : new ApiCallback[]{new MobileLoginCallback(login), new IdCardLoginCallback(login), new NicknameLoginCallback(login)}) {
            for (Exception failure : new Exception[]{new RuntimeException("{}"), new EOFException()}) {
                ShadowToast.reset();
                reply.onError(null, failure);
                waitUntil(() -> netError.equals(ShadowToast.getTextOfLatestToast()));
            }
        }
    }

    @Test
    public void olderAppIsForcedToUpdateDownloadsAndInstalls() {
        // A phone's public Downloads folder lies in its external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Lowering the installed versionName to 1.2.0 makes the update check find a newer release
        // and open UpdateActivity by itself.
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        installed.versionName = "1.2.0";
        LoginActivity login = openLogin();
        UpdateActivity update = follow(login, UpdateActivity.class);
        assertEquals("1.3.0", text(update.findViewById(R.id.tv_version_code)));
        assertEquals("1. 新增行业季度数据\n2. 修复已知问题", text(update.findViewById(R.id.tv_update_content)));
        // Back is consumed and the screen stays, so the update cannot be dismissed that way.
        assertTrue(update.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(update.isFinishing());

        update.findViewById(R.id.btn_update_sure).performClick();
        // Confirming shows the download prompt and queues exactly one DownloadManager request; its
        // id comes from the query cursor and looks up the request to check the APK address.
        assertEquals(View.VISIBLE, update.findViewById(R.id.download_prompt).getVisibility());
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowDownloads = shadowOf(downloads);
        assertEquals(1, shadowDownloads.getRequestCount());
        android.database.Cursor queued = downloads.query(new DownloadManager.Query());
        queued.moveToFirst();
        long id = queued.getLong(queued.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
        queued.close();
        DownloadManager.Request request = shadowDownloads.getRequest(id);
        assertEquals("https://api.example/files/kwd-app-release.apk", shadowOf(request).getUri().toString());

        // Marking the request successful and broadcasting ACTION_DOWNLOAD_COMPLETE with its id
        // plays the system's part; the app must answer by starting an install intent.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over through the app's FileProvider content URI with the
        // package-archive type.
        assertEquals("content://com.beldatia.techapp.fileprovider/download/kwd-app-release.apk", install.getData().toString());
    }

    @Test
    public void signingInElsewhereClosesTheMainScreenWithTheServersMessage() {
        Harness.signIn("13900139000", "lina2024");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A second login for the same account while the main screen runs must bring up the
        // signed-in-elsewhere alert.
        Harness.login("13900139000", "lina2024");

        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog kicked = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的账号已在其他设备登录，请重新登录", shadowOf(kicked).getMessage().toString());
        // Confirming the alert finishes the main screen and starts the login screen.
        kicked.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
