package dispatch;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/* Stand-in for a library type that dispatch.DispatchingCallback implements or calls: called members only. */
public final class InputContent {
    public final Impl impl;

    public InputContent(InputContentInfo info) {
        impl = new Impl(info);
    }

    /** Hands on to the platform's InputContentInfo. */
    public static final class Impl {
        private final InputContentInfo info;

        Impl(InputContentInfo info) {
            this.info = info;
        }

        public Object unwrap() {
            return info;
        }

        public void requestPermission() {
            info.requestPermission();
        }

        public ClipDescription getDescription() {
            return info.getDescription();
        }

        public Uri getContentUri() {
            return info.getContentUri();
        }

        public Uri getLinkUri() {
            return info.getLinkUri();
        }
    }
}
