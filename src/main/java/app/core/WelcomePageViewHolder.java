/*
 * Owns one welcome page's VideoView and two snapshot states. startPlayback records the page index,
 * restarts the video and publishes the index in state. The prepare listener and the info-icon step
 * read getPageIndex and write into videoState and iconState. play and onPageShown both lead to the
 * same entry.
 */
package app.core;

import android.view.View;
import android.widget.VideoView;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one welcome page (OnboardingAdapter mode 1): the page's video and the compose states the
 * page content reads. The welcome screen plays only the shown page's video.
 */
public final class WelcomePageViewHolder extends RecyclerView.ViewHolder {
    public final OnboardingAdapter adapter;
    public final WelcomePageBinding binding;
    // The same binding under the names the welcome screen and the video listeners use.
    public final WelcomePageBinding pageBinding;
    public final WelcomePageBinding itemBinding;
    /** Position of the page whose video is playing, or null when stopped. */
    public final MutableState state;
    /**
     * The same object as state, so a write through either name is seen through both.
     */
    public final MutableState videoState;
    /** Drawable id of the page's info icon, set after the first loop of the video (null: none). */
    public final MutableState iconState;
    /**
     * Stays 0 until the first startPlayback, then holds the last position passed in.
     */
    private int pageIndex;

    public WelcomePageViewHolder(OnboardingAdapter adapter, WelcomePageBinding binding) {
        super((View) binding.root);
        this.adapter = adapter;
        this.binding = binding;
        this.pageBinding = binding;
        this.itemBinding = binding;
        // Structural equality means that writing an equal Integer again, e.g. 1 and then 1, does
        // not notify readers.
        this.state = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.videoState = this.state;
        this.iconState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        // The privacy block of the last page: its terms and privacy links.
        RecommendCards.linkifyPrivacyText((View) binding.root);
    }

    public final int getPageIndex() {
        return this.pageIndex;
    }

    /** Starts the page's video from the beginning and marks the page as playing. */
    public final void startPlayback(int position) {
        // Stored before the video starts, so callbacks from this playback read the new index.
        this.pageIndex = position;
        VideoView videoView = (VideoView) this.binding.second;
        // Seeking to 0 first makes a revisited page start over instead of resuming.
        videoView.seekTo(0);
        videoView.start();
        this.state.setValue(Integer.valueOf(position));
    }

    public final void play(int position) {
        startPlayback(position);
    }

    /** Called when the pager selects this page. */
    public final void onPageShown(int position) {
        startPlayback(position);
    }
}
