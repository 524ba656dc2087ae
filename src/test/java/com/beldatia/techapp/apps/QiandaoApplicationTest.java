/*
 * Checks that Robolectric's start of the app leaves a static application context, a handler bound
 * to the main looper and an initialised global ImageLoader, with no activity launched.
 */
package com.beldatia.techapp.apps;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QiandaoApplicationTest {

    @Test
    public void processStartSetsContextHandlerAndImageLoader() {
        QiandaoApplication app = (QiandaoApplication) RuntimeEnvironment.getApplication();

        // The static getter must return the very same application instance.
        assertSame(app, QiandaoApplication.getAppContext());
        assertSame(Looper.getMainLooper(), QiandaoApplication.getMainHandler().getLooper());
        assertTrue(ImageLoader.getInstance().isInited());
    }
}
