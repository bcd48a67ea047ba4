package com.microsoft.appcenter.crashes;

/* Stand-in for the crash-reporting service (its server can't be had here): the class names the service to start. */
public final class Crashes {
}
