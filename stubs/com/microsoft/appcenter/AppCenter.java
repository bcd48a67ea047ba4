package com.microsoft.appcenter;

import android.app.Application;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/*
 * Stand-in for the crash-reporting SDK's core, under the name the app calls: its service's server
 * can't be had here, so it keeps what was started and sends nothing.
 */
public final class AppCenter {
    private static AppCenter instance;

    public Application application;
    public String appSecret;
    public final Set<Class> services = new LinkedHashSet<>();

    /** The single instance. */
    public static synchronized AppCenter getInstance() {
        if (instance == null) instance = new AppCenter();
        return instance;
    }

    /** Starts the given services for the application. */
    public synchronized void configureAndStartServices(Application application, String appSecret, boolean startFromApp, Class[] services) {
        this.application = application;
        this.appSecret = appSecret;
        this.services.addAll(Arrays.asList(services));
    }
}
