/*
 * Application subclass that, after the base class's setup, starts App Center with the Crashes
 * service alone, holding the App Center singleton's monitor while it configures.
 */
package com.lordevo.android;

import application.BaseApplication;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.crashes.Crashes;

public final class QRCodeApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        final Class[] services = {Crashes.class};
        final AppCenter appCenter = AppCenter.getInstance();
        synchronized (appCenter) {
            appCenter.configureAndStartServices(this, "APP_CENTER_APP_SECRET", true, services);
        }
    }
}
