package player;

import content.ContentGroup;
import extras.ExtraData;
import java.util.List;
import options.PlaybackOptions;
import video.VideoDetails;

/* Stand-in for a library type that dispatch.DispatchingCallback implements or calls: called members only. */
public interface PlayerApi {
    interface Listener {
        void onMediaDetailsChanged(MediaDetails details);

        void onPlaybackOptionsChanged(PlaybackOptions options);

        void onStatusDetailsChanged(StatusDetails details);

        void onExtraData(ExtraData data);

        void onItemsChanged(List items);

        void onContentGroup(ContentGroup group);

        void onVideoDetails(VideoDetails details);
    }
}
