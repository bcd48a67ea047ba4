package views;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/* Stand-in for a library type that dispatch.DispatchingCallback implements or calls: called members only. */
public final class ContentPayload {
    /** The platform's payload; null when built below API 31, where no view receives content. */
    public final ContentInfo info;

    ContentPayload(ContentInfo info) {
        this.info = info;
    }

    public interface Builder {
        void setLinkUri(Uri uri);

        void setExtras(Bundle extras);

        ContentPayload build();
    }

    /** Hands on to android.view.ContentInfo.Builder (API 31). */
    public static final class PlatformBuilder implements Builder {
        private final ContentInfo.Builder builder;

        public PlatformBuilder(ClipData clip, int source) {
            builder = new ContentInfo.Builder(clip, source);
        }

        public void setLinkUri(Uri uri) {
            builder.setLinkUri(uri);
        }

        public void setExtras(Bundle extras) {
            builder.setExtras(extras);
        }

        public ContentPayload build() {
            return new ContentPayload(builder.build());
        }
    }

    /** Below API 31 the payload carries no platform content. */
    public static final class LegacyBuilder implements Builder {
        public LegacyBuilder(ClipData clip, int source) {
        }

        public void setLinkUri(Uri uri) {
        }

        public void setExtras(Bundle extras) {
        }

        public ContentPayload build() {
            return new ContentPayload(null);
        }
    }
}
