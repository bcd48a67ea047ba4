/*
 * At the end of playback, frees the player and sets the fragment's mediaPlayer to null, so no
 * later code reaches a released player.
 */
package fragment;

import android.media.MediaPlayer;

import com.lordevo.android.ui.gift.GiftFragment;

/** The gift's sound has ended: its player is released. */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final GiftFragment fragment;

    public CompletionListener(GiftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
        fragment.mediaPlayer = null;
    }
}
