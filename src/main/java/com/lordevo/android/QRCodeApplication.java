package com.lordevo.android;

import application.BaseApplication;

import com.microsoft.appcenter.crashes.Crashes;

import o7.j_2;

public final class QRCodeApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        final Class[] services = {Crashes.class};
        final j_2 appCenter = j_2.c();
        // Crashes is the only service passed, and the call runs while holding the lock on
        // appCenter.
        synchronized (appCenter) {
            appCenter.a(this, "APP_CENTER_APP_SECRET", true, services);
        }
    }
}
