/*
 * Bridges MediaPlayer readiness into Compose state: onPrepared writes the holder's current page
 * index into its videoState.
 */
package app.core;

import android.media.MediaPlayer;

/**
 * When a welcome page's video is ready, the page is marked as playing (its videoState holds the page
 * index), so the page content shows the video.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final WelcomePageViewHolder owner;

    public VideoPreparedListener(WelcomePageViewHolder welcomePageViewHolder) {
        this.owner = welcomePageViewHolder;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // The index is read when the player is prepared, so it is the last startPlayback position,
        // e.g. 2 after startPlayback(2).
        this.owner.videoState.setValue(Integer.valueOf(this.owner.getPageIndex()));
    }
}
