/*
 * Bundles many single-method callbacks into one class. Each constructor stores its argument in
 * target and sets kind. Each interface method casts target to the type it needs and forwards it,
 * so an instance only works through the method that matches its kind. A mismatched call fails on
 * the cast with a ClassCastException. invoke is the only method that branches on kind.
 */
package dispatch;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.lifecycle.Observer;

import databinding.QrScannerBinding;

import content.ContentGroup;

import extras.ExtraData;

import functions.Mapper;

import handlers.StringHandler;

import java.util.List;

import options.PlaybackOptions;

import player.MediaDetails;
import player.PlayerApi;
import player.PlayerImpl;
import player.StatusDetails;

import seek.SeekIndex;
import seek.SeekTable;
import seek.TimeSearch;

import selection.SelectionState;

import session.SessionEvents;

import source.SourceEvents;

import tasks.TaskRunner;

import v4.EventSink;
import v4.ListenerList;
import v4.Logger;

import video.FrameTimingHelper;
import video.VideoDetails;

import views.ContentPayload;
import views.ViewContent;

// One callback object whose behaviour is chosen by kind; target holds the captured value.
public final class DispatchingCallback
        implements ContentCommitListener, Mapper, ListenerList.Event, EventSink, TimeSearch.Converter,
        SourceEvents.Listener, SessionEvents.Listener, FrameTimingHelper.DisplayWatcher.Listener, Observer {
    /**
     * Set once by the constructor from the target's type. Kind 0 (View) serves commitContent, 2 to
     * 9 serve invoke, 11 (SeekTable) serves convert, 14 (FrameTimingHelper) serves
     * updateRefreshRate, and 15 (QrScannerBinding) serves onChanged.
     */
    public final int kind;
    /**
     * Holds the constructor argument; each method casts it back to its concrete type before using
     * it.
     */
    public final Object target;

    @Override
    public Object apply(Object o) {
        String str = (String) target;
        ((StringHandler) o).handle(str);
        return null;
    }

    @Override
    public void accept(Object o) {
        Exception error = (Exception) target;
        ((TaskRunner.Callback) o).onError(error);
    }

    @Override
    public void onChanged(Object o) {
        QrScannerBinding _this = (QrScannerBinding) target;
        Boolean b = (Boolean) o;
        View hidden;
        // Android visibility 0 is VISIBLE and 8 is GONE: true shows the progress indicator and
        // hides the error group and the book items, while false hides only the progress indicator.
        // A null Boolean would fail when unboxed.
        if (b) {
            _this.bottomSheet.indeterminateProgress.setVisibility(0);
            _this.bottomSheet.errorGrp.setVisibility(8);
            hidden = _this.bottomSheet.bookItems;
        } else {
            hidden = _this.bottomSheet.indeterminateProgress;
        }
        hidden.setVisibility(8);
    }

    @Override
    public void invoke(Object o) {
        switch (kind) {
            case 2: {
                MediaDetails details = (MediaDetails) target;
                ((PlayerApi.Listener) o).onMediaDetailsChanged(details);
                return;
            }
            case 3: {
                PlaybackOptions options = (PlaybackOptions) target;
                ((PlayerApi.Listener) o).onPlaybackOptionsChanged(options);
                return;
            }
            case 4: {
                StatusDetails details = (StatusDetails) target;
                ((PlayerApi.Listener) o).onStatusDetailsChanged(details);
                return;
            }
            case 5: {
                PlayerImpl.InnerListener listener = (PlayerImpl.InnerListener) target;
                ((PlayerApi.Listener) o).onMediaDetailsChanged(listener.this$0.mediaDetails);
                return;
            }
            case 6: {
                ExtraData data = (ExtraData) target;
                ((PlayerApi.Listener) o).onExtraData(data);
                return;
            }
            case 7: {
                List items = (List) target;
                ((PlayerApi.Listener) o).onItemsChanged(items);
                return;
            }
            case 8: {
                ContentGroup group = (ContentGroup) target;
                ((PlayerApi.Listener) o).onContentGroup(group);
                return;
            }
            // Reached by kind 9 (VideoDetails), the one kind from 2 to 9 without its own case.
            default: {
                VideoDetails details = (VideoDetails) target;
                ((PlayerApi.Listener) o).onVideoDetails(details);
                return;
            }
        }
    }

    public boolean commitContent(InputContent inputContent, int i, Bundle bundle) {
        View view = (View) target;
        // The lowest flag bit requests permission on API 25 and up; if requestPermission throws,
        // the content is rejected and false is returned.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                inputContent.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo info = (InputContentInfo) inputContent.impl.unwrap();
            // Copies the caller's bundle, or creates one, before adding the content info so the
            // caller's bundle is not changed.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        ClipData clipData = new ClipData(inputContent.impl.getDescription(), new ClipData.Item(inputContent.impl.getContentUri()));
        // The platform builder is used on API 31 and up, and the legacy builder on older versions.
        ContentPayload.Builder builder = Build.VERSION.SDK_INT >= 31 ? new ContentPayload.PlatformBuilder(clipData, 2) : new ContentPayload.LegacyBuilder(clipData, 2);
        builder.setLinkUri(inputContent.impl.getLinkUri());
        builder.setExtras(bundle);
        // True only when receiveContent returns null; any payload it hands back makes this false.
        return ViewContent.receiveContent(view, builder.build()) == null;
    }

    public void updateRefreshRate(Display display) {
        FrameTimingHelper processor = (FrameTimingHelper) target;
        if (display != null) {
            // Frame duration is the period in nanoseconds, and the offset is 80% of it; at 60 Hz,
            // 1e9 / 60 truncates to 16666666 ns, and 16666666 * 80 / 100 = 13333332 ns.
            processor.frameDurationNs = (long) (1E9d / display.getRefreshRate());
            processor.frameOffsetNs = (processor.frameDurationNs * 80) / 100;
        } else {
            Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Both fields get the same sentinel, Long.MIN_VALUE + 1, when there is no display.
            processor.frameDurationNs = -9223372036854775807L;
            processor.frameOffsetNs = -9223372036854775807L;
        }
    }

    /**
     * Each constructor fixes kind from its parameter's type, and that kind decides which interface
     * method may be used.
     */
    public DispatchingCallback(View view) {
        kind = 0;
        this.target = view;
    }

    public DispatchingCallback(MediaDetails details) {
        kind = 2;
        this.target = details;
    }

    public DispatchingCallback(StatusDetails details) {
        kind = 4;
        this.target = details;
    }

    public DispatchingCallback(PlayerImpl.InnerListener listener) {
        kind = 5;
        this.target = listener;
    }

    public DispatchingCallback(PlaybackOptions options) {
        kind = 3;
        this.target = options;
    }

    public DispatchingCallback(ContentGroup group) {
        kind = 8;
        this.target = group;
    }

    public DispatchingCallback(SelectionState state) {
        kind = 13;
        this.target = state;
    }

    public DispatchingCallback(List items) {
        kind = 7;
        this.target = items;
    }

    public DispatchingCallback(SeekIndex index) {
        kind = 12;
        this.target = index;
    }

    public DispatchingCallback(SeekTable table) {
        kind = 11;
        this.target = table;
    }

    public DispatchingCallback(QrScannerBinding binding) {
        kind = 15;
        this.target = binding;
    }

    public DispatchingCallback(FrameTimingHelper helper) {
        kind = 14;
        this.target = helper;
    }

    public DispatchingCallback(VideoDetails details) {
        kind = 9;
        this.target = details;
    }

    public DispatchingCallback(ExtraData data) {
        kind = 6;
        this.target = data;
    }

    @Override
    public long convert(long j) {
        // Used for kind 11, and the time value is passed to the table unchanged.
        return ((SeekTable) target).targetTimeFor(j);
    }

}
