package video;

import android.view.Display;

/* Stand-in for a library type that dispatch.DispatchingCallback implements or calls: called members only. */
public final class FrameTimingHelper {
    public long frameDurationNs;
    public long frameOffsetNs;

    public static final class DisplayWatcher {
        public interface Listener {
            void updateRefreshRate(Display display);
        }
    }
}
