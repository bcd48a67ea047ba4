package views;

import android.view.ContentInfo;
import android.view.View;

/* Stand-in for a library type that dispatch.DispatchingCallback implements or calls: called members only. */
public final class ViewContent {
    /** Hands the payload to the view; returns what the view did not consume, or null. */
    public static ContentPayload receiveContent(View view, ContentPayload payload) {
        if (payload.info == null) return payload;
        ContentInfo remaining = view.performReceiveContent(payload.info);
        return remaining == null ? null : new ContentPayload(remaining);
    }
}
