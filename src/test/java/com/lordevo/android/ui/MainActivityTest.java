/*
 * Robolectric builds the BaseApplication before each test, so the first test only inspects what
 * its startup left: AppCenter holds that application with Crashes among its services, and the
 * repository's database hands out a BookDao. The second test drives MainActivity to resumed and
 * checks that the splash view it exposes is its binding's splash and is already hidden. It also
 * checks that the nav host holds a QrScannerFragment whose view sits directly in that host.
 */
package com.lordevo.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import application.BaseApplication;

import com.lordevo.android.ui.qrscanner.QrScannerFragment;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.crashes.Crashes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void appStartStartsCrashReportingAndBuildsItsParts() {
        final BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertSame(app, AppCenter.getInstance().application);
        assertTrue(AppCenter.getInstance().services.contains(Crashes.class));
        assertNotNull(app.getRepository().getDb().bookDao());
    }

    @Test
    public void startsWithItsSplashAndHostsTheScanner() {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(activity.binding.splash, activity.getSplashView());
        // The scanner, once its view is made, hides the splash.
        assertEquals(View.GONE, activity.getSplashView().getVisibility());
        final QrScannerFragment scanner = (QrScannerFragment) activity.binding.navHostFragment.getFragment();
        assertSame(activity.binding.navHostFragment, scanner.getView().getParent());
    }
}
