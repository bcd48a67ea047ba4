/*
 * Shows a GiftFragment in a MainActivity's nav host and checks its animations, its flipper and
 * back button, and the release of its MediaPlayer. show gives every media source a fixed length
 * before the fragment is put in place, then returns the fragment's binding. idle moves the main
 * looper's clock on, so animations and delayed posts run without real waiting. JUnit builds a new
 * test object for each method, so each test gets its own activity and fragment.
 */
package com.lordevo.android.ui.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import com.lordevo.android.ui.MainActivity;

import databinding.FragmentGiftBinding;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GiftFragmentTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final GiftFragment gift = new GiftFragment();

    private FragmentGiftBinding show() {
        // ShadowMediaPlayer needs MediaInfo for a source before it can prepare it; here each
        // source reports a 500 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        activity.binding.navHostFragment.replace(gift);
        return (FragmentGiftBinding) gift.binding;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void animationsRunAndCardAndConfettiLoopAfterTheirFirstRun() {
        final FragmentGiftBinding binding = show();
        assertNotNull(gift.getViewModel());
        assertTrue(binding.card.isAnimating() && binding.confetti.isAnimating());
        assertTrue(shadowOf(gift.mediaPlayer).isReallyPlaying());
        // Ten seconds of looper time lets the entry animations finish, which leaves the opened
        // gift at full scale and the description fully opaque.
        idle(10_000);
        assertEquals(1f, binding.giftOpened.getScaleX(), 0f);
        assertEquals(1f, binding.description.getAlpha(), 0f);
        // Once the first runs end, the card loops from frame 14 to 190 and the confetti from 98.
        assertEquals(190f, binding.card.frame, 0f);
        binding.card.setProgress(0f);
        binding.confetti.setProgress(0f);
        assertEquals(14f, binding.card.frame, 0f);
        assertEquals(98f, binding.confetti.frame, 0f);
    }

    @Test
    public void nextFlipsAndBackLeaves() {
        final FragmentGiftBinding binding = show();
        binding.nextBtn.performClick();
        assertEquals(1, binding.viewFlipper.getDisplayedChild());
        binding.backBtn.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void destroyReleasesThePlayer() {
        show();
        final MediaPlayer player = gift.mediaPlayer;
        // Replacing the fragment destroys the old one, which must drop its player reference and
        // leave the player in END, the state that release puts it in.
        activity.binding.navHostFragment.replace(new GiftFragment());
        assertNull(gift.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
