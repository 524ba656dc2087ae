/*
 * Starts NewWebViewActivity with a url extra and checks, through the WebView shadow's last loaded
 * URL, that exactly that address is loaded, then that tapping the back icon finishes the activity.
 * No server is involved.
 */
package com.beldatia.techapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.beldatia.techapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewWebViewActivityTest {

    @Test
    public void loadsTheUrlItIsStartedWithAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewWebViewActivity.class)
                .putExtra("url", "https://api.example/files/ad1.html");
        NewWebViewActivity activity = Robolectric.buildActivity(NewWebViewActivity.class, intent).setup().get();

        WebView page = activity.findViewById(R.id.webview);
        assertEquals("https://api.example/files/ad1.html", shadowOf(page).getLastLoadedUrl());

        // The back icon closes the screen itself, without the system back key.
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
