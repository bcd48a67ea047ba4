/*
 * DispatchingCallback takes one target object and acts by its type, and each test builds it around
 * a different kind. Around a View, commitContent turns an InputContentInfo into a ContentInfo for
 * the view's receive-content listener. Around player models, invoke calls the matching
 * PlayerApi.Listener method with the target, which a reflective proxy records here. Around a
 * SeekTable, FrameTimingHelper or QrScannerBinding, it converts a position, sets frame timing or
 * toggles the bottom sheet's views. JUnit builds a new test object per method, so the URI token
 * set in one test never reaches another.
 */
package dispatch;

import static org.junit.Assert.*;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.*;
import android.view.inputmethod.InputContentInfo;
import com.android.internal.inputmethod.IInputContentUriToken;
import databinding.QrScannerBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import player.*;
import video.FrameTimingHelper;

@RunWith(RobolectricTestRunner.class)
public class DispatchingCallbackTest {
    final Uri uri = Uri.parse("content://a"), link = Uri.parse("https://l");
    final InputContentInfo info = new InputContentInfo(uri, new ClipDescription("d", new String[] {"image/png"}), link);
    ContentInfo received;
    Object[] call;
    /**
     * The proxy answers every listener method by storing the method's name and first argument in
     * call, overwriting the previous record.
     */
    final Object listener = java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PlayerApi.Listener.class},
            (p, m, a) -> call = new Object[] {m.getName(), a[0]});

    boolean commit(boolean consume, int flags, Bundle opts) {
        received = null;
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnReceiveContentListener(new String[] {"image/*"}, (v, p) -> {
            received = p;
            return consume ? null : p;
        });
        return new DispatchingCallback(view).commitContent(new InputContent(info), flags, opts);
    }

    @Test
    public void commitContentHandsContentToViewWithPermissionInfoInCopiedExtras() {
        Bundle opts = new Bundle();
        opts.putString("k", "v");
        assertTrue(commit(true, 1, opts));
        assertEquals(uri, received.getClip().getItemAt(0).getUri());
        assertEquals(link, received.getLinkUri());
        // Flag 1, the read-permission grant, makes the extras carry the InputContentInfo under
        // AndroidX's key next to the caller's own entries, in a copy that leaves opts unchanged.
        String key = "androidx.core.view.extra.INPUT_CONTENT_INFO";
        assertSame(info, received.getExtras().get(key));
        assertEquals("v", received.getExtras().getString("k"));
        assertFalse(opts.containsKey(key));
        // Without the flag and without options, no extras bundle is made at all.
        assertTrue(commit(true, 0, null));
        assertNull(received.getExtras());
    }

    @Test
    public void commitContentReturnsFalseWhenViewLeavesContentOrPermissionFails() {
        // Content that the listener hands back unconsumed counts as a failed commit.
        assertFalse(commit(false, 0, null));
        // A token whose take throws SecurityException makes the permission request fail, so with
        // flag 1 the commit returns false before the view is reached.
        info.setUriToken(new IInputContentUriToken.Default() {
            @Override
            public void take() {
                throw new SecurityException();
            }
        });
        assertFalse(commit(true, 1, null));
        assertNull(received);
    }

    void assertDispatch(DispatchingCallback callback, String method) {
        callback.invoke(listener);
        // The expected record pairs the listener method with the callback's own target, so the
        // target itself is what gets passed on.
        assertArrayEquals(new Object[] {method, callback.target}, call);
    }

    @Test
    public void invokeDispatchesEachKindToItsListenerMethod() {
        assertDispatch(new DispatchingCallback(new MediaDetails()), "onMediaDetailsChanged");
        assertDispatch(new DispatchingCallback(new options.PlaybackOptions()), "onPlaybackOptionsChanged");
        assertDispatch(new DispatchingCallback(new StatusDetails()), "onStatusDetailsChanged");
        assertDispatch(new DispatchingCallback(new extras.ExtraData()), "onExtraData");
        assertDispatch(new DispatchingCallback(new java.util.ArrayList<>()), "onItemsChanged");
        assertDispatch(new DispatchingCallback(new content.ContentGroup()), "onContentGroup");
        assertDispatch(new DispatchingCallback(new video.VideoDetails()), "onVideoDetails");
        PlayerImpl player = new PlayerImpl();
        // The player's mediaDetails is set after the callback is built, yet invoke passes that
        // value, so the wrapper reads the player's details at call time.
        DispatchingCallback callback = new DispatchingCallback(new PlayerImpl.InnerListener(player));
        player.mediaDetails = new MediaDetails();
        callback.invoke(listener);
        assertArrayEquals(new Object[] {"onMediaDetailsChanged", player.mediaDetails}, call);
    }

    @Test
    public void convertUsesSeekTableTarget() {
        assertEquals(100, new DispatchingCallback(new seek.SeekTable(0, 100, 200)).convert(150));
    }

    @Test
    public void updateRefreshRateUsesDisplayRateOrSentinelWithoutDisplay() {
        FrameTimingHelper helper = new FrameTimingHelper();
        DispatchingCallback callback = new DispatchingCallback(helper);
        // Robolectric's default display reports 60 Hz, and 1,000,000,000 ns / 60 truncates to
        // 16666666 for the frame duration.
        callback.updateRefreshRate(org.robolectric.shadows.ShadowDisplay.getDefaultDisplay());
        assertEquals(16666666, helper.frameDurationNs);
        assertEquals(13333332, helper.frameOffsetNs);
        // A null display sets both fields to Long.MIN_VALUE + 1 instead of throwing.
        callback.updateRefreshRate(null);
        assertEquals(Long.MIN_VALUE + 1, helper.frameDurationNs);
        assertEquals(Long.MIN_VALUE + 1, helper.frameOffsetNs);
    }

    static void assertVisibility(QrScannerBinding.BottomSheet s, int... expected) {
        // The expected values are in the order spinner, error group, book list.
        assertArrayEquals(expected, new int[] {s.indeterminateProgress.getVisibility(), s.errorGrp.getVisibility(), s.bookItems.getVisibility()});
    }

    @Test
    public void onChangedFalseHidesOnlySpinnerTrueShowsSpinnerOverErrorAndItems() {
        QrScannerBinding binding = QrScannerBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), null);
        QrScannerBinding.BottomSheet sheet = binding.bottomSheet;
        DispatchingCallback callback = new DispatchingCallback(binding);
        // Spinner and error group are made visible first, so the checks show both what onChanged
        // changes and what it leaves alone.
        sheet.indeterminateProgress.setVisibility(View.VISIBLE);
        sheet.errorGrp.setVisibility(View.VISIBLE);
        callback.onChanged(false);
        assertVisibility(sheet, View.GONE, View.VISIBLE, View.VISIBLE);
        callback.onChanged(true);
        assertVisibility(sheet, View.VISIBLE, View.GONE, View.GONE);
    }
}
