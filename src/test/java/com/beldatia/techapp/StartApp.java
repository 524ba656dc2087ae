/*
 * Runs the app inside Robolectric through the splash screen, login, the main tabs and four detail
 * screens, waiting after each step until that screen's data appears and then saving a PNG of it.
 * Each detail screen is reached by clicking a row and then building the activity from the intent
 * the app queued, because Robolectric records started activities instead of launching them. The
 * order matters: login is built from the splash's queued intent, and each later screen is taken
 * from main's queue in turn. The class qualifiers fix a 360 by 740 dp xhdpi screen, and native
 * graphics mode makes the drawn bitmaps hold real pixels.
 */
package com.beldatia.techapp;

import static com.beldatia.techapp.support.Harness.text;
import static com.beldatia.techapp.support.Harness.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.beldatia.techapp.activity.MainActivity;
import com.beldatia.techapp.activity.SplashActivity;
import com.beldatia.techapp.support.Harness;
import com.beldatia.techapp.util.LoginChecker;
import com.beldatia.techapp.util.PrefsHelper;
import com.beldatia.techapp.util.UpdateChecks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The README's start command: runs the app from its launcher screen against the stand-in server,
 * signs in with an account of stubs/server/data.json and saves a screenshot of each screen it
 * reaches in target/screens/. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartApp {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Counter used as the file-name prefix, so the files sort in the order they were taken.
     */
    private int shots;

    private void screenshot(Activity activity, String name) throws IOException {
        View screen = activity.getWindow().getDecorView();
        // Waits for the first layout, because createBitmap rejects a zero width.
        waitUntil(() -> screen.getWidth() > 0);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The second shot, login, is written as 02-login.png.
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++shots, name)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Opens the next activity of the given type that the app started after the screen from. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // Intents naming other activity classes are taken from the queue and dropped until one
        // names the requested class.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (!type.getName().equals(intent.getComponent().getClassName())) intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void start() throws IOException {
        Harness.startServer();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Stores an empty data config entry before the splash starts.
        PrefsHelper.putConfigString(app, "data", "");
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash's tv view becoming visible is taken as its ready state.
        waitUntil(() -> splash.findViewById(R.id.tv).getVisibility() == View.VISIBLE);
        screenshot(splash, "splash");

        Activity login = next(splash, com.beldatia.techapp.activity.LoginActivity.class);
        // The form is filled only after the update check has finished.
        waitUntil(() -> !UpdateChecks.checking());
        ((EditText) login.findViewById(R.id.et_name)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_password)).setText("demo123");
        screenshot(login, "login");
        login.findViewById(R.id.tv_login).performClick();

        final MainActivity main = next(login, MainActivity.class);
        final View product = main.findViewById(R.id.layout_content);
        // The product page counts as loaded once its tv1 text is non-empty.
        waitUntil(() -> text(product.findViewById(R.id.tv1)).length() > 0);
        screenshot(main, "product");

        main.findViewById(R.id.rb_myinvestment).performClick();
        // lv_2 may be missing or have no adapter until the investment tab is built, so each part
        // is checked before counting rows.
        waitUntil(() -> main.findViewById(R.id.lv_2) != null && ((ListView) main.findViewById(R.id.lv_2)).getAdapter() != null
                && ((ListView) main.findViewById(R.id.lv_2)).getAdapter().getCount() > 0);
        screenshot(main, "my-investment");

        ((ListView) main.findViewById(R.id.lv_1)).performItemClick(null, 0, 0);
        // Opening the fund leaves main current, so the next click still goes to main's lv_2 list.
        final Activity fund = next(main, com.beldatia.techapp.activity.QingSongFundActivity.class);
        waitUntil(() -> text(fund.findViewById(R.id.tv_name)).length() > 0);
        screenshot(fund, "fund");

        ((ListView) main.findViewById(R.id.lv_2)).performItemClick(null, 0, 0);
        final Activity project = next(main, com.beldatia.techapp.activity.ProjectDetailsActivity.class);
        waitUntil(() -> text(project.findViewById(R.id.tv_name)).length() > 0);
        screenshot(project, "project");

        main.findViewById(R.id.rb_trends).performClick();
        final ListView industries = main.findViewById(R.id.lv);
        // Trends counts as ready once its list has an adapter, even an empty one.
        waitUntil(() -> industries.getAdapter() != null);
        screenshot(main, "trends");

        industries.performItemClick(null, 0, 0);
        final Activity industry = next(main, com.beldatia.techapp.activity.LocalLifeActivity.class);
        waitUntil(() -> text(industry.findViewById(R.id.tv_quarter)).length() > 0);
        screenshot(industry, "industry");
        // Stops the shared LoginChecker at the end of the run.
        LoginChecker.getInstance().stop();
    }
}
