package v4;

import android.util.Log;

/* Stand-in for a library type that dispatch.DispatchingCallback implements or calls: called members only. */
public final class Logger {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
