/*
 * When the welcome video finishes, starts it again and then posts a WelcomeInfoIconStep for the
 * owning page holder to the page root view, delayed by 800 ms.
 */
package app.core;

import android.media.MediaPlayer;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final WelcomePageBinding binding;
    public final WelcomePageViewHolder owner;

    public VideoCompletionListener(WelcomePageBinding welcomePageBinding, WelcomePageViewHolder welcomePageViewHolder) {
        this.binding = welcomePageBinding;
        this.owner = welcomePageViewHolder;
    }

    @Override
    public final void onCompletion(MediaPlayer result) {
        ((VideoView) this.binding.videoView).start();
        WelcomePageViewHolder welcomePageViewHolder = this.owner;
        ((ConstraintLayout) welcomePageViewHolder.pageBinding.root).postDelayed(new WelcomeInfoIconStep(welcomePageViewHolder), 800L);
    }
}
